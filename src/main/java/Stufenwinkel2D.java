import java.awt.Color;

/**
 * Der Stufenwinkel2D
 * Übernimmt Startwinkel und Größe eines Basiswinkels an einem anderen
 * Scheitelpunkt und hält beide im Bereich von 0 bis 2 Pi.
 */
public class Stufenwinkel2D extends Winkel2D
{
    Winkel2D w0;
    Punkt2D p0;

    Stufenwinkel2D(Winkel2D b, Punkt2D s, Color f)
    {
        super(f);
        w0 = b;
        p0 = s;
        // Fill vertex and angles immediately, so the angle can be drawn right after construction.
        aktualisieren();
    }

    void aktualisieren()
    {
        x = p0.x;
        y = p0.y;
        // Copies the base angle's values into the range 0 to 2 Pi; rerun this after the base angle
        // changes.
        start = korrWinkel(w0.start);
        größe = korrWinkel(w0.größe);
    }
}
