/*
 * Checks the AWinkelsumme triangle. After a corner is dragged, the angle labels must match angles
 * computed here from the corner points. Invalid drags must leave the triangle unchanged.
 */
import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

public class AWinkelsummeTest {

  /**
   * Angle at s between the rays to p and q, taken from the dot product divided by both lengths.
   * acos keeps the result between 0 and 180 degrees.
   */
  static double winkel(Punkt2D s, Punkt2D p, Punkt2D q) {
    double ux = p.x - s.x, uy = p.y - s.y, vx = q.x - s.x, vy = q.y - s.y;
    return Math.toDegrees(Math.acos((ux * vx + uy * vy) / Math.hypot(ux, uy) / Math.hypot(vx, vy)));
  }

  static String grad(String name, double w) {
    return name + " = " + String.format(Locale.ROOT, "%.2f", w).replace('.', ',') + "\u00b0";
  }

  @Test
  public void eckeZiehenLabelsZeigenDieWinkelDesGezeichnetenDreiecks() throws Exception {
    AWinkelsumme a = Ui.starten("AWinkelsumme", 640, 400);
    Ui.edt(() -> {
      // Index 2 gives two decimals, which matches the "%.2f" in grad.
      a.coStellen.setSelectedIndex(2);
      a.mousePressed(Ui.maus(a.cv, 50, 230));
      a.mouseDragged(Ui.maus(a.cv, 100, 180));
    });
    assertEquals(100, a.a.x, 0);
    double alpha = winkel(a.a, a.b, a.c), beta = winkel(a.b, a.c, a.a);
    assertEquals(grad("\u03b1", alpha), a.lbAlpha.getText());
    assertEquals(grad("\u03b2", beta), a.lbBeta.getText());
    assertEquals("\u03b1 = 110,06\u00b0", a.lbAlpha.getText());
    // Removing all non-digits turns "110,06°" into 11006, so labels that sum to 18000 mean exactly
    // 180.00°.
    long summe = 0;
    for (String s : new String[] {a.lbAlpha.getText(), a.lbBeta.getText(), a.lbGamma.getText()})
      summe += Long.parseLong(s.replaceAll("[^0-9]", ""));
    assertEquals(18000, summe);
    // die Wechselwinkel an C folgen
    assertEquals(alpha, a.alphaZ.grad(), 1e-9);
    assertEquals(beta, a.betaZ.grad(), 1e-9);
  }

  @Test
  public void eckeZuNahOderUmgeklapptWirdAbgelehnt() throws Exception {
    AWinkelsumme a = Ui.starten("AWinkelsumme", 640, 400);
    Ui.edt(() -> {
      a.mousePressed(Ui.maus(a.cv, 80, 50));
      a.mouseDragged(Ui.maus(a.cv, 320, 220));   // weniger als 50 px von B
      a.mouseDragged(Ui.maus(a.cv, 200, 300));   // unter AB: Dreieck klappt um
    });
    assertEquals(80, a.c.x, 0);
    assertEquals(50, a.c.y, 0);
    assertEquals("\u03b3 = 65\u00b0", a.lbGamma.getText());
  }
}
