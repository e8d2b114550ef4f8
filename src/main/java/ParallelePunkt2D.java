/*
 * A line through point p that keeps the direction vector of line l and is recomputed from both on
 * each update.
 */
import java.awt.Color;

public class ParallelePunkt2D extends Linie2D{
	Linie2D l;								// Ausgangsgerade
	Punkt2D p;

	ParallelePunkt2D(Linie2D l, Punkt2D p, int art, Color farbe){
		super(art, farbe);
		this.l = l;
		this.p = p;
		aktualisieren();
	}
	
	/**
	 * l is created before this line and so sits earlier in PM2D.liste, which means its ends are
	 * already updated here.
	 */
	void aktualisieren(){					// Aktualisieren von "p + (l->)"
		x1 = p.x;
		y1 = p.y;
		x2 = p.x + l.x2-l.x1;
		y2 = p.y + l.y2-l.y1;
	}
}
