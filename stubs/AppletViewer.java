/*
 * Stand-in for the browser's applet host; not part of the applets. It does the host's part and
 * no more: it puts one applet into a window of the given size, hands it an AppletStub and an
 * AppletContext, and calls init() and start(), and stop() and destroy() when the window closes.
 *
 *   java -cp target/classes AppletViewer <AppletClass> <width> <height>
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletViewer implements AppletStub, AppletContext {

  final Applet applet;
  final URL codeBase;

  AppletViewer(Applet applet) {
    this.applet = applet;
    // the class-path folder that holds the applet's class
    URL klasse = applet.getClass().getResource(applet.getClass().getSimpleName() + ".class");
    try {
      codeBase = new URL(klasse, ".");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void main(String[] args) throws Exception {
    open(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]));
  }

  /** Opens the applet in a window of its own and returns it once it has started. */
  static Applet open(String name, int width, int height) throws Exception {
    Applet applet = (Applet) Class.forName(name).getDeclaredConstructor().newInstance();
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame(name);
      applet.setStub(new AppletViewer(applet));
      applet.setPreferredSize(new Dimension(width, height));
      frame.add(applet);
      frame.setResizable(false);
      frame.pack();
      // displayable now, but not yet shown: no paint before start() has built the applet
      applet.init();
      applet.start();
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          applet.stop();
          applet.destroy();
          System.exit(0);
        }
      });
      frame.setVisible(true);
    });
    return applet;
  }

  // AppletStub

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return codeBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return null; }
  public AppletContext getAppletContext() { return this; }

  public void appletResize(int width, int height) {
    applet.setSize(width, height);
  }

  // AppletContext: clips come from the JDK, the rest does nothing

  public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
  public Image getImage(URL url) { return null; }
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
  public void showDocument(URL url) { }
  public void showDocument(URL url, String target) { }
  public void showStatus(String status) { }
  public void setStream(String key, InputStream stream) { }
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
