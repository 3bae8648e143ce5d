package gui;

import static org.junit.Assert.*;

import core.Point2f;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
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

	@Before
	public void start() {
		window = new MainWindow();
		canvas = find(window, GraphRegion.class);
	}

	@After
	public void stop() {
		window.dispose();
	}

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

	private Point2f panel(float x, float y) {
		return canvas.fromGraphToPanelCoords(new Point2f(x, y));
	}

	@Test
	public void plotsChargesAndContours() {
		BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
		canvas.paint(image.createGraphics());
		Point2f positive = panel(SimulationModel.XMAX, 0f);
		Point2f negative = panel(SimulationModel.XMIN, 0f);
		assertEquals(Color.red.getRGB(), image.getRGB((int) positive.getX()-2, (int) positive.getY()));
		assertEquals(Color.blue.getRGB(), image.getRGB((int) negative.getX()+2, (int) negative.getY()));
		boolean yellow = false;
		for (int x = 0; x < image.getWidth() && !yellow; x++)
			for (int y = 0; y < image.getHeight() && !yellow; y++)
				yellow = image.getRGB(x, y) == Color.yellow.getRGB();
		assertTrue(yellow);
	}

}
