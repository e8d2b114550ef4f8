import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;

/**
 * Winkel2D
 * 2D-Plane Winkel (Superklasse)
 */
public abstract class Winkel2D extends PM2D
{
    // <editor-fold defaultstate="collapsed" desc="Winkel Datas">
    final static double DEG = 0.017453292519943295;     // Bogenmaß eines Grades
    double x, y, start, größe, r;
    Arc2D.Double sektor = new Arc2D.Double();

    Winkel2D(Color f)
    {
        super(f);
        // Default sector radius; zeichnen uses it for both the width and the height.
        r = 25;
    }

    // </editor-fold>

    double abstand(double x, double y)
    {
        return 0.0;
    }

    /**
    * Zeichnet den Winkel als gefüllten Kreissektor
    * mit schwarzem Rand.
     * @param g2 Grafikkontext
    */
    void zeichnen(Graphics2D g2)
    {
        // Kreissektor mit Radius r um den Scheitel, Winkel in Grad umgerechnet
        sektor.setArc(x - r, y - r, 2 * r, 2 * r, start / DEG, größe / DEG, Arc2D.PIE);
        g2.setColor(farbe);
        g2.fill(sektor);
        // The black outline is drawn after the fill so the fill does not cover it.
        g2.setColor(Color.BLACK);
        g2.draw(sektor);

    }

    /**
     * Beschriftet den Winkel.
     * Die Methode erstellt die korrekte y-Position dank der Richtung
     * des Koordinatensystems
     * @param g2 Grafikkontext
     * @param string Beschriftung
     * @param r Abstand der Beschriftung vom Scheitel
     */
    void beschriften(Graphics2D g2, String string, double r)
    {
        // Start plus half the size points along the middle of the sector.
        double phi = start + größe / 2;           // Richtung der Winkelhalbierenden
        double x2 = x + r * Math.cos(phi);	      // Position der Beschriftung
        // Screen y grows downward, so subtracting makes positive angles turn counterclockwise.
        double y2 = y - r * Math.sin(phi);	      // ... jetzt mit dem Minus-Zeichen
        g2.setFont(HELV);
        zentrieren(g2, string, x2, y2);                   // an der Position einen Text zentriert ausgeben!
    }

    /**
     * Korrigiert den Eingabewinkel,
     * so dass er zwischen Null und 2 Pi liegt
     * @param winkel Winkel im Bogenmaß
     * @return der korrigierte Winkel
     */
    static double korrWinkel(double winkel)
    {
        // Each loop shifts by 2 Pi, e.g. -1 becomes about 5.28 and 7 becomes about 0.72. NaN is
        // returned unchanged.
        while (winkel < 0)
        {
            winkel += 2 * Math.PI;
        }
        while (winkel >= 2 * Math.PI)
        {
            winkel -= 2 * Math.PI;
        }
        return winkel;
    }

    double grad()
    {
        // Converts the size to degrees, e.g. Pi/2 gives 90.
        return korrWinkel(größe) / DEG;
    }
}
