package de.zalrono.lnf;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JComponent;

/**
 * Tool tip background: filled with the "info" color and outlined in "nimbusBorder"; the disabled
 * state is drawn half transparent.
 */
public class ITToolTipPainter extends ITAbstractRegionPainter {

	public ITToolTipPainter(ITPainterState state, Insets insets, Dimension canvasSize, boolean inverted) {
		super(state, insets, canvasSize, inverted);
	}

	@Override
	protected void doPaint(Graphics2D g, JComponent c, int width, int height, Object[] extendedCacheKeys) {
		// The same alpha offset goes to the fill and the outline, so a disabled tooltip fades as a
		// whole.
		int alpha = state == ITPainterState.BACKGROUND_DISABLED ? -128 : 0;
		g.setColor(decodeColor("info", 0f, 0f, 0f, alpha));
		g.fillRect(0, 0, width, height);
		g.setColor(decodeColor("nimbusBorder", 0f, 0f, 0f, alpha));
		// width - 1 and height - 1 keep the right and bottom edges of the outline inside the area.
		g.drawRect(0, 0, width - 1, height - 1);
	}
}
