/*
 * Shows a fixed-size panel of text lines in bold 12-point sans serif, the first line at y = 20 and
 * each next 20 pixels lower. setzenText splits the text at newlines and replaces each \(name)
 * marker with the Greek letter of that name. paint then draws each line: ^ raises the following
 * character or parenthesised group by 4 pixels, _ lowers it by 4, and # draws a double line above
 * it.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class TextPanel extends JPanel {

  /**
   * links is the left x of every line, set once so the widest line of the constructor's text is
   * centred in breite.
   */
  int breite, höhe, links;
  int[] pos;
  String[] text;

  final Font HELV = new Font("SansSerif", Font.BOLD, 12);
  final FontMetrics fm = getFontMetrics(HELV);

  TextPanel(int breite, int höhe, String text) {
    setBorder(BorderFactory.createEtchedBorder());
    this.breite = breite;
    this.höhe = höhe;
    int nZeilen = setzenText(text);
    // Berechnung der Breite der breitesten Zeile:
    int w = 0;
    for (int iZeile = 0; iZeile < nZeilen; iZeile++) {
      w = Math.max(w, fm.stringWidth(this.text[iZeile]));
    }
    links = (this.breite - w) / 2;
  }

  public Dimension getMinimumSize() {
    return new Dimension(breite, höhe);
  }

  public Dimension getPreferredSize() {
    return new Dimension(breite, höhe);
  }

  /**
   * Replaces the lines and returns their count; empty lines vanish because StringTokenizer merges
   * consecutive newlines.
   */
  int setzenText(String text) {
    StringTokenizer st = new StringTokenizer(text, "\n");
    int nZeilen = st.countTokens();
    this.text = new String[nZeilen];
    int iZeile = 0;
    while (st.hasMoreTokens()) {
      this.text[iZeile++] = auswertung(st.nextToken());
    }
    return nZeilen;
  }

  String[] griechischGroß = { "Alpha", "Beta", "Gamma", "Delta", "Epsilon",
      "Zeta", "Eta", "Theta", "Iota", "Kappa", "Lambda", "My", "Ny", "Xi",
      "Omikron", "Pi", "Rho", "Schluss-Sigma", "Sigma", "Tau", "Ypsilon", "Phi",
      "Chi", "Psi", "Omega", };

  String[] griechischKlein = { "alpha", "beta", "gamma", "delta", "epsilon",
      "zeta", "eta", "theta", "iota", "kappa", "lambda", "my", "ny", "xi",
      "omikron", "pi", "rho", "Schluss-sigma", "sigma", "tau", "ypsilon", "phi",
      "chi", "psi", "omega", };

  /**
   * Returns code plus the index of s in reihe, or 0 when s is not listed; gamma at index 2 with
   * code 'α' gives the character two past it.
   */
  char zeichen(String s, String[] reihe, char code) {
    int i = 0;
    while (i < reihe.length && !s.equals(reihe[i]))
      i++;
    if (i < reihe.length)
      return (char) (code + i);
    return 0;
  }

  /**
   * Replaces each \(name) with its Greek letter, capital names tried first; an unknown name is
   * dropped along with its marker, and an unclosed marker ends the scan with the rest kept as it
   * is.
   */
  String auswertung(String text) {
    StringBuffer tmp = new StringBuffer();
    int pos = 0;
    while (true) {
      int nA = text.indexOf("\\(", pos);
      if (nA < 0)
        break;
      else {
        tmp.append(text.substring(pos, nA));
        int nE = text.indexOf(")", nA + 2);
        if (nE < 0) {
          pos = nA;   // the rest, marker included, is appended once below
          break;
        }
        else {
          pos = nE + 1;
          String s = text.substring(nA + 2, nE);
          char z = zeichen(s, griechischGroß, 'Α');
          if (z > 0)
            tmp.append(z);
          else {
            z = zeichen(s, griechischKlein, 'α');
            if (z > 0)
              tmp.append(z);
          }
        }
      }
    }
    tmp.append(text.substring(pos));
    return new String(tmp);
  }

  /**
   * Returns the argument of the marker at pos: the next character alone, or the inside of a
   * parenthesised group with nesting counted, so ^(a(b)) yields a(b).
   */
  String inhalt(String text, int pos) {
    String s = "";
    char z = text.charAt(pos + 1);
    if (z != '(')
      s += z;
    else {
      int klammer = 1, i = pos + 2;
      while (i < text.length()) {
        z = text.charAt(i);
        if (z == '(')
          klammer++;
        else if (z == ')')
          klammer--;
        if (klammer == 0)
          break;
        i++;
      }
      s = text.substring(pos + 2, i);
    }
    return s;
  }

  /**
   * Draws the text before the marker, then the argument shifted by k (recursively, so it may hold
   * markers itself), then the rest; the skip adds 2 for the parentheses, so x^(10)+1 draws x, a
   * raised 10, then +1 from index 6.
   */
  void schreiben(Graphics g, String text, int x, int y, int pos, char zeichen) {
    int k = 0;
    String t1 = text.substring(0, pos);
    int w1 = fm.stringWidth(t1);
    g.drawString(t1, x, y);
    String t2 = inhalt(text, pos);
    int w2 = fm.stringWidth(t2);
    int x2 = x + w1;
    if (zeichen == '^')
      k = -4;
    else if (zeichen == '_')
      k = 4;
    schreiben(g, t2, x2, y + k);
    if (zeichen == '#') {
      g.drawLine(x2, y - 12, x2 + w2, y - 12);
      g.drawLine(x2, y - 13, x2 + w2, y - 13);
    }
    int klammer = t2.length();
    if (text.charAt(pos + 1) == '(')
      klammer += 2;
    schreiben(g, text.substring(pos + 1 + klammer), x2 + w2, y);
  }

  /**
   * Handles whichever of ^, _ or # comes first, so recursion works through the line from left to
   * right; text with no marker is drawn directly.
   */
  void schreiben(Graphics g, String text, int x, int y) {
    int pos1 = text.indexOf("^");
    int pos2 = text.indexOf("_");
    int pos3 = text.indexOf("#");
    if (pos1 >= 0 && (pos2 < 0 || pos2 > pos1) && (pos3 < 0 || pos3 > pos1))
      schreiben(g, text, x, y, pos1, '^');
    else if (pos2 >= 0 && (pos1 < 0 || pos1 > pos2) && (pos3 < 0 || pos3 > pos2))
      schreiben(g, text, x, y, pos2, '_');
    else if (pos3 >= 0 && (pos1 < 0 || pos1 > pos3) && (pos2 < 0 || pos2 > pos3))
      schreiben(g, text, x, y, pos3, '#');
    else
      g.drawString(text, x, y);
  }

  public void paint(Graphics g) {
    super.paint(g);
    g.setColor(getForeground());
    g.setFont(HELV);
    for (int iZeile = 0; iZeile < text.length; iZeile++) {
      int y = 20 + 20 * iZeile;
      schreiben(g, text[iZeile], links, y);
    }
  }
}
