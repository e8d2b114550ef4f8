import java.applet.Applet;
import java.awt.Graphics;

/**
 * Error routines for the exercise steps. Every method reads the task's numbers through g, z and n
 * and gives the learner at most a fixed number of tries before the value is shown and set.
 */
public class BFehler {
// Klasse mit den Fehlerroutinen, Protokollierung solcher Fehler

  Bruchrechnen appl;
  Graphics g2;

  BFehler(Applet ap) {
    // The cast throws ClassCastException if the applet passed in is not a Bruchrechnen.
    appl = (Bruchrechnen)ap;
    g2 = appl.cv.getGraphics();
  }

  /**
   * g, z and n only index the arrays appl.br.g, appl.br.z and appl.br.n, so b must be a valid
   * index in all three.
   */
  long g(int b) {return appl.br.g[b];}
  long z(int b) {return appl.br.z[b];}
  long n(int b) {return appl.br.n[b];}

  void setzeZahlen(int anz, long l1, long l2, long l3, long l4) {
// übergibt die ersten anz Variablen an tZahl
    if (anz >= 1) appl.bt.tZahl[0] = l1;
    if (anz >= 2) appl.bt.tZahl[1] = l2;
    if (anz >= 3) appl.bt.tZahl[2] = l3;
    if (anz >= 4) appl.bt.tZahl[3] = l4;
  }

  void setzeZahl(long l1) {setzeZahlen(1, l1, 0, 0, 0);}

  void setzeZahlen(long l1, long l2) {
    setzeZahlen(2, l1, l2, 0, 0);
  }

  void setzeZahlen(long l1, long l2, long l3) {
    setzeZahlen(3, l1, l2, l3, 0);
  }

  void setzeZahlen(long l1, long l2, long l3, long l4) {
    setzeZahlen(4, l1, l2, l3, l4);
  }

  void setzeString(String s) {appl.bt.tString[0] = s;}

  void reaktion (int zeile, int spalte, int a_anz, int breite, int st_zeile,
     int st_spalte, int t_set, int text_nr, int wait, int prot) {
// Bildschirmanzeige im Fehlerfall
// zeile, spalte,  a_anz         : Position und Bildform der Box
// breite                        : Breite der Box
// st_zeile, st_spalte           : Start der Textdarstellung
   // t_set                      : 1-text1, 2-text2, 3-text3
   // text_nr                    : Lfd. Nr. im text-Array
// prot                          : Protokollieren? 1=Fehler, 2=Schritt
// wait                          : Wartemodus
  String[] text = null;
  // t_set picks which text array text_nr indexes into.
  switch (t_set) {
      case 1: text = appl.bt.text1; break;
      case 2: text = appl.bt.text2; break;
      case 3: text = appl.bt.text3; break;
  }
  appl.br.boxtext (zeile, spalte, a_anz, breite, true, st_zeile, st_spalte,
                               true, text, text_nr, wait);
  // prot 1 increments appl.lf, prot 2 increments appl.sf, and any other value, such as 0 for a
  // final warning, counts nothing.
  if (prot==1) appl.lf++;
  if (prot==2) appl.sf++;
  }

  void umwandeln(int pos, int prfenr) {
// zur Zuordnung der Fehler bei Umwandlungsmethoden
  long lfz;
  boolean lobo[]={false};
  // Three tries. The local lf is a loop counter and is not appl.lf, and each wrong try is counted
  // through prot 2.
  for (int lf=0;lf<=2;lf++) {
    lfz=appl.br.eg_ganze(prfenr, lobo);
    if (lobo[0]) break;
    setzeZahlen(lfz, n(pos), lfz*n(pos)); // fuer texte
    if (lfz < g(prfenr)) // Ganze zu klein
         reaktion(20, 20, 3, 40, 21, 21, 2, 0, 2, 2);
    else // Ganze zu gross
         reaktion(20, 20, 3, 40, 21, 21, 2, 1, 2, 2);
  }
  // Only reached when all three tries failed. The warning is not counted (prot 0) and eeg_ganze
  // sets the value.
  if (!lobo[0]) {
  // nur Warnung, als letzter Versuch
    appl.br.sleep(3000);
    setzeZahl(g(prfenr));
    reaktion(20, 20, 3, 40, 21, 21, 1, 10, 0, 0);
    appl.br.eeg_ganze(prfenr);
  }
  appl.br.weiter();
  appl.br.ag_bruchstrich(prfenr);
  appl.br.ag_nenner(prfenr);
  appl.br.eg_zaehler(prfenr,lobo);
  if (!lobo[0]) {
    // Worked example: g=2, n=3 shows 2*3=6. With z=7, line 97 then shows 7-6=1.
    setzeZahlen(g(prfenr), n(pos), g(prfenr)*n(pos)); // fuer texte
    setzeString("*");
    reaktion(19, 20, 1, 40, 19, 21, 1, 12, 2, 2);
    // The learner's product is only checked here. A wrong answer is counted through prot 1, but
    // the flow continues either way.
    if (appl.br.eingabe(g(prfenr)*n(pos), 19, 70) == g(prfenr)*n(pos))
         appl.br.bestaetigung();
    else reaktion(20, 20, 1, 40, 20, 21, 1, 13, 1, 1);
    setzeZahlen(z(pos), g(prfenr)*n(pos), z(pos)-g(prfenr)*n(pos));
    setzeString("-");
    reaktion(22, 20, 1, 40, 22, 21, 1, 14, 0, 0);
    if (appl.br.eingabe(z(pos)-g(prfenr)*n(pos), 22, 70)
      == z(pos)-g(prfenr)*n(pos))
           appl.br.bestaetigung();
    else reaktion(23, 20, 1, 40, 23, 21, 1, 15, 1, 1);
    appl.br.eeg_zaehler(prfenr);
  }
  appl.br.weiter();
  }

  void erw_zaehler(int pos) {
// Erweiterte Zähler eingeben, gemeinsame Methode für alle Rechenarten
// (pos+2)-Bruch wird erweitert
  boolean lobo[]={false};
  // lobo[0] is read after the call as the success flag for this input.
  appl.br.eg_zaehler(pos+2,lobo);
  if (lobo[0]) { // richtiger Zaehler eingegeben
    appl.br.weiter();
    return;
  }
  else {
// bei falscher Ganzer Neueingabe mit keinem Kürzungs-Fehler verknüpft
    if (z(pos+2) == z(pos)) {// keine Erweiterung
       reaktion(20, 20, 3, 50, 21, 21, 2, 11, 2, 1);
       appl.br.eeg_zaehler(pos+2);
    } // end keine Erweiterung
  else {// Rest ist Zaehler oder Nenner
    reaktion(20, 20, 3, 50, 21, 21, 2, 6, 2, 2);// Frage nach der Rest-Zahl
    // The expansion factor comes from integer division, for example n=4 expanded to 12 gives
    // 12/4=3. It is exact only when n(pos) divides n(pos+2).
    long lfz=n(pos+2) / n(pos);
    if (appl.br.eingabe(lfz, 21, 75) != lfz) {// falsche Eingabe
      setzeZahlen( n(pos+2), n(pos)); // fuer texte
      reaktion(18, 20, 5, 53, 19, 21, 2, 7, 2, 2);// Erweiterung durch Rest
      // Second chance at the factor. A further miss shows the factor with no more input.
      if (appl.br.eingabe(lfz, 21, 75) != lfz)
// falsche Eingabe
   {
        setzeZahlen(lfz, n(pos+2), n(pos), lfz);  // fuer texte
        reaktion(22, 20, 2, 53, 22, 21, 2, 10, 1, 1);// Erweiterung durch Rest
      }
      else appl.br.bestaetigung();
    }
    else appl.br.bestaetigung();
// Zaehler erneut eingeben
    appl.br.eg_zaehler(pos+2, lobo);
    // Numerator after the factor step: one more try, then the values are shown and eeg_zaehler
    // sets it.
    if (!lobo[0]) {// falsche Eingabe
      setzeZahlen(lfz, z(pos), lfz);  // fuer texte
      reaktion(19, 20, 5, 50, 20, 21, 2, 12, 2, 2);
// Neueingabe Zaehler
      appl.br.eg_zaehler(pos+2, lobo);
      if (!lobo[0]) {
        setzeZahlen(z(pos), lfz, z(pos+2));  // fuer texte
        setzeString("*");
        reaktion(20, 20, 4, 50, 21, 21, 1, 17, 2, 1); // protokollieren
            appl.br.eeg_zaehler(pos+2);}
      }
    }// end Erweiterung
  }
  appl.br.weiter();
  }

  /**
   * The fractions at zpos and zpos+1 are expanded into zpos+2 and zpos+3. The common denominator
   * entered must be a multiple of both n(zpos) and n(zpos+1).
   */
  void erweitern(int zpos) {
// Erweiterung der Bruchrechnungen zur Bruchzahl
  long lfz=0;
  boolean lobo[]={false};
// erst Ganze prnten und frei geben
      appl.br.ag_ganze(zpos+2);
      appl.br.ag_bruchstrich(zpos+2);
// solange neue Eingabe bis korrekt oder Taste
      for (int lf = 0; lf<=2; lf++) {
        // Three tries, and the loop leaves early on a correct denominator.
        lfz=appl.br.eg_nenner(zpos+2, lobo);
        if (lobo[0]) break;
// lfz = 0 oder kein Faktor
        if ( lfz % n(zpos) != 0 && lfz % n(zpos+1) != 0 ) {
          setzeZahlen(lfz, n(zpos), n(zpos+1)); // fuer texte
          reaktion(19, 20, 4, 55, 20, 21, 2, 2, 2, 2);// Erweiterungs
        }
// nur einer der beiden Faktoren
        if (lfz % n(zpos) != 0 && lfz % n(zpos+1) == 0) {
          setzeZahlen(lfz, n(zpos)); // fuer texte
          reaktion(20, 20, 3, 55, 21, 21, 2, 3, 2, 2);
        }
        if (lfz % n(zpos) == 0 && lfz % n(zpos+1) != 0) {
          setzeZahlen(lfz, n(zpos+1)); // fuer texte
          reaktion(20, 20, 3, 55, 21, 21, 2, 3, 2, 2);
        }
// kein Faktor sondern Zaehler !
        if (lfz % n(zpos+2) == 0 && lfz != 0) {
          setzeZahl(lfz); // fuer texte
          reaktion(20, 20, 3, 55, 21, 21, 2, 4, 2, 1);
        }
        if (lfz == 0) {
          setzeZahl(lfz); // fuer texte
          reaktion(20, 20, 3, 55, 21, 21, 2, 5, 2, 2);
        }
      }
// Warnung als letzter Versuch
      if (!lobo[0]) {
        appl.br.sleep(1000);
        setzeZahl(n(zpos+2)); // fuer texte
        reaktion(22, 20, 2, 55, 22, 21, 1, 11, 0, 0);
        appl.br.eeg_nenner(zpos+2);}
        // weiter runs whether or not the warning block ran.
        appl.br.weiter();

// Gemeinsame Erweiterungsmethode für alle Operationen
     erw_zaehler(zpos);
// Behandlung des Rechenzeichens
     appl.br.ag_zeichen(appl.rechenzeichen, zpos+2);
// Erweiterung der weiteren Brüche
// erst Ganze prnten und frei geben
      appl.br.ag_ganze(zpos+3);
      // The second expanded fraction only gets its numerator entered, so its whole number,
      // fraction bar and denominator are printed first.
      appl.br.ag_bruchstrich(zpos+3);
      appl.br.ag_nenner(zpos+3);
// Gemeinsame Erweiterungsmethode für alle Operationen
     erw_zaehler(zpos+1);
// Behandlung des Rechenzeichens
     appl.br.ag_zeichen('=', zpos+3);
  }

  void zf_add() {
// Behandlung der Zwischenergebnisse bei add zf
    long lfz = 0;
    boolean ibo[] = {false};
    int zeile = appl.zeile;
    int spalte = appl.spalte;
// 1)Eingabe der Ganzen nur wenn g(6) > 0
    if (g(6) > 0) {
      for (int lf=0; lf<=1; lf++) {
        lfz = appl.br.vareingabe(g(7), g(6), zeile, spalte);
// nur richtige Eingaben fuehren weiter
        if (lfz == g(7) || lfz == g(6)) {
           appl.br.weiter();
           ibo[0] = true;
           break;
        }
        else {//falsche Eingabe
          appl.lf++;
          appl.br.fehler();
          ibo[0] = false;
        }
      }
    }
    else ibo[0] = true;
// Inhalt von lfz entscheidet ob g6 oder g7 zuerst weiterbehandelt wird
// Behandlung von g6 ?
    if (lfz == g(7) && lfz != g(6)) {
// bei gewaehltem g7 erst g7 behandeln
       appl.br.ag_bruchstrich(7);
       appl.br.ag_nenner(7);
       appl.br.eg_zaehler(7, ibo); // 1. Versuch
       if (!ibo[0]) {
         setzeZahlen(z(4), z(5), n(4));  // fuer texte
         reaktion(19, 20, 5, 50, 20, 21, 2, 22, 2, 2);
         appl.br.eg_zaehler(7, ibo); // 2. Versuch
         if (!ibo[0]) {
           setzeString("+");
           reaktion(19, 20, 1, 50, 19, 21, 1, 12, 2, 1);
           if (appl.br.eingabe(z(6), 19, 75) == z(6))
             appl.br.bestaetigung();
           else {
             setzeZahlen( z(6), n(6), z(6));
             reaktion(20, 20, 1, 50, 20, 21, 1, 13, 1, 1);
           }
           setzeZahlen(z(6), n(6));
           setzeString("-");
           reaktion(22, 20, 1, 50, 22, 21, 1, 14, 0, 0);
           if (appl.br.eingabe(z(7), 22, 75) == z(7))
             appl.br.bestaetigung();
           else {
             setzeZahlen( z(6), n(6), z(7));
             reaktion(23, 20, 1, 50, 23, 21, 1, 15, 1, 1);
            }
            appl.br.eeg_zaehler(7);
         }
       }
       appl.br.weiter();
    }
    else { // Eingabe mit g6 fortsetzen
      // The whole number was never entered correctly, so it is shown and set here.
      if (!ibo[0]) {
        setzeZahlen(g(6), g(4), g(5), g(6));  // fuer texte
        setzeString("+");
        reaktion(20, 20, 3, 50, 21, 21, 1, 18, 0, 0);
        appl.br.eeg_ganze(6);
      }
      appl.br.weiter();
// 2)richtigen Nenner und Zaehler eingeben
      appl.br.ag_bruchstrich(6);
      appl.br.ag_nenner(6);
      for (int lf=0; lf<=1; lf++) {
        appl.br.eg_zaehler(6, ibo); // 1. Versuch
        if (ibo[0]) {
          appl.br.weiter();
          break;
        }
        else {
          appl.lf++;
          appl.br.fehler();
       }
      }
      if (!ibo[0]) {
        setzeZahlen(z(6), z(4), z(5), z(6));  // fuer texte
        setzeString("+");
        reaktion(20, 20, 3, 50, 21, 21, 1, 18, 0, 0);
        appl.br.eeg_zaehler(6);
      }
      appl.br.weiter();
 // Hauptnenner ?
      if (g(7) != g(6)) { // weitere Behandlung mit g7
        appl.br.ag_zeichen('=' , 6);
        appl.br.eg_ganze(7, ibo);
        if (!ibo[0]) {
          reaktion(19, 20, 4, 50, 20, 21, 2, 15, 2, 2);
          appl.br.eg_ganze(7, ibo);
          if (!ibo[0]) {
             reaktion(19, 20, 4, 50, 20, 21, 2, 17, 2, 1);
             appl.br.eeg_ganze(7);
          }
        }
        appl.br.weiter();
        appl.br.ag_bruchstrich(7);
        appl.br.ag_nenner(7);
        appl.br.eg_zaehler(7, ibo); // 1. Versuch
        if (!ibo[0]) {
           setzeZahlen(z(6), n(6));
           reaktion(19, 20, 5, 50, 20, 21, 2, 19, 2, 2);
           appl.br.eg_zaehler(7, ibo);
           if (!ibo[0]) {
              setzeZahlen(z(6), n(6), z(7));
              setzeString( "-");
              reaktion(20, 20, 3, 50, 21, 21, 1, 15, 2, 1);
              appl.br.eeg_zaehler(7);
            }
        }
        appl.br.weiter();
      }
    }
   }

  /**
   * Two tries per field. The first miss counts appl.lf through fehler(), and the second miss
   * reveals the value and counts again through prot 1.
   */
  void zf_sub1() {
// Behandlung des kleinsten Zwischenergebnisses bei Subtraktion
// kleines Ergebnis g6 erscheint im Hauptnenner g7
    boolean lobo[] = {false};
    appl.br.eg_ganze(7, lobo);
    if (!lobo[0]) { // falsch
       appl.lf++;
       appl.br.fehler();
       appl.br.eg_ganze(7, lobo);
         if (!lobo[0]) {
            setzeZahlen(g(7), g(6), g(5), g(7));
            setzeString( "-");
            reaktion(20, 20, 3, 50, 21, 21, 1, 18, 2, 1);
            appl.br.eeg_ganze(7);
         }
    }
    appl.br.weiter();
    appl.br.ag_bruchstrich(7);
    appl.br.ag_nenner(7);
    appl.br.eg_zaehler(7, lobo); // 1. Versuch
    if (!lobo[0]) {// falscher Zaehler
       appl.lf++;
       appl.br.fehler();           // Fehlerbehandlung
       appl.br.eg_zaehler(7, lobo);// 2. Versuch
       if (!lobo[0]) {
          setzeZahlen(z(7), z(6), z(5), z(7));
          setzeString("-");
          reaktion(20, 20, 3, 50, 21, 21, 1, 18, 2, 1);
          appl.br.eeg_zaehler(7);
       }
    }
    appl.br.weiter();
   }

  void zf_sub2() {
// Behandlung des grossen Zwischenergebnisses bei Subtraktion
// grosses Ergebnis z(6) erscheint nur im Zaehler
// gleiche Nenner !
    boolean lobo[]={false};
    int zeile = appl.zeile;
    int spalte = appl.spalte;
// Erst vollstaendigen Bruch g4 mit Warnung
    appl.br.eg_ganze(6, lobo);
    if (!lobo[0]) { // falsch
       setzeZahlen(g(4), z(4));
       reaktion(19, 20, 5, 55, 20, 21, 2, 52, 2, 1);
       appl.br.eg_ganze(6, lobo); // 2.Versuch
      if (!lobo[0]) {
         reaktion(19, 20, 5, 50, 20, 21, 2, 55, 2, 1);
// ganze als letzter Versuch mit Warnung
         appl.br.eeg_ganze(6);
      }
    }
    appl.br.weiter();
    appl.br.ag_bruchstrich(7);
    appl.br.ag_nenner(7);
// 1. Eingabe eines richtigen Zaehlers
    long lfz = appl.br.vareingabe
          (z(6), z(7), zeile-1, spalte+appl.br.lg[6]);
// richtiger Zaehler ist lfz=z(6) oder lfz=z(7)
    if (lfz != z(6) && lfz != z(7)) { // 2.Speicherplatz
      setzeZahlen(z(4), n(4));
      reaktion(19, 20, 5, 55, 20, 21, 2, 58, 2, 1);
      appl.br.eg_zaehler(6, lobo); // 1. Versuch
      if (!lobo[0]) {
          setzeZahlen(z(4), n(4), z(6));  // fuer texte
          setzeString( "+");
          reaktion(20, 20, 3, 40, 21, 21, 1, 15, 2, 1);
          appl.br.eeg_zaehler(6);
      }
      appl.br.weiter();
      appl.br.box(zeile-1, spalte+appl.br.lg[6], 3, 10, false); // grauer frame
      appl.br.ag_gemzahl(6);
      appl.br.ag_zeichen('-' , 6);
      appl.br.ag_gemzahl(5);
      appl.br.ag_zeichen('=' , 5);
      zf_sub1(); // weitere Behandlung wie Fall g(6)= max
    }
    else {
      appl.br.weiter();
      // With z(7) entered directly, only weiter runs and the zf_sub1 steps are skipped.
      if (lfz == z(6)) { // weitere Behandlung mit g6
         appl.br.box(zeile-1, spalte+appl.br.lg[6], 3, 10, false); // grauer frame
         appl.br.ag_gemzahl(6);
         appl.br.ag_zeichen('-' , 6);
         appl.br.ag_gemzahl(5);
         appl.br.ag_zeichen('=' , 5);
         zf_sub1();
      }
    }
 }

  /**
   * zf_sub calls this only when g(6) differs from g(7), so at most one of the two branches below
   * runs.
   */
  void zf_sub3() {
// Behandlung des grossen Zwischenergebnisses bei Subtraktion
// grosses Ergebnis g6 erscheint nur im Zaehler
// verschiedene Nenner
    boolean lobo[]={false};
    int zeile = appl.zeile;
    int spalte = appl.spalte;
// Erste Alternative bei Eingabe von g6 bzw. g7
    long lfz = appl.br.vareingabe(g(6), g(7), zeile, spalte); // 1.Speicherplatz
// falsche Eingabe
    if (lfz != g(6) && lfz != g(7)) { // 2.Eingabeversuch
       appl.br.box(zeile-1, spalte, 3, 10, false); // grauer frame
       setzeZahlen(g(4), z(4));
       reaktion(19, 20, 5, 55, 20, 21, 2, 52, 2, 2);
       lfz = appl.br.vareingabe(g(6), g(7), zeile, spalte);
       // After the second miss lfz is forced to g(6), so the g6 branch always handles a failed
       // entry.
       if (lfz != g(6) && lfz != g(7)) { // letztes Mal Warnung
         reaktion(19, 20, 5, 50, 20, 21, 2, 55, 2, 2);
// ganze als letzter Versuch
         appl.br.eeg_ganze(6);
         lfz = g(6);
      }
    }
    appl.br.weiter();
// Eingabe g6 weitere Behandlung bei wenig versch. Nenner
    if (lfz == g(6)) {
      appl.br.ag_bruchstrich(6);
      appl.br.ag_nenner(6);
      appl.br.eg_zaehler(6, lobo); // 1. Versuch
      if (!lobo[0]) {// falsche Eingabe des Zaehlers
        setzeZahlen(z(4), n(4));
        reaktion(19, 20, 5, 50, 20, 21, 2, 58, 2, 2);
        appl.br.eg_zaehler(6, lobo); // 2. Versuch
        if (!lobo[0]) {
           setzeZahlen(z(4), n(4), z(6));
           setzeString("+");
           reaktion(20, 20, 4, 55, 21, 21, 1, 21, 2, 1);
           appl.br.eeg_zaehler(6);
        }
      }
      appl.br.weiter();
      appl.br.ag_gemzahl(6);
      appl.br.ag_zeichen('-' , 6);
      appl.br.ag_gemzahl(5);
      appl.br.ag_zeichen('=' , 5);
      zf_sub1(); // weitere Behandlung wie Fall g6 kleinstes(aber versch.Nenner)
    }
// andere Alternative Eingabe von g7; weitere Behandlung bei groesstem ZE
    if (lfz == g(7)) { // weitere Behandlung mit g7
        appl.br.ag_bruchstrich(7);
        appl.br.ag_nenner(7);
        appl.br.eg_zaehler(7, lobo); // 1. Versuch
        // A wrong numerator for g7 falls back to entering the full g6 fraction, then continues as
        // zf_sub1.
        if (!lobo[0]) {
           appl.br.box(zeile-1, spalte, 3, 10, false); // grauer frame
           setzeZahlen(g(4), z(4));
           reaktion(19, 20, 5, 55, 20, 21, 2, 52, 2, 2);
           appl.br.eg_ganze(6, lobo); // 2. Versuch
           if (!lobo[0]) {
              reaktion(19, 20, 5, 50, 20, 21, 2, 55, 2, 1);
              appl.br.eeg_ganze(6);
           }
           appl.br.weiter();
           appl.br.ag_bruchstrich(6);
           appl.br.ag_nenner(6);
           appl.br.eg_zaehler(6, lobo); // 1. Versuch
           if (!lobo[0]) {
              setzeZahlen(z(4), n(4));
              reaktion(19, 20, 5, 50, 20, 21, 2, 58, 2, 2);
              appl.br.eg_zaehler(6, lobo); // 2. Versuch
              if (!lobo[0]) {
                 setzeZahlen(z(4), n(4), z(6));
                 setzeString("+");
                 reaktion(20, 20, 4, 55, 21, 21, 1, 21, 2, 1);
                 appl.br.eeg_zaehler(6);
            }
           }
           appl.br.weiter();
           appl.br.ag_gemzahl(6);
           appl.br.ag_zeichen('-' , 6);
           appl.br.ag_gemzahl(5);
           appl.br.ag_zeichen('=' , 5);
           zf_sub1();// weitere Behandlung wie Fall g6 kleinstes(aber versch.Nenner)
        }
    }
  }

  void zf_sub() {
// Call der sub-Zwischenergebnisse
    if (z(4) >= z(5))
// kleines Zwischenergebnis z(6) erscheint im Hauptnenner
      zf_sub1();
// Zwischenergebnis im Zaehler
    else {
// mit gleichen Nennern
      if (g(6) == g(7)) // ein Bruch z(6)/n(6) mit n(6)=n(7)
        zf_sub2();
    else {
// endgueltiges Ergebnis mit versch.Nennern
      zf_sub3();
      }
    }
  }

  void kuerzen1(long lf, long lfg) {
// Abfrage des ggT von lf, lfg
    long lfz=0;
    long ggt=appl.br.ggt(lf,lfg);
    setzeZahlen(lf, lfg);
    reaktion(19, 20, 2, 50, 19, 21, 2, 25, 2, 0);
    // Three tries at the divisor. Line 23 is cleared and the input box redrawn on each try.
    for (int lb=0; lb<=2; lb++) {
       appl.br.loeschen(23);
       appl.br.box(22, 20, 1, 50, false);
       lfz=appl.br.eingabe(ggt, 20, 75);
       if (lfz==ggt) {
          appl.br.bestaetigung();
          break; } // richtiges Ergebnis
//    falsches Ergebnis
       else {
          // 0 and 1 are caught first, so the modulo tests below never divide by zero.
          if (lfz == 0) // Eingabe von 0
            reaktion(22, 20, 1, 50, 22, 21, 2, 26, 1, 2); // kein Fehler
          else if (lfz == 1) // Eingabe von 1
            reaktion(22, 20, 1, 50, 22, 21, 2, 27, 1, 2); // kein Fehler
          else {
            // These tests are separate ifs, so one input can trigger more than one message.
            if (lf%lfz != 0 && lfg%lfz != 0) {// lfz falsch
               setzeZahlen(lfz, lf, lfg);
               reaktion(22, 20, 1, 50, 22, 21, 2, 28, 1, 2);}
            if (lf%lfz != 0 && lfg%lfz == 0) {// falscher Faktor
               setzeZahlen(lfz, lf);
               reaktion(22, 20, 1, 50, 22, 21, 2, 29, 1, 2);}
            if (lf%lfz == 0 && lfg%lfz != 0) {// falscher Faktor
               setzeZahlen(lfz, lfg);
               reaktion(22, 20, 1, 50, 22, 21, 2, 29, 1, 2);}
            if (ggt%lfz == 0) {// nur nicht ggT
               reaktion(22, 20, 2, 50, 22, 21, 2, 30, 1, 1);}
          }// lfz ungleich 0 oder 1
       }
       // The pause runs only after a wrong try, because a correct one breaks out before it.
       appl.br.sleep(3000); // Warnung
    }
    // The divisor is revealed only when the last try was wrong, and this is not counted (prot 0).
    if (lfz != ggt) { // keine endgueltige Eingabe
       setzeZahl(ggt);
       reaktion(22, 20, 2, 50, 22, 21, 2, 31, 0, 0);
    }
  }

  void kuerzen2(long lf, long lfg) {
// Nenner ist 1 bzw. Endzahl
    long ggt=appl.br.ggt(lf,lfg);
// Bruch zu Ganzen
    setzeZahlen(ggt, lf, ggt);
    reaktion(19, 20, 5, 50, 20, 21, 2, 32, 2, 0);
  }

  void kuerzen3(long lf, long lfg, long lfr) {
// Manueller Bruchstrich fuer Fall Ergebnis echt
    long ggt=appl.br.ggt(lf,lfg);
    // Example: lf=12 with a divisor of 4 shows 12/4=3. lfr is the learner's wrong numerator.
    setzeZahlen(lf, ggt, lfr, lf/ggt);
    setzeString(":");
    reaktion(20, 20, 3, 50, 21, 21, 1, 16, 2, 0);
  }

  void kuerzen4(long lf, long lfg) {
// kein kuerzbarer Bruch, Wert darf eine Primzahl sein
    setzeZahl(appl.br.ggt(lf,lfg));
    reaktion(19, 20, 5, 50, 20, 21, 2, 34, 2, 0);
  }

  /**
   * Callers pass (numerator, denominator, entered value), so here lfr is the denominator and lfg
   * the entered value, unlike kuerzen3. The divisor is taken of numerator and denominator.
   */
  void kuerzen5(long lf, long lfr, long lfg) {
// Manueller Bruchstrich fuer Fall Ergebnis kleiner 1
    long ggt=appl.br.ggt(lf,lfr);
    setzeZahlen(lfr, ggt, lfr/ggt, lfg);
    setzeString(":");
    reaktion(20, 20, 3, 50, 21, 21, 1, 19, 2, 0);
  }

  void kuerz_add() {
// Kuerzen fuer Groupmanagement fuer add
      boolean lobo[]={false};
// erst Ganze g8 prnten und frei geben:
      appl.br.ag_ganze(8);
      appl.br.ag_bruchstrich(8);
// Zaehler kuerzen
      appl.br.eg_zaehler(8,lobo);
      // Escalation on the numerator: the first miss asks for the divisor (appl.sf), the second
      // shows the fraction-to-whole step (appl.sf), and the third counts appl.lf, shows the
      // working and sets the value.
      if (!lobo[0]) {appl.sf++;
        kuerzen1(z(7), n(7));
        long lfz=appl.br.eg_zaehler(8, lobo);
        if (!lobo[0]) {appl.sf++;
          kuerzen2(z(7), n(7));
          lfz=appl.br.eg_zaehler(8, lobo);
          if (!lobo[0]) {appl.lf++;
            kuerzen3(z(7), n(7), lfz);
            appl.br.eeg_zaehler(8);}}}
      appl.br.weiter();
// Nenner kuerzen
      appl.br.eg_nenner(8,lobo);
      // Denominator: the first miss counts appl.sf, and the second counts appl.lf and sets the
      // value.
      if (!lobo[0]) {appl.sf++;
        kuerzen4(z(7), n(7));
        long lfz=appl.br.eg_nenner(8, lobo);
        if (!lobo[0]) {appl.lf++;
          kuerzen5(z(7), n(7), lfz);
          appl.br.eeg_nenner(8);}}
      appl.br.weiter();
  }

  void kuerz_mult() {
// Kuerzen bei Multiplikation, vereinigte Klasse
    boolean lobo[]={false};
    int spalte=appl.spalte;
    int pos=spalte+appl.br.lb[5]+1;
// 1)Gsbrstr. per Hand eingeben
    appl.br.ag_gsbrstr(5);
    appl.br.write("*", appl.zeile-1, pos);
    appl.br.write("*", appl.zeile+1, pos);
    appl.setVisible();
 // 2)je Bruch separat in beiden Zaehler/Nennern
    for (int lp=0; lp<=1; lp++) {
      // appl.spalte is switched so each result lands under its own fraction. It is not restored
      // and ends past fraction 6.
      appl.spalte=lp==0?spalte:pos+2;
      long r_ergebnis = appl.br.eg_zaehler(5+lp,lobo);
      // Without braces the else binds to the inner if, so the whole if/else runs only after a
      // wrong input.
      if (!lobo[0])
      if (z(5+lp) == z(3+lp)) {
      // Zaehler ist gleich (Zaehler der Zaehler)
         setzeZahlen (z(3+lp), n(4-lp));
         reaktion(19, 20, 5, 40, 20, 21, 2, 42, 2, 1);
         appl.br.eeg_zaehler(5+lp);
      }
      else {// Zaehler ungleich mit Fehlersuche
         // r_ergebnis ist Zaehler der Zaehler ?
         if (r_ergebnis == z(3+lp)) {
            reaktion(19, 20, 4, 50, 20, 21, 2, 44, 2, 1);
            r_ergebnis=appl.br.eg_zaehler(5+lp,lobo); // 2.Versuch
            if (!lobo[0]) appl.sf++;// mit Warnung !
         }
         else appl.sf++;
         if (!lobo[0]) {// regulaere Kuerzung eingeben
            kuerzen1(z(3+lp), n(4-lp));
            r_ergebnis=appl.br.eg_zaehler(5+lp, lobo);
            if (!lobo[0]) {appl.sf++;
              kuerzen2(z(3+lp), n(4-lp));
              r_ergebnis=appl.br.eg_zaehler(5+lp, lobo);
              if (!lobo[0]) {appl.lf++;
                kuerzen3(z(3+lp), n(4-lp), r_ergebnis);
                appl.br.eeg_zaehler(5+lp);}}}
      }
      appl.br.weiter();
      appl.spalte=lp==0?pos+2:spalte;
      appl.br.eg_nenner(6-lp, lobo);
      // Same binding as above: the else belongs to the inner if.
      if (!lobo[0])
        if (n(6-lp) == n(4-lp)) {// Nenner ist gleich
          setzeZahlen (z(3+lp), n(4-lp));
          reaktion(19, 20, 5, 40, 20, 21, 2, 42, 2, 1);
          appl.br.eeg_nenner(6-lp);}
        else {
          appl.sf++;
          kuerzen4(z(3+lp), n(4-lp));
          r_ergebnis=appl.br.eg_nenner(6-lp, lobo);
          if (!lobo[0]) {appl.lf++;
            kuerzen5(z(3+lp), n(4-lp), r_ergebnis);
            appl.br.eeg_nenner(6-lp);
          }
        }
      appl.br.weiter();
    }
    appl.spalte=pos+appl.br.lb[6]+1;
    appl.br.ag_zeichen('=',6);
   }

  void zmz_nmn() {
// Berechnung des Zaehlers und des Nenners mit Fehlerpruefung
    boolean lobo[]={false};
// Zaehler
    appl.br.ag_bruchstrich(7);
    // Up to three tries. The third miss shows z(5)*z(6), for example 2*3=6, and sets z(7).
    appl.br.eg_zaehler(7, lobo); // 1.Versuch
    if (!lobo[0]) {
      reaktion(20, 20, 3, 40, 21, 21, 2, 46, 2, 1);
      long lfz=appl.br.eg_zaehler(7, lobo);
      if (!lobo[0]){
        setzeZahlen(z(5), z(6), lfz);
        setzeString("*");
        reaktion(20, 20, 3, 50, 21, 21, 1, 20, 2, 1);
        appl.br.eg_zaehler(7, lobo);
        if (!lobo[0]) {
          setzeZahlen(z(5), z(6), z(7));
          reaktion(19, 20, 4, 50, 20, 21, 1, 21, 2, 1);
          appl.br.eeg_zaehler(7);
      }
      }
    }
    appl.br.weiter();
// Nenner
    appl.br.eg_nenner(7, lobo); // 1.Versuch
    if (!lobo[0]) {
      reaktion(20, 20, 3, 40, 21, 21, 2, 46, 2, 1);
      long lfz=appl.br.eg_nenner(7, lobo);
      if (!lobo[0]){
        setzeZahlen(n(5), n(6), lfz);
        setzeString("*");
        reaktion(20, 20, 3, 50, 21, 21, 1, 20, 2, 1);
        appl.br.eg_nenner(7, lobo);
        if (!lobo[0]) {
          setzeZahlen(n(5), n(6), n(7));
          reaktion(19, 20, 4, 50, 20, 21, 1, 21, 2, 1);
          appl.br.eeg_nenner(7);
        }
      }
    }
    appl.br.weiter();
 }

  /**
   * spalte is passed as the fraction index to eg_zaehler and eeg_zaehler, not as a screen column.
   */
  void umw_unecht(int pos, int spalte) {
// pos: Position im Datenfeld von u(pos)
// spalte: auf der Position des Zaehlers
// voll korrigierte unechten Bruch u(pos)eingeben
    boolean lobo[]={false};
    appl.br.eg_zaehler(spalte, lobo);
    if (!lobo[0]) {
      // When the stored target numerator equals the original one, the value is only revealed.
      if (z(pos) == z(spalte)) {
         reaktion(20, 20, 3, 50, 21, 21, 2, 37, 2, 2);
         appl.br.eeg_zaehler(spalte);
      }
      else { // z(pos) != z(spalte)
         setzeZahlen( g(pos), n(pos), z(pos));
         reaktion(18, 20, 6, 55, 19, 21, 2, 38, 2, 2);
         appl.br.eg_zaehler(spalte, lobo);
         if (!lobo[0]) {
          // ganze*nen
           setzeZahlen( g(pos), n(pos), g(pos)*n(pos)); // fuer texte
           setzeString("*");
           reaktion(19, 20, 1, 40, 19, 21, 1, 12, 2, 2);
           if (appl.br.eingabe(g(pos)*n(pos), 19, 70)
                  == g(pos)*n(pos))
             appl.br.bestaetigung();
           else reaktion(20, 20, 1, 40, 20, 21, 1, 13, 1, 1);
           setzeZahlen( g(pos)*n(pos), z(pos)
           , g(pos)*n(pos)+z(pos));
           setzeString("+");
           reaktion(22, 20, 1, 40, 22, 21, 1, 14, 0, 0);
          // +Zaehler
         if (appl.br.eingabe(g(pos)*n(pos)+z(pos), 22, 70)
                         == g(pos)*n(pos)+z(pos))
           appl.br.bestaetigung();
         else reaktion(23, 20, 1, 40, 23, 21, 1, 15, 1, 1);
             appl.br.eeg_zaehler(spalte);}
    }
    }
    appl.br.weiter();
// Richtigen Nenner eingeben
    appl.br.ag_nenner(spalte);}

  void kehrbruch() {
// Behandlung des Kehrbruchs mit Fehlerpruefung
    boolean lobo[]={false};
    int pos=appl.spalte+appl.br.lb[3]+1;
// 1)Gsbrstr. per Hand eingeben
    appl.br.ag_gsbrstr(3);
    appl.br.write("*", appl.zeile-1, pos);
    appl.br.write("*", appl.zeile+1, pos);
// 2)Ersatzzaehler und Nenner einzeln pruefen
    long lfz=appl.br.eg_zaehler(3, lobo);
    if (!lobo[0]) {
      // An entry equal to the old denominator n(3) gets message 47. Any other wrong entry gets
      // message 37.
      if (lfz == n(3))
      reaktion(20, 20, 3, 50, 21, 21, 2, 47, 2, 2);
      else reaktion(20, 20, 3, 50, 21, 21, 2, 37, 2, 2);
      appl.br.eeg_zaehler(3);
    }
    appl.br.weiter();
    appl.br.eg_nenner(3, lobo); // mit Protokollierung
    if (!lobo[0]) {
      reaktion(20, 20, 3, 50, 21, 21, 2, 51, 2, 2);
      appl.br.eeg_nenner(3);
    }
    appl.br.weiter();
// 3)Eingabe der neuen Faktoren
 appl.spalte=pos+2;// Erster Faktor der Zaehler
    appl.br.eg_zaehler(4, lobo);
    if (!lobo[0]) {
    reaktion(19, 20, 4, 50, 20, 21, 2, 48, 2, 2);
    appl.br.eg_zaehler(4, lobo);
    if (!lobo[0]) {
      setzeZahlen(z(2), n(2)); // fuer texte
      reaktion(19, 20, 4, 40, 20, 21, 2, 50, 2, 2);
      appl.br.eeg_zaehler(4);
      }
    }
    appl.br.weiter();
// Zweiter Faktor der Nenner
    appl.br.eg_nenner(4, lobo);
    if (!lobo[0]) {
      setzeZahlen(z(2), n(2)); // fuer texte
      reaktion(19, 20, 4, 40, 20, 21, 2, 50, 2, 2);
      appl.br.eeg_nenner(4);
    }
  appl.br.weiter();
    }
 }
