package de.zalrono.rm.confdlg.panels.display;

import java.awt.Image;

import org.piccolo2d.nodes.PImage;
import org.piccolo2d.util.PBounds;

/**
 * An image node showing its image scaled to given bounds.
 */
public class ScreenImagePNode extends PImage
{

	/**
	 * Creates a node showing the image scaled to the given bounds.
	 */
	public ScreenImagePNode(final Image img, final PBounds bounds)
	{
		// Sizes are rounded up, so for example a width of 100.2 becomes 101 and the image covers
		// the whole area.
		setImage(img.getScaledInstance((int) Math.ceil(bounds.getWidth()), (int) Math.ceil(bounds.getHeight()), Image.SCALE_SMOOTH));
	}

}
