import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Bedienfeld der Applets mit GridBagLayout.
 */
public class GBLJPanel extends JPanel {

  GBLJPanel(Color hintergrund) {
    super(new GridBagLayout());
    setBackground(hintergrund);
  }

  /**
   * c mit Hintergrund farbe in Spalte x, Zeile y, breite Spalten breit, mit den Abständen oben,
   * links, unten, rechts.
   */
  void add(Component c, Color farbe, int x, int y, int breite,
           int oben, int links, int unten, int rechts) {
    c.setBackground(farbe);
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.gridwidth = breite;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(oben, links, unten, rechts);
    add(c, gbc);
  }

  /**
   * Einspaltige Form: Spalte 0, Zeile y, links und rechts 10 Pixel Abstand.
   */
  void add(Component c, Color farbe, int y, int oben, int unten) {
    add(c, farbe, 0, y, 1, oben, 10, unten, 10);
  }
}
