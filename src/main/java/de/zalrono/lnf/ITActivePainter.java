package de.zalrono.lnf;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.UIDefaults;

/**
 * Like {@link ITLazyPainter}, but creates a new painter on every read of its key, so each
 * component gets its own instance (e.g. a border that is installed on several panels).
 */
public class ITActivePainter implements UIDefaults.ActiveValue {

	/**
	 * The arguments are kept as given and passed on for each new painter.
	 */
	private final String className;
	private final ITPainterState state;
	private final Insets insets;
	private final Dimension canvasSize;
	private final boolean inverted;

	/**
	 * @param className fully qualified name of the painter class, with a constructor
	 *            (ITPainterState, Insets, Dimension, boolean)
	 * @param state the state the painter paints, may be null
	 * @param insets the stretching insets, may be null
	 * @param canvasSize the design size of the painter, may be null
	 * @param inverted whether the painter draws inverted
	 */
	public ITActivePainter(String className, ITPainterState state, Insets insets,
			Dimension canvasSize, boolean inverted) {
		this.className = className;
		this.state = state;
		this.insets = insets;
		this.canvasSize = canvasSize;
		this.inverted = inverted;
	}

	/**
	 * UIDefaults calls an ActiveValue on every lookup and never caches the result, unlike a
	 * LazyValue. Each get therefore returns a new painter.
	 */
	public Object createValue(UIDefaults table) {
		return ITLazyPainter.createPainter(className, state, insets, canvasSize, inverted);
	}
}
