/*
 * Restores a window's saved size from Preferences, raising non-positive values to a minimum and
 * limiting the result to the usable screen area. It also restores the position when the window
 * class carries RememberWindowPosition and both coordinates are stored. On non-Windows systems the
 * usable area is taken from the comma-separated output of an external command, with the AWT
 * maximum window bounds as the fallback.
 */
package de.zalrono.setup.ui;

import de.zalrono.gui.persistence.WindowSize2PreferencesService;
import de.zalrono.gui.persistence.annotation.RememberWindowPosition;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.prefs.Preferences;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TCWindowSize2PrefService extends WindowSize2PreferencesService {
    private static final Log log = LogFactory.getLog(TCWindowSize2PrefService.class);

    public TCWindowSize2PrefService(String preferencesRootNodeName) {
        super(preferencesRootNodeName);
    }

    @Override
    public void readNApplyWndSize(Window wnd) {
        try {
            Preferences prefs = getClassPrefs(wnd);

            if (prefs != null) {
                // A missing key falls back to the window's current size.
                int width = prefs.getInt("width", wnd.getWidth());
                int height = prefs.getInt("height", wnd.getHeight());
                log.debug("Window size from prefs: " + width + " - " + height);

                // Check for minimum size
                Dimension winMinSize = wnd.getMinimumSize();
                // Only non-positive values are replaced: for example, a saved width of 0 with a
                // minimum width of 4 becomes max(4, 10) = 10.
                width = width <= 0 ? Math.max(winMinSize.width, 10) : width;
                height = height <= 0 ? Math.max(winMinSize.height, 10) : height;
                log.debug("\tafter minimum check: " + width + " - " + height);

                // Check for maximum size
                Dimension bounds = getMaximumWindowBounds();
                // For example, a saved width of 1920 on a usable area 1600 wide becomes 1600.
                width = Math.min(width, bounds.width);
                height = Math.min(height, bounds.height);
                log.debug("\tafter maximum check (=final size): " + width + " - " + height);

                wnd.setSize(width, height);

                // Checking get(..., null) first keeps a missing coordinate from placing the window
                // at 0.
                if ((wnd.getClass().getAnnotation(RememberWindowPosition.class) != null) && (prefs.get("x", null) != null) && (prefs.get("y", null) != null)) {
                    int x = prefs.getInt("x", 0);
                    int y = prefs.getInt("y", 0);
                    wnd.setBounds(x, y, width, height);
                }
            }
        } catch (Exception e) {
            // Any failure, including parse errors from getMaximumWindowBounds, is only logged, and
            // the window keeps its current size.
            log.warn(e.getLocalizedMessage(), e);
        }

    }

    private Dimension getMaximumWindowBounds() {
        Dimension dim = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().getSize();

        try {
            if (!System.getProperty("os.name").startsWith("Windows")) {
                Process ps = Runtime.getRuntime().exec("xgetworkarea -a");

                BufferedReader isr = new BufferedReader(new InputStreamReader(ps.getInputStream()));
                String c = isr.readLine();
                // Expects at least four comma-separated integers; only the third and fourth are
                // used as width and height. A NumberFormatException or NoSuchElementException is
                // not caught here and propagates to the caller.
                if (c != null) {
                    StringTokenizer tok = new StringTokenizer(c, ",");

                    // x and y offsets are parsed but not used
                    Integer.parseInt(tok.nextToken());
                    Integer.parseInt(tok.nextToken());
                    int w = Integer.parseInt(tok.nextToken());
                    int h = Integer.parseInt(tok.nextToken());

                    dim = new Dimension(w, h);
                }
            }
        } catch (IOException e) {
            // An IOException, for example when the command cannot be run, leaves the AWT bounds in
            // place.
            log.warn(e.getLocalizedMessage());
        }

        return dim;
    }
}
