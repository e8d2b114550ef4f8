/*
 * Steps the Mittelparallelen demonstration through its states, drags triangle corners, and checks
 * how the TextPanel evaluates text. The expected panel text for a state is built the same way the
 * applet builds it: text(4 + state) run through auswertung and split at line breaks.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class MittelparallelenTest {

  Mittelparallelen m;

  @Before
  public void starten() throws Exception {
    m = Ui.starten("Mittelparallelen", 620, 400);
  }

  String[] zeilen(int zustand) {
    // State 0 uses entry 4, and state 10 uses entry 14.
    return m.tp.auswertung(m.text(4 + zustand)).split("\n");
  }

  @Test
  public void schritteBisZustand10UndNeustart() throws Exception {
    assertFalse(m.buWeiter.isEnabled());
    assertArrayEquals(zeilen(0), m.tp.text);
    for (int z = 1; z <= 10; z++) {
      m.t = 6;  // statt 5 s zu warten
      // Waits up to 5 seconds for buWeiter to become enabled.
      long ende = System.currentTimeMillis() + 5000;
      while (!m.buWeiter.isEnabled() && System.currentTimeMillis() < ende) Thread.sleep(20);
      Ui.edt(() -> m.buWeiter.doClick());
      assertEquals(z, m.zustand);
      assertFalse(m.buWeiter.isEnabled());
      assertArrayEquals(zeilen(z), m.tp.text);
    }
    m.t = 6;
    Thread.sleep(300);
    assertFalse("nach Zustand 10 kein Schritt mehr", m.buWeiter.isEnabled());
    Ui.edt(() -> m.buReset.doClick());
    assertEquals(0, m.zustand);
    assertArrayEquals(zeilen(0), m.tp.text);
  }

  @Test
  public void eckeZiehenVerschiebtMittelpunkteUndSchwerpunkt() throws Exception {
    Ui.edt(() -> {
      // The press lands near corner A, which becomes the active point.
      m.mousePressed(Ui.maus(m.cv, 82, 278));
      assertSame(m.aa, m.aktiverPunkt);
      m.mouseDragged(Ui.maus(m.cv, 50, 250));
    });
    assertEquals(50, m.aa.x, 0);
    assertEquals(250, m.aa.y, 0);
    // E and F follow A as midpoints, with C at (120, 100) and B at (300, 280). The centroid S is
    // the mean of the three corners.
    assertEquals((50 + 120) / 2.0, m.ee.x, 1e-9);   // Mitte von CA
    assertEquals((250 + 100) / 2.0, m.ee.y, 1e-9);
    assertEquals((50 + 300) / 2.0, m.ff.x, 1e-9);   // Mitte von AB
    assertEquals((50 + 300 + 120) / 3.0, m.ss.x, 1e-9);
    assertEquals((250 + 280 + 100) / 3.0, m.ss.y, 1e-9);
  }

  @Test
  public void zuKurzeSeiteOderUmgekehrteOrientierungWirdAbgelehnt() throws Exception {
    Ui.edt(() -> {
      m.mousePressed(Ui.maus(m.cv, 300, 280));
      m.mouseDragged(Ui.maus(m.cv, 125, 110));   // BC kürzer als 20
      m.mouseDragged(Ui.maus(m.cv, 30, 50));     // B links von AC: Orientierung kehrt sich um
    });
    assertEquals(300, m.bb.x, 0);
    assertEquals(280, m.bb.y, 0);
    Ui.edt(() -> {
      m.mousePressed(Ui.maus(m.cv, 200, 200));   // keine Ecke in 5 px
      m.mouseDragged(Ui.maus(m.cv, 210, 210));
    });
    // No corner was hit, so nothing is active and the drag moves nothing.
    assertNull(m.aktiverPunkt);
  }

  @Test
  public void textPanelErsetztGriechischeNamenUndLiestMarkerInhalte() {
    TextPanel tp = m.tp;
    // \(name) becomes the Greek letter: lower-case alpha gives α, and capitalised Gamma gives Γ.
    assertEquals("w_\u03b1 und \u0393", tp.auswertung("w_\\(alpha) und \\(Gamma)"));
    assertEquals("ab", tp.auswertung("a\\(Foo)b"));        // unbekannter Name fällt weg
    // Index 1 is the marker '^', and the parenthesis group after it is returned with its inner
    // pair kept.
    assertEquals("a(b)c", tp.inhalt("x^(a(b)c)d", 1));      // Klammer mit Schachtelung
    assertEquals("C", tp.inhalt("#CD", 0));                 // ein einzelnes Zeichen
  }
}
