/*
 * Shows a triangle with three draggable vertices a, b, c, the parallel to ab through c, the three
 * interior angles and the alternate angles to alpha and beta at c, and lists the angle sizes in
 * degrees. A press in mousePressed picks the vertex within 5 pixels. mouseDragged checks the new
 * spot with Geo2D.dreieckOK, moves the vertex, updates every object in the shared list PM2D.liste,
 * refreshes the labels and repaints. start must build the objects so that each one comes after
 * those it depends on, because updates walk the list in insertion order.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
Beweis mit Parallele + Wechselwinkel.
*/

public class AWinkelsumme extends MApplet implements ItemListener, MouseListener, MouseMotionListener{
	static final	int GERADE = 0;									// Linientyp
	static final	Color[] FARBE = {new Color(255, 128, 192),		// Farben der Winkelzeichnungen
									new Color(128, 255, 128),
									new Color(128, 192, 255)};
	Punkt2D a, b, c, aktiverPunkt;		// Dreieckspunkte und Mauspunkt
	Linie2D ab, bc, ca, par;			// Dreieckslinien und Parallele
	Winkel2D alpha, beta, gamma;		// Dreieckswinkel
	Winkel2D alphaZ, betaZ;				// Wechselwinkel zu alpha und beta
	Canvas1 cv;							// Malfläche
	int width0;							// Maßbreite der Malfläche
	GBLJPanel pa;								// Panel zum Bedienen
	JComboBox coStellen;			// Combo zur Stellenzahl
	JLabel lbAlpha, lbBeta, lbGamma;				// Gradzahlen der Dreieckswinkel
	int stellen;							// Stellenzahl

	String gradmaß(Winkel2D w){				// Liefert Winkelgradmaß für Label
		return toString(w.grad(), stellen)+"\u00b0";		// Degree-Symbol
	}

	void rechnen(){								// Gradzahlen der Dreieckswinkel zeigen
		lbAlpha.setText("α = "+gradmaß(alpha));
		lbBeta.setText("β = "+gradmaß(beta));
		// Gamma is not measured but computed as 180 minus alpha and beta, each rounded in units of
		// 10^-stellen, so the labels add up to 180. Example: stellen=1, n=10, alpha=59.96 gives
		// 600, beta=60.04 gives 600, so ng=1800-600-600=600 and gamma shows 60.0.
		long n = 1;								// Exakte Berechnung von gamma
		for(int i=0; i<stellen; i++)n*=10;
		long ng = 180*n-Math.round(n*alpha.grad())-Math.round(n*beta.grad());
		lbGamma.setText("γ = "+toString((double)ng/n, stellen)+"\u00b0");
	}

	/**
	 * Used as a chain that starts at 1e100. Each call keeps the smaller distance and records its
	 * point. Because the test is strict, a tie keeps the point that was checked earlier.
	 */
	double minAbstand(Punkt2D p, double x0, double y0, double min0){
												// Sichert Dreieckspunkt mit kleinstem Abstand
		double d = p.abstand(x0, y0);
		if(d < min0){
			aktiverPunkt = p;
			return d;
		}else{
			return min0;
		}
	}

	public void itemStateChanged(ItemEvent evt){
		// Only coStellen is registered, so there is no need to check the event source.
		stellen=coStellen.getSelectedIndex();	// Weniger oder mehr Nachkommastellen
		rechnen();
	}

	public void mouseDragged(MouseEvent evt){	// Malfläche verschiebbarer Punkt
		if(aktiverPunkt== null)return;
		int x = evt.getX(), y = evt.getY();
	 	// A 20 pixel margin keeps every vertex inside the canvas.
	 	if(x<20||x>width0-20)return;			// Rand der Malfläche
		if(y<20||y>height-20)return;
		boolean darf = true;
		// The two fixed vertices are passed in cyclic order with orientation 1, so the triangle
		// keeps its turning sense and each vertex stays at least 50 pixels from the others.
		if(aktiverPunkt == a)darf = Geo2D.dreieckOK(b, c, x, y, 50, 1);	// Mindestabstand >=50
		if(aktiverPunkt == b)darf = Geo2D.dreieckOK(c, a, x, y, 50, 1);	// und feste Orientierung
		if(aktiverPunkt == c)darf = Geo2D.dreieckOK(a, b, x, y, 50, 1);
		if(!darf)return;
		aktiverPunkt.verschieben(x, y);			// Freie Verschiebung
		PM2D.allesAktualisieren();
		rechnen();
		cv.repaint();
	}

	public void mousePressed(MouseEvent evt){// Maussache Punkt bei Drücken
		int x = evt.getX(), y = evt.getY();
		double d = minAbstand(a, x, y, 1e100);
		d = minAbstand(b, x, y, d);
		d = minAbstand(c, x, y, d);
		// With no vertex within 5 pixels the drag is ignored until the next press.
		if(d>5)aktiverPunkt = null;				// Nicht sinnvoll gefunden -> zurücksetzen
		cv.repaint();
	}

	public void mouseReleased(MouseEvent o){}
	public void mouseClicked(MouseEvent o){}
	public void mouseEntered(MouseEvent o){}
	public void mouseExited(MouseEvent o){}
	public void mouseMoved(MouseEvent o){}

	static class Canvas1 extends JPanel{		// Malfläche für alles Schöne
		private final AWinkelsumme owner;

		Canvas1(AWinkelsumme owner){
			this.owner = owner;
		}

		public void paint(Graphics g0){			// ...alles schön zeichnen
			g0.setColor(owner.BG);
			g0.fillRect(0, 0, owner.width0, owner.height);
			// Objects are updated again before drawing, so the picture matches the current
			// positions.
			PM2D.allesAktualisieren();
			Graphics2D g = (Graphics2D)g0;
			PM2D.allesZeichnen(g);
			g.setColor(Color.black);
			owner.alpha.beschriften(g, "α", 15);
			owner.alpha.beschriften(g, "A", -15);
			owner.beta.beschriften(g, "β", 15);
			owner.beta.beschriften(g, "B", -15);
			owner.gamma.beschriften(g, "γ", 15);
			owner.gamma.beschriften(g, "C", -15);
			owner.alphaZ.beschriften(g, "α'", 15);
			owner.betaZ.beschriften(g, "β'", 15);
		}
	}

	public void start(){						// Anwendungserstellung
		super.start();
		width0 = 400;
		stellen = 0;							// Nachkommastellen zum Anfang Null
		cv = new Canvas1(this);
		cv.setBounds(0, 0, width0, height);
		cp.add(cv);
		pa = new GBLJPanel(PAN);
		pa.setBounds(width0, 0, width-width0, height);
		pa.add(new JLabel(text(3)), PAN, 0, 0, 2, 10, 10, 0, 10);
		lbAlpha = new JLabel();					// Text = Gradzahl alpha
		pa.add(lbAlpha, PAN, 0, 1, 2, 10, 10, 0, 10);
		lbBeta = new JLabel();					// Text = Gradzahl beta
		pa.add(lbBeta, PAN, 0, 2, 2, 10, 10, 0, 10);
		lbGamma = new JLabel();					// Text = Gradzahl gamma
		pa.add(lbGamma, PAN, 0, 3, 2, 10, 10, 0, 10);
		pa.add(new JLabel(text(2)), PAN, 0, 4, 1, 10, 10, 0, 10);	// Label Stellen
		coStellen = new JComboBox();
		for(int i=0; i<=5; i++)coStellen.addItem(""+i);	// 0 bis 5 Nachkommastellen, default=0
		coStellen.setSelectedIndex(stellen);
		pa.add(coStellen, Color.white, 1, 4, 1, 10, 0, 0, 10);
		pa.add(new JLabel(text(4)), PAN, 0, 5, 2, 80, 10, 0, 10);
		pa.add(new JLabel(text(5)), PAN, 0, 6, 2, 10, 10, 10, 10);
		cp.add(pa);
		// Listeners are added after the panel is built, and the events they wait for only come
		// from the user.
		coStellen.addItemListener(this);
		cv.addMouseListener(this);
		cv.addMouseMotionListener(this);

		// The list is replaced so that objects from an earlier start are neither updated nor
		// drawn. Each PM2D constructor adds itself to this list, so the order below is the update
		// order.
		PM2D.liste = new Vector();				// Allgemeine Objektliste
		a = new FreierPunkt2D(50, 230, Color.red);
		b = new FreierPunkt2D(350, 230, Color.red);
		c = new FreierPunkt2D(80, 50, Color.red);
		ab = new Verbindungslinie2D(a, b, GERADE, Color.black); // "Dreiecksseiten"
		bc = new Verbindungslinie2D(b, c, GERADE, Color.black);
		ca = new Verbindungslinie2D(c, a, GERADE, Color.black);
		// Built from ab and c, so it must come after them.
		par = new ParallelePunkt2D(ab, c, GERADE, Color.black);
		alpha = new WinkelPPP2D(b, a, c, FARBE[0]);
		beta = new WinkelPPP2D(c, b, a, FARBE[1]);
		gamma = new WinkelPPP2D(a, c, b, FARBE[2]);
		// Depend on alpha and beta, so they are created last.
		alphaZ = new Wechselwinkel2D(alpha, c, FARBE[0]);
		betaZ = new Wechselwinkel2D(beta, c, FARBE[1]);

		rechnen();
	}

	public void stop(){							// Anwendungszerstörung
		cp.removeAll();
	}
}
