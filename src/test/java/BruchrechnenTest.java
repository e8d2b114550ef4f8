/*
 * Plays the Bruchrechnen fraction trainer by keystrokes. The program runs in its own thread thr
 * and blocks in getch until the field taste is set. Each step therefore waits for that state,
 * checks the allowed keys in erlaubt and then presses a key. A task is fixed by overwriting the
 * fractions in br before level 0 is chosen. Intermediate results are typed digit by digit, and the
 * result is read from index 8 of the arrays in br.
 */
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BruchrechnenTest {

  Bruchrechnen b;

  @Before
  public void starten() throws Exception {
    b = Ui.starten("Bruchrechnen", 640, 400);
  }

  @After
  public void schliessen() throws Exception {
    // Each test ends the program with stop and then closes the window that holds the applet.
    Ui.edt(() -> {
      b.stop();
      SwingUtilities.getWindowAncestor(b).dispose();
    });
  }

  /** Das Programm wartet in getch auf eine Taste. */
  boolean wartet() {
    // Returns true only when no key is pending, the thread sleeps with a timeout, and getch is on
    // its stack; a sleep anywhere else does not count.
    if (b.taste != 0 || b.thr.getState() != Thread.State.TIMED_WAITING) return false;
    for (StackTraceElement e : b.thr.getStackTrace())
      if (e.getMethodName().equals("getch")) return true;
    return false;
  }

  void warten() throws Exception {
    // Polls every 10 ms and fails after 20 seconds.
    long ende = System.currentTimeMillis() + 20000;
    while (!wartet()) {
      assertTrue("das Programm wartet auf keine Taste", System.currentTimeMillis() < ende);
      Thread.sleep(10);
    }
  }

  /** Wartet, bis das Programm die Taste genommen hat und aus getch heraus ist. */
  void genommen() throws Exception {
    while (b.taste != 0) Thread.sleep(10);
    Thread.sleep(200);
  }

  void druecken(char c) throws Exception {
    // The event carries only the character, and its key code is VK_UNDEFINED.
    Ui.edt(() -> b.keyPressed(new KeyEvent(b, KeyEvent.KEY_PRESSED, 0, 0,
        KeyEvent.VK_UNDEFINED, c)));
  }

  void taste(char c) throws Exception {
    warten();
    // "!" stands for any key.
    assertTrue("Taste " + c + " nicht erlaubt: " + b.erlaubt,
        b.erlaubt.equals("!") || b.erlaubt.indexOf(c) >= 0);
    druecken(c);
    genommen();
  }

  void tippen(String... zahlen) throws Exception {
    for (String z : zahlen)
      for (char c : z.toCharArray()) taste(c);
  }

  /** Rechenart, Beispiel, dann Stufe 0 ('?'): die Aufgabe sind die Brüche g z/n in br[0], br[1]. */
  void aufgabe(char op, long g0, long z0, long n0, long g1, long z1, long n1) throws Exception {
    taste(op);
    taste(' ');
    // After the operator and the space, the program asks for the level and offers 1 to 4.
    warten();
    assertEquals("1234", b.erlaubt);
    b.br.g[0] = g0; b.br.z[0] = z0; b.br.n[0] = n0;
    b.br.g[1] = g1; b.br.z[1] = z1; b.br.n[1] = n1;
    // '?' is not in "1234", so it is put into taste directly rather than through taste(). The
    // program then works with the fractions written just above.
    b.taste = '?';
    genommen();
  }

  void ergebnis(long g, long z, long n) {
    assertArrayEquals(new long[] {g, z, n}, new long[] {b.br.g[8], b.br.z[8], b.br.n[8]});
  }

  @Test
  public void addierenUndSubtrahieren() throws Exception {
    aufgabe('+', 1, 3, 4, 0, 5, 6);
    assertEquals(0, b.sk);
    // 1 3/4 + 5/6: the common denominator is 12, so 3/4 becomes 9/12 and 5/6 becomes 10/12. 19/12
    // is 1 whole and 7/12, so the result is 2 7/12.
    tippen("12", "9", "10", "2", "7");           // Hauptnenner, erweitern, zusammenfassen
    ergebnis(2, 7, 12);
    warten();
    assertEquals("JjNn", b.erlaubt);             // "Noch eine Aufgabe zur Addition? (j,n)"
    taste('n');
    assertEquals(1, b.aufgaben);
    assertEquals(1, b.punkte);
    aufgabe('-', 2, 1, 4, 0, 3, 4);
    tippen("1", "5", "1", "2", "1", "2");         // 1 Ganzes borgen: 1 5/4 - 3/4, dann kürzen
    ergebnis(1, 1, 2);
    assertEquals("Subtraktion", b.br.rechenart);
    taste('n');
    assertEquals(2, b.aufgaben);
    assertEquals(0, b.sfehler + b.lfehler);
  }

  @Test
  public void multiplizierenUndDividieren() throws Exception {
    aufgabe('*', 1, 4, 21, 2, 4, 5);
    // 1 4/21 · 2 4/5 = 25/21 · 14/5. Cancelling gives 5/1 and 2/3, and the product 10/3 is 3 1/3.
    tippen("25", "14", "5", "1", "2", "3", "10", "3", "3", "1");
    ergebnis(3, 1, 3);
    taste('n');
    aufgabe(':', 6, 21, 22, 2, 1, 8);
    // 6 21/22 = 153/22 and 2 1/8 = 17/8.
    tippen("153", "17");                         // unechte Brüche
    tippen("153", "22", "8", "17");              // mit dem Kehrbruch auf einen Bruchstrich
    // 153/17 cancels to 9/1 and 8/22 to 4/11, and 36/11 is 3 3/11.
    tippen("9", "1", "4", "11", "36", "11", "3", "3");
    ergebnis(3, 3, 11);
    taste('n');
    assertEquals(2, b.aufgaben);
    assertEquals(2, b.punkte);
    assertEquals(0, b.sfehler + b.lfehler);
  }

  @Test
  public void auswertung() throws Exception {
    taste('E');                                  // ohne Aufgabe keine Auswertung
    warten();
    assertEquals("+-*:eE", b.erlaubt);
    aufgabe('+', 1, 3, 4, 0, 5, 6);
    tippen("12", "9", "10", "2", "7");
    taste('n');
    taste('E');
    warten();
    assertEquals("JjNn", b.erlaubt);             // "Weiter?"
    taste('j');
    assertEquals(1, b.aufgaben);
    assertEquals(1, b.punkte);
    assertEquals(0, b.minsk);
    // Answering n to the evaluation question clears the counters.
    taste('E');
    taste('n');
    assertEquals(0, b.aufgaben);
    assertEquals(0, b.punkte);
    assertEquals(999, b.minsk);
    warten();
    assertEquals("+-*:eE", b.erlaubt);
  }

  @Test
  public void fehlerWerdenGemeldetUndGezaehlt() throws Exception {
    aufgabe('+', 1, 3, 4, 0, 5, 6);
    tippen("16");                                // "16 ist kein Vielfaches von 6.": schwer
    warten();
    assertEquals(1, b.sf);
    // The rejected input and the denominator it should be a multiple of are kept in bt.tZahl.
    assertArrayEquals(new long[] {16, 6}, new long[] {b.bt.tZahl[0], b.bt.tZahl[1]});
    tippen("12", "9", "10");
    tippen("5");                                 // weder 1 noch 2 Ganze: leicht
    warten();
    assertEquals(1, b.lf);
    tippen("2", "7");
    taste('n');
    assertEquals(1, b.sfehler);
    assertEquals(1, b.lfehler);
    assertEquals(0, b.punkte);                   // 1 - 1 - 2 wird 0
    aufgabe('*', 0, 3, 4, 0, 2, 9);
    tippen("3");                                 // ungekürzter Zähler: "Vor dem Multiplizieren ..."
    warten();
    assertEquals(1, b.lf);
    assertEquals(0, b.sf);
    tippen("1", "3", "1", "2", "1", "6");
    ergebnis(0, 1, 6);
    taste('n');
    assertEquals(2, b.lfehler);
  }

  @Test
  public void eineTasteZuvielZaehltNichtAlsStufe() throws Exception {
    taste('+');
    warten();
    // The first extra key is pressed while any key is allowed, and the loop below waits until the
    // program has taken it.
    druecken('x');                               // "Taste drücken!"
    while (b.taste != 0) Thread.sleep(1);
    assertEquals("!", b.erlaubt);                // noch vor der Frage nach der Stufe
    // The second key is the one that brings up the level question.
    druecken('x');
    Thread.sleep(300);
    warten();
    assertEquals("1234", b.erlaubt);
  }

  @Test
  public void stopBeendetDenFadenUndStartBeginntNeu() throws Exception {
    warten();
    Thread alt = b.thr;
    Ui.edt(() -> b.stop());
    // The old thread must end within 3 seconds of stop.
    alt.join(3000);
    assertFalse(alt.isAlive());
    Ui.edt(() -> b.start());
    // After start the content pane again holds a single component, and a new run accepts the
    // operator and the space.
    assertEquals(1, b.getContentPane().getComponentCount());
    taste('+');
    taste(' ');
    warten();
    assertEquals("1234", b.erlaubt);
  }

  @Test
  public void rechenregeln() {
    BRoutinen br = b.br;
    // addsub and multdiv read the operator from rechenzeichen and are called here without the
    // program thread.
    b.rechenzeichen = '-';
    long[][] a = {{2, 1, 4}, {0, 3, 4}};
    for (int i = 0; i < 2; i++) { br.g[i] = a[i][0]; br.z[i] = a[i][1]; br.n[i] = a[i][2]; }
    br.addsub();
    // Borrowing a whole for 2 1/4 − 3/4 gives 1 5/4 at index 6.
    assertArrayEquals(new long[] {1, 5}, new long[] {br.g[6], br.z[6]});  // geborgt
    ergebnis(1, 1, 2);
    b.rechenzeichen = '*';
    br.g[0] = 0; br.z[0] = 3; br.n[0] = 4;
    br.g[1] = 0; br.z[1] = 2; br.n[1] = 9;
    br.multdiv();
    // 3/4 · 2/9 cancels crosswise to 1/2 and 1/3, stored at indices 5 and 6.
    assertArrayEquals(new long[] {1, 2, 1, 3}, new long[] {br.z[5], br.n[5], br.z[6], br.n[6]});
    ergebnis(0, 1, 6);
    b.rechenzeichen = ':';
    br.z[1] = 9; br.n[1] = 2;                    // 3/4 : 9/2 = 3/4 * 2/9
    br.multdiv();
    ergebnis(0, 1, 6);
    assertEquals(6, br.ggt(12, 18));
    assertEquals(5, br.ggt(0, 5));
    assertEquals(12, br.kgv(4, 6));
    // faktor(k) is called 50 times for each k. Each result is factored by trial division and
    // weighted 1 for primes up to 5, 2 for primes up to 19 and 4 above that, and the weights must
    // add up to k. For example 12 = 2·2·3 has weight 3, and so does 14 = 2·7.
    for (int k = 0; k <= 8; k++)
      for (int n = 0; n < 50; n++) {
        long f = br.faktor(k);
        int gewicht = 0;
        for (long p = 2; f > 1; p++)
          while (f % p == 0) {
            f /= p;
            gewicht += p <= 5 ? 1 : p <= 19 ? 2 : 4;
          }
        assertEquals(k, gewicht);
      }
  }
}
