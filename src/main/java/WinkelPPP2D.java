import java.awt.Color;

/**
 * Winkel2D PPP
 * Erstellung eines Winkels auf einem beliebigen Strahlenverlauf!
 * 
 */
public class WinkelPPP2D extends Winkel2D
{
    Punkt2D p1;
    Punkt2D p0;
    Punkt2D p2;

    WinkelPPP2D(Punkt2D s1, Punkt2D s, Punkt2D s2, Color f)
    {
        super(f);
        p1 = s1;
        p0 = s;
        p2 = s2;

        aktualisieren();
    }

    /**
    * Berechnet Scheitel, Startwinkel und Größe aus den drei Punkten neu.
     */
    void aktualisieren()
    {
        x = p0.x;
        y = p0.y;
        // The y difference is reversed because screen y points down, so 0 points toward +x and
        // angles grow counterclockwise.
        start = korrWinkel(Math.atan2(p0.y - p1.y, p1.x - p0.x));
        // Counterclockwise turn from ray p1 to ray p2, e.g. p1 east and p2 north give Pi/2.
        größe = korrWinkel(Math.atan2(p0.y - p2.y, p2.x - p0.x) - start);
    }
}
