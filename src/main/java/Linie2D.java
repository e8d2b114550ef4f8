import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public abstract class Linie2D extends PM2D{
	static final	int GERADE = 0;						// Linientypen
	static final	int HALBGERADE = 1;
	static final	int STRECKE = 2;
	int art;
	double x1, y1, x2, y2;
	Line2D.Double linie;						// Java2D-Linie
	
	Linie2D(int art, Color farbe){
		super(farbe);
		this.art = art;
		linie = new Line2D.Double();
	}

	/**
	 * Distance to the infinite line, whatever art is.
	 */
	double abstand(double x, double y){			// Abstand zwischen Gerade und Punkt
		double t = parameter(x, y);
		double xl = x1+t*(x2-x1);				// Lotfußpunkt
		double yl = y1+t*(y2-y1);
		double dx = xl - x, dy = yl - y;
		return Math.sqrt(dx*dx+dy*dy);
	}
	
	double parameter(double x, double y){	// Parameter auf der Geraden zum Punkt (Lotfußpunkt)
	
		double ax = x2-x1, ay = y2-y1;		// Geradenvektor a
		double nx = ay, ny = -ax;			// Normalenvektor nach Drehung
		double dx = x-x1, dy = y-y1;		// Vektor nach diesem Punkt
		// This equals (a·d)/|a|². For (0,0)-(10,0) and point (5,3), t = 50/100 = 0.5. Equal
		// endpoints make the denominator 0.
		return(nx*dy-ny*dx)/(nx*ay-ny*ax);	// Projektion auf die Gerade
	}
	
	/**
	 * Sign of the cross product of the direction and (x−x1, y−y1); 0 means exactly on the line.
	 */
	int seite(double x, double y){			// Welche Seite der orientierten Linie
		double dx = x2-x1, dy = y2-y1;		// Geradenvektor
		double kreuz = -dy*(x-x1)+dx*(y-y1);// Skalarprodukt Normale mit p1p
		if(kreuz>0)return 1;
		if(kreuz<0)return -1;
		return 0;
	}

	void zeichnen(Graphics2D g){
		if(art == STRECKE){
			linie.setLine(x1, y1, x2, y2);
		}else{
			double dx = x2-x1, dy = y2-y1;
			// Extends 1000 px past the ends so the line spans the canvas. The ends must differ.
			double f = 1000/Math.sqrt(dx*dx+dy*dy);
			dx*=f;
			dy*=f;
			if(art == HALBGERADE){
				// A half-line extends only beyond (x2,y2).
				linie.setLine(x1, y1, x2+dx, y2+dy);
			}else{ // GERADE
				linie.setLine(x1-dx, y1-dy, x2+dx, y2+dy);
			}
		}
		g.setColor(farbe);
		g.draw(linie);
	}
}
