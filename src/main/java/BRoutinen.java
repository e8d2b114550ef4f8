import java.awt.Color;
import java.awt.Graphics;

public class BRoutinen {

  int width, height;
  Color bgColor = Color.blue;
  Color fgColor = Color.yellow;

  final int SIZEX=8, SIZEY=16;
  int desc;    // descent
  char zeichen;

  int[] lg, lz, ln, lb;        // laenge ganze,  zaehler,nenner u. balken
  long[] g, z, n;              // ganze, zaehler, nenner
  String rechenart;    // Addition, Subtraktion etc.
  Bruchrechnen appl;
  Graphics g2;

  BRoutinen(Bruchrechnen appl) {
    this.appl = appl;
    width = appl.width;
    height = appl.height;
    g = new long[9];
    z = new long[9];
    n = new long[9];
    lg = new int[9];
    lz = new int[9];
    ln = new int[9];
    lb = new int[9];
    g2 = appl.g2;
  }

  void clrscr() {
    inversOff();
    g2.setColor(bgColor);
    g2.fillRect(0, 0, width, height);
  }                                             // clrscr

  void loeschen(int row) {
    inversOff();
    g2.setColor(bgColor);
    // Clears from the given 1-based row down to the bottom edge.
    int y=(row-1)*SIZEY;
    g2.fillRect(0,y,width,height-y);
  }

  void inversOn() {
    bgColor = Color.red;
    fgColor = Color.white;
  }                                             // inversOn

  void inversOff() {
    bgColor = Color.blue;
    fgColor = Color.yellow;
  }                                             // inversOff

  void write(String text, int row, int col)  {
    int x = (col-1)*SIZEX;
    int y = (row-1)*SIZEY;
    g2.setColor(bgColor);
    // Filling the cells first erases the old glyph, with one SIZEX-wide cell per character.
    g2.fillRect(x, y, SIZEX * text.length(), SIZEY);
    g2.setColor(fgColor);
    // A lone "*" is shown as a middle dot.
    if (text.equals("*")) text = "\u00b7";
    g2.drawString(text, x + 1,y+SIZEY-desc);
  }                                             // write

// Ermittlung der Anzahl der Stellen der einzelen Bruchteile

  void laenge_ber() {
    for (int i=0; i < 9; i++)  {
      if (g[i] != 0) {
        lg[i] = (g[i]+"").length();
      } else  {
        lg[i] = 0;
      }
      if (z[i] != 0) {
        lz[i] = (z[i]+"").length();
      } else  {
        lz[i] = 0;
      }
      if (z[i] != 0) {
        ln[i] = (n[i]+"").length();
      } else  {
        ln[i] = 0;
      }
      // The bar is as wide as the longer of numerator and denominator.
      lb[i] = Math.max(lz[i], ln[i]);
    }
  }                                             // laenge_ber

  /**
   * Reads exactly as many digits as a has characters. The typed value is returned even when it is
   * wrong, and only a correct value is redrawn in normal colours.
   */
  long eingabe(long a, int zeC, int spC)  {
    char c;
    int len, pos=0;
    long eingabe=0;

    appl.taste = 0;
    appl.zeC = zeC;
    appl.spC = spC;

    len=(a+"").length();
    inversOn();
    for (int i=0; i < len; i++)  {
      write(" ", zeC, spC + i);
    }

    appl.setVisible();

    while (pos < len)  {
      c=appl.getch("0123456789\b");
      if ((c == '\b') && (pos > 0))  {
        eingabe /= 10;
        appl.spC--;
        pos--;
        write(" ", appl.zeC, appl.spC);
        appl.setVisible();
        continue;
      }
      write(c+"", appl.zeC, appl.spC);

      // keine fuehrende Null, ausser bei einstelligen Zahlen
      if ((((pos==0)&&((c>='1')||((c>='0')&&(len==1))))||((pos > 0) && (c >= '0')))&&(c<='9'))
      {
        eingabe = eingabe * 10 +(c-'0');
        pos++;
        write(c+"", appl.zeC, appl.spC);
        appl.spC++;
        appl.setVisible();
      }
    }

    inversOff();
    if (eingabe==a) write(eingabe+"",zeC,spC);

    appl.spC=appl.zeC=-1;
    appl.setVisible();

    return eingabe;
  }                                             // eingabe

  /**
   * a is the full answer and eghelp an accepted alternative of lgh digits. If the first lgh digits
   * typed equal the leading part of a, the remaining syb digits are read as well. Example: a=1234,
   * lgh=2, so 12 is typed, then 34, giving 1234. The local long g2 hides the Graphics field inside
   * this method.
   */
  long vareingabe(long a, long eghelp, int zeC, int spC) {
    int lei,lgh,syb;
    long teiler, g1, g2, eingabe;

    lei=(a+"").length();
    lgh=(eghelp+"").length();
    syb=lei-lgh;
    box(zeC,spC+lgh,1,syb,true);
    appl.setVisible();
    eingabe=eingabe(eghelp,zeC,spC);
    if (eingabe==eghelp) {
      box(zeC,spC+lgh,1,syb,false);
    }
    if (eingabe==a) {
      inversOff();
      write(eingabe+"",zeC,spC);
    }
    appl.setVisible();
    if ((syb!=0)&&(eingabe!=a)&&(eingabe!=eghelp))  {
      g1=1;
      for (int i=0; i < syb; i++)  {
        g1*=10;
      }
      g2=a/g1;
      teiler=a%g1;
      if (eingabe==g2)   {
        eingabe=eingabe*g1+eingabe(teiler,zeC,spC+lgh);
        if (eingabe==a) {
          write(g2+"",zeC,spC);
          return eingabe;
        }
      }
    }
    return eingabe;
  }                                               // vareingabe

  long eg_ganze(int i, boolean[] ok) {
    // ermittelt die ganzzahlige Eingabe des Loesungs-
    // terms der zahl i
    // 1. Parameter : Index der Zahl
    // 2. Parameter : var Boolean
    // Ergebnis: die eingegebene Zahl
    long eingabe;

    if (g[i] != 0) {
      eingabe=eingabe(g[i],appl.zeile,appl.spalte);
      ok[0]=(eingabe == g[i]);
    } else {
      eingabe=0;
      ok[0]=true;
    }
    return eingabe;
  }                                             // eg_ganze

  long eg_zaehler(int i, boolean[] ok) {
    long eingabe;
    if (z[i] != 0) {
      eingabe=eingabe(z[i],appl.zeile-1,
                     appl.spalte+lg[i]+lb[i]-lz[i]);
      ok[0]=(eingabe == z[i]);
    } else {
      eingabe=0;
      ok[0]=true;
    }
    return eingabe;
  }                                             // eg_zaehler

  long eg_nenner(int i, boolean[] ok) {
    long eingabe;
      // Unlike the numerator and whole parts, the denominator is always asked for, even when it is
      // 0.
      eingabe=eingabe(n[i],appl.zeile + 1,
                     appl.spalte+lg[i]+lb[i]-ln[i]);
      ok[0]=(eingabe == n[i]);
    return eingabe;
  }                                             // eg_nenner

  void eeg_ganze(int i) {
    // ermittelt den Loesungsbruch
    // Parameter : Index der Zahl
    boolean[] ok=new boolean[1];
    while (eg_ganze(i,ok) != g[i]);
  }                                             // EEG_ganze

  void eeg_zaehler(int i) {
    // ermittelt den Loesungsbruch
    // Parameter : Index der Zahl
    boolean[] ok=new boolean[1];
    while (eg_zaehler(i,ok) != z[i]);
  }                                             // EEG_zaehler

  void eeg_nenner(int i) {
    // ermittelt den Loesungsbruch
    // Parameter : Index der Zahl
    boolean[] ok=new boolean[1];
    while (eg_nenner(i,ok) != n[i]);
  }                                             // EEG_nenner

  void ag_ganze(int i) {
    // schreibt die Ganzen an die aktuelle Position
    // Parameter: Index der Zahl
    inversOff();
    if (g[i]==0) return;
    write((g[i]+""), appl.zeile, appl.spalte);
  }                                             // ag_ganze

  void ag_zaehler(int i) {
    // schreibt den Zaehler rechtsbuendig ueber den Bruchstrich
    // Parameter: Index der Zahl
    inversOff();
    if (z[i]==0) return;
    write((z[i]+""), appl.zeile-1,
         appl.spalte+lg[i]+lb[i]-lz[i]);
  }                                             // ag_zaehler

  void ag_nenner(int i) {
    // schreibt den Nenner rechtsbuendig unter den Bruchstrich
    // Parameter: Index der Zahl
    inversOff();
    if (z[i]==0) return;
    write((n[i]+""), appl.zeile + 1,
         appl.spalte + lg[i]+lb[i]-ln[i]);
  }                                             // ag_nenner

  void ag_bruchstrich(int zeile, int spalte, int lange, int h) {
    // setzt den Bruchstrich nach rechts,
    // 1. Und 2. Parameter  setzten die Position des Bruchstrichs
    // 3. Parameter  : Laenge des Bruchstrichs, h = hoehe des bruch-
  // strichs relativ  zur Grundposition
    inversOff();
    g2.setColor(fgColor);
    // Draws a 2-pixel bar at the middle of text row zeile, lowered by h pixels. For row 5 that is
    // y = 80-8-1 = 71.
    g2.fillRect((spalte-1)*SIZEX,zeile*SIZEY-SIZEY/2-1-h,lange*SIZEX,2);
  }                                             // ag_bruchstrich

  void ag_bruchstrich(int i ) {
    // setzt den Bruchstrich nach rechts,
    // Parameter  : Index der Zahl
    ag_bruchstrich(appl.zeile,appl.spalte+lg[i],lb[i],0);
  }                                             // ag_bruchstrich

  void ag_gsbrstr(int i) {
    // setzt einen Bruchstrich ueber alle Faktoren, 3 ist dr Abstand
    // zwischen den durch Punkte verbundenen Faktoren
    // Parameter: Index des ersten Faktors
    ag_bruchstrich(appl.zeile,appl.spalte,lb[i]+3+lb[i+1],0);
  }                                             // ag_gsbrstr

  void ag_gemzahl(int i) {
    // schreibt die gemischte Zahl auf den Schirm belegt 3 Zeilen
    // Parameter Index der Zahl
    ag_ganze(i);
    ag_zaehler(i);
    ag_nenner(i);
    ag_bruchstrich(i);
  }                                             // ag_gemzahl

  void ag_zeichen(char c, int i) {
    // Parameter : c - das Rechenzeichen,
    // i  - der erste der beiden Faktoren zwischen denen das
    // Zeichen eingetragen werden soll
    inversOff();
    // The sign sits one column after the number and the next number starts two further on. This is
    // the gap of 3 that ag_gsbrstr assumes. appl.spalte moves on, so the order of calls sets the
    // layout.
    appl.spalte+=lg[i]+lb[i]+1;
    write(c+"", appl.zeile, appl.spalte);
    appl.spalte+=2;
  }                                             // ag_zeichen

  void ag_term(int i, int j, char c) {
    // Parameter : i,j  - die Indizes der Zahlen,
    // c  - Rechenzeichen
    ag_gemzahl(i);
    ag_zeichen(c,i);
    ag_gemzahl(j);
  }                                             // ag_term

  /**
   * Euclid's algorithm. t2 must not be 0, or the first % throws ArithmeticException. ggt(0, n)
   * returns n, so a zero numerator reduces to 0/1.
   */
  long ggt(long t1, long t2) {
    // Parameter : die Zahlen, deren ggt gesucht wird Ergebnis : der ggt
    // der beiden Zahlen
    long h;
    do {
      h=t1%t2;
      t1=t2;
      t2=h;
    } while (h != 0);
    return t1;
  }                                             // ggt

  long kgv(long a1, long a2) {
    // Dividing before multiplying keeps the intermediate value small: kgv(4,6) = 4/2*6 = 12.
    return a1/ggt(a1, a2)*a2;
  }                                             // kgv

  /**
   * Slots 0 and 1 hold the input. Slots 2 and 3 hold them with any improper part carried into the
   * whole number. Slots 4 and 5 are expanded to the common denominator nk. Slot 6 holds the borrow
   * step for subtraction, 7 the unreduced result and 8 the reduced result. Example: 1 3/4 + 5/6
   * gives 9/12 + 10/12 = 19/12, which becomes 2 7/12.
   */
  void addsub() {
    // Addition der 2 Brueche Subtraktion der 2 Brueche
    n[2]=n[0];
    z[2]= g[0] * n[0] + z[0];
    g[2]=z[2] / n[2];
    z[2]-=g[2] * n[2];
    n[3]=n[1];
    z[3] = g[1]*n[1] + z[1];
    g[3] = z[3] / n[3];
    z[3] -= g[3] * n[3];
    g[4] = g[2];
    g[5] = g[3];
    long nk =
    n[5]=n[4]=kgv(n[2],n[3]);
    z[4]=z[2] * nk / n[2];
    z[5]=z[3] * nk / n[3];
    if (appl.rechenzeichen=='+')  {
      g[6] = g[7] = g[4] + g[5];
      z[6] = z[7] = z[4] + z[5];
      n[7]=n[6] = nk;
      if (z[7]>=n[7])  {
         g[7]+=1;
         z[7]-=nk;
      }
    }
    if (appl.rechenzeichen=='-') {
      g[6]=g[4];
      z[6]=z[4];
      n[7]=n[6]=nk;
      // When the numerator would go negative, one whole is borrowed: 2 1/4 - 3/4 becomes 1 5/4 -
      // 3/4.
      if (z[4]<z[5]) {
        g[6]-=1;
        z[6]+=nk;
      }
      g[7]=g[6]-g[5];
      z[7]=z[6]-z[5];
    }
    g[8]=g[7];
    long x=ggt(z[7],n[7]);
    z[8]=z[7]/x;
    n[8]=n[7]/x;
  }                                             // addsub

  /**
   * Both operands are turned into improper fractions. The first goes to slot 3 and the second to
   * slot 2. For ':' the second is inverted in slot 4. A zero dividend in slot 1 then leaves
   * n[4]=0, and ggt below throws.
   */
  void multdiv() {
    // Multiplikation der Brueche
    // Division der Brueche
    long x1, x2;
    g[2]=g[3]=g[4]=g[5]=g[6]=g[7]=0;
    z[2]=g[1]*n[1]+z[1];
    n[2]=n[1];
    z[3]=g[0]*n[0]+z[0];
    n[3]=n[0];
    if (appl.rechenzeichen=='*') {
      z[4]=z[2];
      n[4]=n[2];
    } else {
      z[4]=n[2];
      n[4]=z[2];
    }
    // Cross-cancelling before multiplying: 3/4 * 2/9 gives x1=3 and x2=2, so 1/2 * 1/3 = 1/6.
    x1=ggt(z[3],n[4]);
    x2=ggt(z[4],n[3]);
    z[5]=z[3]/x1;
    n[5]=n[3]/x2;
    z[6]=z[4]/x2;
    n[6]=n[4]/x1;
    z[7]=z[5]*z[6];
    n[7]=n[5]*n[6];
    g[8] = z[7]/n[7];
    z[8]=z[7]%n[7];
    n[8]=n[7];
  }                                             // multdiv

  /**
   * 120 is divisible by 2, 3, 4, 5 and 10, so rand() % n is even for those n, but not for % 7.
   */
  int rand() {
    // Zufallszahl von 0 bis 119
    return (int)(120*Math.random());
  }                                             // rand

  int [] primf1={2,2,2,2,2,3,3,3,5,5};
  int [] primf2={7,7,11,11,13,17,19};
  int [] primf3={23,29,31,37,41,43,47};

  /**
   * Builds a product of primes whose weight is k: a small prime from primf1 counts 1, one from
   * primf2 counts 2 and one from primf3 counts 4. For k=5 with draws {1,2,2}, np becomes {3,1,0},
   * giving three small primes and one medium. np[0] can never go negative, and k=0 returns 1.
   */
  long faktor(int k)  {
    // Ermittelt das Produkt von k Primzahlen
    long nn;
    int[] np={0,0,0};
    for (int i=0; i < k; i++) {
      np[rand() % 3]++;
    }
    np[1]/=2;
    np[2]/=4;
    // The leftover weight goes to small primes, so the weights always add up to exactly k.
    np[0]=k-2*np[1]-4*np[2];
    nn=1;
    for (int i=0; i < np[0]; i++)  {
      nn *= primf1[rand() % 10];
    }
    for (int i=0; i < np[1]; i++)  {
      nn *= primf2[rand() %  7];
    }
    for (int i=0; i < np[2]; i++)  {
      nn *= primf3[rand() % 7];
    }
    return nn;
  }                                             // faktor

  int tfpf1(long n) {
    // Ermittelt eine teilerfremde Primzahl zur Grundmenge klein
    int nn;
    // Every prime in primf1 divides a multiple of 30, so 1 is returned; the do-while below would
    // otherwise never end. The next three cases return the one prime from {2,3,5} that is not a
    // factor.
    if (n % 30 == 0) return 1;
    if (n % 6 == 0)  return 5;
    if (n % 10 ==0)  return 3;
    if (n % 15 ==0)  return 2;
    do  {
      nn=primf1[rand() % 10];
    } while (ggt(nn,n)>1);
    return nn;
  }                                             // tfpf1

  int tfpf2(long n) {
    // Ermittelt eine teilerfremde Primzahl zur Grundmenge mittel
    int nn;
    // The loop ends only if n is not a multiple of every prime in the list.
    do  {
      nn=primf2[rand() % 7];
    } while (ggt(nn,n)>1);
    return nn;
  }                                             // tfpf2

  int tfpf3(long n) {
    // Ermittelt eine teilerfremde Primzahl zur Grundmenge gross
    int nn;
    do   {
      nn=primf3[rand() % 7];
    } while (ggt(nn,n)>1);
    return nn;
  }                                             // tfpf3

  long tfFaktor(int k, long n) {
    int[] np={0,0,0};
    long nn;
    for (int i=0; i < k; i++) {
      np[rand() % 3]++;
    }
    np[1]/=2;
    np[2]/=4;
    np[0]=k-2*np[1]-4*np[2];
    nn=1;
    for (int i=0; i < np[0]; i++) {
      nn *= tfpf1(n);
    }
    for (int i=0; i < np[1]; i++) {
      nn *= tfpf2(n);
    }
    for (int i=0; i < np[2]; i++) {
      nn *= tfpf3(n);
    }
    return nn;
  }                                             // tfFaktor

  void auswahlAddSub() {
    // Auswahl der Zufallszahlen bei Addition und Subtraktion
    int p=2+appl.sk,u;
    long nf,zf;
    // nf and zf must be coprime, so the denominators nf*e and zf*e share exactly e. With u == 0
    // neither may be 1. A denominator is therefore always at least 2.
    do {
      u=(rand() % (4+appl.sk))/2;
      int p1=rand() % (p-u);
      nf=faktor(p1);
      zf=faktor(p-p1-u);
    } while (  ggt(nf,zf)>1 || ((u == 0) && ((nf == 1) || (zf == 1)))  );
    long e=faktor(u);
    n[0]=nf*e;
    n[1]=zf*e;
    do {
      z[0] = rand() % n[0];
      // A numerator of 0 is replaced by 1, so both fractions stay non-zero.
      if (z[0]==0) z[0]=1;
    } while (  ggt(z[0],n[0])>1  );
    do {
      z[1] = rand() % n[1];
      if (z[1]==0) z[1]=1;
    } while (  ggt(z[1],n[1])>1  );
    int ee0=20,ee1=20;
    if (n[0]>100) ee0=10;
    if (n[1]>100) ee1=10;
    long ee=    rand() % ee0;
    long er=    rand() % ee1;
    if ( (( rand() % 2) == 0) ) {
      g[1]=g[0]=0;
    } else  {
      g[0]=ee;
      g[1]=er;
    }
    // With a chance of 2 in 5, the whole part is folded into the numerator to give an improper
    // fraction.
    if ((rand() % 5) < 2)  {
      z[0]+=g[0]*n[0];
      g[0]=0;
    }
    if ((rand() % 5) < 2)  {
      z[1]+=g[1]*n[1];
      g[1]=0;
    }
    // For subtraction the operands are swapped so the minuend is not smaller. The comparison uses
    // cross-multiplied improper numerators.
    if ((appl.rechenzeichen=='-') && (g[0]*n[0]+z[0])*n[1]<(g[1]*n[1]+z[1])*n[0]) {
      ee=g[0];
      g[0]=g[1];
      g[1]=ee;
      er=z[0];
      z[0]=z[1];
      z[1]=er;
      er=n[0];
      n[0]=n[1];
      n[1]=er;
    }
  }                                             // auswahlAddSub


  void auswahlMultDiv() {
    int a,b,c,d;
    long faktor1, faktor2;
    a=b=c=d=appl.sk;
    if (appl.sk==1)  {
      switch (rand() % 4) {
        case 0:  {
          c++;
          break;
        }
        case 1:  {
          b++;
          break;
        }
      }
    }
    if (appl.sk > 1) {
      int max;
      max=1+rand() % 2;
      switch (rand() % 16) {
        case 0:  {
          d-=max;
          c++;
          break;
        }                                         // z-z
        case 1:  {
          d++;
          c-=max;
          break;
        }                                         // z-n
        case 2:  {
          b-=max;
          a++;
          break;
        }                                         // n-z
        case 3:  {
          b++;
          a-=max;
          break;
        }                                         // n-n
        case 4:
        case 5:  {
          d--;
          break;
        }                                         // z-e
        case 6:
        case 7:  {
          c--;
          break;
        }                                         // n-e
        case 8:
        case 9: {
          b--;
          break;
        }                                         // e-n
        case 10:
        case 11: {
          a--;
          break;
        }                                         // e-z
      }
    }
    z[0]=faktor(d);
    g[0]=0;
    // The denominator is built coprime to the numerator, so each fraction starts out fully
    // reduced.
    n[0]=tfFaktor(c,z[0]);
    z[1]=faktor(b);
    g[1]=0;
    n[1]=tfFaktor(a,z[1]);
    // If the product would exceed 10, both fractions are inverted.
    if (z[0]*z[1]>10*n[0]*n[1]) {
      faktor1=z[0];
      z[0]=n[0];
      n[0]=faktor1;
      faktor2=z[1];
      z[1]=n[1];
      n[1]=faktor2;
    }
    // The divisor is inverted here so that kehrbruch in division() restores the product that was
    // generated.
    if (appl.rechenzeichen==':')  {
      faktor2=z[1];
      z[1]=n[1];
      n[1]=faktor2;
    }
    // With a chance of 9 in 10, the operand is shown as a mixed number.
    if ((rand() % 10)<9)  {
      g[0]=z[0]/n[0];
      z[0]-=g[0]*n[0];
    }
    if ((rand() % 10)<9)  {
      g[1]=z[1]/n[1];
      z[1]-=g[1]*n[1];
    }
  }                                             // auswahlMultDiv


  void auswahl() {
    if (appl.sk>0 && "+-".indexOf(appl.rechenzeichen) >= 0) {
      auswahlAddSub();
    }
    if (appl.sk>0 && "*:".indexOf(appl.rechenzeichen) >= 0) {
      auswahlMultDiv();
    }
  }                                             // auswahl


  /**
   * '#' inserts the next value of bt.tZahl, '$' the next string of bt.tString, '\n' starts a new
   * row at column is, and '|' ends the text. At the end of an element, output continues with the
   * next one a row lower. Each element must be non-empty, and a '|' must follow, or charAt or the
   * array index throws.
   */
  void ag_text(String [] text, int a, int z, int s, boolean p) {
    // Ausgabe eines formatierten Textes
    // 1. Parameter : Textfeld, 2. Parameter : Index des Textes
    // 3. und 4. Parameter : Startposition des Textes,
    // 5. Parameter : wenn p, dann invers
    char c;
    int ip=0,iz=z,id=0,ie=0,is=s;
    boolean ri;

    if (p) inversOn(); else inversOff();
    do {
      c=text[a].charAt(ip);
      ip++;
      ri=text[a].endsWith("|");
      switch (c) {
        case '#' :
          {
            String h = appl.bt.tZahl[ie]+"";
            write(h, z, s);
            ie++;
            s+=h.length();
            break;
          }
        case '$':  {
            String h=appl.bt.tString[id];
            write(h, z, s);
            id++;
            s+=h.length();
            break;
          }
        case '\n': {
            z++;
            s=is;
            break;
          }
        case '|':  break;
        default :  {
          write(c+"", z,s);
          s++;
          break;
        }
      }
      if (ip==text[a].length())  {
        a++;
        z++;
        ip=0;
        s=is;
      }
    } while (c!='|');
    inversOff();
  }                                             // ag_text

  void ag_text(String[] text, int a, int z, boolean p) {
    // Ausgabe eines zentrierten Textes, verwendet ag_text
    // 1. Parameter : Textfeld, 2. Parameter : Index des Textes
    // 3. Parameter : Startzeile des Textes,
    // 4. Parameter : Invers,
    int s=(80-text[a].length())/2;
    ag_text(text,a,z,s,p);
  }                                             // ag_text

  void ueberschrift() {
    int l1,l2,zl1,zl2;
    ag_text(appl.bt.text1,0,1,true);
    l1=width/2-128-4;
    l2=width/2+120-4;
    zl1 = 8;
    zl2 = 40;
    g2.drawLine(l1, zl1, l2, zl1);
    g2.drawLine(l1 - 1, zl1 - 1, l2 + 1, zl1 - 1);
    g2.drawLine(l1, zl2, l2, zl2);
    g2.drawLine(l1 - 1, zl2 + 1, l2 + 1, zl2 + 1);
    g2.drawLine(l1, zl1, l1, zl2);
    g2.drawLine(l1 - 1, zl1 - 1, l1 - 1, zl2 + 1);
    g2.drawLine(l2, zl1, l2, zl2);
    g2.drawLine(l2 + 1, zl1 - 1, l2 + 1, zl2 + 1);
  }                                             // ueberschrift

  void menue() {
    ag_text(appl.bt.text1, 3, 7, false);
    ag_text(appl.bt.text1, 4, 11, 29, true);
    ag_text(appl.bt.text1, 5, 11, 38, false);
    if (appl.aufgaben > 0)  {
      ag_text(appl.bt.text1, 6, 21, 20, false);
    }
    appl.setVisible();
  }                                             // menue

  void sleep(long l) {
    try {
      // An interruption ends the pause early and is ignored.
      Thread.sleep(l);
    } catch (InterruptedException e) {
    }
  }

  /**
   * l is the number of rows and h the number of columns, as the parameter list says. The colours
   * are always reset to normal at the end.
   */
  void box(int z, int s, int l, int h, boolean p)
  // Fuellt einen Bereich mit Leerzeichen
  // 1.Parameter:Zeile, 2.Parameter:Spalte linke obere Ecke
  // 3.Parameter:Anzahl der Zeilen
  // 4.Parameter:Anzahl der Spalten
  // 5.Parameter:wenn p, dann inverse Darstellung
  {
    if (p)  inversOn();  else  inversOff();
    for (int i = 0; i < l; i++) {
      for (int j = 0; j < h; j++) {
        write(" ", z + i, s + j);
      }
    }
    inversOff();
  }                                             // box

  void bestaetigung()  {
    box(20,4,3,9,false);
    ag_text(appl.bt.text1, 8,21,5,false);
    appl.setVisible();
  }                                             // bestaetigung

  void weiter() {
    loeschen(18);
    bestaetigung();
  }                                             // Weiter

  void fehlerblinken() {
    try {
      appl.audioF1.play();
    } catch (Exception e) {
    }
    box(20,4,3,9,true);
    for (int i = 0; i < 3; i++) {
      // The box alternates between inverse and normal three times, one second apart. A failing
      // sound is ignored.
      box(20, 4, 3, 9, ((i + 1) % 2) != 0);
      ag_text(appl.bt.text1, 9, 21, 5, (i % 2) != 0);
      appl.setVisible();
      sleep(1000);
    }
  }                                             // fehlerblinken

  void fehler() {
    loeschen(18);
    fehlerblinken();
  }                                             // fehler

  void boxtext(int a,int b,int c,int d,boolean e,int f,
               int g,boolean h,String[] s,int k,int m)
    {
      // erzeugt eine bestimmte Box und schreibt einen formatierten Text hinein
      // 1. bis 4. Parameter : var INTEGER: Boxlage u. -groesse
      // 5. Parameter : var BOOLEAN: wenn v, dann ist die Box invers
      // 6. und 7. Parameter : var INTEGER: Figurposition des Textes
      // 8. Parameter : var BOOLEAN: Ist die Schriftart invers
      // 9. und 10. Parameter : Textfeld und
      // Position des Textes darin
      // 11. Parameter: var INTEGER:
      // Definiert, welche Art Fehlerbox verlangt wird
      // 0 keine Box
      // 1 blinkende Box mit Wartezeit
      // 2 Bildschirm ab Zeile 18 loeschen, dann blinkende Box
    switch (m) {
      case 1: {
        fehlerblinken();
        break;
      }
      case 2: {
        fehler();
        break;
      }
    }
    box(a,b,c,d,e);
    ag_text(s,k,f,g,h);
    appl.setVisible();
  }                                             // boxtext


  void addition() {
    rechenart="Addition";
    // The conversion line is shown only when a whole part changed, and expansion only when a
    // denominator changed.
    if ((g[2]!=g[0])||(g[3]!=g[1]))   {
      if (g[2]!=g[0]) {
        appl.bf.umwandeln(0,2);
      } else  {
        ag_gemzahl(2);
      }
      ag_zeichen('+',2);
      if (g[3]!=g[1]) {
        appl.bf.umwandeln(1,3);
      } else  {
        ag_gemzahl(3);
      }
      ag_zeichen('=',3);
    }
    if ((n[4]!=n[2])||(n[5]!=n[3]))  {
      appl.bf.erweitern(2);
    }
    appl.bf.zf_add();
    if (z[8]!=z[7])  {
      // The sign follows slot 6 or 7, whichever was drawn last, because the column advance depends
      // on that slot's widths.
      if (g[6] == g[7]) ag_zeichen('=',6); else ag_zeichen('=',7);
      appl.bf.kuerz_add();
    }
  }                                             // addition

  void subtraktion() {
    rechenart="Subtraktion";
    if ((g[2]!=g[0])||(g[3]!=g[1]))  {
      if (g[2]!=g[0]) {
        appl.bf.umwandeln(0,2);
      } else  {
        ag_gemzahl(2);
      }
      ag_zeichen('-',2);
      if (g[3]!=g[1]) {
        appl.bf.umwandeln(1,3);
      } else  {
        ag_gemzahl(3);
      }
      ag_zeichen('=',3);
    }
    if ((n[4]!=n[2])||(n[5]!=n[3]))   {
      appl.bf.erweitern(2);
    }
    appl.bf.zf_sub();
    if (z[8]!=z[7]) {
      if (g[6]==g[7]) ag_zeichen('=',6); else ag_zeichen('=',7);
      appl.bf.kuerz_add();
    }
  }                                             // subtraktion

  void multiplikation() {
    rechenart="Multiplikation";
    if ((g[0]>0)||(g[1]>0))  {
      ag_gsbrstr(3);
      appl.bf.umw_unecht(0,3);
      appl.zeile--;
      // ag_zeichen moves appl.spalte, so the column is restored to put the second '*' under the
      // first, below the bar.
      int spalte=appl.spalte;
      ag_zeichen('*',3);
      appl.zeile+=2;
      appl.spalte=spalte;
      ag_zeichen('*',3);
      appl.zeile--;
      appl.bf.umw_unecht(1,4);
      ag_zeichen('=',4);
    }
    if ((z[5]!=z[3])||(z[6]!=z[4])) {
      appl.bf.kuerz_mult();
    }
    appl.bf.zmz_nmn();
    if (g[8]>0)  {
      ag_zeichen('=',7);
      appl.bf.umwandeln(7,8);
    }
  }                                             // multiplikation

  void division() {
    rechenart="Division";
    if ((g[0]!=0)||(g[1]!=0))  {
      ag_bruchstrich(3);
      appl.bf.umw_unecht(0,3);
      ag_zeichen(':',3);
      ag_bruchstrich(2);
      appl.bf.umw_unecht(1,2);
      ag_zeichen('=',2);
    }
    appl.bf.kehrbruch();
    ag_zeichen('=',4);
    if ((z[5]!=z[3])||(z[6]!=z[4]))  {
      appl.bf.kuerz_mult();
    }
    appl.bf.zmz_nmn();
    if (g[8]>0)  {
      ag_zeichen('=',7);
      appl.bf.umwandeln(7,8);
    }
  }                                             // division



}                           // unit Routinen
