/*
 * Runs a fraction-arithmetic trainer as a Swing applet: start() builds an off-screen image i2 and
 * a panel that shows it, creates the helpers, loads sounds and starts a worker thread in run().
 * The worker shows a title, then loops over the operation menu, a worked example, a difficulty
 * choice and a series of tasks, summing tasks, errors, points and solving time until E ends the
 * menu. Keys cross threads through the field taste: keyPressed stores an allowed key, and getch
 * polls and clears it. setVisible copies i2 to the panel and draws the cursor bar.
 */
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JApplet;
import javax.swing.JPanel;

/**
 * Serves as its own key listener, focus listener and worker-thread body, so all three roles share
 * the fields below.
 */
public class Bruchrechnen extends JApplet implements KeyListener, Runnable, FocusListener
{
	int width, height;
	/**
	 * rechenzeichen is the operation picked in the menu ('+', '-', '*' or ':'); taste is the last
	 * accepted key, with 0 meaning none yet.
	 */
	char rechenzeichen, taste;
	/**
	 * Keys the current prompt accepts; "!" accepts any key.
	 */
	String erlaubt;
	/**
	 * sk is the level of the current run and minsk/maxsk the range played so far; lf and sf count
	 * light and heavy errors of one task, lfehler and sfehler the totals; zeile/spalte place the
	 * next task and zeC/spC the cursor cell.
	 */
	int sk, minsk, maxsk, aufgaben, lf, sf, lfehler, sfehler, punkte,
	    zeile, spalte, zeC, spC;
	Font fC;
	FontMetrics fmC;
	Canvas1 cv;
	Image i2;
	Graphics g1, g2;
	BRoutinen br;
	BFehler bf;
	BText bt;
	Thread thr;
	/**
	 * Solving time in seconds summed over all tasks; menus and prompts are not counted.
	 */
	double sekunden;
	AudioClip audioF1, audio1, audio2;

	public void start()
	{
		// Null layout, so setBounds alone places the canvas over the whole applet.
		getContentPane().setLayout(null);
		width = getSize().width;
		height = getSize().height;
		i2 = createImage(width, height);
		g2 = i2.getGraphics();
		cv = new Canvas1(this);
		cv.setBounds(0, 0, width, height);
		getContentPane().add(cv);
		fC = new Font("Courier", Font.BOLD, 12);
		fmC = getFontMetrics(fC);
		br = new BRoutinen(this);
		bf = new BFehler(this);
		bt = new BText();
		g2.setFont(fC);
		br.zeichen = 0;
		br.desc = fmC.getDescent();
		addKeyListener(this);
		addFocusListener(this);
		// Sounds are optional: a failed load is ignored, and the play call in rechnen() catches
		// its own exceptions.
		try
		{
			audio1 = getAudioClip(getCodeBase(), "Tusch.au");
			audio2 = getAudioClip(getCodeBase(), "Juhu.au");
			audioF1 = getAudioClip(getCodeBase(), "Hupe.au");
		}
		catch(Exception e) {}
		// Must run after br exists, since it sets br.rechenart.
		startwerte();
		g1 = cv.getGraphics();
		thr = new Thread(this);
		thr.start();
		requestFocus();
	}

	// Startwerte

	void startwerte()
	{
		taste = 0;
		punkte = 0;
		aufgaben = 0;
		// Starting outside the level range lets the first chosen level become both minimum and
		// maximum.
		minsk = 999;
		maxsk = -999;
		sfehler = 0;
		sf = 0;
		lfehler = 0;
		lf = 0;
		br.rechenart = "Addition";
		spalte = 1;
		zeile = 1;
		// With -1 for both, setVisible computes x = -2 * SIZEX + 1 and y = -SIZEY - 3.
		spC = -1;
		zeC = -1;
		erlaubt = "";
		sekunden = 0;
	}

	public void stop()
	{
		// run() loops only while thr is the running thread, so clearing it ends the main loop, and
		// getch ends the thread. start() builds the screen and adds the listeners anew.
		thr = null;
		getContentPane().removeAll();
		removeKeyListener(this);
		removeFocusListener(this);
	}

	public void run()
	{
		br.inversOff();
		br.clrscr();
		br.ueberschrift();
		// Title screen: the two credit messages at rows 12 and 15, held for two seconds before the
		// menu.
		br.ag_text(bt.text1, 30, 12, 25, false);
		br.ag_text(bt.text1, 31, 15, 25, false);
		setVisible();
		br.sleep(2000);
		br.inversOff();
		br.loeschen(4);
		requestFocus();

		// Hauptschleife

		while(thr == Thread.currentThread())
		{
			char eingabe;

			// E leaves the menu only after at least one task; with aufgaben at 0 the menu comes
			// back.
			do
			{
				br.loeschen(4);
				br.menue();
				rechenzeichen = eingabe = getch("+-*:eE");
				br.inversOff();
				br.loeschen(4);
				if(eingabe != 'e' && eingabe != 'E') rechnen();
			}
			while((eingabe != 'e' && eingabe != 'E') || (aufgaben == 0));

			// Endauswertung

			char ergebnis = ergebnis();

			// 'n' resets all totals, while 'j' keeps them, so the next round adds to the same
			// summary.
			if(ergebnis == 'n' || ergebnis == 'N') startwerte();
		}
	}  //  run()

	void angabe()
	{
		// Multiplication and division share multdiv for their operands; addition and subtraction
		// share addsub.
		switch(rechenzeichen)
		{
			case '*': case ':': br.multdiv(); break;
			case '+': case '-': br.addsub(); break;
		}
		br.laenge_ber();
		br.ag_term(0, 1, rechenzeichen);
		br.ag_zeichen('=', 1);
		setVisible();
	} //  angabe()

	char ergebnis()
	{
		br.loeschen(4);
		br.ag_text(bt.text1, 22, 6, 9, false);
		br.inversOff();
		// Shows the level as a range, such as "1 bis 3", once rounds at different levels were
		// played.
		String text = "" + minsk;
		if(maxsk > minsk) text = text + " bis " + maxsk;
		br.write(text, 6, 50);
		br.write("" + aufgaben, 8, 50);
		br.write("" + sfehler, 10, 50);
		br.write("" + lfehler, 12, 50);
		br.write("" + punkte, 15, 50);
		long stunden, minuten;
		// Splits the total into whole hours, minutes and seconds: 3725.4 s gives 1 h with 125.4 s
		// left, then 2 min with 5.4 s left, shown as "1 h 2 min 5 s". Zero hours or minutes are
		// left out.
		double sekunden = this.sekunden;
		String text1;
		stunden = (long)sekunden / 3600;
		sekunden -= stunden * 3600;
		minuten = (long)sekunden / 60;
		sekunden -= minuten * 60;
		text1 = "";
		if(stunden > 0) text1 += stunden + " h ";
		if(minuten > 0) text1 += minuten + " min ";
		text1 += (long)sekunden + " s";
		br.write(text1, 17, 50);
		// Points per minute over the full time: 30 points in 450 s give round(1800 / 450) = 4.
		long punkte_min = Math.round(60 * punkte / this.sekunden);
		if(punkte_min == 1) text1 = "" + punkte_min + " Punkt pro Minute";
		else text1 = "" + punkte_min + " Punkte pro Minute";
		br.write(text1, 19, 50);
		br.write("Weiter?", 23, 30);
		br.inversOn();
		br.write("j", 23, 45);
		br.write("n", 23, 47);
		setVisible();
		char taste = getch("JjNn");
		br.inversOff();
		return taste;
	}  //  ergebnis()

	void unterstreichen(int zeile, int spalte, int laenge)
	{
		// Underlines pass 6 as the last argument and bars pass 0; every bar goes on row 7, the
		// middle row of each example.
		br.ag_bruchstrich(zeile, spalte, laenge, 6);
	}

	void bruchstrich(int spalte, int laenge)
	{
		br.ag_bruchstrich(7, spalte, laenge, 0);
	}

	// Beispiel Addition

	void bspAdd()
	{
		// Drawn from row 4, the numerators land on row 6, the bars on 7, the denominators on 8 and
		// "Beachte:" on 10. The bar at column 4, width 2, sits under "31", and the one at column 9
		// under "11". Each underline sits one row below its word: row 5 under "Beispiel:" (9
		// chars), row 11 under "Beachte:" (8), row 16 from column 40 under "kleinstmöglichen"
		// (16), and row 23 under "einzigen".
		br.ag_text(bt.text3, 0, 4, 4, false);
		unterstreichen(5, 4, 9);
		bruchstrich(4, 2);
		bruchstrich(9, 2);
		bruchstrich(15, 1);
		bruchstrich(19, 2);
		bruchstrich(25, 2);
		bruchstrich(30, 2);
		bruchstrich(36, 2);
		bruchstrich(42, 2);
		bruchstrich(48, 1);
		unterstreichen(11, 4, 8);
		unterstreichen(16, 40, 16);
		unterstreichen(23, 17, 8);
	}

	// Beispiel Subtraktion

	void bspSub()
	{
		// The subtraction rules put "einzigen" one row higher than in bspAdd, so that underline
		// moves to row 22.
		br.ag_text(bt.text3, 13, 4, 4, false);
		unterstreichen(5, 4, 9);
		bruchstrich(4, 2);
		bruchstrich(9, 2);
		bruchstrich(15, 2);
		bruchstrich(21, 2);
		bruchstrich(27, 2);
		bruchstrich(33, 2);
		bruchstrich(39, 2);
		bruchstrich(45, 2);
		bruchstrich(51, 2);
		bruchstrich(57, 1);
		unterstreichen(11, 4, 8);
		unterstreichen(16, 40, 16);
		unterstreichen(22, 17, 8);
	}

	// Beispiel Multiplikation

	void bspMul()
	{
		// Row 17 from column 35 underlines "größtmöglichen" (14 chars) in rule 2.
		br.ag_text(bt.text3, 25, 4, 4, false);
		unterstreichen(5, 4, 9);
		bruchstrich(5, 2);
		bruchstrich(11, 1);
		bruchstrich(15, 7);
		bruchstrich(25, 5);
		bruchstrich(33, 2);
		bruchstrich(39, 1);
		unterstreichen(11, 4, 8);
		unterstreichen(17, 35, 14);
	}

	// Beispiel Division

	void bspDiv()
	{
		// The division rules run longer, so the same word is underlined on row 20.
		br.ag_text(bt.text3, 36, 4, 4, false);
		unterstreichen(5, 4, 9);
		bruchstrich(5, 2);
		bruchstrich(11, 1);
		bruchstrich(15, 3);
		bruchstrich(21, 2);
		bruchstrich(26, 8);
		bruchstrich(37, 6);
		bruchstrich(46, 2);
		bruchstrich(52, 2);
		unterstreichen(11, 4, 8);
		unterstreichen(20, 35, 14);
	}

	void rechnen()
	{
		char taste;
		switch(rechenzeichen)
		{
			case '+': bspAdd(); break;
			case '-': bspSub(); break;
			case '*': bspMul(); break;
			case ':': bspDiv(); break;
		}
		br.write("Taste dr\u00FCcken!", 25, 33);
		setVisible();
		getch();
		br.inversOff();
		br.loeschen(4);
		br.ag_text(bt.text1, 26, 5, 5, false);
		br.ag_text(bt.text1, 27, 8, 10, true);
		br.ag_text(bt.text1, 28, 8, 15, false);
		br.ag_text(bt.text1, 29, 15, 5, false);

		setVisible();
		taste = getch("1234");
		if(taste == '?') sk = 0; else sk = taste - '0';
		// Tracks the lowest and highest level played; ergebnis() shows them as a range.
		if(sk < minsk) minsk = sk;
		if(sk > maxsk) maxsk = sk;

		// The first task of a round starts at row 6, column 3.
		zeile = 6;
		spalte = 3;

		// Nächste Aufgabe

		while(true)
		{
			// Error counts are per task and are reset before each one.
			sf = 0;
			lf = 0;
			br.inversOff();
			br.loeschen(zeile - 1);
			br.auswahl();
			angabe();
			// Timing starts once the task is on screen and ends after the operation routine and
			// the sound call, so the following prompt is not counted.
			long ms1 = System.currentTimeMillis();
			switch(rechenzeichen)
			{
				case '+': br.addition(); break;
				case '-': br.subtraktion(); break;
				case '*': br.multiplikation(); break;
				case ':': br.division(); break;
			}
			br.inversOff();
			try
			{
				if(Math.random() <= 0.5) audio1.play(); else audio2.play();
			}
			catch(Exception e) {}
			long ms2 = System.currentTimeMillis();
			sekunden += (ms2 - ms1) / 1000.0;
			br.loeschen(18);

			// Weiter?

			aufgaben++;
			lfehler += lf;
			sfehler += sf;
			// Each task earns 1 + 2 * level, less 1 per light and 2 per heavy error, never below
			// 0; level 3 with one of each gives 1 + 6 - 1 - 2 = 4.
			int p = 1 + 2 * sk - lf - 2 * sf;
			if(p < 0) p = 0;
			punkte += p;
			String text = "Noch eine Aufgabe zur " + br.rechenart + "?  (j,n)";
			br.write(text, zeile + 4, 18);
			setVisible();
			taste = getch("JjNn");
			br.inversOff();
			if(taste == 'n' || taste == 'N') break;
			spalte = 3;
			// Tasks go on rows 6, 10 and 14, then wrap back to row 6, where loeschen(zeile - 1)
			// clears from the row above.
			if(zeile <= 10)
				zeile += 4;
			else
				zeile = 6;
		}
	}  //  rechnen()

	// Cursor anzeigen

	void setVisible()
	{
		// Places the cursor in cell (zeC, spC), counted from 1: x starts one pixel into the
		// column, y is 3 pixels above the row's bottom, and the bar is 2 pixels high and two
		// narrower than a cell. The image is copied first so the bar stays on top.
		int x = (spC - 1) * br.SIZEX + 1;
		int y = zeC * br.SIZEY - 3;
		g1.drawImage(i2, 0, 0, this);
		g1.setColor(Color.white);
		g1.fillRect(x, y, br.SIZEX - 2, 2);
	}

	public void keyTyped(KeyEvent event)
	{
	}

	public void keyPressed(KeyEvent event)
	{
		char keyChar = event.getKeyChar();
		// Runs on the event thread; a key the current prompt rejects is dropped, so getch never
		// sees it.
		if(erlaubt.equals("!") || erlaubt.indexOf(keyChar) >= 0) taste = keyChar;
	}

	public void keyReleased(KeyEvent event)
	{
	}

	// Tastendruck abfragen - akzeptiere jedes Zeichen ("!") oder
	// Zeichen lt. String (z. B. "ABCD")

	char getch(String erlaubt)
	{
		this.erlaubt = erlaubt;
		// A key stored before this prompt counts only if the prompt allows it.
		if(!erlaubt.equals("!") && erlaubt.indexOf(taste) < 0) taste = 0;
		do
		{
			// Checked on every 50 ms poll, so a stopped applet ends its worker within one poll.
			if(thr != Thread.currentThread()) throw new ThreadDeath();
			br.sleep(50);
		}
		while(taste == 0);
		// Clears the shared key before returning, so the next prompt starts empty.
		char taste = this.taste;
		this.taste = 0;
		br.sleep(50);
		return taste;
	}

	char getch()
	{
		return getch("!");
	}

	public void focusLost(FocusEvent event)
	{
		// Takes the focus back after a second so that key presses keep reaching the applet; the
		// timer waits, not the event thread.
		javax.swing.Timer timer = new javax.swing.Timer(1000, e -> requestFocus());
		timer.setRepeats(false);
		timer.start();
	}

	public void focusGained(FocusEvent event)
	{
	}

	static class Canvas1 extends JPanel
	{
		private final Bruchrechnen outer;

		Canvas1(Bruchrechnen bruchrechnen)
		{
			outer = bruchrechnen;
		}

		public void paint(Graphics g)
		{
			// Repainting restores only the image; the cursor bar from setVisible is not redrawn
			// here.
			g.drawImage(outer.i2, 0, 0, this);
		}
	}
}  //  class Bruchrechnen
