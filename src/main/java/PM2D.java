import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

/**
 * Every instance adds itself to liste on construction; nothing removes it except replacing the
 * Vector.
 */
public abstract class PM2D{					// Punkt/Geraden-Objekt
	static final	Font HELV = new Font("SansSerif", Font.BOLD, 12);
	static Vector liste = new Vector();		// Saemtliche Objekte
	Color farbe;
	int typ;								// Darstellungstyp, default 1 anzeigen ...
	
	PM2D(Color farbe){
		// Registration order is update order, so construct an object only after the objects it
		// reads.
		liste.add(this);
		this.farbe = farbe;
		typ = 1;							// ...anzeigen
	}

	/**
	 * A single pass, correct only if that order holds.
	 */
	static void allesAktualisieren(){		// Statische Objektliste aktualisieren
		for(int i=0; i<liste.size(); i++){
			PM2D pm = (PM2D)liste.elementAt(i);
			pm.aktualisieren();
		}
	}

	/**
	 * Points are drawn last, so they sit on top of angles and lines.
	 */
	static void allesZeichnen(Graphics2D g){// Darstellung: erst Winkel, dann Linien, dann Punkte
		int m = liste.size();
		for(int i=0; i<m; i++){				// Winkelwerte
			Object o = liste.elementAt(i);
			if(o instanceof Winkel2D)((Winkel2D)o).zeichnen(g);
		}
		for(int i=0; i<m; i++){				// Linien
			Object o = liste.elementAt(i);
			if(o instanceof Linie2D)((Linie2D)o).zeichnen(g);
		}
		for(int i=0; i<m; i++){				// Punkte
			Object o = liste.elementAt(i);
			if(o instanceof Punkt2D)((Punkt2D)o).zeichnen(g);
		}
	}
	
	// Aktualisierung von allen Objekten
	abstract void aktualisieren();
	// Lotrechter Abstand
	abstract double abstand(double x, double y);
	// Zeichnen mit Graphics2D
	abstract void zeichnen(Graphics2D g);
	
	void zentrieren(Graphics2D g, String s, double x, double y){	// Text mit x, y zentriert
		double dx = 1, dy = 0.5;							// Pixelkorrektur
		Font font = g.getFont();
		FontRenderContext frc = g.getFontRenderContext();
		// TextLayout draws at the baseline, so y plus half the height centres the text vertically;
		// dx and dy are fixed nudges.
		TextLayout tl = new TextLayout(s, font, frc);
		Rectangle2D r = tl.getBounds();
		float xe = (float)(x - r.getWidth()/2+dx);
		float ye = (float)(y + r.getHeight()/2+dy);
		tl.draw(g, xe, ye);
	}
}
