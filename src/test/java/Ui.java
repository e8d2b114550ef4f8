import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Test helper: starts an applet through the host stand-in, as the README's start command does,
 * and runs actions on the event thread.
 */
class Ui {

  interface Aktion {
    void run() throws Exception;
  }

  @SuppressWarnings("unchecked")
  static <T> T starten(String name, int breite, int hoehe) throws Exception {
    return (T) AppletViewer.open(name, breite, hoehe);
  }

  static void edt(Aktion a) throws Exception {
    Exception[] fehler = new Exception[1];
    SwingUtilities.invokeAndWait(() -> {
      try {
        a.run();
      } catch (Exception e) {
        fehler[0] = e;
      }
    });
    if (fehler[0] != null) throw fehler[0];
  }

  static MouseEvent maus(Component c, int x, int y) {
    return new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false);
  }
}
