import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Zerlegung in Primfaktoren:
 *  Der Spieler rueckt Kugeln mit Zahlen die Treppe hinauf und zerlegt
 *  sie dabei in zwei Faktoren (einzugeben im ersten und zweiten Feld).
 *  Jeder der beiden Faktoren wird weiterzerlegt oder wandert nach oben,
 *  bis oben nur noch Primzahlen liegen.
 */
public class Primyphos extends MApplet
   implements ActionListener, MouseListener
{
    /** Hoehe der Zeichenflaeche; darunter liegt das Eingabe-Panel.
     */
    int height0;
   
    /** Anzahl der Treppenstufen
     */ 
    final int zStufen = 5;

    final int h0 = 320;   // y-Koordinate der unteren Kante der Treppe

    final int w0 = 200;   // x-Koordinate des Treppenanfangs
    final int w1 = 30;    // Breite einer Treppenstufe
    final int d = 5;

    /** Fontmetrik, um Strings zentriert hinzumalen
     */
    FontMetrics fmH;        

    /** Zeichenflaeche mit Treppe und Kugeln
     */
    Canvas1 cv;

    /** GridBagLayout-Panel unter dem Bild und seine Komponenten
     */
    GBLJPanel p;
    JLabel l1, l2;
    JTextField tf1, tf2;

    /** Primfaktoren fuer die Zufallszahlen */
    final long[] primfaktor=new long[]
    {2,2,2,2,2,3,3,3,5,5,7,11,13,17,19};
    /** Zahlen zum Beginn jedes Spiels (Zeile 0 unten in Bild)
     */
    long[] zUnten0;
    /** aktuelle Zahlen in der unteren Reihe
     */
    long[] zUnten;
    /** Zahlen auf den 5 Stufen (1-5) der Treppe (Zeile 1-5 im Bild)
     */
    long[] zTreppe;
    /** Primfaktoren oben hinter der Treppe
     *  (Zeile 6 im Bild)
     */
    long[] zOben;
    /** Farbindizes der Kugeln unten, auf der Treppe und oben
     */
    int[] fUnten, fTreppe, fOben;
    
    /**  unterscheidbare Farben 
     */    
    Color[] fa=new Color[] {Color.cyan,Color.red,Color.orange,Color.green,Color.magenta};

    /** gerade ausgewaehlte Zahl
     */
    long zahl; 
    /**  aktuelle Eingabe
     */
    long faktor1, faktor2;
    /** angeklickte Stufe (0 = untere Reihe, -1 = keine)
     */
    int stufe;
    /** Index der angeklickten Kugel in der unteren Reihe
     */
    int pos;
    /** Anzahl der Kugeln oben
     */
    int oben;
    /** Eingabezustand: 0 keine Eingabe, 1 erster Faktor, 2 zweiter Faktor
     */  
    int eingabe;

    /** Farbindex der gerade zerlegten Zahl
     */
    int farbe;
    
    /** true, wenn alle Primfaktoren oben sind
     */
    boolean fertig; 
 
    /** erzeugt eine neue Aufgabe
     */
    void newItem()
    {
        // Wahl von zUnten
        int i;
        // The offset starts a rotation through the five colors. Each start number gets its own
        // color, and loeschen and zerlegung find a number's pieces by that color.
        int ifarbe = (int)(zStufen*Math.random());
            for(i=0;i<zStufen;i++)
            {                
                // Three primes from the table; products over 100 are drawn again with the same i.
                zUnten0[i]=primfaktor[(int)(15*Math.random())]*
                    primfaktor[(int)(15*Math.random())]*
                    primfaktor[(int)(15*Math.random())];
                // bei zu grossen Zahlen neu waehlen
                if(zUnten0[i] > 100)
                    i--;
                else
                    fUnten[i] = (i+ifarbe)%zStufen;
            }
        // weitere Primfaktoren zufaellig verteilen
        for(i=0;i<6;i++)
        {
            long f = primfaktor[(int)(15*Math.random())];
            int p = (int)(zStufen*Math.random());
            long z = zUnten0[p];
            // Retry when the chosen number already has six prime factors. Then every start number
            // ends with at most six, which is exactly what step 1 allows (7-1), so a number never
            // arrives on the stair with too many factors.
            if(zahlPF(z) >= 6)
            {
                i--;
                continue;
            }
            zUnten0[p]*=f;
            // && binds before ||. The first two extra factors must keep the number at or below
            // 300, and later ones below 1000. A product over the limit is undone and the same i is
            // retried.
            if(z*f >= 1000 || z*f > 300 && i < 2)
                zUnten0[p]=z;
            else continue;
            // Only a reverted product gets here, so exactly six extra factors are placed. That
            // gives 5*3+6 = 21 prime factors per game.
            i--;
        }
        for(i=0;i<zStufen;i++)
            zUnten[i]=zUnten0[i];
        for(i=0;i<=zStufen;i++)
            zTreppe[i]=fTreppe[i]=0;
        for(i=0;i<7*zStufen-7;i++)
            zOben[i]=fOben[i]=0;
        oben=eingabe=0;
        fertig=false;
    }
    
    /** Einrichtung der Screenelemente
    */
    public void start()
    {
        super.start();
        fmH = getFontMetrics(HELV); 
        zUnten0=new long[zStufen];
        zUnten=new long[zStufen];
        fUnten=new int[zStufen];
        // Steps use indices 1 to 5. Index 0 stays unused, which lets stufe index the array
        // directly.
        zTreppe=new long[zStufen+1];
        fTreppe=new int[zStufen+1];
        // 7*5-7 = 28 slots, enough for the 21 primes of a game.
        zOben=new long[7*zStufen-7];
        fOben=new int[7*zStufen-7];
        
        height0 = h0+30;
        cv=new Canvas1(this);
        cv.setBackground(BG);
        cv.setBounds(0,0,width,height0);
        cp.add(cv);
        cv.repaint();

        p=new GBLJPanel(PAN);
        p.setBounds(0,height0,width,height-height0);
        l1=new JLabel();
        setDimension(l1,180);
        p.add(l1,PAN,0,0,1,0,10,0,0);
        l2=new JLabel();
        setDimension(l2,70);
        p.add(l2,PAN,1,0,1,0,0,0,0);
        tf1=new JTextField();
        setDimension(tf1,80);
        p.add(tf1,Color.white,2,0,1,0,5,0,0);
        JLabel l=new JLabel(text(1));
        setDimension(l,20);
        p.add(l,PAN,3,0,1,0,0,0,0);
        tf2=new JTextField();
        setDimension(tf2,80);
        p.add(tf2,Color.white,4,0,1,0,0,0,0);
        l=new JLabel(text(12));
        setDimension(l,140);
        p.add(l,PAN,5,0,1,0,10,0,10);
        cp.add(p);
        p.repaint();
        tf1.addActionListener(this);
        tf2.addActionListener(this);
        cv.addMouseListener(this);
        tf1.setEnabled(false);
        tf2.setEnabled(false);
        newItem();        
    }
    
    public void stop()
    {
        cp.removeAll();
    }

    /** setzt eine feste Groesse (Breite, Hoehe 20) fuer eine Komponente
     */
    void setDimension(JComponent c, int width)
    {
        Dimension dim=new Dimension(width,20);
        c.setMinimumSize(dim);
        c.setMaximumSize(dim);
        c.setPreferredSize(dim);       
    }

    /** Liefert die Anzahl der Primfaktoren (mit Vielfachheit)
     */
    int zahlPF(long z)
    {
        long n=2;
        int c=0;
        while(n <= z)
        {
            if(z%n == 0)
            {   // n ist ein Faktor
                c++;
                z/=n;
            }
            else n++;
        }
        return(c);
    }

    /** treppe: auf Canvas1 Graphics
     */
    void treppe(Graphics screen)
    {
        screen.setColor(Color.blue);
        int i;
        //                Treppenstufen
        for(i=0;i<=zStufen;i++)
        {
            screen.fillRect(w0+i*w1,h0-(i+1)*w1,w1,300);
        }
        //                Plateau hinter der Treppe
        screen.fillRect(w0+zStufen*w1,h0-6*w1,width-w0-zStufen*w1,300);
        //                unterer blauer Balken
        screen.fillRect(0,h0,width,height-h0);
    }

    /** zeichnet eine Kugel mit Zahl, unten, auf der Treppe oder oben;
     *  der Radius waechst mit der Anzahl der Primfaktoren.
     * @param ifarbe Farbindex
     */    
    void kugel(Graphics screen, long z, int stufe2, int poz, int ifarbe)
    {
        if(z <= 0 || stufe2 < 0)
            return;
        // The radius is 9 plus the factor count, for example 10 for a prime and 15 for six
        // factors. It is capped at one step width.
        int r=9+zahlPF(z);        
        if(r > w1)
            r=w1;
        int x, y;
        if(stufe2 == 0)  // untere Reihe
        {
            x=w0-15-poz*w1;
            y=h0-r;
        }
        else if(stufe2  <= zStufen)  // oben auf der Treppe      
        {
            x=w0-15+stufe2*w1;
            y=h0-r-stufe2*w1;
        }
        else // oben hinter der Treppe, in mehreren Reihen
        {
            x=w0+6*w1+(14-2*poz)*r;
            y=h0-r-6*w1;
            // The top balls fill rows of 6, 5, 4, 3 and 2 and then a last one. Each row is shifted
            // right and 17 pixels (w1-13) up, which holds the 21 primes.
            if(poz >= 6)
            {
                x += 110;
                y -= w1-13;
            }
            if(poz >= 11)
            {
                x += 90;
                y -= w1-13;
            }
            if(poz >= 15)
            {
                x += 70;
                y -= w1-13;
            }
            if(poz >= 18)
            {
                x += 50;
                y -= w1-13;
            }
            if(poz >= 20)
            {
                x += 30;
                y -= w1-13;
            }
        }
        screen.setColor(fa[ifarbe]);
        screen.fillOval(x-r, y-r, 2*r, 2*r);
        screen.setColor(Color.black);
        screen.drawOval(x-r, y-r, 2*r, 2*r);
        String s=""+z;        
        screen.drawString(s, x-(fmH.stringWidth(s)/2), y+5);
    }

    /** auf Canvas1
     */
    void gratulation(Graphics screen)
    {
        String grat=text(3+(int)(7*Math.random()));
        int w=fmH.stringWidth(grat);
        screen.setColor(Color.green);
        screen.fillRoundRect(120-w/2-10,155,w+20,40,20,20);
        screen.setColor(Color.black);
        screen.drawRoundRect(120-w/2-10,155,w+20,40,20,20);
        screen.setColor(Color.red);
        screen.drawString(grat,120-w/2,180);
        screen.setColor(Color.white);
        screen.drawString(text(10),340,250);
        screen.drawString(text(11),340,270);
    }

    /** Liste der Zerlegungen auf Canvas1
     */
    void zerlegung(Graphics screen)
    {
        int j, fabk, idx;
        String zabk, zm;
        screen.setColor(Color.black);
        for(j=0; j < zStufen; j++)
        {
            fabk=fUnten[j];
            zabk=""+zUnten0[j];
            zm="";
            idx = 0;
            for(int k=0; k < oben; k++)
                if(fOben[k] == fabk)
                {
                    if(idx==0)
                        zm += " = ";
                    else
                        zm += text(1);
                    zm += zOben[k];
                    idx++;
                }
            // The list shows the primes on top first, then the pieces still on the stair from the
            // highest step down.
            for(int k=zStufen; k > 0; k--)
                if(fTreppe[k] == fabk && zTreppe[k] > 0)
                {
                    if(idx==0)
                        zm += " = ";
                    else
                        zm += text(1);
                    zm += zTreppe[k];
                    idx++;
                }
            // The decomposition is only appended once the number is split into at least two
            // pieces.
            if(idx > 1)
                zabk = zabk + zm;
            screen.setColor(fa[fabk]);
            screen.fillRect(20,25+j*20,200,20);
            screen.setColor(Color.black);
            screen.drawRect(20, 25+j*20, 200, 20);
            screen.drawString(zabk, 30,40+j*20);
        }
    }
    
    /** liefert die in einem JTextField eingegebene Zahl ohne Ausnahmen
     *  d.h. 0, falls keine Zahl oder ungueltige Zahl eingegeben wurde
     */
    long eingabe(JTextField tf)
    {
        String s=tf.getText();
        try
        { return(Long.parseLong(s)); }
        catch(NumberFormatException ex)
        { return(0); }
    }

    /** Zuruecksetzen der Eingaben im Fehlerfall und auf die urspruengliche
     *  Zahl
     */
    void loeschen(int fabk)
    {
        // A failed split on the top step resets every number to its start value, not just the one
        // being split.
        if(stufe == zStufen)
        { // komplettes Zuruecksetzen
            for(int i=0; i < zStufen; i++)
                zUnten[i]=zUnten0[i];
            for(int i=1; i <= zStufen; i++)
                zTreppe[i]=0;
            for(int i=0; i < oben; i++)
                zOben[i]=0;
            oben=0;
        }
        else
        { // Stufen loeschen
            int ioben=0;
            // Only pieces with the current color are cleared, and the start number of that color
            // goes back to the lower row. The primes of other colors on top move down into the
            // gaps.
            for(int i=1; i <= zStufen; i++)
                if(fTreppe[i] == fabk)
                    zTreppe[i]=0;
            for(int i=0; i < oben; i++)
                if(fOben[i] == fabk && zOben[i] > 0)
                {
                    zOben[i]=0;
                    ioben++;
                }
                else
                {
                    zOben[i-ioben]=zOben[i];
                    fOben[i-ioben]=fOben[i];
                }
            for(int i=0; i < zStufen; i++)
                if(fUnten[i] == fabk)
                    zUnten[i]=zUnten0[i];
            oben -= ioben;
        }
        tf1.setText("");
        tf2.setText("");
        l1.setText("");
        l2.setText("");
    }

    /** Feld der Treppe finden
     */
    void position(int x, int y)
    {
        stufe = -1;
        if(y > h0)
            return;
        if(y > h0-w1 && x <= w0)
        { // untere Farbzeile
            stufe = 0;
            // For example, x=170 gives pos (200-170)/30 = 1. pos beyond 4 is rejected.
            pos = (w0-x) / w1;
            if(pos < 0 || pos > zStufen-1)
                stufe = -1;
        }
        else if(y > h0-180)
        {
            // The row from y and the column from x must agree. For example, x=210 and y=280 give
            // stufe (320-280)/30 = 1 and column 10/30+1 = 1.
            stufe = (h0-y)/w1;
            int stmp = (x - w0)/ w1 + 1;
            if(stmp != stufe)
                stufe = -1;
        }
    }

    //                                 === Listeners ===

    public void actionPerformed(ActionEvent ev)
    {
        Object source=ev.getSource();
        if(source == tf1)
        {
            faktor1=eingabe(tf1);
            this.requestFocus();
            tf1.setEnabled(false);
            // An Enter in a field that doesn't match the current input state is ignored.
            if(eingabe != 1)
                return;
            // faktor1 must be a proper divisor. This makes the matching faktor2 greater than 1 as
            // well. Invalid text comes back as 0 and fails faktor1 > 1.
            if(faktor1 > 1 &&
               faktor1 != zahl && zahl%faktor1 == 0)
                {
                    eingabe=2;
                    tf2.setEnabled(true);
                    tf2.requestFocus();
                }
                else
                {
                    eingabe=0;
                    loeschen(farbe);
                }
        }
        else if(source == tf2)
        {
            faktor2=eingabe(tf2);
            this.requestFocus();
            tf2.setEnabled(false);
            if(eingabe != 2)
                return;
            eingabe=0;
            // zahl is positive, so a 0 from unparsable text always fails this product check.
            if(faktor1*faktor2 != zahl)
            {
                loeschen(farbe);
            }
            else // die Zahlen der Spielzuege weiterupdaten
            {
                l1.setText("");
                l2.setText("");
                tf1.setText("");
                tf2.setText("");
                // faktor2 stays on the clicked step and faktor1 moves one step up. That step is
                // known to be free because mousePressed returns early when it is occupied.
                zTreppe[stufe]=faktor2;
                if(stufe < zStufen)
                {
                    zTreppe[stufe+1]=faktor1;
                    fTreppe[stufe+1]=farbe;
                }
                if(stufe == zStufen)
                {
                    // On step 5 the number has exactly two prime factors, so any divisor of it
                    // other than 1 and itself is prime. faktor1 can go on top without a check, and
                    // faktor2 stays as a prime.
                    zOben[oben]=faktor1;
                    fOben[oben]=farbe;
                    oben++;
                }
            }
        }

        if(!fertig)
            cv.repaint();
    }

    /** Kugel anklicken: eine Stufe hoeher ruecken, nach oben legen
     *  oder die Eingabe einer Zerlegung beginnen.
     */ 
    public void mousePressed(MouseEvent evt)
    {
        if(fertig)
        {
            newItem();
            cv.repaint();
            return;
        }
        // While a factor is being entered, clicks only refocus the field, so no second split or
        // move can start.
        if(eingabe == 1)
        {
            tf1.requestFocus();
            return;
        }
        if(eingabe == 2)
        {
            tf2.requestFocus();
            return;
        }

        int cx = evt.getX();
        int cy = evt.getY();
        position(cx, cy);
  
        if(stufe == 0)
        { // aus der Zeile unten
            zahl=zUnten[pos];
            farbe=fUnten[pos];
        }
        else if(stufe > 0)
        {
            zahl=zTreppe[stufe];
            farbe=fTreppe[stufe];
        }

        // naechste Stufe besetzt: nichts tun
        if(stufe >= 1 && stufe < zStufen && zTreppe[stufe+1] != 0)
            return;

        // Zahl mit zu vielen Primfaktoren fuer diese Stufe: Zerlegung eingeben
        if(stufe >= 1 && stufe <= zStufen && zahlPF(zTreppe[stufe]) == zStufen+2-stufe)
        {
            // Step s demands a split at exactly 7-s factors: six on step 1, two on step 5. The
            // move branches below require fewer, so a click never both splits and moves.
            eingabe=1;
            l1.setText(text(2));
            l2.setText(""+zahl + " = ");
            tf1.setEnabled(true);
            tf1.requestFocus();
        }
        if(stufe == 0 && zTreppe[1] == 0)
        {
            zTreppe[1]=zahl;
            zUnten[pos]=0;
            fTreppe[1]=fUnten[pos];
        }
        // A number may leave step s only with fewer than 7-s prime factors. So it never arrives on
        // step s+1 with more than 7-(s+1), the count at which a split is demanded there.
        if(stufe > 0 && stufe < zStufen &&
                zTreppe[stufe+1] == 0 && zahlPF(zTreppe[stufe]) < zStufen+2-stufe)
        {
            zTreppe[stufe+1]=zahl;
            zTreppe[stufe]=0;
            fTreppe[stufe+1]=fTreppe[stufe];
        }
        if(stufe == zStufen && zahlPF(zahl) == 1)
        {
            zOben[oben]=zahl;
            fOben[oben]=fTreppe[stufe];
            oben++;
            zTreppe[stufe]=0;
        }
        // 21 is the total prime factor count from newItem (5 numbers of 3 primes plus 6 extra), so
        // the game is done once every prime is on top.
        if(!fertig && oben >= 21)
            fertig=true;
        cv.repaint();
    }

    public void mouseClicked(MouseEvent evt) {}
    public void mouseReleased(MouseEvent evt) {}
    public void mouseEntered(MouseEvent evt) {}
    public void mouseExited(MouseEvent evt) {}
    
    // === Canvases ==

    /** Zeichenflaeche fuer Treppe, Kugeln und Zerlegungen
     */
    static class Canvas1 extends JPanel
    {
        private final Primyphos owner;
        Canvas1(Primyphos owner) { this.owner=owner; }
        public void paint(Graphics g)
        {
            g.setFont(MApplet.HELV);
            g.setColor(owner.BG);
            g.fillRect(0,0,owner.width,owner.height);
            owner.treppe(g);
            for(int i=0; i < owner.zStufen; i++)
                owner.kugel(g, owner.zUnten[i], 0, i, owner.fUnten[i]);
            for(int i=1; i <= owner.zStufen; i++)
                owner.kugel(g, owner.zTreppe[i], i, 0, owner.fTreppe[i]);
            for(int i=0; i < owner.oben; i++)
                owner.kugel(g, owner.zOben[i], 6, i, owner.fOben[i]);
            owner.zerlegung(g);
            if(owner.fertig)
                owner.gratulation(g);
        }
    }
}
