/**
 * Holds the German user-interface text for a set of mathematics programs as static data: a
 * language label and a table in which each row starts with a program key and lists that program's
 * strings in a fixed order. The class has no methods, so other code reads the two static fields
 * directly. Within a row, a string's meaning comes only from its position, so inserting, removing
 * or reordering an entry shifts every later index for that program. Umlauts and symbols are
 * written as Unicode escapes, which the Java compiler turns into characters before parsing, so the
 * source stays plain ASCII.
 */
public class TextM14 {

  /**
   * Holds the German word for the language the table's strings are written in. The field is static
   * and not final, so every user of the class shares one value, and any reassignment is visible to
   * all of them.
   */
  static String language = "German";
  static String[][] allTexts = {
    { "AWinkelParG", ",",
      "Stufenwinkel (F-Winkel)", "Wechselwinkel (Z-Winkel)", "Nachbarwinkel (E-Winkel)",
      "1. Winkelpaar", "2. Winkelpaar", "3. Winkelpaar", "4. Winkelpaar",
      "Nachkommastellen:", "Gr\u00f6\u00dfen der Winkel:",
      "\u00a9  A. Muster 2006",
      ""
    },
    { "SRechnen", "+", "-", "\u00b7", ":", "R",
      "Rechenart:", "Addition", "Subtraktion", "Multiplikation", "Division ohne Rest", "Division mit Rest",
      "N\u00e4chste Aufgabe",
      "Die Rechenart, die w\u00e4hlst du aus,", "indem du draufklickst mit der Maus.",
      "Aufgabe", "Aufgaben", "davon", "richtig", "richtig", "Fehler", "Fehler",
      "\u00a9  A. Muster 1998"
    },
    { "Umrechnung", ",",
      "Neu anfangen", "Start",
      "L\u00e4nge", "Fl\u00e4che", "Volumen", "Masse", "Zeit",
      "Schwierigkeitsgrad:",
      "Aufgabe", "Aufgaben", "Treffer", "Treffer",
      "\u00a9  A. Muster 2001",
      ""
    },
    { "Primyphos", " \u00b7 ",
      "Zerlege in zwei Faktoren:",
      "Herzlichen Gl\u00fcckwunsch!",
      "Das war Spitze!", "Hervorragend!", "Nicht \u00fcbel!", "Eine reife Leistung!",
      "Beeindruckend!", "Fantastisch!",
      "Wenn du das Spiel neu starten willst:", "Ein Mausklick gen\u00fcgt!",
      "\u00a9  A. Muster 1998"
    },
    { "Primzahlen", " \u00b7 ", "Primzahlentabelle (",
      " bis ", ")", "Obere Grenze:", " ist eine Primzahl.", "\u00a9  A. Muster 2003"
    },
    { "GeoAbb", "Achsenspiegelung", "Punktspiegelung", "Verschiebung", "Drehung",
      "Neue Zeichnung", "Hinzuf\u00fcgen", "L\u00f6schen", "Bild",
      "\u00a9  A. Muster 2004", "", "Punkt", "Gerade", "Halbgerade", "Strecke", "Kreis", "Dreieck", "Viereck"
    },
    { "Achsensp", "Neue Zeichnung", "Hinzuf\u00fcgen", "L\u00f6schen", "Bild",
      "\u00a9  A. Muster 2004", "", "Punkt", "Gerade", "Halbgerade", "Strecke", "Kreis", "Dreieck", "Viereck"
    },
    { "AWinkelsumme", ",", "Nachkommastellen:", "Gr\u00f6\u00dfen der Innenwinkel:",
      "\u00a9  A. Muster 1998",
      ""
    },
    { "Dreieck", "Mittelsenkrechte", "Umkreis", "Winkelhalbierende", "Inkreis",
      "Ankreise", "Mittelparallelen", "Seitenhalbierende",
      "H\u00f6hen", "Eulersche Gerade", "Feuerbachscher Kreis",
      "\u00a9  A. Muster 1998",
      ""
    },
    { "Umkreis", "Neustart", "N\u00e4chster Schritt",
      "\u00a9  A. Muster 1997",
      "Links ist ein Dreieck\nABC abgebildet. Du\nkannst die Ecken dieses\nDreiecks mit gedr\u00fcckter\nMaustaste verschieben.", // Bild 1
      "Die Punkte der Mittel-\nsenkrechten m_c haben\nvon den Punkten A und\nB die gleiche Entfernung.", // Bild 2
      "Entsprechend haben die\nPunkte der Mittelsenk-\nrechten m_a von den\nPunkten B und C die\ngleiche Entfernung.", // Bild 3
      "Der Schnittpunkt U die-\nser beiden Mittelsenk-\nrechten hat daher auch\nvon A und C die gleiche\nEntfernung.", // Bild 4
      "Dieser Schnittpunkt U\nmuss folglich auch\nauf der dritten Mittel-\nsenkrechten (m_b)\nliegen.", // Bild 5
      "Da der Punkt U von allen\ndrei Ecken des Dreiecks\ndieselbe Entfernung hat,\ngibt es einen Kreis um\nU, der zugleich durch\nalle drei Ecken geht.", // Bild 6
      "Diesen Kreis bezeichnet\nman als Umkreis." // Bild 7
    },
    { "Inkreis", "Neustart", "N\u00e4chster Schritt",
      "\u00a9  A. Muster 1997",
      "Links ist ein Dreieck\nABC abgebildet. Du\nkannst die Ecken dieses\nDreiecks mit gedr\u00fcckter\nMaustaste verschieben.", // Bild 1
      "Die Punkte der Winkel-\nhalbierenden w_\\(alpha) haben\nvon den Geraden AB\nund AC den gleichen\nAbstand.", // Bild 2
      "Entsprechend haben die\nPunkte der Winkelhal-\nbierenden w_\\(beta) von den\nGeraden AB und BC\nden gleichen Abstand.", // Bild 3
      "Der Schnittpunkt I dieser\nbeiden Winkelhalbie-\nrenden hat daher auch\nvon AC und BC den\ngleichen Abstand.", // Bild 4
      "Dieser Schnittpunkt I\nmuss folglich auch\nauf der dritten Winkel-\nhalbierenden (w_\\(gamma))\nliegen.", // Bild 5
      "Da der Punkt I von allen\ndrei Seiten des Dreiecks\ndenselben Abstand hat,\ngibt es einen Kreis um\nI, der zugleich alle\ndrei Seiten ber\u00fchrt.", // Bild 6
      "Diesen Kreis bezeichnet\nman als Inkreis." // Bild 7
    },
    { "Mittelparallelen", "Neustart", "N\u00e4chster Schritt",
      "\u00a9  A. Muster 2006",
      "Gegeben ist ein Dreieck ABC.\nDie Ecken lassen sich mit\ngedr\u00fcckter Maustaste ver-\nschieben.", // Bild 1
      "D sei der Mittelpunkt der\nSeite [BC], E entsprechend\nder Mittelpunkt von [CA].", // Bild 2
      "Welche Eigenschaften hat die\nVerbindungsstrecke [DE]?", // Bild 3
      "Aus #(CD) : #(DB) = 1 : 1\nund #(CE) : #(EA) = 1 : 1\nergibt sich:\n \n#(CD) : #(DB) = #(CE) : #(EA)", // Bild 4
      "Nach der Umkehrung des\nStrahlensatzes m\u00fcssen die\nGeraden AB und ED also zu-\neinander parallel sein.", // Bild 5
      "Da E der Mittelpunkt von [CA]\nist, gilt:\n \n#(CE) : #(CA) = 1 : 2", // Bild 6
      "ED und AB sind zueinander\nparallel. Daher l\u00e4sst sich\nder Strahlensatz anwenden:\n \n#(ED) : #(AB) = #(CE) : #(CA) = 1 : 2", // Bild 7
      "Die Verbindungsstrecke der\nMittelpunkte zweier Seiten\nist also parallel zur dritten\nSeite und halb so gro\u00df wie\ndiese.", // Bild 8
      "Man nennt die Verbindungs-\nstrecken zweier Seitenmittel-\npunkte auch Mittelparallelen.", // Bild 9
      "Zeichnet man alle drei Mittel-\nparallelen, so entsteht das\nso genannte Mittendreieck.", // Bild 10
      "Jede Seite des Mittendreiecks\nist zu einer der urspr\u00fcnglichen\nDreiecksseiten parallel und\nhalb so gro\u00df wie diese." // Bild 11
    },
    { "Kreiswinkel", "Mittelpunktswinkel vergr\u00f6\u00dfern", "Mittelpunktswinkel verkleinern",
      "Mittelpunktswinkel:", "Umfangswinkel:", "Sehnen-Tangenten-Winkel:",
      "\u00a9  A. Muster 1997",
      ""
    },
    { "Strahlensatz", "V-Figur", "X-Figur", "Streckenverh\u00e4ltnis:",
      "\u00a9  A. Muster 2000",
      ""
    },
    { "Pythagoras2", ",",
      "\u00a9  A. Muster 2001"
    },
    { "Zwillinge", "Hilfslinien zur Radiusberechnung:", "links", "rechts",
      "\u00a9  A. Muster 2000",
    },
    { "Schmetterlingssatz", "Neustart", "N\u00e4chster Schritt",
      "\u00a9  A. Muster 2006",
      "Gegeben sind ein Kreis\nund eine Kreissehne [PQ].\nDu kannst die Endpunkte P\nund Q mit gedr\u00fcckter Maus-\ntaste verschieben.", // Bild 1
      "A und B sind zwei beliebige\nPunkte auf der Kreislinie,\nund zwar auf derselben Seite\nder Sehne [PQ].\nAuch diese Punkte lassen\nsich verschieben.", // Bild 2
      "Durch den Mittelpunkt S der\nSehne [PQ] ...", // Bild 3
      "Durch den Mittelpunkt S der\nSehne [PQ] zeichnet man\ndie Sehnen [AC] und [BD].", // Bild 4
      "Nun kommen noch die Sehnen\n[AD] und [BC] hinzu.", // Bild 5
      "Die Schnittpunkte dieser\nSehnen mit der gegebenen\nSehne [PQ] sollen X und Y\nhei\u00dfen.", // Bild 6
      "Es stellt sich heraus, dass\ndiese Schnittpunkte gleich\nweit vom Sehnenmittelpunkt\nS entfernt sind.",// Bild 7
      "Diese geometrische Aussage\nnennt man den Schmetter-\nlingssatz." // Bild 8
    },
    { "PiBerechnung", ",",
      "Eckenzahl:", "Viereck", "Sechseck", "Eckenzahl verdoppeln",
      "Seitenl\u00e4nge", "Umfang", "Fl\u00e4cheninhalt",
      "Seitenl\u00e4nge des einbeschriebenen Vielecks:",
      "Seitenl\u00e4nge des umbeschriebenen Vielecks:",
      "Umfang des einbeschriebenen Vielecks:",
      "Umfang des umbeschriebenen Vielecks:",
      "Fl\u00e4cheninhalt des einbeschriebenen Vielecks:",
      "Fl\u00e4cheninhalt des umbeschriebenen Vielecks:",
      "\u00a9  A. Muster 2002"
    },
    { "Platon", ",",
      "Tetraeder", "Hexaeder (W\u00fcrfel)", "Oktaeder", "Dodekaeder", "Ikosaeder",
      "Rotationsachse \u00e4ndern",
      "H\u00f6henwinkel:",
      "Pause / Weiter",
      "\u00a9  A. Muster 1998",
      ""
    },
    { "Kugeldreieck", ",",
      "Seiten:", "Seitensumme:", "Winkel:", "Winkelsumme:",
      "\u00a9  A. Muster 1999",
      ""
    },
    { "SinCosTan", ",",
      "Sinus", "Cosinus", "Tangens", "undefiniert!",
      "sin", "cos", "tan",
      "\u00a9  A. Muster 1997"
    },
    { "Vektor3D",
      "Koordinaten:",
      "H\u00f6henwinkel:",
      "Pause / Weiter",
      "\u00a9  A. Muster 1998",
      ""
    },
    { "Gerade3D", ",",
      "Punkt A:", "Punkt B:",
      "Oben", "Links", "Halt", "Rechts", "Unten",
      "Gerade AB nicht definiert!",
      "\u00a9  A. Muster 1999"
    },
    { "SekTang", ",",
      "Sekantensteigung:",
      "Tangentensteigung:",
      "(fest)",
      "(variabel)",
      "n. def.",
      "\u00a9  A. Muster 1998"
    },
    { "Ableitungen", ",",
      "Funktionsgleichung:",
      "1. Ableitung",
      "2. Ableitung",
      "Linker Rand:",
      "Rechter Rand:",
      "Unterer Rand:",
      "Oberer Rand:",
      "Zeichnen",
      "\u00a9  A. Muster 1999"
    },
    { "KomplZ", ",",
      "Rechenart:",
      "Addition", "Subtraktion", "Multiplikation", "Division",
      "Koordinatensystem:",
      "Kartesische Koordinaten", "Polarkoordinaten",
      "\u00a9  A. Muster 1999",
      "",
      "nicht definiert"
    },
    { "Wuerfel", ",",
      "Neustart",
      "Zahl der W\u00fcrfel:",
      "Einzelversuche",
      "10 Versuche",
      "100 Versuche",
      "1000 Versuche",
      "Versuch durchf\u00fchren",
      "Versuche durchf\u00fchren",
      "Ereignis:",
      "Wahrscheinlichkeit:",
      "Relative H\u00e4ufigkeit:",
      "Augenzahl",
      "Augensumme",
      "Versuch", "Versuche", "nach", "Versuch", "Versuchen",
      "\u00a9  A. Muster 2004"
    },
    { "Urne", ",",
      "Neue Werte",
      "Inhalt der Urne:",
      "Kugel", "Kugeln",
      "schwarze Kugel", "schwarze Kugeln",
      "wei\u00dfe Kugel", "wei\u00dfe Kugeln",
      "rote Kugel", "rote Kugeln",
      "orange Kugel", "orange Kugeln",
      "gelbe Kugel", "gelbe Kugeln",
      "gr\u00fcne Kugel", "gr\u00fcne Kugeln",
      "blaue Kugel", "blaue Kugeln",
      "violette Kugel", "violette Kugeln",
      "Ziehen von", "Kugel", "Kugeln",
      "ohne Zur\u00fccklegen", "mit Zur\u00fccklegen",
      "Einzelversuche mit Animation", "Einzelversuche ohne Animation",
      "10 Versuche",
      "100 Versuche",
      "1000 Versuche",
      "Versuch durchf\u00fchren",
      "Versuche durchf\u00fchren",
      "Ereignis:",
      "Wahrscheinlichkeit:",
      "Relative H\u00e4ufigkeit:",
      "nach", "Versuch", "Versuchen", "Versuch", "Versuche",
      "\u00a9  A. Muster 2004"
    },
    { "Milchkannen",
      "Liter",
      "Liter",
      "Herzlichen Gl\u00fcckwunsch!",
      "Wenn du das Spiel neu starten willst:",
      "Ein Mausklick gen\u00fcgt!",
    }
  };

} // TextM14
