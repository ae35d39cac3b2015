package de.zalrono.rm.guibase.resources.icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;

import javax.swing.Icon;

import org.jdesktop.swingx.util.GraphicsUtilities;
import org.jvnet.flamingo.common.AsynchronousLoading;

/**
 * Rollover variant of an icon, tinted using a RescaleOp.
 * 
 */
public class ITRolloverIcon extends AbstractIconModificator implements IITResizableIcon, AsynchronousLoading {
	private BufferedImage rolloverImage;
	
	// red and green are reduced, blue is raised to full
	private static final float[] factors = new float[] { 0.8F, 0.8F,  1F, 1F };
	private static final float[] offsets = new float[] { 0F, 0F,  255F, 0F };

	public ITRolloverIcon(Icon source) {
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
		BufferedImage sourceImage = GraphicsUtilities.createCompatibleTranslucentImage(source.getIconWidth(),
        		source.getIconHeight());
		
		RescaleOp op = new RescaleOp(factors, offsets, null);

		// Destination is created before painting; it only needs matching size and type.
		rolloverImage = op.createCompatibleDestImage(sourceImage, null);
		source.paintIcon(null, sourceImage.getGraphics(), 0, 0);
		op.filter(sourceImage, rolloverImage);
 
	}

	/**
	 * Displays the ressource icon. {@inheritDoc}
	 */
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.drawImage(rolloverImage, x, y, null);
	}
}
