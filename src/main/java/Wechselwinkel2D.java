/*
 * Copies a base angle's size to vertex p0, with its start turned half a turn; aktualisieren
 * recomputes both from the current points.
 */
import java.awt.Color;

/**
 * Wechselwinkel2D
 * Der gegenuebergelegene Winkel.
 */
public class Wechselwinkel2D extends Winkel2D
{
    Winkel2D w0;
    Punkt2D p0;

    Wechselwinkel2D(Winkel2D b, Punkt2D s, Color f)
    {
        super(f);
        w0 = b;
        p0 = s;
        aktualisieren();
    }

    void aktualisieren()
    {
        x = p0.x;
        y = p0.y;
        // Adding pi turns the start by half a circle; korrWinkel folds 1.5 pi plus pi, which is
        // 2.5 pi, back to 0.5 pi.
        start = korrWinkel(w0.start + Math.PI);
        größe = korrWinkel(w0.größe);
    }
}
