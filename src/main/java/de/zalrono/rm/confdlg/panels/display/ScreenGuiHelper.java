/*
 * Supplies the colors and images used to draw screen nodes. Gradient images are made by painting a
 * temporary node with the screen's bounds and rendering it to an image, with the gradient taken
 * from a rotation string, a fixed diagonal or a given GradientPaint. Icon images are fetched by id
 * from the shared icon factory at the small size, painted into ARGB images and kept in static
 * fields, so each is loaded once and then reused.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.icons.ConfDlgCompositeIconFactory;
import de.zalrono.rm.confdlg.util.ConfDlgConstants;
import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import org.piccolo2d.PNode;

public class ScreenGuiHelper
{
	/**
	 * A light gray with each channel at 0.75; MenuColorEnd reuses it and PredictionPNode derives
	 * its fill from it.
	 */
	public static final Color BACKGROUND_COLOR = new Color(.75f, .75f, .75f);
	public static final Color ScreenColorStart = new Color(231, 169, 79);
	public static final Color ScreenColorEnd = new Color(180, 77, 31);
	public static final Color MenuColorStart = new Color(243, 243, 243);
	public static final Color MenuColorEnd = BACKGROUND_COLOR;
	public static final Color ActiveBorderColorStart = new Color(42, 77, 140);
	public static final Color ActiveBorderColorEnd = new Color(21, 69, 140);
	public static final Color InactiveBorderColorStart = new Color(245, 245, 245);
	public static final Color InactiveBorderColorEnd = new Color(210, 210, 210);
	public static final Color RotationIndicatorColorStart = new Color(154, 78, 70);
	public static final Color RotationIndicatorColorEnd = new Color(151, 27, 0);


	/**
	 * Each cache is null until its getter first runs; afterwards every call returns the same image
	 * object, so drawing into it changes it for all callers.
	 */
	private static BufferedImage screenRotationIndicator;
	private static BufferedImage buttonIconIdentify;
	private static BufferedImage buttonIconResetRow;
	private static BufferedImage buttonIconResetBlock;
	private static BufferedImage buttonIconRotateLeft;
	private static BufferedImage buttonIconRotateRight;
	private static BufferedImage buttonIconAddScreen;
	private static BufferedImage buttonIconRemoveScreen;



	public static ScreenImagePNode createGradientNode(final ScreenPNode screen,
			final Color c1,
			final Color c2,
			final String rotationString)
	{
		// the gradient direction follows the screen rotation
		float x1 = 0;
		float y1 = 0;
		float x2 = (float) screen.getWidth();
		float y2 = (float) screen.getHeight();

		// Example for a 200 by 100 screen: the default runs c1 at (0,0) to c2 at (200,100); "YY"
		// reverses this, "CW" runs from (200,0) to (0,100), "CCW" from (0,100) to (200,0), and any
		// other string keeps the default.
		if (rotationString.equalsIgnoreCase("YY"))
		{
			x1 = x2;
			y1 = y2;
			x2 = 0;
			y2 = 0;
		}
		else if (rotationString.equalsIgnoreCase("CW"))
		{
			x1 = x2;
			x2 = 0;
		}
		else if (rotationString.equalsIgnoreCase("CCW"))
		{
			y1 = y2;
			y2 = 0;
		}

		GradientPaint painter = new GradientPaint(x1, y1, c1, x2, y2, c2);
		// The overload called here uses only the painter; c1 and c2 are passed along but not read.
		return createGradientNode(screen, c1, c2, painter);
	}



	public static ScreenImagePNode createGradientNode(final ScreenPNode screen,
			final Color c1,
			final Color c2)
	{
		// Same diagonal as the default case of the rotation overload.
		return createGradientNode(screen, c1, c2, getGradientPaint(screen, c1, c2));
	}

	public static ScreenImagePNode createGradientNode(
			final ScreenPNode screen,
			final Color c1, final Color c2,
			final GradientPaint painter)
	{
		PNode node = new PNode();
		// The node needs the screen's bounds so toImage renders an image of that size filled by
		// the gradient; ScreenImagePNode then scales it to the bounds, rounding width and height
		// up.
		node.setBounds(screen.getBounds());
		node.setPaint(painter);

		ScreenImagePNode image = new ScreenImagePNode(node.toImage(), screen.getBounds());
		return image;
	}

	public static GradientPaint getGradientPaint(final ScreenPNode screen,
			final Color c1,
			final Color c2)
	{
		return new GradientPaint(0, 0, c1, (float) screen.getWidth(),
				(float) screen.getHeight(), c2);
	}

	public static GradientPaint getGradientPaint(final double height, final Color color1, final Color color2)
	{
		// Vertical gradient reaching color2 at half the height; for height 40 it runs from y 0 to
		// y 20, and below that the acyclic GradientPaint stays color2.
		return new GradientPaint(0, 0, color1, 0, (float) height / 2f, color2);
	}

	public static BufferedImage getIconImage(final String iconID)
	{
		IConfDlgCompositeIconFactory icons = ConfDlgCompositeIconFactory.getInstance();
		Icon icon = icons.getIcon(iconID, ConfDlgConstants.ICON_DIM_SMALL);
		// The image matches the icon's size and starts fully transparent, so the icon's own
		// transparency is kept.
		BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.createGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		return image;
	}
	
	public static BufferedImage getScreenRotationIndicator()
	{
		if (screenRotationIndicator == null)
		{
			screenRotationIndicator = getIconImage("rotationIndicator");
		}
		return screenRotationIndicator;
	}
	
	public static BufferedImage getButtonIconIdentify()
	{
		if (buttonIconIdentify == null)
		{
			buttonIconIdentify = getIconImage("identify");
		}
		return buttonIconIdentify;
	}
	
	public static BufferedImage getButtonIconResetRow()
	{
		if (buttonIconResetRow == null)
		{
			buttonIconResetRow = getIconImage("resetRow");
		}
		return buttonIconResetRow;
	}
	
	public static BufferedImage getButtonIconResetBlock()
	{
		if (buttonIconResetBlock == null)
		{
			buttonIconResetBlock = getIconImage("resetBlock");
		}
		return buttonIconResetBlock;
	}

	public static BufferedImage getButtonIconRotateLeft()
	{
		if (buttonIconRotateLeft == null)
		{
			buttonIconRotateLeft = getIconImage("rotateLeft");
		}
		return buttonIconRotateLeft;
	}
	
	public static BufferedImage getButtonIconRotateRight()
	{
		if (buttonIconRotateRight == null)
		{
			buttonIconRotateRight = getIconImage("rotateRight");
		}
		return buttonIconRotateRight;
	}

	public static BufferedImage getButtonIconAddScreen()
	{
		if (buttonIconAddScreen == null)
		{
			buttonIconAddScreen = getIconImage("addScreen");
		}
		return buttonIconAddScreen;
	}

	public static BufferedImage getButtonIconRemoveScreen()
	{
		if (buttonIconRemoveScreen == null)
		{
			buttonIconRemoveScreen = getIconImage("removeScreen");
		}
		return buttonIconRemoveScreen;
	}
}
