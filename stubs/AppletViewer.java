/*
 * Stand-in for the applet viewer, which this JDK no longer has: it does the host's part and no
 * more. It creates the real Game at 300x200, puts it in a Frame, calls init, shows the frame,
 * calls start, and exits when the window is closed.
 * Run after a Maven compile: java -cp target/classes stubs/AppletViewer.java
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletViewer {

	public static void main(String[] args) {
		Frame frame = new Frame("Game");
		Game game = new Game();
		game.setPreferredSize(new Dimension(300, 200));
		frame.add(game);
		frame.pack();
		game.init();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
		game.start();
	}
}
