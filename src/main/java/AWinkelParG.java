import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Dragging moves p1, p2 or p0; after each move the angles and labels are rebuilt from these
 * points.
 */
public class AWinkelParG extends MApplet implements ItemListener, MouseListener, MouseMotionListener{
	static final	int GERADE = 0;									// Linientyp, auch Darstellungstyp von p0
	static final	Color[] FARBE = {new Color(255, 128, 192),		// Farben der Winkelzeichnungen
									new Color(128, 255, 128),
									new Color(255, 192, 64),
									new Color(128, 192, 255)};
	Punkt2D p1, p2, p0;					// Geometrie-Grundelemente
	Linie2D l0, l1, l2;					// --"---
	Winkel2D[] winkel1, winkel2;			// Winkel bei p1 und Stufenwinkel bei p2
	PM2D aktivesObjekt;					// Zum Dragging
	Canvas1 cv;							// Malfläche
	int width0;							// Maßbreite der Malfläche
	GBLJPanel pa;								// Panel zum Bedienen
	JRadioButton rbF, rbZ, rbE;				// Radiobutton zum WiP-Typ
	JComboBox coPaar, coStellen;			// Combos zum WiP-Auswählen und Stellenzahl
	JLabel lb1, lb2;						// Gradzahlen der WiPs
	int stellen;							// Stellenzahl

	void rechnen(){							// Gradzahlen der WiPs zeigen
		int i = coPaar.getSelectedIndex();
		// Indices 0 to 3 are named α, β, γ, δ.
		String s1 = ""+(char)('α'+i)+" = "+gradmaß(winkel1[i]);	// Namen der WiPs in Griechisch
		lb1.setText(s1);
		i = nr2();
		String s2 = ""+(char)('α'+i)+"' = "+gradmaß(winkel2[i]);	// Gestrichen
		lb2.setText(s2);
	}

	Color farbe(int auswahl, int i){			// Liefert gewünschte Malfarbe
		// Unselected angles get the background colour, so only the chosen pair stands out.
		return auswahl==i?FARBE[i]:BG;
	}
	
	int nr2(){								// Liefert Nummer des zweiten Winkels im ausgewählten Paar
		int i = coPaar.getSelectedIndex();
		if(rbF.isSelected())return i;
		// Z pairs i with i+2 mod 4, e.g. 1 with 3. E mirrors, 0 with 3 and 1 with 2, and only
		// indices 0 and 1 are offered then.
		if(rbZ.isSelected())return(i+2)%4;	// Bei Z: gegenüberliegender Winkel
		else return(7-i)%4;					// Bei E: Nummer gespiegelt
	}

	String gradmaß(Winkel2D w){				// Liefert Winkelgradmaß für Label
		return toString(w.grad(), stellen)+"\u00b0";		// Degree-Symbol
	}

	void markieren(){						// Markieren des ausgewählten Winkelpaares
		int i = coPaar.getSelectedIndex();
		for(int j=0; j<4; j++)winkel1[j].farbe=farbe(i, j);
		i = nr2();
		for(int j=0; j<4; j++)winkel2[j].farbe=farbe(i, j);
	}

	double minAbstand(PM2D pm, double x0, double y0, double min0){
												// Sichert Objekt mit kleinstem Abstand
		double d = pm.abstand(x0, y0);
		// The test is strict, so on equal distance the object checked earlier stays active.
		if(d < min0){
			aktivesObjekt = pm;
			return d;
		}else{
			return min0;
		}
	}

	public void itemStateChanged(ItemEvent evt){// Abstellen der Auswahlmöglichkeit bei RBE
		if(evt.getSource() instanceof JRadioButton){
			// Switching fires for both the deselected and the selected button, so this runs twice.
			// It reads only rbE, so the second run changes nothing.
			int n2 = rbE.isSelected()?2:4;		// Anzahl WiP je nach gewähltem RB
			int n1 = coPaar.getItemCount();
			int i = coPaar.getSelectedIndex();
			// Index 2 is removed each time, which cuts the tail whatever its length; 4 items down
			// to 2 takes two removals.
			for(int j=n2; j<n1; j++)coPaar.removeItemAt(2);
			// Restored entries use the same text indices 5 to 8 as in start.
			for(int j=n1; j<n2; j++)coPaar.addItem(text(5+j));
			// The clamp keeps the selection valid after shrinking, e.g. index 3 becomes 1.
			coPaar.setSelectedIndex(Math.min(i, n2-1));
		}
		// The items are "0" to "5", so the index equals the number of decimals.
		stellen=coStellen.getSelectedIndex();
		markieren();
		rechnen();
		cv.repaint();
	}

	public void mouseDragged(MouseEvent evt){	// Malfläche verschiebbarer Punkte
		if(aktivesObjekt== null)return;
		int x = evt.getX(), y = evt.getY();
	 	// Keep a 20-pixel margin inside the canvas.
	 	if(x<20||x>width0-20)return;
		if(y<20||y>height-20)return;
		// The side of l0 decides where p0 is placed; a position exactly on l0 is ignored.
		int seite = l0.seite(x, y);
		if(seite==0)return;
		if(aktivesObjekt instanceof Punkt2D){
			if(aktivesObjekt == p1){
				// p1 stays strictly on the positive side of l2 and p2 strictly on the negative
				// side of l1, so the points cannot swap sides relative to the parallels.
				if(l2.seite(x, y)<=0)return;	// Punkt 1 darf sich nur auf einer Seite bewegen
				if(p2.abstand(x, y)<50)return;	// Nicht zu nah an Punkt 2
			}
			if(aktivesObjekt == p2){
				if(l1.seite(x, y)>=0)return;	// --"---
				if(p1.abstand(x, y)<50)return;	// Nicht zu nah an Punkt 1
			}
			((Punkt2D)aktivesObjekt).verschieben(x, y);
		}else if(aktivesObjekt instanceof Linie2D){	// ...und verschiebbare Linien
			// With seite 1, p0 is the mouse position. With -1 it is the mouse mirrored through p1,
			// which is 2·p1 minus the mouse.
			p0.x = (1-seite)*p1.x+seite*x;		// p0 auf die Mausposition oder deren
			p0.y = (1-seite)*p1.y+seite*y;		// Spiegelbild an p1
			// Shifting by p2−p1 makes the parallel through p2 pass through the mouse. For seite 1,
			// p0 − p1 = mouse − p2.
			if(aktivesObjekt == l2){			// Bei l2 (Parallele) um p2-p1 zurückschieben
				p0.x -= seite*(p2.x - p1.x);
				p0.y -= seite*(p2.y - p1.y);
			}
		}
		// p0 has no update of its own; this pass recomputes the objects derived from the moved
		// one.
		PM2D.allesAktualisieren();
		rechnen();
		cv.repaint();
	}

	public void mousePressed(MouseEvent evt){// Maussache Punkt oder Linie bei Drücken
		int x = evt.getX(), y = evt.getY();
		// 1e100 stands for "no candidate yet".
		double d = minAbstand(p1, x, y, 1e100);
		d = minAbstand(p2, x, y, d);
		// Points take priority: lines are tried only when no point lies within 5 px.
		if(d>5){								// Aber nicht zu weit weg
			d = minAbstand(l1, x, y, d);
			d = minAbstand(l2, x, y, d);
		}
		// minAbstand may have stored a distant object, so clear it.
		if(d>5)aktivesObjekt = null;			// Nicht sinnvoll gefunden -> zurücksetzen
		cv.repaint();
	}

	public void mouseReleased(MouseEvent o){}
	public void mouseClicked(MouseEvent o){}
	public void mouseEntered(MouseEvent o){}
	public void mouseExited(MouseEvent o){}
	public void mouseMoved(MouseEvent o){}


	static class Canvas1 extends JPanel{		// Malfläche für alles Schöne
		private final AWinkelParG owner;

		Canvas1(AWinkelParG owner){
			this.owner = owner;
		}

		public void paint(Graphics g0){			// ...alles schön zeichnen
			g0.setColor(owner.BG);
			g0.fillRect(0, 0, owner.width0, owner.height);
			Graphics2D g = (Graphics2D)g0;
			PM2D.allesZeichnen(g);
			g.setColor(Color.black);
			for(int j=0; j<4; j++){
				String n = ""+(char)('α'+j);
				owner.winkel1[j].beschriften(g, n, 15);
				owner.winkel2[j].beschriften(g, n+"'", 15);
			}
		}
	}

	public void start(){						// Anwendungserstellung
		super.start();
		width0 = 400;							// Breite der Malfläche, Höhe ist wie beim Fenster
		stellen = 0;							// Nachkommastellen zum Anfang Null
		cv = new Canvas1(this);
		cv.setBounds(0, 0, width0, height);
		cp.add(cv);
		pa = new GBLJPanel(PAN);
		pa.setBounds(width0, 0, width-width0, height);
		ButtonGroup bg = new ButtonGroup();
		rbF = new JRadioButton(text(2), true);
		pa.add(rbF, PAN, 0, 0, 2, 10, 10, 0, 10);
		rbZ = new JRadioButton(text(3));
		pa.add(rbZ, PAN, 0, 1, 2, 10, 10, 0, 10);
		rbE = new JRadioButton(text(4));
		pa.add(rbE, PAN, 0, 2, 2, 10, 10, 0, 10);
		bg.add(rbF);
		bg.add(rbZ);
		bg.add(rbE);
		coPaar = new JComboBox();
		pa.add(coPaar, Color.white, 0, 3, 2, 10, 10, 0, 10);
		for(int j=5; j<=8; j++)coPaar.addItem(text(j));
		pa.add(new JLabel(text(9)), PAN, 0, 4, 1, 10, 10, 0, 10);
		coStellen = new JComboBox();
		pa.add(coStellen, Color.white, 1, 4, 1, 10, 0, 0, 10);
		for(int j=0; j<=5; j++)coStellen.addItem(""+j);	// 0 bis 5 Nachkommastellen, default=0
		coStellen.setSelectedIndex(stellen);
		pa.add(new JLabel(text(10)), PAN, 0, 5, 2, 10, 10, 0, 10);
		lb1 = new JLabel("!!!");
		pa.add(lb1, PAN, 0, 6, 2, 10, 10, 0, 10);
		lb2 = new JLabel("!!!");
		pa.add(lb2, PAN, 0, 7, 2, 10, 10, 0, 10);
		pa.add(new JLabel(text(11)), PAN, 0, 8, 2, 20, 10, 0, 10);
		pa.add(new JLabel(text(12)), PAN, 0, 9, 2, 10, 10, 10, 10);
		cp.add(pa);
		// Listeners are attached only after all controls are filled, so filling triggers no
		// itemStateChanged.
		rbF.addItemListener(this);
		rbZ.addItemListener(this);
		rbE.addItemListener(this);
		coPaar.addItemListener(this);
		coStellen.addItemListener(this);
		cv.addMouseListener(this);
		cv.addMouseMotionListener(this);

		// Constructors register themselves in this list, so reset it before creating objects.
		// Creation order is also update order.
		PM2D.liste = new Vector();				// Allgemeine Objektliste
		p0 = new FreierPunkt2D(300, 240, Color.blue);	// Unsichtbarer Hilfspunkt p0
		// typ 0 is skipped by Punkt2D.zeichnen, so p0 is not drawn.
		p0.typ = GERADE;
		p1 = new FreierPunkt2D(200, 250, Color.red);	// Freie Punkte p1 und p2
		p2 = new FreierPunkt2D(250, 50, Color.red);
		l0 = new Verbindungslinie2D(p1, p2, GERADE, Color.black);
		l1 = new Verbindungslinie2D(p1, p0, GERADE, Color.black);
		l2 = new ParallelePunkt2D(l1, p2, GERADE, Color.black);
		
		winkel1 = new Winkel2D[4];
		winkel2 = new Winkel2D[4];
		winkel1[0] = new WinkelPPP2D(p0, p1, p2, FARBE[0]);
		// Each angle follows its predecessor around p1, giving four angles at p1.
		for(int j=1; j<4; j++)winkel1[j] = new Nebenwinkel2D(winkel1[j-1], true, FARBE[j]);
		for(int j=0; j<4; j++)winkel2[j] = new Stufenwinkel2D(winkel1[j], p2, FARBE[j]);

		// No event has run yet, so colours and labels must be set once here before the first
		// paint.
		markieren();
		rechnen();
	}

	public void stop(){							// Anwendungszerstörung
		cp.removeAll();
	}
}
