/*
 * Checks text lookup by class name and number formatting with the separator from text(1). 1/6
 * rounded to ten places becomes 0,1666666667.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MAppletTest {

  @Test
  public void textAusDerZeileDerKlasseUndZahlMitKomma() {
    MApplet w = new Wuerfel();
    assertEquals("Neustart", w.text(2));
    assertEquals("Stufenwinkel (F-Winkel)", new AWinkelParG().text(2));
    assertEquals("0,5", w.toString(0.5, 1));
    assertEquals("70", w.toString(70.0, 0));
    assertEquals("0,1666666667", w.toString(1 / 6.0, 10));
  }
}
