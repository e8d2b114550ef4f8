import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.util.Locale;

import javax.swing.JApplet;

/**
 * Gemeinsame Basisklasse der Applets: Größe, Inhaltsfläche, Farben, Schrift, die eigene Zeile
 * der Texttabelle TextM14 und einige Zeichenhilfen.
 */
public class MApplet extends JApplet {

  static final Font HELV = new Font("SansSerif", Font.BOLD, 12);
  Color BG = new Color(255, 255, 224);   // Hintergrund der Zeichenfläche
  Color PAN = new Color(208, 224, 240);  // Hintergrund des Bedienfelds
  int width, height;
  Container cp;

  /**
   * Jede Unterklasse ruft dies zuerst auf; sie platziert danach alles mit setBounds.
   */
  public void start() {
    width = getSize().width;
    height = getSize().height;
    cp = getContentPane();
    cp.setLayout(null);
  }

  /**
   * Eintrag i der Zeile von TextM14.allTexts, deren Eintrag 0 der Klassenname ist.
   */
  String text(int i) {
    String name = getClass().getName();
    for (String[] zeile : TextM14.allTexts)
      if (zeile[0].equals(name)) return zeile[i];
    return "";
  }

  /**
   * x auf stellen Nachkommastellen gerundet, mit text(1) als Dezimaltrennzeichen.
   */
  String toString(double x, int stellen) {
    return String.format(Locale.ROOT, "%." + stellen + "f", x).replace(".", text(1));
  }

  /**
   * Linie der Strichstärke dicke; die vorige Strichstärke bleibt danach erhalten.
   */
  void line(Graphics g, double dicke, double x1, double y1, double x2, double y2) {
    Graphics2D g2 = (Graphics2D) g;
    Stroke alt = g2.getStroke();
    g2.setStroke(new BasicStroke((float) dicke));
    g2.draw(new Line2D.Double(x1, y1, x2, y2));
    g2.setStroke(alt);
  }

  /**
   * Linie von (x1,y1) nach (x2,y2) mit Pfeilspitze bei (x2,y2).
   */
  void arrow(Graphics g, int x1, int y1, int x2, int y2) {
    g.drawLine(x1, y1, x2, y2);
    double w = Math.atan2(y2 - y1, x2 - x1);   // Richtung des Pfeils
    int[] x = {x2, (int) Math.round(x2 - 10 * Math.cos(w - 0.4)),
        (int) Math.round(x2 - 10 * Math.cos(w + 0.4))};
    int[] y = {y2, (int) Math.round(y2 - 10 * Math.sin(w - 0.4)),
        (int) Math.round(y2 - 10 * Math.sin(w + 0.4))};
    g.fillPolygon(x, y, 3);
  }
}
