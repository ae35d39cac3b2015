package de.zalrono.rm.confdlglibs.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains multiple static methods to get informations about the
 * multi screen system.
 *
 */
public class ConfDlgGUIUtils {

    private static final Log log =  LogFactory.getLog(ConfDlgGUIUtils.class);

    /**
     * Does nothing for a null window; without a visible parent the window is centred on a screen
     * instead.
     */
    public static void centerWithinParent(Window window) {
        // utility - centers a window relative to the parent if possible
        // window - the window which should be centered
        if (window == null) {
            return;
        }

        Container p = window.getParent();

        if ((p == null) || !p.isVisible()) {
            // no visible parent, center in screen
            centerWithinScreen(window);
        } else {
            // center relative to parent
            Point location = p.getLocation();
            Dimension size = p.getSize();
            Rectangle parentBounds = new Rectangle(location, size);
            center(window, parentBounds);
        }
    }

    /**
     * Screen choice order: the screen holding the parent's top-left corner, then the screen under
     * the mouse, then the maximum window bounds of the default screen.
     */
    public static void centerWithinScreen(Window window) {
        if (window == null) {
            return;
        }

        Rectangle screen;

        // find the screen which contains the current window

        screen = findScreenBoundsOfParentWindow(window.getParent());

        if (null == screen) {
            // get the screen where the mouse pointer is located
            GraphicsDevice device = getScreenOfMousePosition();

            if (null != device) {
                screen = getUsableBounds(device);
            } else {
                // get default screen
                screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
            }
        }
        // getSize returns a copy, so this clipping never resizes the window and center works with
        // the full size.
        Dimension windowSize = window.getSize();
        if (windowSize.height > screen.height) {
            windowSize.height = screen.height;
        }
        if (windowSize.width > screen.width) {
            windowSize.width = screen.width;
        }
        center(window, screen);
    }

    /**
     * Try to find the screen where the mouse pointer is located. Note: This
     * might return to the wrong screen depending on the application behavior.
     *
     * @return the found GrahpicsDevice or NULL if not found.
     */
    private static GraphicsDevice getScreenOfMousePosition() {
        // Any failure, such as a null pointer info, is logged and yields null so the caller falls
        // back to the default screen.
        try {
            Point location = MouseInfo.getPointerInfo().getLocation();
            return findScreenOfLocation(location);
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Try to find the screen where the parent window is located. Note: This
     * might return to the wrong screen depending on the application behavior.
     *
     * @return the usable bounds of the found screen or NULL if not found.
     */
    public static Rectangle findScreenBoundsOfParentWindow(Container parent) {
        if (null == parent) {
            return null;
        }

        // Only the top-left corner is tested, so a parent spanning two screens counts for the
        // screen holding that corner.
        Point parentLocation = parent.getBounds().getLocation();

        GraphicsDevice device = findScreenOfLocation(parentLocation);
        if (null != device) {
            return getUsableBounds(device);
        }
        return null;
    }

    /**
     * Try to find the screen contains the coordinates.
     *
     * @return the found GrahpicsDevice or NULL if not found.
     */
    public static GraphicsDevice findScreenOfLocation(Point parentLocation) {
        // Returns the first device whose bounds contain the point; errors are logged and give
        // null.
        try {
            for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
                GraphicsConfiguration configuration = device.getDefaultConfiguration();
                Rectangle deviceBounds = configuration.getBounds();
                if (deviceBounds.contains(parentLocation)) {
                    return device;
                }
            }
            return null;
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            return null;
        }
    }

    private static void center(Component comp, Rectangle rect) {
        if ((comp == null) || (rect == null)) {
            return;
        }
        // center component in rectangle
        Dimension size = comp.getSize();

        // Example: a 400 wide rectangle at x 100 and a 200 wide window give x = 100 + 100 = 200; a
        // window wider than the rectangle gives an x left of it.
        int x = ((rect.width - size.width) / 2) + rect.x;
        int y = ((rect.height - size.height) / 2) + rect.y;

        // Keep the title bar from going above the top edge when the window is taller than the
        // area.
        if (y < rect.y) {
            y = rect.y;
        }

        Point location = new Point(x, y);

        GraphicsDevice boundsOfLocation = findScreenOfLocation(location);
        // If the computed corner lies on no screen, fall back to the rectangle's top-left corner
        // so the window stays reachable.
        if (null == boundsOfLocation) {
            location.setLocation(rect.x, rect.y);
        }
        comp.setLocation(location);
    }

    /**
     * Get the usable screen bounds of the given graphics device. The usable
     * bounds are calculated by the screen insets of the device.
     *
     * @param gd the <code>GraphicsDevice</code> to return the bounds from.
     * @return a <code>Rectangle</code> representing the usable bounds.
     */
    public static Rectangle getUsableBounds(GraphicsDevice gd) {

        // Example: bounds 0,0,1920x1080 with a 40 pixel bottom inset give 0,0,1920x1040.
        GraphicsConfiguration gc = gd.getDefaultConfiguration();

        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);

        // getBounds returns a copy, so the device configuration is not changed here.
        Rectangle usableBounds = gc.getBounds();

        usableBounds.x += insets.left;
        usableBounds.y += insets.top;

        usableBounds.width -= insets.left + insets.right;
        usableBounds.height -= insets.top + insets.bottom;

        return usableBounds;
    }

    /**
     * Returns a boolean flag which indicates if we have more than one monitor
     * (graphic devices) in the system.
     *
     * @return '<code>true</code>' if more than one monitor is available.
     * '<code>false</code>' if only one monitor is available.
     */
    public static boolean isMultiMonitorEnvironment() {
        return (GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices().length > 1);
    }
}
