/*
 * Simulates rolling one to five dice and compares, for every pip sum, the exact probability with
 * the relative frequency observed so far, drawing both as red and blue points on a chart. start
 * builds the canvas and the control panel and wires them to this object, so button and combo
 * actions reach actionPerformed and pointer moves reach mouseMoved. actionPerformed reads the
 * combos, rebuilds the distribution with rechnen while input allows it, and then resets or rolls
 * via würfeln. The shared fields n, p, e, v, summe and augen are read by Canvas1.paint, which
 * draws the diagram and, in single-roll mode, the faces of the last roll.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Wuerfel extends MApplet implements ActionListener, MouseMotionListener{
  /**
   * v counts the rolls made; summe is the sum being highlighted, with −1 meaning none.
   */
  int n,v,summe;
  /**
   * p, e and augen are allocated in rechnen: p and e have 6n+1 slots indexed by pip sum, and augen
   * has n slots.
   */
  double[] p;
  int[] augen,e;
  Random zfg;
  /**
   * Stays true until the first Start and becomes true again after Reset; it decides whether
   * actions rebuild the distribution and whether coN is enabled.
   */
  boolean input;
  //Feld von Koordinaten für die Augen auf einem Spielwürfel:
  final int[][][] würfel={
    { {0,0}},
    { {-13,-13},{13,13}},
    { {-15,-15},{0,0},{15,15}},
    { {-13,-13},{-13,+13},{+13,-13},{+13,+13}},
    { {-15,-15},{0,0},{15,15},{+15,-15},{-15,+15}},
    { {-12,-15},{+12,-15},{-12,0},{+12,0},{-12,+15},{+12,+15}}};    
  //Diagramm:
  int width0,x0,y0,dx,modus;
  Canvas1 cv; 
  GBLJPanel pan;  //rechtes Bedienfeld
  JButton bReset,bStart;
  JComboBox coN,coModus;
  JTextArea ta;
 
  public void start(){
    super.start();
    n=1; 
    v=0; 
    width0=540;  //Breite des Zeichenbereichs
    modus=0;
    input=true;
    //pseudo-zufälligen Generator starten:
    zfg=new Random();
    // rechnen has to run before the canvas exists, because paint reads p, e and augen.
    rechnen();
    //Hauptfenster mit Canvas:
    cv=new Canvas1(this);
    cv.setBackground(BG); cv.setOpaque(false); cv.setBounds(0,0,width0,height);
    cp.add(cv);
    //rechtes Bedienfeld:
    pan=new GBLJPanel(PAN);
    pan.setBounds(width0,0,width-width0,height);
    //Schaltfläche zum Löschen:
    bReset=new JButton(text(2));
    pan.add(bReset,Color.cyan,0,0,2,10,10,0,10);
    //Anzahl der Würfel n:
    JLabel label=new JLabel(text(3));
    pan.add(label,PAN,0,1,1,10,10,0,0);
    coN=new JComboBox();
    for(int i=1; i<=5; i++) coN.addItem(""+i);
    coN.setSelectedIndex(n-1);
    pan.add(coN,Color.white,1,1,1,10,5,0,10);
    //Liste mit Herangehensweisen:
    coModus=new JComboBox();
    for(int i=4; i<8; i++) coModus.addItem(text(i));
    coModus.setSelectedIndex(modus);
    pan.add(coModus,Color.white,0,2,2,10,10,0,10);
    //Schaltfläche zum Start:
    bStart=new JButton(text(8));
    pan.add(bStart,Color.yellow,0,3,2,10,10,0,10);
    //Textfenster für das empirische Ergebnis:
    ta=new JTextArea(8,20);
    ta.setEditable(false);
    JScrollPane pane=new JScrollPane(ta);
    pan.add(pane,Color.white,0,4,2,10,10,0,10);
    //Anleitung:
    JLabel label1=new JLabel(text(20));
    pan.add(label1,PAN,0,5,2,10,10,10,10);
    //Ende pan;
    cp.add(pan);
    //Anmeldungen:
    bReset.addActionListener(this);
    bStart.addActionListener(this);
    coN.addActionListener(this);
    coModus.addActionListener(this);
    cv.addMouseMotionListener(this);
  }  
  
  /**
   * Removes every component, so the next start builds the interface again from scratch.
   */
  public void stop(){
    cp.removeAll();
  }
  
  /**
   * Counts recursively by fixing the last die. For two dice and sum 7, sides 1 to 6 leave 6 down
   * to 1 for the single die, so each is valid and the result is 6. Sums that go below 1 reach the
   * base case and add 0.
   */
  int anzahl(int anzahlWuerfel, int augensumme){
    //Anzahl der Möglichkeiten, mit anzahlWuerfel Würfeln die Augensumme augensumme zu erzielen.
    if(anzahlWuerfel==1) return (augensumme>=1&&augensumme<=6)? 1: 0;
    int ergebnis=0;
    for(int seite=1; seite<=6; seite++)
      ergebnis+=anzahl(anzahlWuerfel-1,augensumme-seite);
    return ergebnis;
  }
  
  /**
   * Also stores each face in augen, which rechnen sizes to n.
   */
  int ergebnisWürfeln(int anzahlWuerfel){
    int gesamt=0;
    for(int idx=0; idx<anzahlWuerfel; idx++){
      int wurf=zfg.nextInt(6)+1;
      augen[idx]=wurf;
      gesamt+=wurf;
    }
    return gesamt;
  }
  
  void angaben(Graphics graphics){
    //Wahrscheinlichkeit und Ergebnis:
    if(summe<0) return;
    graphics.setColor(Color.white);
    // The box is taller once rolls exist, to fit the empirical line.
    graphics.fillRect(20,height-60,width0-40,v>0? 50: 35);
    graphics.setColor(Color.black);
    graphics.drawRect(20,height-60,width0-40,v>0? 50: 35);
    graphics.drawString(text(10),50,height-45);
    graphics.drawString(text(11),50,height-30);
    graphics.drawString(text((n==1)?13:14)+" "+summe,200,height-45);
    graphics.drawString(toString(p[summe],10),200,height-30);
    if(v<=0) return;
    graphics.drawString(text(12),50,height-15);
    String s=toString((double) e[summe]/v,10);
    s+=" ("+text(17)+" "+v+" "+text((v==1)? 18: 19)+")";
    graphics.drawString(s,200,height-15);
  }
  
  void achsen(Graphics graphics){
    //Allgemeine Vorbereitungen:
    x0=width0/2-(2+6*n)*dx/2;
    y0=height-110;
    // In pixels, this is the height of probability 1. Mode 0 uses a shorter axis, leaving the top
    // free for the dice faces.
    int hoehe=(modus==0)? 180: 250;
    //Achsen:
    graphics.setColor(Color.black);
    arrow(graphics,x0-20,y0,x0+6*n*dx+40,y0);
    for(int k=0; k<=6*n; k++){
      if(k>0) line(graphics,1f,x0+k*dx,y0-2,x0+k*dx,y0+2);
      // Odd labels are left out when the spacing is 15 or less, as with n=4, where dx=13.
      if(dx>15||k%2==0)
        textZentriert(graphics,""+k,x0+k*dx,y0+20);
    }
    arrow(graphics,x0,y0+20,x0,y0-hoehe-30);
    for(int k=1; k<=10; k++){
      int laenge=(k%5==0)? 5: 2;
      line(graphics,1f,
        x0-laenge,y0-k*hoehe/10,x0+laenge,y0-k*hoehe/10);
    }
    graphics.drawString("P",x0-15,y0-hoehe-20);
    graphics.drawString("1",x0-15,y0-hoehe+5);
    graphics.drawString(toString(0.5,1),x0-25,y0-hoehe/2+5);
  }
  
  void linien(Graphics graphics){
    //Bei der Wahrscheinlichkeit summe die Linien zeichnen,
    //die zu den Ordinaten führen:
    if(summe<0) return;
    graphics.setColor(Color.black);    
    int hoehe=(modus==0)? 180: 250;
    //P(summe):
    int x=x0+summe*dx;
    int yP=(int) Math.round(y0-hoehe*p[summe]);
    double rel=(v==0)? 0: (double) e[summe]/v;
    int yE=(int) Math.round(y0-hoehe*rel);
    // Goes up to whichever of the two points is higher, meaning the one with the smaller y.
    graphics.drawLine(x,y0,x,Math.min(yP,yE));
    graphics.drawLine(x0,yP,x,yP);
    graphics.drawLine(x0,yE,x,yE);
  }
  
  void markierung(Graphics graphics,int wert,double anteil,Color color,int radius){
    int hoehe=(modus==0)? 180: 250;
    int x=x0+wert*dx;
    int y=(int) Math.round(y0-hoehe*anteil);
    graphics.setColor(color);
    graphics.fillOval(x-radius,y-radius,2*radius+1,2*radius+1);
  }

  void textZentriert(Graphics graphics,String s,int x,int y){
    graphics.drawString(s,x-getFontMetrics(HELV).stringWidth(s)/2,y);
  }
    
  void diagramm(Graphics graphics){
    achsen(graphics);
    angaben(graphics);
    linien(graphics);    
    //roter Punkt für Theorie P(s):
    for(int n=this.n; n<=6*this.n; n++) markierung(graphics,n,p[n],Color.red,4);
    //blauer Punkt für die empirischen relativen Häufigkeiten:
    if(v==0) return;
    for(int n=this.n; n<=6*this.n; n++) markierung(graphics,n,(double) e[n]/v,Color.blue,2);
  }

  void rechnen(){
    // Integer division gives 36 for one die and 12 for five.
    dx=(30+6*n)/n; //Abstand der Werte auf der x-Achse
    summe=-1;
    int potenz=1;
    // potenz=6^n is the number of equally likely outcomes, so 7776 for five dice.
    for(int k=0; k<n; k++) potenz*=6;
    augen=new int[n];
    p=new double[6*n+1];    
    // For example, with n=2 the sum 7 gets 6/36.
    for(int n=this.n; n<=6*this.n; n++)
      p[n]=(double) anzahl(this.n,n)/potenz;
    v=0; //empirische Anzahl
    // Allocating fresh arrays drops all earlier rolls.
    e=new int[6*n+1]; //empirische Ergebnisse
  }
  
  public void actionPerformed(ActionEvent event){
    //Anzahl der Würfel:
    n=coN.getSelectedIndex()+1;
    modus=coModus.getSelectedIndex();    
    bStart.setText(text((modus==0)? 8: 9));
    // The rebuild happens only while input is true, so after Start the counts in e keep adding up
    // across further Start presses.
    if(input) rechnen();
    Object source=event.getSource();
    if(source==bReset){
      v=0;
      summe=-1;
      input=true;
      ta.setText("");
    }
    else if(source==bStart){
      // Because input is now false, coN is disabled below and n stays fixed while counts build up.
      input=false;
      würfeln();
    }
    coN.setEnabled(input);
    cv.repaint();
  }
  
  void würfeln(){ //ohne repaint
    int anzahl=1; //Anzahl der Versuche   
    // Rolls up to the next multiple of the step size: with v=37 in mode 2 it makes 63 rolls and
    // reaches v=100.
    if(modus==1) anzahl=10-(v%10);
    else if(modus==2) anzahl=100-(v%100);
    else if(modus==3) anzahl=1000-(v%1000);
    for(int k=0; k<anzahl; k++){
      summe=ergebnisWürfeln(n); //Ergebnis Augensumme für n Würfel
      v++;
      e[summe]++;
      // Only the first 100 rolls are listed one by one. After that, the list is replaced by a
      // table of counts per sum.
      if(v<=100){
        String text=ta.getText();
        String s=" "+v+": ";
        s+=text((n==1)?13:14)+" "+summe;
        ta.setText(text+s+"\n");
      }
    }
    //Reduzierte Tabelle:
    if(v>100){
      String s="";
      for(int n=this.n; n<=6*this.n; n++){
        String s1=" "+e[n]+" "+text((e[n]==1)?15:16)+":  ";
        s1+=text((this.n==1)?13:14)+" "+n;
        s+=s1+"\n";
      }
      ta.setText(s);
    }
  }
  
  public void mouseDragged(MouseEvent event){
  }
  
  public void mouseMoved(MouseEvent event){
    int x=event.getX();
    int y=event.getY();
    // Only a band around the x-axis picks a sum. The x range runs from half a step before sum n to
    // half a step after 6n. For n=1 (dx=36), x−x0=18 rounds to 1 and 233 rounds to 6.
    if(y>y0+10||y<y0-160) summe=-1;
    else if(x<x0+(2*n-1)*dx/2) summe=-1;
    else if(x>=x0+(12*n+1)*dx/2) summe=-1;
    else summe=(int) Math.round((double) (x-x0)/dx);
    cv.repaint();
  }  
  
  static class Canvas1 extends JPanel{
    private final Wuerfel owner;

    Canvas1(Wuerfel wuerfel){
      owner=wuerfel;
    }

    void zeichnenWürfel(Graphics graphics,int augenzahl,int mx,int my){
      //Karton
      graphics.setColor(Color.black); graphics.fillRect(mx-30,my-30,61,61);
      graphics.setColor(Color.white);
      // Faces 1 to 6 select patterns 0 to 5.
      int[][] wuerfelPunkte = owner.würfel[augenzahl - 1];
      for(int k=0; k<wuerfelPunkte.length; k++)
        graphics.fillOval(mx+wuerfelPunkte[k][0]-3,my+wuerfelPunkte[k][1]-3,7,7);
    }

    @Override
    public void paint(Graphics graphics){
      graphics.setFont(MApplet.HELV);
      graphics.setColor(owner.BG);
      graphics.fillRect(0,0,owner.width0,owner.height);
      owner.diagramm(graphics);
      // Dice are drawn only in mode 0 and once at least one roll exists, since augen holds only
      // the latest roll.
      if(owner.modus>0||owner.v==0) return;
      //Würfel:
      int xStart=owner.width0/2-(owner.n-1)*50;
      for(int k=0; k<owner.n; k++)
        zeichnenWürfel(graphics,owner.augen[k],xStart+100*k,50);
    }
  }
}
