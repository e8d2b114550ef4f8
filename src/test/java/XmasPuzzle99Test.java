import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class XmasPuzzle99Test {

  XmasPuzzle99 x;

  @Before
  public void starten() throws Exception {
    x = Ui.starten("XmasPuzzle99", 880, 400);
  }

  /** Klick auf einen Punkt, den das Teil i trifft und kein Teil davor. */
  void klickAufTeil(int i) throws Exception {
    for (int px = 0; px < x.width0; px++)
      for (int py = 0; py < x.height; py++) {
        if (!x.poly[i].contains(px, py)) continue;
        boolean frei = true;
        for (int j = 0; j < i; j++) frei &= !x.poly[j].contains(px, py);
        if (!frei) continue;
        int mx = px, my = py;
        Ui.edt(() -> x.mousePressed(Ui.maus(x, mx, my)));
        return;
      }
    fail("Teil " + i + " nicht zu treffen");
  }

  void antworten(String s) throws Exception {
    Ui.edt(() -> {
      x.tf.setText(s);
      x.tf.postActionEvent();
    });
  }

  @Test
  public void alleTeileLoesen() throws Exception {
    Ui.edt(() -> { x.stop(); x.start(); });       // die Seite verlassen und wiederkommen
    assertTrue(x.cv.isShowing());
    assertEquals(x.n, x.text.length);
    klickAufTeil(0);
    assertEquals(1, x.ready[0]);
    assertEquals(x.text[0][0], x.ta.getText());
    assertTrue(x.tf.isEditable());
    antworten("98");                              // falsch: das Teil wird wieder schwarz
    assertEquals(0, x.ready[0]);
    assertFalse(x.tf.isEditable());
    for (int i = 0; i < x.n; i++) {
      klickAufTeil(i);
      assertEquals(x.text[i][0], x.ta.getText());
      antworten(x.text[i][1]);
      assertEquals(2, x.ready[i]);
    }
    assertEquals(36, x.nCorrect);
    assertTrue(x.ta.getText().contains("Herzlichen Gl\u00fcckwunsch"));
  }

  @Test
  public void nurDieGenaueAntwortZaehlt() throws Exception {
    klickAufTeil(8);
    antworten("quotient");
    assertEquals(0, x.ready[8]);
    klickAufTeil(0);
    antworten(" 97");
    assertEquals(0, x.ready[0]);
    klickAufTeil(8);
    klickAufTeil(0);                              // ein anderes Teil: 8 wird wieder schwarz
    assertEquals(0, x.ready[8]);
    antworten("97");
    assertEquals(2, x.ready[0]);
    klickAufTeil(0);                              // gelöst: keine neue Frage
    assertEquals(2, x.ready[0]);
    assertFalse(x.tf.isEditable());
    antworten("97");                              // noch einmal Enter: zählt nicht doppelt
    klickAufTeil(8);
    klickAufTeil(0);                              // gelöstes Teil, das Feld ist noch offen
    antworten("falsch");
    assertEquals(2, x.ready[0]);
    assertEquals(1, x.nCorrect);
  }
}
