package de.zalrono.lnf;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.plaf.nimbus.AbstractRegionPainter;

/**
 * Base of the Igel region painters. Nimbus's {@link AbstractRegionPainter} does the coordinate
 * decoding (decodeX, decodeY) and the derived colors; this class holds the painter state and the
 * paint context built from the insets, canvas size and inverted flag given in the look and feel
 * defaults.
 */
public abstract class ITAbstractRegionPainter extends AbstractRegionPainter {

	/**
	 * The state this painter paints; subclasses switch on it in doPaint.
	 */
	protected ITPainterState state;

	/**
	 * Built once and returned on every paint. AbstractRegionPainter uses it for coordinate
	 * decoding and caching.
	 */
	private final PaintContext ctx;

	/**
	 * @param state the painter state
	 * @param insets the stretching insets of the canvas
	 * @param canvasSize the size the painter's coordinates were designed for
	 * @param inverted whether the painter is drawn inverted
	 */
	protected ITAbstractRegionPainter(ITPainterState state, Insets insets,
			Dimension canvasSize, boolean inverted) {
		this.state = state;
		// PaintContext takes the arguments in the order insets, canvas size, inverted.
		this.ctx = new PaintContext(insets, canvasSize, inverted);
	}

	@Override
	protected PaintContext getPaintContext() {
		return ctx;
	}
}
