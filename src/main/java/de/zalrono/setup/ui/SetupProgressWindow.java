package de.zalrono.setup.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.SplashScreen;

/**
 * Zeichnet einen Fortschrittsbalken in den Splashscreen.
 */
public class SetupProgressWindow {

    /**
     * Granularitaet der Fortschrittssegmente.
     */
    public final static int PRGBAR_MAX_VALUE = 100;

    private SplashScreen sp;

    public SetupProgressWindow(){
        // Null when the JVM was started without a splash image; setProgressValue then draws
        // nothing.
        sp = SplashScreen.getSplashScreen();
    }

    /**
     * Setzt den Wert der Fortschrittsbalkens
     *
     * @param prgbarValue Fortschrittswert
     */
    public void setProgressValue(int prgbarValue) {

        // Normalisiere Fortschrittswert auf korrekten Wertebereich
        if (prgbarValue < 0)
            prgbarValue = 0;
        // Clamped to 0..100; for example, 150 draws a full bar and -5 draws an empty one.
        if (prgbarValue > PRGBAR_MAX_VALUE)
            prgbarValue = PRGBAR_MAX_VALUE;

        // fuellen des Progressbars
        if (sp != null && sp.isVisible()) {
            Graphics2D g = sp.createGraphics();

            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            // The bar is drawn 13 pixels above the bottom edge of the splash image.
            g.translate(0, sp.getSize().height - 13);
            g.setColor(new Color(155, 22, 24, 255));
            // The bar width is the proportional width minus 20 for the left and right margins; at
            // 0 it is negative, so nothing is filled.
            g.fillRoundRect(10, 0, (sp.getSize().width * prgbarValue / 100) - 20, 5, 5, 5);

            sp.update();
        }

    }

}
