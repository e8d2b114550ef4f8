/*
 * Tests the geometry classes on fixed coordinates: the triangle check, the line parameter, side
 * and distance, the parallel through a point, angle wrapping, and angles derived from an existing
 * angle.
 */
import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

public class Geo2DTest {

  /**
   * Every point is a free point, and its colour plays no part in the checks.
   */
  static Punkt2D p(double x, double y) {
    return new FreierPunkt2D(x, y, Color.red);
  }

  @Test
  public void dreieckOKPrueftAbstandUndOrientierung() {
    Punkt2D b1 = p(0, 0), b2 = p(100, 0);
    assertTrue(Geo2D.dreieckOK(b1, b2, 50, -50, 50, 1));     // Kreuzprodukt -5000 < 0
    assertFalse(Geo2D.dreieckOK(b1, b2, 50, -50, 50, -1));   // andere Orientierung
    // (50, 50) gives a cross product of +5000, the wrong sign for orientation 1.
    assertFalse(Geo2D.dreieckOK(b1, b2, 50, 50, 50, 1));
    assertFalse(Geo2D.dreieckOK(b1, b2, 10, -40, 50, 1));    // zu nah an b1
    assertTrue(Geo2D.dreieckOK(b1, b2, 0, -50, 50, 1));      // genau abstand genügt
    assertFalse(Geo2D.dreieckOK(b1, b2, 200, 0, 50, 1));     // kollinear
  }

  @Test
  public void linieParameterSeiteUndAbstand() {
    Linie2D l = new Verbindungslinie2D(p(0, 0), p(10, 0), Linie2D.STRECKE, Color.black);
    // The parameter is the projection onto the segment in units of its length: x = 5 is half of
    // 10, and x = −10 is −1.
    assertEquals(0.5, l.parameter(5, 3), 1e-12);
    assertEquals(-1, l.parameter(-10, 7), 1e-12);
    assertEquals(1, l.seite(5, 3));
    assertEquals(-1, l.seite(5, -3));
    assertEquals(0, l.seite(20, 0));
    assertEquals(3, l.abstand(25, -3), 1e-12);               // Abstand zur ganzen Geraden
    Linie2D par = new ParallelePunkt2D(l, p(4, 8), Linie2D.GERADE, Color.black);
    // The parallel keeps the direction (10, 0) of l, so its second point from (4, 8) is (14, 8).
    assertEquals(14, par.x2, 0);
    assertEquals(8, par.y2, 0);
  }

  @Test
  public void korrWinkelBringtInNullBisZweiPi() {
    // Angles are moved into [0, 2π) by adding or subtracting 2π, so 2π itself becomes 0.
    assertEquals(2 * Math.PI - 1, Winkel2D.korrWinkel(-1), 1e-12);
    assertEquals(7 - 2 * Math.PI, Winkel2D.korrWinkel(7), 1e-12);
    assertEquals(0, Winkel2D.korrWinkel(2 * Math.PI), 0);
  }

  @Test
  public void abgeleiteteWinkel() {
    Punkt2D s = p(100, 100);
    // p1 nach Osten, p2 nach Norden (Bildschirm-y nach unten): ein rechter Winkel
    Winkel2D w = new WinkelPPP2D(p(150, 100), s, p(100, 40), Color.red);
    assertEquals(0, w.start, 1e-12);
    assertEquals(90, w.grad(), 1e-9);
    Winkel2D w2 = new WinkelPPP2D(p(100, 40), s, p(150, 100), Color.red);
    // Swapping the two points measures the other way round: 360 − 90.
    assertEquals(270, w2.grad(), 1e-9);                       // gegen den Uhrzeigersinn gemessen
    Winkel2D neben = new Nebenwinkel2D(w, true, Color.red);
    assertEquals(Math.PI / 2, neben.start, 1e-12);
    assertEquals(90, neben.grad(), 1e-9);
    Punkt2D q = p(300, 200);
    Winkel2D stufe = new Stufenwinkel2D(w, q, Color.red);
    Winkel2D wechsel = new Wechselwinkel2D(w, q, Color.red);
    assertEquals(300, stufe.x, 0);
    assertEquals(w.start, stufe.start, 1e-12);
    // The alternate angle starts half a turn after w and keeps its size.
    assertEquals(Math.PI, wechsel.start, 1e-12);
    assertEquals(90, wechsel.grad(), 1e-9);
  }
}
