package de.zalrono.rm.guibase.resources.icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.RescaleOp;

import javax.swing.Icon;

import org.jdesktop.swingx.util.GraphicsUtilities;
import org.jvnet.flamingo.common.AsynchronousLoading;

/**
 * Change a icon to gray scale.
 * 
 */
public class ITGrayScaleIcon extends AbstractIconModificator implements IITResizableIcon, AsynchronousLoading {
	private BufferedImage grayScaleImage;
	
	// icon will be brightened by factor
	private static final float[] factors = new float[] { 1.1F, 1.1F, 1.1F, 1.1F };
	private static final float[] offsets = new float[] { 0F, 0F, 0F, 0F };

	public ITGrayScaleIcon(Icon source) {
		this.source 		= source;
		
		renderImage(source);
	}


	/**
	 * Renders the image for the specified icon.
	 * 
	 * @param source
	 *            The source icon.
	 */
	@Override
	protected void renderImage(Icon source) {
		grayScaleImage = GraphicsUtilities.createCompatibleTranslucentImage(source.getIconWidth(),
        		source.getIconHeight());
		// This first image holds only the painted source; it is replaced by the gray result below.
		source.paintIcon(null, grayScaleImage.getGraphics(), 0, 0);
		
		// brighten
		RescaleOp opBrighter = new RescaleOp(factors, offsets, null);
		BufferedImage brighter = GraphicsUtilities.createCompatibleTranslucentImage(source.getIconWidth(),
        		source.getIconHeight());
		opBrighter.filter(grayScaleImage, brighter);

		// grayscale
        ColorSpace colorSpace = ColorSpace.getInstance(ColorSpace.CS_GRAY);

        //create the op object passing our color space in
        ColorConvertOp op = new ColorConvertOp(colorSpace, null);

		// create a new blank image...
        grayScaleImage = op.filter(brighter, null);
	}

	/**
	 * Displays the ressource icon. {@inheritDoc}
	 */
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.drawImage(grayScaleImage, x, y, null);
	}
}
