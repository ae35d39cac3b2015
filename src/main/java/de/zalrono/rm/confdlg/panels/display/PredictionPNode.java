package de.zalrono.rm.confdlg.panels.display;

import java.awt.Color;
import java.awt.Dimension;

import org.piccolo2d.PLayer;
import org.piccolo2d.nodes.PImage;

/**
 * An image node filled entirely with the prediction colour.
 */
public class PredictionPNode extends PImage
{
	/**
	 * A darker version of the background colour, so the filled area stands out against the view.
	 */
	public static final Color PREDICTION_COLOR = ScreenGuiHelper.BACKGROUND_COLOR.darker();

	/**
	 * Creates a node filled with the prediction color in the given size.
	 */
	public PredictionPNode(final Dimension dim)
	{
		super(new PLayer().toImage(dim.width, dim.height, PREDICTION_COLOR));
	}

}
