/*
 * Drives the Wuerfel applet through its host window and checks its dice experiment from outside.
 * One test clicks its controls on the event thread and reads back fields and text after each step.
 * The other calls its counting and probability methods directly. Each test starts a fresh applet,
 * so nothing carries over between them.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class WuerfelTest {

  @Test
  public void wuerfelversuchMitZweiWuerfeln() throws Exception {
    Wuerfel w = Ui.starten("Wuerfel", 800, 450);
    Ui.edt(() -> {
      w.coN.setSelectedIndex(1);
      w.bStart.doClick();
    });
    // After one click with the second entry of coN chosen, two dice and one trial are expected.
    assertEquals(2, w.n);
    assertEquals(1, w.v);
    assertEquals(w.summe, w.augen[0] + w.augen[1]);
    assertEquals(" 1: Augensumme " + w.summe + "\n", w.ta.getText());
    assertFalse(w.coN.isEnabled());
    Ui.edt(() -> {
      w.coModus.setSelectedIndex(2);
      w.bStart.doClick();
    });
    assertEquals("Versuche durchf\u00fchren", w.bStart.getText());
    assertEquals(100, w.v);
    assertEquals(100, w.ta.getText().split("\n").length);
    Ui.edt(() -> w.bStart.doClick());
    assertEquals(200, w.v);
    String[] tabelle = w.ta.getText().split("\n");   // nach 100 Versuchen: eine Zeile je Summe
    assertEquals(11, tabelle.length);
    int gesamt = 0;
    for (int s = 2; s <= 12; s++) {
      // The word "Versuch" is singular only for exactly one trial.
      assertEquals(" " + w.e[s] + " " + (w.e[s] == 1 ? "Versuch" : "Versuche") + ":  Augensumme " + s,
          tabelle[s - 2]);
      gesamt += w.e[s];
    }
    assertEquals(200, gesamt);
    // This point lies 3 px right of x0 + 7 * dx, which the test expects to select sum 7.
    Ui.edt(() -> w.mouseMoved(new MouseEvent(w.cv, MouseEvent.MOUSE_MOVED, 0, 0,
        w.x0 + 7 * w.dx + 3, w.y0 - 50, 0, false)));
    assertEquals(7, w.summe);
    assertEquals(6 / 36.0, w.p[7], 1e-12);
    Ui.edt(() -> w.mouseMoved(new MouseEvent(w.cv, MouseEvent.MOUSE_MOVED, 0, 0,
        w.x0 + w.dx, w.y0, 0, false)));            // Summe 1 gibt es nicht
    assertEquals(-1, w.summe);
    Ui.edt(() -> w.bReset.doClick());
    assertEquals(0, w.v);
    assertEquals("", w.ta.getText());
    assertTrue(w.coN.isEnabled());
  }

  @Test
  public void anzahlUndWahrscheinlichkeiten() throws Exception {
    Wuerfel w = Ui.starten("Wuerfel", 800, 450);
    assertEquals(6, w.anzahl(2, 7));
    assertEquals(1, w.anzahl(3, 3));
    assertEquals(0, w.anzahl(3, 2));
    assertEquals(0, w.anzahl(1, 7));
    for (int n = 1; n <= 5; n++) {
      w.n = n;
      w.rechnen();
      double summe = 0;
      for (double p : w.p) summe += p;
      assertEquals(1, summe, 1e-12);
    }
    // The loop leaves n at 5, and sum 5 with five dice needs all ones: 1 / 6^5 = 1/7776.
    assertEquals(1 / 7776.0, w.p[5], 1e-15);
  }
}
