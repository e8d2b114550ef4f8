/*
 * A Christmas maths quiz. The left canvas holds 36 polygons that together form a star-shaped
 * figure around the canvas centre, and each polygon is tied by index to one question/answer row in
 * text. Clicking a piece paints it white and shows its question; pressing Enter in the field
 * checks the typed answer and either colours the piece for good or hides it again. The mouse and
 * field handlers share index and the per-piece state array ready, and the canvas reads both when
 * painting. start builds the polygons and widgets before it starts the thread, which repaints
 * every 50 ms and advances the clock t that drives the final dotted-border animation once all 36
 * answers are right.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class XmasPuzzle99 extends MApplet implements Runnable, ActionListener, MouseListener {


/* Weihnachtliches Raetsel
      Zeichenflaeche links, Aufgaben rechts
  Teil anklicken: Farbe weiss, Frage im Text-Feld, Antwort im Eingabe-Feld
  */

   int width,height,width0;
   Font fH;
   Canvas1  cv;
   GBLJPanel p;
   JTextArea ta;
   JTextField tf;

   /**
    * Centre of the canvas; every polygon vertex is placed relative to this point.
    */
   int xM,yM;
   final int n=36;
   Color[] col;
   Polygon[] poly;             /*  n Polygone  */
   /**
    * Per-piece state: 0 = hidden and not painted, 1 = selected with its question open (painted
    * white), 2 = solved (painted in col[i]).
    */
   int[] ready;
   /**
    * Counts solved pieces; reaching n switches to the greeting and the border animation.
    */
   int nCorrect;
   final Color BG=Color.black;
   final Color PAN=new Color(64,96,128);
   final Color[] palette={Color.red,Color.blue,Color.orange,Color.green,Color.yellow,Color.magenta};

   /**
    * The radii used are a1 ≈ 28.87, a0 = 50, 2·a1 ≈ 57.7 and 3·a1 ≈ 86.6, with a1 = a0/√3.
    */
   final double a0=50.d;      
   final double a1=a0/Math.sqrt(3.d);
   
   /**
    * Index of the selected piece, or -1 when none is selected.
    */
   int index;
   Thread thr;
   /**
    * Seconds elapsed since start, accumulated by run.
    */
   double t;


       
   /**
    * Row i holds the question and the exact expected answer for polygon i; there are 36 rows, one
    * per piece.
    */
   String[][] text={                                                                          /*  Weihnachts-Quiz  */
            
    {" Wie hei\u00dft die gr\u00f6\u00dfte zwei-\n stellige Primzahl?",
     "97"},
     
    {" Wie viele Quadratmeter hat\n ein Hektar?",
     "10000"},
     
    {" Wie hei\u00dft die Zahl 6 im Zweier-\n system?",
     "110"},
     
    {" Was bedeutet die r\u00f6mische Zahl\n MCDLIX?",
     "1459"},
     
    {" Berechne die Summe der ersten\n zehn ungeraden Zahlen!",
     "100"},
     
    {" Wie viele Tage sind es vom\n 29. Oktober bis zum Heiligen\n Abend?",
     "56"},
     
    {" Bei der Zahl 78987 ist es\n gleichg\u00fcltig, ob man sie vor-\n w\u00e4rts oder r\u00fcckw\u00e4rts liest.\n Wie hei\u00dft die n\u00e4chstgr\u00f6\u00dfere\n Zahl mit dieser Eigenschaft?",
     "79097"},
     
    {" Die Differenz zweier Primzahlen\n ist eine Primzahl und gleich\n der H\u00e4lfte einer Quadratzahl.\n Wie gro\u00df ist diese Differenz?",
     "2"},

    {" Wie nennt man das Ergebnis\n einer Division?",
     "Quotient"},
     
    {" Wie viele Nullen hat eine\n Milliarde?",
     "9"},
     
    {" Dividiere die gr\u00f6\u00dfte vier-\n stellige Zahl durch die gr\u00f6\u00dfte\n zweistellige Zahl!",
     "101"},

    {" Wie nennt man das Gesetz\n a \u00b7 (b + c) = a \u00b7 b + a \u00b7 c ?\n Kommutativgesetz?\n Distributivgesetz?\n Assoziativgesetz?",
     "Distributivgesetz"},
     
    {" Was ist das kleinste gemeinsame\n Vielfache von 16, 18 und 24?",
     "144"},
     
    {" Wie nennt man zwei Zahlen,\n deren gr\u00f6\u00dfter gemeinsamer\n Teiler gleich 1 ist?",
     "teilerfremd"},
     
    {" Wie viele vierstellige Zahlen\n gibt es im Dezimalsystem?",
     "9000"},
     
    {" Berechne: 27 + 3 \u00b7 19",
     "84"},

    {" Eine nat\u00fcrliche Zahl x erf\u00fcllt\n die Doppelungleichung\n 128 < 11 \u00b7 x < 137.\n Wie hei\u00dft die Zahl?",
     "12"},
     
    {" Nenne den gr\u00f6\u00dften gemeinsamen\n Teiler von 108 und 198!",
     "18"},

    {" Wie nennt man ein Rechteck mit\n vier gleich langen Seiten?",
     "Quadrat"},
   
    {" Was ist die Division durch 0?",
     "verboten"},
     
    {" Schreibe mit Ziffern (ohne\n Zwischenraum):\n Zwei Milliarden f\u00fcnfundachtzig\n Millionen dreihundertsieben-\n tausendundneun",
     "2085307009"},
     
    {" Wie hei\u00dft die gr\u00f6\u00dfte vier-\n stellige Zahl mit Quersumme 19?",
     "9910"},

    {" 142 sei eine Zahl im F\u00fcnfer-\n system.\n Wie hei\u00dft diese Zahl im Zehner-\n system?",
     "47"},
     
    {" Berechne: LXVII + XXXIV",
     "CI"},

    {" Wie hei\u00dft der milliardste Teil\n einer Tonne?\n (Antwort ausgeschrieben)",
     "Milligramm"},
     
    {" Wie nennt man eine Zahl, von\n der eine andere Zahl subtra-\n hiert wird?",
     "Minuend"},

    {" In einer Schulklasse spielen\n 10 Sch\u00fcler ein Musikinstrument.\n 7 spielen Blockfl\u00f6te, 5 spielen\n Klavier; keiner spielt ein ande-\n res Instrument. Wie viele der\n Sch\u00fcler spielen beide Instru-\n mente?",
     "2"},
     
    {" Von 7 Personen gibt jede jeder\n anderen zur Begr\u00fc\u00dfung die Hand.\n Wie viele Begr\u00fc\u00dfungen finden\n statt?",
     "21"},

    {" Wie viele Quadratzahlen sind\n gleichzeitig Primzahlen?\n (Antwort in Ziffern)",
     "0"},
     
    {" Um wieviel ist 2 hoch (2 hoch 3)\n gr\u00f6\u00dfer als (2 hoch 2) hoch 3?",
     "192"},
     
    {" Teilt man eine bestimmte zwei-\n stellige Zahl durch 2, 3, 4, 5\n oder 6, so erh\u00e4lt man jedesmal\n 1 als Rest.\n Wie hei\u00dft die Zahl?",
     "61"},

    {" Wie viele Symmetrieachsen kann\n ein Viereck h\u00f6chstens besitzen?\n (Antwort in Ziffern)",
     "4"},
     
    {" Die L\u00e4nge eines Rechtecks ist\n um 5 m gr\u00f6\u00dfer als seine Breite.\n Wie gro\u00df ist die Fl\u00e4che des\n Rechtecks, wenn der Umfang\n 46 m betr\u00e4gt?\n (Antwort ohne Benennung m\u00b2)",
     "126"},

    {" Wie hei\u00dft die kleinste nat\u00fcr-\n liche Zahl, die genau 5 ver-\n schiedene Teiler besitzt?",
     "16"},
     
    {" Welche Zahl zwischen 20 und 30\n ist genau halb so gro\u00df wie die\n Summe aller (!) ihrer Teiler?",
     "28"},
     
    {" Nenne die kleinste Quadratzahl,\n die gleich der Summe zweier\n kleinerer Quadratzahlen ist!",
     "25"}
      };






   @Override
public void start(){

      width=getSize().width;
      height=getSize().height;
      width0=400;

      // With no layout manager, setBounds alone places the canvas on the left and the panel on the
      // right.
      getContentPane().setLayout(null);

       poly=new Polygon[n];
       for(int i=0;i<n;i++){
           poly[i]=new Polygon();
       }
       col=new Color[n];
       ready=new int[n];


       cv=new Canvas1();
        cv.setBackground(BG);
        cv.setBounds(0,0,width0,height);
        getContentPane().add(cv);

       p=new GBLJPanel(PAN);
        p.setBounds(width0,0,width-width0,height);
        ta=new JTextArea(8,30);
         ta.setText(" Klicke mit der Maus auf die\n schwarze Fl\u00e4che!");
        ta.setEditable(false);
        p.add(ta,Color.white,0,0,1,20,10,0,10);
        tf=new JTextField(40);
        tf.requestFocus();
        tf.setEditable(false);
        p.add(tf,Color.white,0,1,1,10,10,0,10);
        p.add(new JLabel("\u00a9  M. Muster 1999"),PAN,0,2,1,50,10,20,10);
        getContentPane().add(p);
        p.repaint();


      for(int i=0;i<n;i++)ready[i]=0;
      index=-1;
      xM=width0/2;
      yM=height/2;

        /*  Abdeckung 360 Grad
              12 0..11   Bodenflaeche
                    geradzahlige Nummer rechts-gedreht
                    ungeradzahlig links-gedreht ...

              6  12..17  mittlere Ebene 
              6  18..23  obere Ebene
              12 24..35  Dreiecksteil  
        */     

       for(int i=0;i< 1*n/3;i+=2){              /*    12 0..11   */
            // Even pieces 0..10 are triangles from the centre to a1 at i·30° and a0 at (i+1)·30°,
            // closed by repeating the centre; piece 2 reaches a1 at 60° and a0 at 90°.
            poly[i].addPoint(xM,yM);
            addPoint(i,a1,i*30.d);     
            addPoint(i, a0, (i+1)*30.d);
            poly[i].addPoint(xM,yM);
            col[i]=palette[i%4];
       }

       // Odd pieces swap the radii, so piece 1 runs from a0 at 30° to a1 at 60°; together the 12
       // triangles put a0 on odd multiples of 30° and a1 on multiples of 60°.
       for(int i=1;i< 1*n/3;i+=2){
            poly[i].addPoint(xM,yM);
            addPoint(i,a0,i*30.d);     
            addPoint(i, a1, (i+1)*30.d);
            poly[i].addPoint(xM,yM);
            col[i]=palette[i%4];
       }
   
       // Angles past 360° wrap through sin/cos: piece 12 has its inner point a1 at 720° = 0° and
       // corners a0 at 330° and 390° = 30°, filling the notch between two inner triangles and the
       // edge joining their a0 corners.
       for(int i=1*n/3;i< n/2;i++){           /*  6  12..17  */
          addPoint(i,a1,i*60.d);               
          addPoint(i,a0,(2*i-1)*30.d);
          addPoint(i, a0,(2*i+1)*30.d);
          addPoint(i,a1,i*60.d); 
          col[i]=palette[4+(i%2)];
       }

      // These tips sit at 2·a1 ≈ 57.7 on the same 60° directions, beyond the a0–a0 edge at about
      // 43.3, so pieces 18..23 point outward; piece 18 gets magenta where piece 12 below it gets
      // yellow.
      for(int i=n/2;i< 2*n/3;i++){             /*  6  18..23  */
          addPoint(i, 2.d*a1, i*60.d); 
          addPoint(i, a0, (2*i+1)*30.d);
          addPoint(i, a0, (2*i-1)*30.d);
          addPoint(i, 2.d*a1, i*60.d);
          col[i]=palette[5-(i%2)];
      }

      // Pieces 24..35 split each larger point (2·a1 to 3·a1 along a multiple of 60°) into halves;
      // an even piece takes the side toward a0 at (i+1)·30°, e.g. piece 24 has its tip at 0° and
      // its side corner at 30°.
      for(int i=2*n/3;i< n;i+=2){           
          addPoint(i, 3*a1, i*30.d); 
          addPoint(i, a0, (i+1)*30.d);
          addPoint(i, 2*a1, (i)*30.d); 
          addPoint(i, 3*a1, i*30.d);           
          col[i]=palette[i%4];
      }

      // An odd piece takes the side toward a0 at i·30°: piece 25 has a0 at 30° and base and tip at
      // 60°, and piece 26 covers the other half of that point.
      for(int i=2*n/3+1;i< n;i+=2){          /*   24..35   */
          addPoint(i, a0, i*30.d); 
          addPoint(i, 3*a1, (i+1)*30.d);
          addPoint(i, 2*a1, (i+1)*30.d);  
          addPoint(i, a0, i*30.d);           
          col[i]=palette[i%4];
      }

     // Listeners are added only after the geometry and state exist, and the thread starts last
     // because it begins painting at once.
     t=0.d;
     nCorrect=0;
     tf.addActionListener(this);
     addMouseListener(this);

     thr = new Thread(this);  
     thr.start();
    }


    @Override
public void stop() {
      // run checks thr on every pass, so clearing it ends the loop after the current sleep.
      thr=null;
      removeMouseListener(this);
      getContentPane().removeAll();   
    }
 



    @Override
public void run() {

      long t1=System.currentTimeMillis();
      long t2;
      // A thread keeps running only while it is the one stored in thr, so a later start also
      // retires an older thread.
      while (thr==Thread.currentThread()) {
           cv.repaint();
           try {Thread.sleep(50);}catch(InterruptedException e){}
           t2=System.currentTimeMillis();
           // Adding the real elapsed time instead of a fixed 0.05 s keeps the animation speed tied
           // to the clock when sleeps or repaints run late.
           t+=(t2-t1)/1000.d;
           t1=t2;
       }
    }


   /**
    * Converts polar to screen coordinates, with the angle measured from straight up and turning
    * counter-clockwise because the sine is subtracted; fi = 90, xi = 50 gives (xM-50, yM), rounded
    * to whole pixels.
    */
   void addPoint(int i,double xi, double fi){    /*   fi in Grad, xi > 0   */  
     fi=fi*Math.PI/180.d;
      int  x=(int)Math.round(xM-xi*Math.sin(fi));
      int  y=(int)Math.round(yM-xi*Math.cos(fi));
      poly[i].addPoint(x,y);
    
   }



   public void actionPerformed(ActionEvent ae) {
       // The answer must match the stored string exactly: case, spaces and leading zeros all
       // count, so "quotient" or " 97" is rejected.
       // Only the selected, unsolved piece takes an answer.
       if(index==-1 || ready[index]!=1)return; 
       if(tf.getText().equals(text[index][1])){
          // A solved piece never returns to state 1, so nCorrect counts each piece once.
          ready[index]=2;
          nCorrect++;
       }else{
          // A wrong answer hides the piece again; it must be clicked again to retry.
          ready[index]=0;
       }
       tf.setEditable(false);
       if(nCorrect<n){
           ta.setText(" Klicke mit der Maus auf die\n schwarze Fl\u00e4che!");
       }else{
            ta.setBackground(Color.black);
            ta.setForeground(Color.yellow);
            ta.setText("\n     Herzlichen Gl\u00fcckwunsch\n     und frohe Weihnachten!\n");
            tf.setText("");
       }
       p.repaint();
   }



   public void mouseClicked(MouseEvent me) {
   }



   public void mousePressed(MouseEvent me) {
       int i;
       // The listener sits on the applet, but the canvas starts at 0,0, so these coordinates match
       // the polygon coordinates.
       int x=me.getX();
       int y=me.getY();
       // An open, unanswered piece is hidden again before the new hit test, so at most one piece
       // is white; clicking that same piece reopens it with an empty field.
       if(index!=-1 && ready[index]==1){
               ready[index]=0;
       }
       // The lowest-numbered polygon containing the point wins; a miss leaves i equal to n.
       for(i=0;i<n;i++){
          if(poly[i].contains(x,y))break;
       }
       if(i<n){
           index=i;
           // A solved piece keeps state 2: index points at it, but no question appears and Enter
           // is ignored.
           if(ready[i]==0)ready[i]=1;
           if(ready[i]==1){
                if(i<text.length){
                     ta.setText(text[i][0]);
                }
                tf.setText("");
                tf.setEditable(true);
                tf.requestFocus();
           } 
       } else{
            index=-1;
            }
   }


   public void mouseReleased(MouseEvent me) {
   }


   public void mouseEntered(MouseEvent me) {
   }


   public void mouseExited(MouseEvent me) {
   }




/***********************************************************/

  class Canvas1 extends JPanel {

    Canvas1(){
    }


    /**
     * Hidden pieces stay black; the black outline separates neighbouring coloured pieces.
     */
    public void paint(Graphics g){
         g.setColor(BG);
         g.fillRect(0,0,width0,height);
         for(int i=0;i<n;i++){
             if(ready[i]!=0){
                 if(ready[i]==1){
                      g.setColor(Color.white);
                 } else{
                     g.setColor(col[i]);
                 }
                 g.fillPolygon(poly[i]);
                 g.setColor(Color.black);
                 g.drawPolygon(poly[i]);
            }
        }
        if(nCorrect<n)return;
        // d is half the side of the dotted square around the centre and v the dot spacing: 2·d/v =
        // 15, so each side gets 16 dots.
        final int d=150;
        final int v=20;
        int x,y;
        // The colour phase advances four times a second.
        int i0=(int)(4*t);
         for(int i=0;i<=(2*d)/v;i++){  
             // Adding 18 keeps the index non-negative for i up to 15 without changing it mod 6; i0
             // = 0, i = 15 gives palette[3], green, and a growing i0 makes the colours run along
             // each side.
             g.setColor(palette[(i0+18-i)%6]);
             // The -2 offset centres each 5 px dot; the bottom row runs left to right and the top
             // row right to left.
             g.fillOval(xM-d+v*i-2,yM+d-2,5,5);
             g.fillOval(xM+d-v*i-2,yM-d-2,5,5);
         }
         for(int i=0;i<=(2*d)/v;i++){  
             g.setColor(palette[(i0+18-i)%6]);
             x=xM-d;
             y=yM-d+v*i;
             // The side columns are pushed 20 px outward (x-22 and x+18 include the -2 centring)
             // so they sit outside the ends of the rows.
             g.fillOval(x-22,y-2,5,5);
             x=xM+d;
             y=yM+d-v*i;
             g.fillOval(x+18,y-2,5,5);
         }
    }
  }

}
