/*
 * Drives the AWinkelParG applet through its controls and mouse handlers and checks which angle of
 * each four-angle set is coloured and labelled. Each test gets a new 640 by 400 applet from
 * Ui.starten. Actions on the Swing components run inside Ui.edt, and the assertions read the
 * applet's fields afterwards.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class AWinkelParGTest {

  AWinkelParG a;

  @Before
  public void starten() throws Exception {
    a = Ui.starten("AWinkelParG", 640, 400);
  }

  /**
   * Only winkel1[i] and winkel2[j] may carry their colour FARBE[k], and the other six must show
   * BG. The label letter is (char)(945 + i), so index 0 gives α and 1 gives β. The value is
   * formatted with the applet's own toString and its current stellen.
   */
  void pruefePaar(int i, int j) {
    for (int k = 0; k < 4; k++) {
      assertEquals(k == i ? AWinkelParG.FARBE[k] : a.BG, a.winkel1[k].farbe);
      assertEquals(k == j ? AWinkelParG.FARBE[k] : a.BG, a.winkel2[k].farbe);
    }
    assertEquals((char) (945 + i) + " = " + a.toString(a.winkel1[i].grad(), a.stellen) + "\u00b0",
        a.lb1.getText());
    assertEquals((char) (945 + j) + "' = " + a.toString(a.winkel2[j].grad(), a.stellen) + "\u00b0",
        a.lb2.getText());
  }

  @Test
  public void winkelpaarWaehlenFaerbtUndBeschriftet() throws Exception {
    pruefePaar(0, 0);
    assertEquals("\u03b1 = 70\u00b0", a.lb1.getText());
    Ui.edt(() -> {
      // Index 3 of coStellen gives three decimals, as the regex below expects.
      a.coStellen.setSelectedIndex(3);
      a.rbZ.doClick();
      a.coPaar.setSelectedIndex(1);
    });
    pruefePaar(1, 3);                                      // Z: gegenüberliegender Winkel
    assertTrue(a.lb1.getText().matches("\u03b2 = \\d+,\\d{3}\u00b0"));
    Ui.edt(() -> {
      // Pair index 3 is chosen before rbE, and rbE leaves only two pairs in the list.
      a.coPaar.setSelectedIndex(3);
      a.rbE.doClick();
    });
    assertEquals(2, a.coPaar.getItemCount());              // E bietet nur zwei Paare
    pruefePaar(1, 2);                                      // gespiegelt: 1 mit 2
    Ui.edt(() -> a.rbF.doClick());
    assertEquals(4, a.coPaar.getItemCount());
    assertEquals(a.text(8), a.coPaar.getItemAt(3));
    pruefePaar(1, 1);
  }

  @Test
  public void punktOderParalleleZiehenFuehrtWinkelUndLabelsNach() throws Exception {
    Ui.edt(() -> {
      a.mousePressed(Ui.maus(a.cv, 201, 249));
      a.mouseDragged(Ui.maus(a.cv, 150, 300));
    });
    assertEquals(150, a.p1.x, 0);
    assertEquals(a.p1.x, a.winkel1[0].x, 0);               // Winkel folgen dem Punkt
    pruefePaar(0, 0);
    assertEquals(a.winkel1[0].grad(), a.winkel2[0].grad(), 1e-9);
    String vorher = a.lb1.getText();
    // die Parallele durch p2 ziehen: p0 dreht beide Geraden
    Ui.edt(() -> {
      double t = 0.3;
      // A point 30 percent of the way along l2 lies on the line, so the press picks l2 and not a
      // point.
      int x = (int) Math.round(a.l2.x1 + t * (a.l2.x2 - a.l2.x1));
      int y = (int) Math.round(a.l2.y1 + t * (a.l2.y2 - a.l2.y1));
      a.mousePressed(Ui.maus(a.cv, x, y));
      assertSame(a.l2, a.aktivesObjekt);
      a.mouseDragged(Ui.maus(a.cv, x, y + 40));
    });
    assertNotEquals(vorher, a.lb1.getText());
    pruefePaar(0, 0);
    assertEquals(a.l1.x2 - a.l1.x1, a.l2.x2 - a.l2.x1, 1e-9);  // weiter parallel
  }

  @Test
  public void zugAufDieFalscheSeiteOderZuNahWirdAbgelehnt() throws Exception {
    Ui.edt(() -> {
      a.mousePressed(Ui.maus(a.cv, 250, 50));
      assertSame(a.p2, a.aktivesObjekt);
      a.mouseDragged(Ui.maus(a.cv, 250, 300));   // unter l1: falsche Seite
      a.mouseDragged(Ui.maus(a.cv, 220, 220));   // keine 50 px von p1
    });
    // Both drags were refused, so p2 stays where it was pressed.
    assertEquals(250, a.p2.x, 0);
    assertEquals(50, a.p2.y, 0);
  }
}
