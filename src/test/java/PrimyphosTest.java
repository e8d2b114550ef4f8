/*
 * Plays Primyphos by clicks. Numbered balls move from the bottom row onto a staircase, are split
 * by typing two factors, and the primes collect in the top row. zug picks the highest ball that
 * can move and splits it by its smallest divisor. It makes one deliberate wrong split per test to
 * check that the colour then starts over. The arrays zUnten, zTreppe and zOben, with fUnten,
 * fTreppe and fOben, follow the game state.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

public class PrimyphosTest {

  Primyphos p;

  @Before
  public void starten() throws Exception {
    p = Ui.starten("Primyphos", 640, 400);
  }

  void klick(int x, int y) throws Exception {
    Ui.edt(() -> p.mousePressed(Ui.maus(p.cv, x, y)));
  }

  /** Auf die Kugel der unteren Reihe an Stelle pos oder auf die Kugel der Stufe s klicken. */
  void klickUnten(int pos) throws Exception {
    // Bottom balls lie to the left of w0 − 15, one step w1 per position; stair s lies s steps to
    // the right and s steps up.
    klick(p.w0 - 15 - pos * p.w1, p.h0 - 10);
  }

  void klickStufe(int s) throws Exception {
    klick(p.w0 - 15 + s * p.w1, p.h0 - s * p.w1 - 5);
  }

  void zerlegen(long f1, long f2) throws Exception {
    Ui.edt(() -> {
      // Each field gets its value and an action event, as if Enter were pressed.
      p.tf1.setText("" + f1);
      p.tf1.postActionEvent();
      p.tf2.setText("" + f2);
      p.tf2.postActionEvent();
    });
  }

  static long teiler(long z) {
    // Smallest divisor from 2 upward, so 21 gives 3 and a prime gives itself; z must be at least
    // 2.
    long t = 2;
    while (z % t != 0) t++;
    return t;
  }

  boolean falschGeteilt;

  /** Ein Zug mit der höchsten Kugel, die weiter kann. */
  void zug() throws Exception {
    for (int s = p.zStufen; s >= 1; s--) {
      long z = p.zTreppe[s];
      // A ball can move only if the stair above it is empty, and a ball on the top stair always
      // can.
      if (z == 0 || s < p.zStufen && p.zTreppe[s + 1] != 0) continue;
      klickStufe(s);
      if (p.eingabe == 1) {
        assertEquals(p.text(2), p.l1.getText());
        assertEquals(z + " = ", p.l2.getText());
        long f = teiler(z);
        if (!falschGeteilt) {                     // einmal falsch: die Farbe fängt von vorn an
          falschGeteilt = true;
          int farbe = p.farbe;
          // f · (z/f + 1) is not z, so this split is wrong.
          zerlegen(f, z / f + 1);
          assertEquals(0, p.eingabe);
          for (int k = 1; k <= p.zStufen; k++)
            if (p.fTreppe[k] == farbe) assertEquals(0, p.zTreppe[k]);
          for (int i = 0; i < p.zStufen; i++)
            if (p.fUnten[i] == farbe) assertEquals(p.zUnten0[i], p.zUnten[i]);
          return;
        }
        zerlegen(f, z / f);
        assertEquals(z / f, p.zTreppe[s]);
        // The factor f moves one stair up, or into the top row when it comes from the top stair.
        assertTrue(s == p.zStufen ? p.zOben[p.oben - 1] == f : p.zTreppe[s + 1] == f);
      }
      return;
    }
    // When no stair ball can move, the first bottom ball still present is clicked and lands on
    // stair 1.
    for (int i = 0; i < p.zStufen; i++)
      if (p.zUnten[i] != 0) {
        long z = p.zUnten[i];
        klickUnten(i);
        assertEquals(z, p.zTreppe[1]);
        return;
      }
    fail("kein Zug mehr");
  }

  @Test
  public void spielBisZumGlueckwunsch() throws Exception {
    klickUnten(0);
    assertEquals(0, p.zUnten[0]);
    // die Kugel ruht auf Stufe 1, dort wo der Klick sie trifft
    BufferedImage bild = new BufferedImage(p.width, p.height0, BufferedImage.TYPE_INT_RGB);
    Ui.edt(() -> p.cv.paint(bild.getGraphics()));
    // The sample point is 2r − 3 above h0 − w1, and r grows by one for each prime factor of the
    // ball's number.
    int r = 9 + p.zahlPF(p.zTreppe[1]);
    assertEquals(p.fa[p.fTreppe[1]].getRGB(),
        bild.getRGB(p.w0 - 15 + p.w1, p.h0 - p.w1 - 2 * r + 3));
    for (int n = 0; n < 500 && !p.fertig; n++) zug();
    assertTrue(p.fertig);
    assertTrue(falschGeteilt);
    // The five numbers have 21 prime factors between them.
    assertEquals(21, p.oben);
    for (int j = 0; j < p.zStufen; j++) {         // oben liegen die Primfaktoren jeder Zahl
      long produkt = 1;
      for (int k = 0; k < p.oben; k++) {
        if (p.fOben[k] != p.fUnten[j]) continue;
        assertEquals(1, p.zahlPF(p.zOben[k]));
        produkt *= p.zOben[k];
      }
      // Multiplying all top primes of one colour gives back that colour's original number.
      assertEquals(p.zUnten0[j], produkt);
    }
    klick(10, 10);                                // ein Klick: neues Spiel
    assertFalse(p.fertig);
    assertEquals(0, p.oben);
  }

  @Test
  public void fehlgeschlageneZerlegungLaesstPrimzahlenAndererFarbenOben() throws Exception {
    int a = p.fUnten[0], b = p.fUnten[1];
    p.zOben[0] = 2; p.fOben[0] = a;
    p.zOben[1] = 3; p.fOben[1] = b;
    p.oben = 2;
    p.zTreppe[4] = 8; p.fTreppe[4] = a;           // drei Faktoren auf Stufe 4: zerlegen
    klickStufe(4);
    assertEquals(1, p.eingabe);
    // 3 · 3 is not 8, so the top prime of colour a is removed and the 3 of colour b moves to index
    // 0.
    zerlegen(3, 3);                               // falsch: die Farbe a fängt von vorn an
    assertEquals(1, p.oben);
    assertEquals(3, p.zOben[0]);
    assertEquals(b, p.fOben[0]);
  }

  @Test
  public void primfaktorenZaehlen() {
    assertEquals(0, p.zahlPF(1));
    assertEquals(1, p.zahlPF(97));
    // Prime factors are counted with multiplicity: 60 = 2·2·3·5 and 64 = 2^6.
    assertEquals(4, p.zahlPF(60));
    assertEquals(6, p.zahlPF(64));
  }

  @Test
  public void neueAufgabeHatFuenfZahlenMit21Primfaktoren() {
    for (int n = 0; n < 50; n++) {
      p.newItem();
      int summe = 0;
      for (long z : p.zUnten0) {
        assertTrue(z < 1000);
        assertTrue(p.zahlPF(z) <= 6);
        summe += p.zahlPF(z);
      }
      assertEquals(21, summe);
    }
  }
}
