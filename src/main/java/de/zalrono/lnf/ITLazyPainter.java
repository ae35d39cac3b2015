package de.zalrono.lnf;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.UIDefaults;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Defaults value that creates the named painter the first time its key is read, so the painter
 * class is loaded only when the look and feel is in use. The class must have a constructor
 * (ITPainterState, Insets, Dimension, boolean). The defaults table keeps the created painter.
 */
public class ITLazyPainter implements UIDefaults.LazyValue {

	private static final Log log = LogFactory.getLog(ITLazyPainter.class);

	private final String className;
	private final ITPainterState state;
	private final Insets insets;
	private final Dimension canvasSize;
	private final boolean inverted;

	/**
	 * @param className fully qualified name of the painter class
	 * @param state the state the painter paints
	 * @param insets the stretching insets, may be null
	 * @param canvasSize the design size of the painter, may be null
	 * @param inverted whether the painter draws inverted
	 */
	public ITLazyPainter(String className, ITPainterState state, Insets insets,
			Dimension canvasSize, boolean inverted) {
		this.className = className;
		this.state = state;
		this.insets = insets;
		this.canvasSize = canvasSize;
		this.inverted = inverted;
	}

	/**
	 * Returns a new painter, or null (logged) when the class cannot be created, so the key then
	 * has no value.
	 */
	public Object createValue(UIDefaults table) {
		return createPainter(className, state, insets, canvasSize, inverted);
	}

	/**
	 * Static so the same construction can be used without a lazy value. Every failure is logged
	 * here and turned into null.
	 */
	static Object createPainter(String className, ITPainterState state, Insets insets,
			Dimension canvasSize, boolean inverted) {
		try {
			// Loads through this class's loader and initializes the class, so a painter class
			// outside that loader's reach is not found.
			Class<?> c = Class.forName(className, true, ITLazyPainter.class.getClassLoader());
			// The signature must match exactly. The last parameter is primitive boolean, so a
			// constructor taking Boolean is not found.
			return c.getConstructor(ITPainterState.class, Insets.class, Dimension.class, boolean.class)
					.newInstance(state, insets, canvasSize, inverted);
		} catch (Exception e) {
			// This also covers an exception thrown inside the constructor, which reflection wraps,
			// so a failing painter never breaks the defaults lookup.
			log.error("cannot create painter " + className, e);
			return null;
		}
	}
}
