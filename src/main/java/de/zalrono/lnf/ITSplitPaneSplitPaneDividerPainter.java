package de.zalrono.lnf;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;

/**
 * Split pane divider: the background in the "control" color (with a separator line on both sides
 * in the enabled and focused states; the disabled state is flat) and a small grip in the middle as
 * foreground, laid horizontally or, for the vertical state, upright.
 */
public class ITSplitPaneSplitPaneDividerPainter extends ITAbstractRegionPainter {

	public ITSplitPaneSplitPaneDividerPainter(ITPainterState state, Insets insets,
			Dimension canvasSize, boolean inverted) {
		super(state, insets, canvasSize, inverted);
	}

	@Override
	protected void doPaint(Graphics2D g, JComponent c, int width, int height, Object[] extendedCacheKeys) {
		// The fill, the separator lines and the grip are drawn for separate states, so each
		// painter instance draws only its own part.
		switch (state) {
		case BACKGROUND_ENABLED:
		case BACKGROUND_FOCUSED:
			g.setColor(decodeColor("control", 0f, 0f, 0f, 0));
			g.fillRect(0, 0, width, height);
			g.setColor(decodeColor("nimbusBorder", 0f, 0f, 0f, 0));
			// Separator lines on the top and bottom pixel rows of the divider. width - 1 keeps
			// their ends inside the area.
			g.drawLine(0, 0, width - 1, 0);
			g.drawLine(0, height - 1, width - 1, height - 1);
			break;
		case BACKGROUND_DISABLED:
			g.setColor(decodeColor("control", 0f, 0f, 0f, 0));
			g.fillRect(0, 0, width, height);
			break;
		case FOREGROUND_ENABLED:
		case FOREGROUND_ENABLED_VERTICAL:
			// The stretching insets keep the grip's ends at their design size.
			float x1 = decodeX(1f);
			float x2 = decodeX(2f);
			float y1 = decodeY(1f);
			float y2 = decodeY(2f);
			// A corner arc equal to the thickness makes the grip's short ends fully round.
			float thickness = 3f;
			g.setColor(decodeColor("nimbusBorder", 0f, 0f, 0f, 0));
			if (state == ITPainterState.FOREGROUND_ENABLED) {
				// Centers the grip across its short side. For example, y1 = 2 and y2 = 8 give y =
				// 3.5, so the grip spans 3.5 to 6.5.
				float y = (y1 + y2 - thickness) / 2f;
				g.fill(new RoundRectangle2D.Float(x1, y, x2 - x1, thickness, thickness, thickness));
			} else {
				float x = (x1 + x2 - thickness) / 2f;
				g.fill(new RoundRectangle2D.Float(x, y1, thickness, y2 - y1, thickness, thickness));
			}
			break;
		// Any other state paints nothing.
		default:
			break;
		}
	}
}
