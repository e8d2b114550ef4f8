/*
 * Animates a step-by-step construction on a triangle ABC whose corners the user can drag. A
 * background thread advances the clock t and repaints the canvas every 50 ms. actionPerformed
 * resets t and either returns zustand to 0 or advances it by one. paint uses zustand and t to
 * decide which lines, filled triangles and points appear or blink. Dragging a corner moves it and
 * calls neu, which recomputes the side midpoints D, E, F, the centroid and every derived line and
 * path from A, B and C.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Mittelparallelen extends MApplet
  implements Runnable, ActionListener,
             MouseListener, MouseMotionListener {

  static final Color FARBE_LINIE = Color.magenta,FARBE_FLÄCHE = Color.green;
  static final int nZustände = 11;
  /**
   * Current step, 0 after reset; run enables the next-step button only while this is below 10, so
   * it stops at 10.
   */
  int zustand;

  Canvas1 cv;
  GBLJPanel pa;
  JButton buReset, buWeiter;
  TextPanel tp;

  /**
   * Single ellipse reused by every Punkt2D.zeichnen call, resized to a 5-pixel dot around that
   * point before each fill.
   */
  Ellipse2D.Double k;
  /**
   * Corner picked by the last mouse press, or null if none lay within 5 pixels; mouseDragged moves
   * only this point.
   */
  Punkt2D aktiverPunkt;

  Thread thr;
  /**
   * Seconds since the last button press, advanced by run and reset to 0 by actionPerformed; its
   * fractional part drives the blinking.
   */
  double t;

  /**
   * aa, bb, cc are the draggable corners; neu sets dd, ee, ff to the midpoints of BC, CA, AB and
   * ss to the centroid.
   */
  Punkt2D aa,bb,cc,dd,ee,ff,ss;
  /**
   * l1 to l3 are the sides BC, CA, AB, l4 is DE, l5 and l6 join D and E to C, l7 and l8 are EF and
   * FD; l5 and l6 only go into dreieck1.
   */
  Line2D.Double l1,l2,l3,l4,l5,l6,l7,l8;
  GeneralPath dreieck1,dreieck2,dreieck3;

  /**
   * Named point that draws itself as a dot, red when aktiv (the corners) and blue otherwise, and
   * places its own label.
   */
  class Punkt2D extends Point2D.Double {

    String name;
    boolean aktiv;

    Punkt2D(String name,double x,double y,boolean aktiv) {
      super(x,y);
      this.name = name;
      this.aktiv = aktiv;
    }

    double abstand(double x,double y) {
      double dx = x-this.x,dy = y-this.y;
      return Math.sqrt(dx*dx + dy*dy);
    }

    void zeichnen(Graphics2D g) {
      g.setColor(aktiv ? Color.red : Color.blue);
      k.x = x - 2.5;
      k.y = y - 2.5;
      k.width = 5;
      k.height = 5;
      g.fill(k);
    }

    /**
     * Draws s centred on (x,y): half the string width is subtracted horizontally, and ascent minus
     * half the line height is added so the baseline sits below the centre.
     */
    void beschriftung(Graphics g,String s,double x,double y) {
      FontMetrics fm = Mittelparallelen.this.getFontMetrics(g.getFont());
      int breite = fm.stringWidth(s);
      int versatz = fm.getAscent() - fm.getHeight()/2;
      g.drawString(s,(int)Math.round(x)-breite/2,(int)Math.round(y)+versatz);
    }

    /**
     * Puts the label 10 pixels from the point on the ray away from the centroid, so it lies
     * outside the triangle. It is skipped before step von, and at step von itself when farbe is
     * false. Example: A(80,280) with centroid (166.67,220) gives direction (-86.67,60) of length
     * about 105.4, so the label centre lands near (71.8,285.7).
     */
    void beschriftung(Graphics2D g,int von,boolean farbe) {
      if (zustand < von || zustand == von && !farbe) return;
      double dx = this.x - ss.x,dy = this.y - ss.y;
      double d = Math.sqrt(dx*dx + dy*dy);
      dx *= 10/d;
      dy *= 10/d;
      g.setColor(Color.black);
      g.setFont(HELV);
      beschriftung(g,name,this.x + dx,this.y + dy);
    }

  }

  class Canvas1 extends JPanel {

    Canvas1() {
    }

    /**
     * Each of these overloads draws from step von on, but at step von itself only while bed holds;
     * callers tie bed to the phase of t to make the shape blink.
     */
    void blinken(Graphics2D g,Punkt2D a,int von,boolean bed) {
      if (zustand == von && bed || zustand > von) a.zeichnen(g);
    }

    void blinken(Graphics2D g,Line2D a,int von,boolean bed) {
      if (zustand == von && bed || zustand > von) g.draw(a);
    }

    void blinken(Graphics2D g,Ellipse2D a,int von,boolean bed) {
      if (zustand == von && bed || zustand > von) g.draw(a);
    }

    /**
     * Unlike the others, the path overload fills whenever bed holds from step von on, then
     * outlines in black and leaves the color black.
     */
    void blinken(Graphics2D g,GeneralPath a,int von,boolean bed) {
      if (!bed || zustand < von) return;
      g.fill(a);
      g.setColor(Color.black);
      g.draw(a);
    }

    /**
     * Draws the whole segment after step von; at step von it grows from the first endpoint by the
     * fraction zeitVerhältnis, so 0.4 draws the first 40 percent.
     */
    void strecke(Graphics2D g,Line2D a,int von,double zeitVerhältnis) {
      if (zustand > von) g.draw(a);
      if (zustand != von) return;
      double x1 = a.getX1(),y1 = a.getY1();
      double dx = a.getX2() - x1,dy = a.getY2() - y1;
      line(g,1,x1, y1, x1+zeitVerhältnis*dx, y1+zeitVerhältnis*dy);
    }

    /**
     * Draws a-b through line with argument 3 (the plain lines use 1), only at step von and while
     * bed holds.
     */
    void dickeLinie(Graphics2D g,Punkt2D a,Punkt2D b,int von,boolean bed) {
      if (zustand == von && bed) line(g,3,a.x, a.y, b.x, b.y);
    }

    /**
     * Draws the line through both points as a segment reaching 500 pixels to each side of (x,y);
     * coinciding points draw nothing.
     */
    void gerade(Graphics2D g,double x,double y,double x1,double y1) {
      double dx = x1-x,dy = y1-y;
      double r = Math.sqrt(dx*dx + dy*dy);
      if (r == 0) return;
      r = 500/r;
      dx *= r;
      dy *= r;
      line(g,1,x+dx, y+dy, x-dx, y-dy);
    }

    /**
     * Draws the parallel to ab through the point a fraction dd of the way from a to c; dd 0 passes
     * through a, dd 1 through c.
     */
    void parallele(Graphics2D g,Punkt2D a,Punkt2D b,Punkt2D c,double dd) {
      double dx = b.x - a.x,dy = b.y - a.y;
      double x = a.x + dd*(c.x - a.x);
      double y = a.y + dd*(c.y - a.y);
      gerade(g,x,y,x+dx,y+dy);
    }

    public void paint(Graphics g1) {
      // h is the fractional part of t, so h < 0.5 and h > 0.5 alternate every half second.
      double h = t - Math.floor(t);
      Graphics2D g = (Graphics2D)g1;
      g.setColor(BG);
      g.fillRect(0,0,height,height);

      // The clip keeps the long lines from gerade inside a 10-pixel margin.
      g1.clipRect(10,10,height-20,height-20);

      /* Dreiecke */

      g.setColor(FARBE_FLÄCHE);
      // In steps 5 and 6, triangle CDE and triangle ABC alternate, each filled for half of every
      // second.
      blinken(g,dreieck1,5,h < 0.5 && (zustand==5 || zustand==6));
      blinken(g,dreieck2,5,h > 0.5 && (zustand==5 || zustand==6));
      // From step 9, triangle DEF is filled, off for 0.2 s of each second during the first 5 s and
      // steady afterwards or at step 10.
      blinken(g,dreieck3,9,h < 0.8 || t > 5 || zustand == 10);

      /* Hauptdreieck */

      g.setStroke(new BasicStroke(1));
      g.setColor(Color.black);
      g.draw(l1);
      g.draw(l2);
      g.draw(l3);

      /* Mittelparallele */

      if (zustand==2) g.setColor(FARBE_LINIE);
      // DE grows over the first 5 s of step 2 (t/5 capped at 1), stays drawn, in black after step
      // 2, and is hidden at step 8.
      if (zustand!=8) strecke(g,l4,2,Math.min(t/5,1));

      /* weitere Mittelparallelen */

      if (zustand==4) {
        // f runs 0 to 1 and back over each 4 s, so the parallel to AB sweeps from A to D and back;
        // t = 1 or t = 3 both give f = 0.5.
        double f = t/4 - Math.floor(t/4);
        f = 2*(f < .5 ? f : 1 - f);
        g.setColor(FARBE_LINIE);
        parallele(g,aa,bb,dd,f);
      }

      /* innere Dreiecke */

      g.setColor(Color.black);
      blinken(g,l7,9,true);
      blinken(g,l8,9,true);

      /* Nachbarseiten am Seitenmittelpunkt */

      g.setColor(FARBE_LINIE);
      // wechsel flips every 5 seconds and selects which pair of segments steps 3 and 6 highlight.
      boolean wechsel = (int)(t/5) % 2 == 0;
      dickeLinie(g,cc,ee,3,h < 0.5 && !wechsel);
      dickeLinie(g,ee,aa,3,h > 0.5 && !wechsel);
      dickeLinie(g,cc,dd,3,h < 0.5 && wechsel);
      dickeLinie(g,dd,bb,3,h > 0.5 && wechsel);

      /* Nachbarseiten zum Mittelpunkt einer gedachten Mittelparallelen */

      dickeLinie(g,cc,ee,5,h < 0.5);
      dickeLinie(g,cc,aa,5,h > 0.5);
      dickeLinie(g,dd,ee,6,h < 0.5 && wechsel);
      dickeLinie(g,aa,bb,6,h > 0.5 && wechsel);
      dickeLinie(g,cc,ee,6,h < 0.5 && !wechsel);
      dickeLinie(g,cc,aa,6,h > 0.5 && !wechsel);
      dickeLinie(g,ee,dd,7,h < 0.5);
      dickeLinie(g,aa,bb,7,h > 0.5);

      /* mittlere Dreiecke */

      int i = (int)(t/2) % 3;
      dickeLinie(g,dd,ee,8,i==0);
      dickeLinie(g,ee,ff,8,i==1);
      dickeLinie(g,ff,dd,8,i==2);

      /* Nachbarseiten zum Seitenmittelpunkt in den mittleren Dreiecken */

      dickeLinie(g,aa,bb,10,i==0);
      dickeLinie(g,dd,ee,10,i==0);
      dickeLinie(g,bb,cc,10,i==1);
      dickeLinie(g,ee,ff,10,i==1);
      dickeLinie(g,cc,aa,10,i==2);
      dickeLinie(g,ff,dd,10,i==2);

      /* Punkte */

      aa.zeichnen(g);
      aa.beschriftung(g,0,true);
      bb.zeichnen(g);
      bb.beschriftung(g,0,true);
      cc.zeichnen(g);
      cc.beschriftung(g,0,true);
      // D blinks off 0.2 s per second until t passes 5; E appears only after 5 s and blinks until
      // 10 s, and its label also waits for t > 5.
      blinken(g,dd,1,h < 0.8 || t > 5);
      dd.beschriftung(g,1,true);
      blinken(g,ee,1,h < 0.8 && t > 5 || t > 10);
      ee.beschriftung(g,1,t > 5);
      // F and its label appear from step 8 on.
      blinken(g,ff,8,true);
      ff.beschriftung(g,8,true);

    }

  }

  /**
   * Builds the corners and derived geometry, then the canvas, control panel and listeners, and
   * finally starts the animation thread; neu runs before the first repaint because paint reads
   * every derived shape.
   */
  public void start() {
    super.start();
    zustand = 0;

    k = new Ellipse2D.Double();

    aa = new Punkt2D("A",80,280,true);
    bb = new Punkt2D("B",300,280,true);
    cc = new Punkt2D("C",120,100,true);
    dd = new Punkt2D("D",0,0,false);
    ee = new Punkt2D("E",0,0,false);
    ff = new Punkt2D("F",0,0,false);
    ss = new Punkt2D("",0,0,false);

    l1 = new Line2D.Double();
    l2 = new Line2D.Double();
    l3 = new Line2D.Double();
    l4 = new Line2D.Double();
    l5 = new Line2D.Double();
    l6 = new Line2D.Double();
    l7 = new Line2D.Double();
    l8 = new Line2D.Double();
    neu();

    cv = new Canvas1();
    cv.setBackground(BG);
    cv.setBounds(0,0,height,height);
    cp.add(cv);
    cv.repaint();

    pa = new GBLJPanel(PAN);
    pa.setBounds(height,0,width-height,height);
    buReset = new JButton(text(1));
    pa.add(buReset,Color.cyan,0,10,0);
    buWeiter = new JButton(text(2));
    // Stays disabled until run sees t pass 5 seconds.
    buWeiter.setEnabled(false);
    pa.add(buWeiter,Color.yellow,1,10,0);
    tp = new TextPanel(180,150,text(4));
    pa.add(tp,Color.white,2,10,0);
    pa.add(new JLabel(text(3)),PAN,3,10,10);
    cp.add(pa);
    buReset.addActionListener(this);
    buWeiter.addActionListener(this);

    cv.addMouseListener(this);
    cv.addMouseMotionListener(this);

    t = 0;
    thr = new Thread(this);
    thr.start();

  }

  /**
   * Clearing thr ends the run loop at its next check, since the loop runs only while thr is the
   * current thread.
   */
  public void stop() {
    thr = null;
    cp.removeAll();
  }

  public void run() {
    // Adds measured elapsed time instead of a fixed 50 ms per pass, so t follows wall-clock
    // seconds even when sleeping or repainting takes longer.
    long anf = System.currentTimeMillis();
    while (thr == Thread.currentThread()) {
      cv.repaint();
      try { Thread.sleep(50); }
      catch (InterruptedException e) { }
      long now = System.currentTimeMillis();
      // Locked against actionPerformed, so a reset of t or the button is not overwritten.
      synchronized (this) {
        t += (now - anf)/1e3;
        anf = now;
        if (t > 5 && zustand < 10 && !buWeiter.isEnabled())
          buWeiter.setEnabled(true);
      }
    }
  }

  /**
   * Makes a the active point when it is within 5 pixels of (x,y) and nearer than the best distance
   * dn so far, and returns the new best. Chained over A, B, C the nearest qualifying corner wins:
   * distances 3 and 4 pick the 3.
   */
  double dMin(Punkt2D a,double x,double y,double dn) {
    double d = a.abstand(x,y);
    if (d < 5 && d < dn) {
      aktiverPunkt = a;
      dn = d;
    }
    return dn;
  }

  void suchenPunkt(double x,double y) {
    aktiverPunkt = null;
    // Starts above any real distance so the first corner within 5 pixels is accepted.
    double dn = 1e100;
    dn = dMin(aa,x,y,dn);
    dn = dMin(bb,x,y,dn);
    dMin(cc,x,y,dn);
  }

  /**
   * Recomputes every derived field from A, B, C. The paths are new objects, and appending with
   * connect true joins each segment to the previous one into a single triangle outline. With the
   * start corners, D = (210,190), E = (100,190), F = (190,280) and the centroid is (166.67,220).
   */
  void neu() {
    dd.x = (bb.x + cc.x)/2;
    dd.y = (bb.y + cc.y)/2;
    ee.x = (cc.x + aa.x)/2;
    ee.y = (cc.y + aa.y)/2;
    ff.x = (aa.x + bb.x)/2;
    ff.y = (aa.y + bb.y)/2;
    ss.x = (aa.x + bb.x + cc.x)/3;
    ss.y = (aa.y + bb.y + cc.y)/3;
    l1.setLine(bb.x,bb.y,cc.x,cc.y);
    l2.setLine(cc.x,cc.y,aa.x,aa.y);
    l3.setLine(aa.x,aa.y,bb.x,bb.y);
    l4.setLine(dd.x,dd.y,ee.x,ee.y);
    l5.setLine(dd.x,dd.y,cc.x,cc.y);
    l6.setLine(cc.x,cc.y,ee.x,ee.y);
    l7.setLine(ee.x,ee.y,ff.x,ff.y);
    l8.setLine(ff.x,ff.y,dd.x,dd.y);

    dreieck1 = new GeneralPath();
    dreieck1.append(l5,true);
    dreieck1.append(l6,true);
    dreieck1.append(l4,true);

    dreieck2 = new GeneralPath();
    dreieck2.append(l1,true);
    dreieck2.append(l2,true);
    dreieck2.append(l3,true);

    dreieck3 = new GeneralPath();
    dreieck3.append(l4,true);
    dreieck3.append(l7,true);
    dreieck3.append(l8,true);

  }

  /**
   * Synchronized with the time update in run. Either button restarts the clock and disables the
   * next-step button; the panel text switches to entry 4 plus the step.
   */
  public synchronized void actionPerformed(ActionEvent ev) {
    t = 0;
    Object source = ev.getSource();
    if (source == buReset) {
      zustand = 0;
    } else if (source == buWeiter) {
      zustand++;
    }
    buWeiter.setEnabled(false);
    tp.setzenText(text(4+zustand));
    pa.repaint();
  }

  /** {@inheritDoc} */
  public void mouseClicked(MouseEvent ev) {
  }

  /** {@inheritDoc} */
  public void mousePressed(MouseEvent ev) {
    // Only A, B and C are candidates for dragging.
    suchenPunkt(ev.getX(),ev.getY());
    cv.repaint();
  }

  /** {@inheritDoc} */
  public void mouseReleased(MouseEvent ev) {
  }

  /** {@inheritDoc} */
  public void mouseEntered(MouseEvent ev) {
  }

  /** {@inheritDoc} */
  public void mouseExited(MouseEvent ev) {
  }

  /** {@inheritDoc} */
  public void mouseDragged(MouseEvent ev) {

    // Drags into the 25-pixel border of the canvas are ignored, so corners stay off the margin.
    int mouseX = ev.getX(),mouseY = ev.getY();
    if (mouseX < 25 || mouseX > height-25 || mouseY < 25 || mouseY > height-25)
      return;
    if (aktiverPunkt == null) return;

    // Builds the would-be corners with the dragged one replaced, so every check runs on the new
    // triangle before anything moves.
    double ax = aa.x,ay = aa.y,bx = bb.x,by = bb.y,cx = cc.x,cy = cc.y;
    if (aktiverPunkt == aa) { ax = mouseX; ay = mouseY; }
    if (aktiverPunkt == bb) { bx = mouseX; by = mouseY; }
    if (aktiverPunkt == cc) { cx = mouseX; cy = mouseY; }

    // Es wird Mindestabstand erzwungen
    
    double dx = bx-cx,dy = by-cy;
    // Each pair of corners must stay at least 20 pixels apart (squared distance 400).
    if (dx*dx + dy*dy < 400) return;
    dx = cx-ax;
    dy = cy-ay;
    if (dx*dx + dy*dy < 400) return;
    dx = ax-bx;
    dy = ay-by;
    if (dx*dx + dy*dy < 400) return;

    // es wird erzwungen, dass (A,B,C) ein positiv orientiertes Dreieck bilden

    if ((bx-cx)*(ay-by) - (ax-bx)*(by-cy) <= 0) return;

    // die aktive Ecke wird verschoben
    
    aktiverPunkt.setLocation(mouseX,mouseY);
    // neu must follow the move so midpoints, lines and paths match. The start corners give an
    // orientation value of 180·0 − (−220)·180 = 39600 > 0, so they pass the check.
    neu();
    cv.repaint();
  }

  /** {@inheritDoc} */
  public void mouseMoved(MouseEvent ev) {
  }

}
