import java.awt.Color;

/**
 * Verbindungslinie2D
 * Verbindet 2 Punkte durch eine Linie und
    passt sich an, wenn einer dieser Punkte sich bewegt!
 */
public class Verbindungslinie2D extends Linie2D
{
    Punkt2D p1, p2;

    Verbindungslinie2D(Punkt2D p1, Punkt2D p2, int art, Color f)
    {
        super(art, f);

        this.p1 = p1;
        this.p2 = p2;

        // Copy the coordinates now; rerun aktualisieren after either point moves, or the line
        // stays put.
        aktualisieren();
    }

    void aktualisieren()
    {
        x1 = p1.x;
        y1 = p1.y;
        x2 = p2.x;
        y2 = p2.y;
    }
}
