/**
 * Holds every German text the fraction trainer shows, as three string tables that callers address
 * by the index of a message's first entry. A message may span several entries and ends at the
 * first entry whose text ends in '|', while an embedded \n breaks a row inside an entry. In the
 * messages '#' marks where a number goes and '$' where the operator sign goes, as in "Wieviel ist
 * # $ # ?". text1 carries the title, menus, verdicts and result labels, text2 the step hints, and
 * text3 the four worked examples with their rules.
 */
public class BText
{
	/**
	 * Allocated with five slots, like tString; this class neither fills nor reads either array.
	 */
	long[] tZahl = new long[5];
	String[] tString = new String[5];

	/**
	 * Index map: 0-2 title banner, 3-5 operation menu with signs beside names, 6-7 the note about
	 * key E, 8-21 verdicts and corrections, 22-25 result labels, 26-29 difficulty menu, 30-31
	 * credit lines. The result block 22-25 is one message. Counting one row per entry and one per
	 * \n, and drawing from row 6, its labels fall on rows 6, 8, 10, 12, 15, 17 and 19. Those are
	 * the rows where ergebnis() writes the values. Entries 27 and 28 list the levels 1-4 and their
	 * names on matching rows.
	 */
	String[] text1 = {                                       // Texte Folge 1
	                                  "                                  ",
	                                  "  TRAININGSPROGRAMM BRUCHRECHNEN  ",
	                                  "                                  |",
	                                  "Welche Rechenart soll ge\u00FCbt werden?|",
	                                  "+\n\n-\n\n*\n\n:|",
	                                  "Addition\n\nSubtraktion\n\nMultiplikation\n\nDivision|",
	                                  "Wenn du dein Ergebnis erfahren willst,",
	                                  "musst du die Taste <E> dr\u00FCcken.|",
	                                  "Richtig!|",
	                                  "Fehler!|",
	                                  "# w\u00E4re richtig gewesen.|",
	                                  "Richtig w\u00E4re # gewesen.|",
	                                  "Wieviel ist # $ # ?|",
	                                  "Nein!   # $ # = #|",
	                                  "Und was ergibt # $ # ?|",
	                                  "Falsch! # $ # = #|",
	                                  "Falsch! # $ # ergibt nicht #, sondern #.|",
	                                  "Das kannst du einem anderen erz\u00E4hlen.\n# $ # ergibt n\u00E4mlich #.|",
	                                  "Richtig w\u00E4re # gewesen. ( # $ # = # )|",
	                                  "# $ # ergibt # und nicht #.|",
	                                  "Wie bitte? # $ # soll # sein?|",
	                                  "Das glaubst du wohl selbst nicht.\n# $ # ist n\u00E4mlich #.|",
	                                  "Schwierigkeitsgrad:\n\nZahl der Aufgaben:\n",
	                                  "Zahl der schweren Fehler:\n\nZahl der leichten Fehler:\n\n",
	                                  "Gesamtpunktezahl:\n\nBen\u00F6tigte Zeit:\n",
	                                  "Geschwindigkeit:|",
	                                  "Folgende Schwierigkeitsgrade stehen zur Auswahl:|",
	                                  "1\n2\n3\n4|",
	                                  "leicht\nmittel\nschwierig\nsehr schwierig|",
	                                  "Welchen Schwierigkeitsgrad sollen die Aufgaben haben?|",
	                                  "Copyright 1995 - 2002 Max Mustermann|",
	                                  "Letzte \u00C4nderung am 15. November 2002|"};

	/**
	 * Hints by topic: 0-5 finding the common denominator (too small, too large, not a multiple,
	 * not the least, zero), 6-14 the expansion factor and new numerator, 15-24 raising the whole
	 * part when the numerator reaches the denominator, 25-37 reducing by the greatest common
	 * factor, 38-43 converting mixed numbers and coprime cases, 44-51 multiplying and dividing by
	 * the reciprocal, 52-60 borrowing a whole in subtraction. Entries 7-9, for example, form one
	 * message, and only 9 ends in '|'.
	 */
	String[] text2 = {                                       // Texte Folge 2
	                 "Das ist zu wenig.  ( # * # = # )|",
	                 "Das ist zu viel. ( # * # = # )|",
	                 "# ist weder ein Vielfaches von #\nnoch ein Vielfaches von #.|",
	                 "# ist kein Vielfaches von #.|",
	                 "Es gibt einen kleineren gemeinsamen Nenner als #.|",
	                 "Der Nenner eines Bruches darf nie gleich 0 sein.|",
	                 "Mit welcher Zahl musst du erweitern?|",
	                 "Um den Erweiterungsfaktor zu finden, musst du den",
	                 "neuen Nenner (#) durch den alten Nenner (#)",
	                 "dividieren. Wie hei\u00DFt der Erweiterungsfaktor also?|",
	                 "Falsch! Du musst mit # erweitern. ( # : # = # )|",
	                 "Du kannst den Z\u00E4hler einfach abschreiben.|",
	                 "Du sollst mit # erweitern.",
	                 "Folglich musst du den bisherigen Z\u00E4hler",
	                 "(also #) mit # multiplizieren.|",
	                 "Nachdem der Z\u00E4hler gr\u00F6\u00DFer ist als der Nenner,",
	                 "musst du die Zahl der Ganzen um 1 erh\u00F6hen.|",
	                 "Du musst die Ganzen um 1 erh\u00F6hen.",
	                 "Das d\u00FCrfte doch nicht so schwierig sein.|",
	                 "Du hast die Zahl der Ganzen um 1 erh\u00F6ht.",
	                 "Daher musst du vom bisherigen Z\u00E4hler (also #)",
	                 "den Nenner (n\u00E4mlich #) subtrahieren.|",
	                 "Du hast die Zahl der Ganzen um 1 erh\u00F6ht.",
	                 "Du musst daher von der Summe der Z\u00E4hler",
	                 "(# + #) den Nenner (#) subtrahieren.|",
	                 "Nenne die gr\u00F6ßte Zahl, durch die man\n# und # k\u00FCrzen kann!|",
	                 "Durch 0 kann man nicht k\u00FCrzen.|",
	                 "K\u00FCrzen durch 1 vereinfacht den Bruch nicht.|",
	                 "# ist weder in # noch in # enthalten.|",
	                 "# ist nicht in # enthalten.|",
	                 "Es gibt eine gr\u00F6ßere Zahl,\ndurch die man k\u00FCrzen kann.|",
	                 "Die gr\u00F6\u00DFte Zahl, durch die man k\u00FCrzen kann,\nhei\u00DFt #.|",
	                 "Du sollst durch die Zahl # k\u00FCrzen.",
	                 "Du musst also den bisherigen Z\u00E4hler (#)\ndurch # dividieren.|",
	                 "Wenn man einen Bruch k\u00FCrzt, muss man Z\u00E4hler",
	                 "und Nenner durch dieselbe Zahl (in diesem",
	                 "Falle durch #) dividieren.|",
	                 "Du kannst den Bruch einfach abschreiben.|",
	                 "Beim Umwandeln einer gemischten Zahl in einen",
	                 "unechten Bruch musst du den ganzzahligen Anteil",
	                 "(also #) mit dem Nenner (also #) multiplizieren",
	                 "und zum Ergebnis den Z\u00E4hler (n\u00E4mlich #) addieren.|",
	                 "Nachdem # zu # teilerfremd ist,\ngibt es hier nichts zu k\u00FCrzen.",
	                 "Du kannst die Zahl also abschreiben.|",
	                 "Vor dem Multiplizieren solltest du versuchen,",
	                 "durch K\u00FCrzen einfachere Zahlen zu erhalten.|",
	                 "Z\u00E4hler mal Z\u00E4hler! Nenner mal Nenner!|",
	                 "Witzbold! Der erste Bruch bleibt unver\u00E4ndert.|",
	                 "Man dividiert durch einen Bruch, indem man",
	                 "mit seinem Kehrbruch multipliziert.|",
	                 "Du musst den Z\u00E4hler (#) mit dem\nNenner (#) vertauschen.|",
	                 "Du kannst den Nenner einfach abschreiben.|",
	                 "Du tust dir leichter, wenn du zuerst den ganz-",
	                 "zahligen Anteil des Minuenden (#) um 1 erniedrigst",
	                 "und daf\u00FCr den Z\u00E4hler (#) entsprechend erh\u00F6hst.|",
	                 "Du solltest den ganzzahligen Anteil des",
	                 "Minuenden (also #) um 1 erniedrigen.",
	                 "Das d\u00FCrfte doch kein Problem sein.|",
	                 "Du hast den ganzzahligen Anteil um 1 erniedrigt.",
	                 "Daher musst du zum bisherigen Z\u00E4hler (also #)",
	                 "den Nenner (n\u00E4mlich #) addieren.|"};

	/**
	 * Four worked examples with rules, starting at index 0 (addition), 13 (subtraction), 25
	 * (multiplication) and 36 (division). In each example, three entries stack the numerators, a
	 * middle row of signs and whole parts, and the denominators. The addition example reads 31/4 +
	 * 11/12 = 7 3/4 + 11/12 = 7 9/12 + 11/12 = 7 20/12 = 8 8/12 = 8 2/3. The middle rows leave
	 * blanks under the numerators for bars drawn separately, so changing the spacing here means
	 * moving the bar columns in bspAdd and its siblings.
	 */
	String[] text3 = { "Beispiel:\n",
	                   "31   11    3   11     9   11    20     8    2",
	                   "   +    = 7  +    = 7   +    = 7   = 8   = 8 ",
	                   " 4   12    4   12    12   12    12    12    3\n ",
	                   "Beachte:\n",
	                   "1.  Falls die Angabe unechte Br\u00FCche enth\u00E4lt, m\u00FCssen diese in gemischte",
	                   "    Zahlen umgewandelt werden.\n",
	                   "2.  Das Programm akzeptiert nur den kleinstm\u00F6glichen gemeinsamen Nenner.\n",
	                   "3.  Beim Zusammenfassen muss der Z\u00E4hler zun\u00E4chst nicht kleiner als der",
	                   "    Nenner sein. Im n\u00E4chsten Schritt muss aber gegebenenfalls die Zahl",
	                   "    der Ganzen erh\u00F6ht und der Z\u00E4hler entsprechend verkleinert werden.\n",
	                   "4.  Wenn m\u00F6glich, muss das Ergebnis vollst\u00E4ndig gek\u00FCrzt werden, und zwar",
	                   "    in einem einzigen Schritt.|",

	                   "Beispiel:\n",
	                   "97   43     7    13    21    26    51    26    25    5",
	                   "   -    = 9   - 2   = 9   - 2   = 8   - 2   = 6   = 6 ",
	                   "10   15    10    15    30    30    30    30    30    6\n",
	                   "Beachte:\n",
	                   "1.  Falls die Angabe unechte Br\u00FCche enth\u00E4lt, m\u00FCssen diese in gemischte",
	                   "    Zahlen umgewandelt werden.\n",
	                   "2.  Das Programm akzeptiert nur den kleinstm\u00F6glichen gemeinsamen Nenner.\n",
	                   "3.  Wenn es sinnvoll ist, kann der ganzzahlige Anteil des Minuenden",
	                   "    um 1 erniedrigt und der Z\u00E4hler entsprechend erh\u00F6ht werden.\n",
	                   "4.  Wenn m\u00F6glich, muss das Ergebnis vollst\u00E4ndig gek\u00FCrzt werden, und zwar",
	                   "    in einem einzigen Schritt.|",

	                   "Beispiel:\n",
	                   "  4    4   25 * 14   5 * 2   10    1",
	                   "1   * 2  =         =       =    = 3 ",
	                   " 21    5   21 *  5   3 * 1    3    3\n",
	                   "Beachte:\n",
	                   "1.  Falls gemischte Zahlen vorliegen, m\u00FCssen sie in unechte Br\u00FCche",
	                   "    umgewandelt und mit gemeinsamem Bruchstrich geschrieben werden.\n",
	                   "2.  Vor dem Multiplizieren muss - falls m\u00F6glich - gek\u00FCrzt werden,",
	                   "    und zwar jeweils durch den gr\u00F6\u00DFtm\u00F6glichen Faktor.\n",
	                   "3.  Falls das Ergebnis ein unechter Bruch ist, muss es in eine ge-",
	                   "    mischte Zahl umgewandelt werden.|",

	                   "Beispiel:\n",
	                   " 21    1   153   17   153 *  8    9 * 4   36     3",
	                   "6   : 2  =     :    =          =        =    = 3  ",
	                   " 22    8    22    8    22 * 17   11 * 1   11    11\n",
	                   "Beachte:\n",
	                   "1.  Falls gemischte Zahlen vorliegen, m\u00FCssen sie in unechte Br\u00FCche",
	                   "    umgewandelt werden.\n",
	                   "2.  Anschlie\u00DFend wird der Rechenausdruck mit gemeinsamem Bruch-",
	                   "    strich geschrieben. (Kehrbruch des Divisors!)\n",
	                   "3.  Vor dem Multiplizieren muss - falls m\u00F6glich - gek\u00FCrzt werden,",
	                   "    und zwar jeweils durch den gr\u00F6\u00DFtm\u00F6glichen Faktor.\n",
	                   "4.  Falls das Ergebnis ein unechter Bruch ist, muss es in eine ge-",
	                   "    mischte Zahl umgewandelt werden.|"};
}
