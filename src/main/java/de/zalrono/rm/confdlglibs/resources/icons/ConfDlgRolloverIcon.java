package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;

import javax.swing.Icon;

import org.jdesktop.swingx.util.GraphicsUtilities;
import org.jvnet.flamingo.common.AsynchronousLoading;

/**
 * Icon drawn from an image rendered once in the constructor. Later changes to the source are not
 * reflected.
 */
public class ConfDlgRolloverIcon extends AbstractConfDlgIconModificator
		implements IConfDlgResizableIcon, AsynchronousLoading {

	private BufferedImage rolloverImage;

	/**
	 * Per-band RGBA scaling: red and green are scaled to 0.8, blue and alpha are kept. Example:
	 * red 200 becomes 160.
	 */
	private static final float[] factors = new float[] { .8f, .8f, 1f, 1f };

	/**
	 * Blue gets an offset of 255, so the blue band saturates at 255 after clipping, for example 40
	 * becomes 255.
	 */
	private static final float[] offsets = new float[] { 0f, 0f, 255f, 0f };

	public ConfDlgRolloverIcon(Icon source) {
		this.source = source;
		renderImage(source);
	}

	/**
	 * The destination image is created from the still-empty source image, so it only takes its
	 * size and type. The icon is painted afterwards, and filtering runs last.
	 */
	@Override
	protected void renderImage(Icon icon) {
		BufferedImage sourceImage = GraphicsUtilities
				.createCompatibleTranslucentImage(icon.getIconWidth(),
						icon.getIconHeight());
		// apply the rescale operation to the created image
		RescaleOp op = new RescaleOp(factors, offsets, null);
		this.rolloverImage = op.createCompatibleDestImage(sourceImage, null);
		// paint the source image onto the "semi-transparent" one
		icon.paintIcon(null, sourceImage.getGraphics(), 0, 0);
		// apply the filter operation and output the "rollover" image back to
		// the canvas
		op.filter(sourceImage, this.rolloverImage);
	}

	/**
	 * The observer is null, so the image must already be fully rendered, which renderImage
	 * ensures.
	 */
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.drawImage(this.rolloverImage, x, y, null);
	}

}
