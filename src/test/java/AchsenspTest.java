/*
 * Exercises the Achsensp reflection applet: adding the seven figure types, mirroring them at the
 * axis, selecting and dragging figures, their parts and the axis, deleting, and the corner and
 * distance checks. Each test starts with the axis fixed to the vertical line x = 100, so every
 * image can be checked against known coordinates. Tests write figure arrays such as sAlt, pAlt or
 * dAlt directly and then act on them through the mouse handlers.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class AchsenspTest {

  Achsensp a;

  @Before
  public void starten() throws Exception {
    a = Ui.starten("Achsensp", 600, 400);
    a.axis = new double[] {100, 0, 100, 400};   // senkrechte Achse x = 100 statt der zufälligen
  }

  void hinzufuegen(int typ) throws Exception {
    Ui.edt(() -> {
      // The choice list is zero-based, so type 1 is "Punkt" and type 7 is "Viereck".
      a.choice.setSelectedIndex(typ - 1);
      a.pAdd.doClick();
    });
  }

  void druecken(int x, int y) throws Exception {
    Ui.edt(() -> a.mousePressed(Ui.maus(a.canvas, x, y)));
  }

  void ziehen(int x, int y) throws Exception {
    Ui.edt(() -> a.mouseDragged(Ui.maus(a.canvas, x, y)));
  }

  /** Jedes Punktepaar von bild ist das Spiegelbild an der aktuellen Achse. */
  void gespiegelt(double[] urbild, double[] bild) {
    // A mirrored pair must satisfy two conditions relative to the axis through (ax, ay) with
    // direction (dx, dy). First, the cross product of the midpoint with the direction is zero, so
    // the midpoint lies on the axis. Second, the dot product of the connecting vector with the
    // direction is zero. Example for x = 100: (40, 70) and (160, 70) have midpoint (100, 70),
    // which gives 0·400 − 70·0 = 0 and 120·0 + 0·400 = 0.
    double ax = a.axis[0], ay = a.axis[1], dx = a.axis[2] - ax, dy = a.axis[3] - ay;
    for (int i = 0; i + 1 < urbild.length; i += 2) {
      double mx = (urbild[i] + bild[i]) / 2 - ax, my = (urbild[i + 1] + bild[i + 1]) / 2 - ay;
      assertEquals("Mitte auf der Achse", 0, mx * dy - my * dx, 1e-6);
      assertEquals("senkrecht zur Achse", 0,
          (bild[i] - urbild[i]) * dx + (bild[i + 1] - urbild[i + 1]) * dy, 1e-6);
    }
  }

  @Test
  public void figurenHinzufuegenUndSpiegeln() throws Exception {
    assertEquals("Hinzuf\u00fcgen", a.pAdd.getText());
    assertEquals("Punkt", a.choice.getItemAt(0));
    assertEquals("Viereck", a.choice.getItemAt(6));
    assertEquals("Bild", a.mirror_box.getText());
    for (int typ = 1; typ <= 7; typ++) hinzufuegen(typ);
    assertArrayEquals(new int[] {1, 1, 1, 1, 1, 1, 1},
        new int[] {a.nP, a.nG, a.nH, a.nS, a.nK, a.nD, a.nV});
    // In these tests obj is ten times the type number of the selected first figure (10, 30, 40,
    // 70), and 1 for the axis.
    assertEquals(70, a.obj);
    assertFalse(a.mirror);
    Ui.edt(() -> a.mirror_box.doClick());
    assertTrue(a.mirror);
    gespiegelt(a.pAlt[0], a.pNeu[0]);
    gespiegelt(a.gAlt[0], a.gNeu[0]);
    gespiegelt(a.hAlt[0], a.hNeu[0]);
    gespiegelt(a.sAlt[0], a.sNeu[0]);
    // Only the first two entries of kAlt are mirrored; the third is carried over unchanged.
    gespiegelt(new double[] {a.kAlt[0][0], a.kAlt[0][1]}, a.kNeu[0]);
    assertEquals(a.kAlt[0][2], a.kNeu[0][2], 0);
    gespiegelt(a.dAlt[0], a.dNeu[0]);
    gespiegelt(a.vAlt[0], a.vNeu[0]);
    // Reflection at x = 100 maps x to 200 − x.
    assertEquals(200 - a.pAlt[0][0], a.pNeu[0][0], 1e-9);
  }

  @Test
  public void auswaehlenUndZiehen() throws Exception {
    hinzufuegen(4);
    hinzufuegen(1);
    a.sAlt[0] = new double[] {200, 300, 300, 250};
    a.pAlt[0] = new double[] {250, 100};
    // The line through (200, 300) and (300, 250) has y = 275 at x = 250, one pixel from the press,
    // so the whole segment is chosen as part 0.
    druecken(250, 276);                 // nahe der Strecke
    assertEquals(40, a.obj);
    assertEquals(0, a.part);
    druecken(201, 299);                 // zweiter Druck: ihr erster Endpunkt
    assertEquals(1, a.part);
    ziehen(50, 350);
    assertArrayEquals(new double[] {50, 350, 300, 250}, a.sAlt[0], 0);
    // Reflection at x = 100 sends 50 to 150 and 300 to −100, and the y values stay the same.
    assertArrayEquals(new double[] {150, 350, -100, 250}, a.sNeu[0], 1e-9);
    ziehen(300, 251);                   // auf den anderen Endpunkt: abgelehnt
    assertArrayEquals(new double[] {50, 350, 300, 250}, a.sAlt[0], 0);

    druecken(100, 200);                 // die Achse
    assertEquals(1, a.obj);
    // (101, 3) lies next to the axis start (100, 0), so part 1 is that end of the axis.
    druecken(101, 3);
    assertEquals(1, a.part);
    ziehen(140, 20);
    assertArrayEquals(new double[] {140, 20, 100, 400}, a.axis, 0);
    gespiegelt(a.sAlt[0], a.sNeu[0]);   // Bilder folgen der Achse

    hinzufuegen(6);
    a.dAlt[0] = new double[] {300, 50, 300, 150, 380, 100};
    druecken(301, 51);
    assertEquals(1, a.part);
    ziehen(301, 149);                   // auf eine andere Ecke: abgelehnt
    assertEquals(300, a.dAlt[0][0], 0);
    assertEquals(50, a.dAlt[0][1], 0);
    ziehen(320, 30);
    assertEquals(320, a.dAlt[0][0], 0);
  }

  @Test
  public void loeschenUndNeueZeichnung() throws Exception {
    assertEquals("L\u00f6schen", a.pClear.getText());
    assertEquals("Neue Zeichnung", a.pErase.getText());
    hinzufuegen(1);
    hinzufuegen(1);
    hinzufuegen(1);
    double[] letzter = a.pAlt[2].clone();
    hinzufuegen(2);
    Ui.edt(() -> a.pClear.doClick());  // die eben hinzugefügte Gerade
    assertEquals(0, a.nG);
    assertEquals(0, a.obj);
    druecken((int) a.pAlt[0][0], (int) a.pAlt[0][1]);
    assertEquals(10, a.obj);
    Ui.edt(() -> a.pClear.doClick());
    assertEquals(2, a.nP);
    assertArrayEquals(letzter, a.pAlt[0], 0);   // der letzte Punkt rückt in die Lücke

    hinzufuegen(5);
    Ui.edt(() -> a.mirror_box.doClick());
    Ui.edt(() -> a.pErase.doClick());
    assertArrayEquals(new int[7], new int[] {a.nP, a.nG, a.nH, a.nS, a.nK, a.nD, a.nV});
    assertFalse(a.mirror);
    assertFalse(a.mirror_box.isSelected());
    assertEquals(0, a.obj);                     // der gewählte Kreis ist mit gelöscht
    Ui.edt(() -> a.pClear.doClick());
    assertEquals(0, a.nK);
  }

  @Test
  public void spiegelbildEinesPunktes() {
    a.axis = new double[] {0, 100, 200, 100};
    a.images();
    double[] b = new double[2];
    a.image(new double[] {50, 130}, b);
    assertArrayEquals(new double[] {50, 70}, b, 1e-9);
  }

  @Test
  public void eckenPruefungBeiDreieckUndViereck() {
    a.dAlt[0] = new double[] {50, 50, 50, 150, 150, 100};
    a.vAlt[0] = new double[] {50, 50, 50, 150, 150, 150, 150, 50};
    a.obj = 60;
    a.part = 1;
    assertTrue(a.correct3(60, 60));
    assertFalse(a.correct3(151, 101));  // zu nah an Ecke 3
    a.obj = 70;
    assertTrue(a.correct4(60, 60));
    assertFalse(a.correct4(51, 148));   // zu nah an der nächsten Ecke
    assertFalse(a.correct4(200, 200));  // über die Gegenecke hinaus: überschlagen
    a.part = 3;
    assertTrue(a.correct4(170, 170));
    assertFalse(a.correct4(40, 40));
  }

  @Test
  public void auswahlDerNaechstenFigurUndHalbgeradeNurAbIhremAnfang() throws Exception {
    hinzufuegen(3);
    hinzufuegen(1);
    a.hAlt[0] = new double[] {200, 200, 300, 200};   // Halbgerade ab (200,200) nach rechts
    a.pAlt[0] = new double[] {250, 150};
    a.obj = 0;
    // The half-line runs right from (200, 200), so (350, 203) is 3 px from it.
    assertEquals(3, a.minGlobDist(350, 203), 1e-9);
    assertEquals(30, a.obj);
    a.obj = 0;
    a.minGlobDist(150, 201);                        // hinter dem Anfang: nicht die Halbgerade
    assertEquals(1, a.obj);                         // sondern die Achse bei x = 100
    a.obj = 0;
    // (250, 160) is 10 px from the point but 40 px from the half-line.
    a.minGlobDist(250, 160);                        // Punkt näher als die Halbgerade
    assertEquals(10, a.obj);
    assertEquals(1000, a.minLocDist(250, 160), 0);  // ein Punkt hat keine Teile
  }
}
