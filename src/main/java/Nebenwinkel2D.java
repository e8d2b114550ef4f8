import java.awt.Color;

public class Nebenwinkel2D extends Winkel2D{
	Winkel2D w0;							// Ausgangswinkel
	boolean pos;

	Nebenwinkel2D(Winkel2D w0, boolean pos, Color farbe){
		super(farbe);
		this.w0 = w0;
		this.pos = pos;
		aktualisieren();
	}

	/**
	 * Same vertex, starting where w0 ends, size π − w0. w0 from 0 with size π/3 gives start π/3
	 * and size 2π/3.
	 */
	void aktualisieren(){					// Schließt an das Ende von w0 an
		x = w0.x;
		y = w0.y;
		start = korrWinkel(w0.start+w0.größe);
		größe = korrWinkel(Math.PI - w0.größe);
	}
}
