/*
 * Paints a source icon once into a translucent image and scales each of its red, green, blue and
 * alpha channels by a factor using RescaleOp with zero offsets. paintIcon then draws that stored
 * result. Factors above 1 brighten and factors below 1 darken, and the one-argument constructor
 * uses 1.6 for every channel. Rendering happens in the constructor, so the size and look of the
 * source are fixed at that moment.
 */
package de.zalrono.rm.guibase.resources.icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;

import javax.swing.Icon;

import org.jdesktop.swingx.util.GraphicsUtilities;
import org.jvnet.flamingo.common.AsynchronousLoading;

/**
 * Icon modifier that darkens or brightens an icon using a RescaleOp.
 * 
 */
public class ITGenericDarkenAndBrightenIconModifier extends AbstractIconModificator implements IITResizableIcon, AsynchronousLoading {

	/**
	 * The only thing paintIcon draws, so later changes to the source icon are not reflected.
	 */
	private BufferedImage brightenDarkenImage;

	// icon will be brightened by factor
	private static final float[] offsets = new float[] {0.0F, 0.0F, 0.0F, 0.0F};
	/**
	 * With 1.6 a channel value of 100 becomes 160, and RescaleOp clamps results above 255; alpha
	 * is scaled as well, so semi-transparent pixels grow more opaque.
	 */
	private static final float[] factors = new float[] {1.6F, 1.6F, 1.6F, 1.6F};
	
	public ITGenericDarkenAndBrightenIconModifier(Icon source, float r,float g,float b ,float a) {
		this.source = source;
		renderImage(source, r,  g,  b,  a);
	}
	/**
	 * A single factor is applied to all four channels, alpha included. For example, 0.5 turns an
	 * opaque pixel (alpha 255) into roughly alpha 127 as well as halving its colour.
	 */
	public ITGenericDarkenAndBrightenIconModifier(Icon source,float x) {
		this.source = source;
		renderImage(source, x,x,x,x);
	}
	public ITGenericDarkenAndBrightenIconModifier(Icon source) {
		this.source = source;
		renderImage(source);
	}
	
	
	/**
	 * Renders the image for the specified icon.
	 * 
	 * @param icon
	 *            The source icon.
	 */
	protected void renderImage(Icon icon,float r,float g,float b ,float a) {
		// This local array shadows the static one so the caller's values are used, in RGBA order
		// to match the four bands of the translucent image.
		float[] factors = new float[] {r, g, b, a};
		int iconWidth = icon.getIconWidth();
		int iconHeight = icon.getIconHeight();
		BufferedImage sourceImage = GraphicsUtilities
				.createCompatibleTranslucentImage(iconWidth, iconHeight);
		RescaleOp op = new RescaleOp(factors, offsets, null);
		// The source is painted at the origin of a blank transparent image so the filter sees only
		// the icon's own pixels.
		icon.paintIcon(null, sourceImage.getGraphics(), 0, 0);
		this.brightenDarkenImage = GraphicsUtilities
				.createCompatibleTranslucentImage(iconWidth, iconHeight);
		op.filter(sourceImage, brightenDarkenImage);
	}
	@Override
	protected void renderImage(Icon icon) {
		
			int iconWidth = icon.getIconWidth();
			int iconHeight = icon.getIconHeight();
			BufferedImage sourceImage = GraphicsUtilities
					.createCompatibleTranslucentImage(iconWidth, iconHeight);
			RescaleOp op = new RescaleOp(factors, offsets, null);
			icon.paintIcon(null, sourceImage.getGraphics(), 0, 0);
			this.brightenDarkenImage = GraphicsUtilities
					.createCompatibleTranslucentImage(iconWidth, iconHeight);
			op.filter(sourceImage, brightenDarkenImage);
	}
 

	/**
	 * Displays the ressource icon. {@inheritDoc}
	 */
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.drawImage(brightenDarkenImage, x, y, null);
	}

}
