import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public abstract class Punkt2D extends PM2D{
	double x, y;
	Ellipse2D.Double kreis;				// Java2D-Kreis zum Zeichnen

	Punkt2D(Color farbe){
		super(farbe);
		kreis = new Ellipse2D.Double();
	}

	/**
	 * Sets the coordinates only; dependent objects change on the next allesAktualisieren.
	 */
	void verschieben(double x, double y){
		this.x = x;
		this.y = y;
	}
	
	double abstand(double x, double y){	// Abstand vom Punkt x, y
		double dx = this.x-x;
		double dy = this.y-y;
		return Math.sqrt(dx*dx+dy*dy);
	}
	
	/**
	 * A 5 px filled dot centred on x, y; typ 0 draws nothing.
	 */
	void zeichnen(Graphics2D g){		// Zeichnen mit Graphics2D mit Ellipse
		if(typ == 0)return;				// Wird grad nicht dargestellt...
		kreis.x = x-2.5;
		kreis.y = y-2.5;
		kreis.height = kreis.width = 5;
		g.setColor(farbe);
		g.fill(kreis);
	}
}
