package de.zalrono.setup.ui;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Hilfsfunktionen rund um die Bildschirmdarstellung von Fenstern/Dialogen werden hier gesammelt.
 */
public abstract class SetupUIUtil {

    /**
     * Setzt das Fenster auf eine feste Groesse, die auf den verfuegbaren Bildschirmbereich
     * begrenzt wird, und zentriert es dann zum Bildschirm.
     *
     * @param window zu veraendernes Fenster
     */
    public static void centerOnScreenAndAdjustSize(Window window) {
        // Bildschirmbound holen
        Rectangle winBound = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();

        //Framegröße soll klein sein
        Dimension frmSize = new Dimension(1152, 750);

        // Frame Hoehe und max. Breite anpassen, wenn er groesser als der Desktop ist
        if (winBound.height < frmSize.height) {
            // Clamps the fixed 1152x750 size to the usable screen area, excluding taskbars, on
            // each axis separately.
            frmSize.height = winBound.height;
        }
        if (winBound.width < frmSize.width){
            frmSize.width = winBound.width;
        }

        window.setSize(frmSize);
        // Passing null centers the window on the screen.
        window.setLocationRelativeTo(null);
    }

    /**
     * Fills the usable screen area; unlike maximizing, the window still keeps normal resizable
     * bounds.
     */
    public static void maximizeOnScreen(Window window) {
        // Bildschirmbound holen
        Rectangle winBound = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();

        //Framegröße soll groß sein
        Dimension frmSize = new Dimension(winBound.width, winBound.height);

        window.setSize(frmSize);
        window.setLocationRelativeTo(null);
    }
}
