package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;

import javax.swing.Icon;

import org.jdesktop.swingx.util.GraphicsUtilities;
import org.jvnet.flamingo.common.AsynchronousLoading;

/**
 * A wrapping class for Icons in order to produce a grayscale version of an icon
 */
public class ConfDlgGrayScaleIcon extends AbstractConfDlgIconModificator implements
		IConfDlgResizableIcon, AsynchronousLoading {

	private BufferedImage grayScaleImage;

	
	public ConfDlgGrayScaleIcon(Icon source) {
		this.source = source;
		renderImage(source);
	}
	
	@Override
	protected void renderImage(Icon source) {
		// The source is painted with a null component, so icons that need a component to paint
		// cannot be used here.
		grayScaleImage = GraphicsUtilities
				.createCompatibleTranslucentImage(source.getIconWidth(), source
						.getIconHeight());

		// create the first image (source image)
		source.paintIcon(null, grayScaleImage.getGraphics(), 0, 0);

		// convert source to grayscale
		ColorSpace colorSpace = ColorSpace.getInstance(ColorSpace.CS_GRAY);
		ColorConvertOp op = new ColorConvertOp(colorSpace, null);
		// Converting to the gray color space replaces the translucent image with a new one from
		// the filter.
		grayScaleImage = op.filter(grayScaleImage, null);
	}


	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.drawImage(grayScaleImage, x, y, null);
	}

}
