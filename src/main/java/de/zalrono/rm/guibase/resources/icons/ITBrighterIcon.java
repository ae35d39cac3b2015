/*
 * Draws another icon brightened. The constructor stores the source and renders it once into an
 * offscreen translucent image, which a RescaleOp then brightens. paintIcon only draws that cached
 * image. Resizes handled by the base class call renderImage again, which replaces the cached
 * image.
 */
package de.zalrono.rm.guibase.resources.icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.util.logging.Logger;

import javax.swing.Icon;

import org.jdesktop.swingx.util.GraphicsUtilities;
import org.jvnet.flamingo.common.AsynchronousLoading;

/**
 * Zeigt ein Icon aufgehellt an.
 */
public class ITBrighterIcon extends AbstractIconModificator implements IITResizableIcon, AsynchronousLoading {
    private static final Logger log = Logger.getLogger(ITBrighterIcon.class.getName());

    private BufferedImage brighterImage;

    /**
     * Applies one factor to each of the four bands, alpha included, with no offset. For example, a
     * channel value of 100 becomes 140, and RescaleOp clamps 200 to 255.
     */
    private final static float[] factors = new float[] { 1.4f, 1.4f, 1.4f, 1.4f };
    private final static float[] offsets = new float[] { 0.0f, 0.0f, 0.0f, 0.0f };

    public ITBrighterIcon(Icon source) {
        this.source = source;
        renderImage(source);
    }

    @Override
    protected void renderImage(Icon icon) {
        int iconWidth = icon.getIconWidth();
        int iconHeight = icon.getIconHeight();
        BufferedImage sourceImage = GraphicsUtilities.createCompatibleTranslucentImage(iconWidth, iconHeight);

        RescaleOp op = new RescaleOp(factors, offsets, null);
        // The source is painted with a null component, so it must be able to paint without one.
        icon.paintIcon(null, sourceImage.getGraphics(), 0, 0);
        // Replaces the previous cached image, so the next paint shows the newly rendered size.
        brighterImage = GraphicsUtilities.createCompatibleTranslucentImage(iconWidth, iconHeight);
        op.filter(sourceImage, brighterImage);

    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {

        // Draws the cached image as it is, so painting does no filtering work.
        g.drawImage(brighterImage, x, y, null);
    }

}
