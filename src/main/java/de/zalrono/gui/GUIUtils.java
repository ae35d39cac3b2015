package de.zalrono.gui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Static helpers for placing windows on one or more screens.
 */
public class GUIUtils {

	private GUIUtils() {
	}

	/**
	 * Centers the window over its parent; without a visible parent it is centered on the usable
	 * area of the screen the window is on. The window stays within that screen area.
	 */
	public static void centerWithinParent(Window window) {
		if (window == null) {
			return;
		}
		// This starts as the window's own screen. A showing parent replaces it below, so a dialog
		// follows its parent onto another monitor.
		Rectangle screen = getUsableBounds(window.getGraphicsConfiguration());
		Container parent = window.getParent();
		Rectangle area;
		if (parent != null && parent.isShowing()) {
			// getLocationOnScreen throws unless the component is showing, which is why isShowing
			// is tested first.
			area = new Rectangle(parent.getLocationOnScreen(), parent.getSize());
			GraphicsConfiguration parentGc = parent.getGraphicsConfiguration();
			if (parentGc != null) {
				screen = getUsableBounds(parentGc);
			}
		} else {
			area = screen;
		}

		Dimension size = window.getSize();
		// Example: an area at x 100 with width 800 and a window 300 wide gives x = 100 + 250 =
		// 350.
		int x = area.x + (area.width - size.width) / 2;
		int y = area.y + (area.height - size.height) / 2;
		// keep the window, in particular its title bar, on the screen
		x = Math.max(screen.x, Math.min(x, screen.x + screen.width - size.width));
		// min is applied before max, so a window larger than the screen gets its top left corner
		// pinned to the screen's top left corner.
		y = Math.max(screen.y, Math.min(y, screen.y + screen.height - size.height));
		window.setLocation(new Point(x, y));
	}

	/**
	 * @return true, if more than one screen is attached
	 */
	public static boolean isMultiMonitorEnvironment() {
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices().length > 1;
	}

	/**
	 * The screen bounds less the insets of task bars and the like.
	 */
	private static Rectangle getUsableBounds(GraphicsConfiguration gc) {
		// Without a configuration, the default screen is used.
		if (gc == null) {
			GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
			gc = device.getDefaultConfiguration();
		}
		// The bounds are in virtual screen coordinates, so on a second monitor x and y need not be
		// 0.
		Rectangle bounds = gc.getBounds();
		Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
		bounds.x += insets.left;
		bounds.y += insets.top;
		bounds.width -= insets.left + insets.right;
		bounds.height -= insets.top + insets.bottom;
		return bounds;
	}
}
