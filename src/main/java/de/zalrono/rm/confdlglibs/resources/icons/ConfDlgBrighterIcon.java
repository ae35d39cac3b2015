/*
 * Wraps an icon and paints a brightened copy. The copy is rendered once at construction and again
 * after each resize through the inherited methods.
 */
package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.util.logging.Logger;

import javax.swing.Icon;

import org.jdesktop.swingx.util.GraphicsUtilities;
import org.jvnet.flamingo.common.AsynchronousLoading;

/**
 * A wrapping class for Icons in order to produce a brigther icon
 */
public class ConfDlgBrighterIcon extends AbstractConfDlgIconModificator implements
		IConfDlgResizableIcon, AsynchronousLoading {

	private static final Logger	log				= Logger.getLogger(ConfDlgBrighterIcon.class.getName());

	private BufferedImage				brighterImage;

	/**
	 * There is one factor per band, alpha included, so translucent pixels also become more opaque.
	 * A channel of 100 becomes 140, and one of 200 is clamped to 255.
	 */
	private static final float[]	factors		= { 1.4f, 1.4f, 1.4f, 1.4f };
	private static final float[]	offsets		= { 0f, 0f, 0f, 0f };


	public ConfDlgBrighterIcon(Icon source) {
		this.source = source;
		renderImage(source);
	}
	
	
	@Override
	protected void renderImage(Icon icon) {
		int iconWidth = icon.getIconWidth();
		int iconHeight = icon.getIconHeight();
		BufferedImage sourceImage = GraphicsUtilities
			.createCompatibleTranslucentImage(iconWidth, iconHeight);

		RescaleOp op = new RescaleOp(factors, offsets, null);

		// create the first image (source image)
		icon.paintIcon(null, sourceImage.getGraphics(), 0, 0);
		// The filtered output goes into a fresh translucent image of the same size, which
		// paintIcon later draws at the given position without scaling.
		brighterImage = GraphicsUtilities
			.createCompatibleTranslucentImage(iconWidth, iconHeight);
		op.filter(sourceImage, brighterImage);
	}


	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.drawImage(brighterImage, x, y, null);
	}

}
