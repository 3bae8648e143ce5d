/*
 * Builds a fresh MainWindow before each test, finds its GraphRegion canvas and TextArea by walking
 * the component tree, and disposes the window afterwards. The tests paint the canvas into an
 * off-screen image and check pixel colours at the panel positions of model coordinates. They also
 * send synthetic mouse presses through the event thread and read the window's reply from the last
 * line of the text area. The right-click test depends on call order, since a left press must
 * select a charge before a right press moves it.
 */
package gui;

import static org.junit.Assert.*;

import core.Point2f;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextArea;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import model.SimulationModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/*
 * Runs the window as main builds it; needs a display (xvfb-run)
 */
public class MainWindowTest {

	private MainWindow window;

	private GraphRegion canvas;

	private TextArea textarea;

	@Before
	public void start() {
		window = new MainWindow();
		canvas = find(window, GraphRegion.class);
		textarea = find(window, TextArea.class);
	}

	@After
	public void stop() {
		window.dispose();
	}

	/**
	 * Depth-first search in component order that tests each child before descending into it, so
	 * the first match found wins; it returns null when nothing matches.
	 */
	static <T> T find(Container parent, Class<T> type) {
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c)) return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/**
	 * Converts a graph coordinate to canvas pixels, so the tests locate charges without
	 * hard-coding where they are drawn.
	 */
	private Point2f panel(float x, float y) {
		return canvas.fromGraphToPanelCoords(new Point2f(x, y));
	}

	/*
	 * presses a mouse button on the canvas, on the event thread as a real click comes,
	 * and gives the last line of the text area
	 */
	private String press(int x, int y, int button) throws Exception {
		// invokeAndWait blocks until the listener has run, so the text area is read only after it
		// has been updated.
		EventQueue.invokeAndWait(() -> canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, x, y, 1, false, button)));
		// split drops trailing empty strings, so a trailing newline still leaves the latest text
		// line last.
		String[] lines = textarea.getText().split("\n");
		return lines[lines.length-1];
	}

	@Test
	public void plotsChargesAndContours() throws Exception {
		// The image takes the canvas's current size, and painting into it reads back pixels
		// without screen capture.
		BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> canvas.paint(image.createGraphics()));
		Point2f positive = panel(SimulationModel.XMAX, 0f);
		Point2f negative = panel(SimulationModel.XMIN, 0f);
		// Samples 2 pixels inside each charge's centre, at (XMAX, 0) for red and (XMIN, 0) for
		// blue.
		assertEquals(Color.red.getRGB(), image.getRGB((int) positive.getX()-2, (int) positive.getY()));
		assertEquals(Color.blue.getRGB(), image.getRGB((int) negative.getX()+2, (int) negative.getY()));
		// The scan stops at the first yellow pixel; one anywhere on the canvas passes.
		boolean yellow = false;
		for (int x = 0; x < image.getWidth() && !yellow; x++)
			for (int y = 0; y < image.getHeight() && !yellow; y++)
				yellow = image.getRGB(x, y) == Color.yellow.getRGB();
		assertTrue(yellow);
	}

	@Test
	public void leftClickDescribesWhatIsUnderTheMouse() throws Exception {
		// The text area must be showing and laid out, or reading its reply would prove nothing.
		assertTrue(textarea.isShowing());
		assertTrue(textarea.getWidth() > 0 && textarea.getHeight() > 0);
		Point2f positive = panel(SimulationModel.XMAX, 0f);
		assertTrue(press((int) positive.getX()-3, (int) positive.getY(), MouseEvent.BUTTON1).startsWith("charge location id:1 ("));
		// (350, 100) is taken as a spot away from both charges and the reference point.
		assertTrue(press(350, 100, MouseEvent.BUTTON1).startsWith("point ("));
	}

	@Test
	public void rightClickMovesTheSelectedChargeOrTheReferencePoint() throws Exception {
		Point2f positive = panel(SimulationModel.XMAX, 0f);
		press((int) positive.getX()-3, (int) positive.getY(), MouseEvent.BUTTON1);
		press(500, 200, MouseEvent.BUTTON3);
		assertTrue(press(500, 200, MouseEvent.BUTTON1).startsWith("charge location id:1 ("));
		// The next right press moves the reference point, as the left press at the same spot then
		// reports.
		press(200, 500, MouseEvent.BUTTON3);
		assertTrue(press(200, 500, MouseEvent.BUTTON1).startsWith("reference point ("));
	}

}
