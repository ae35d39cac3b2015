package de.zalrono.lnf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.Path2D;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Expand and collapse handles of trees: a triangle pointing right (collapsed) or down (expanded),
 * in "Tree.iconSelectedColor" for selected rows and "Tree.iconDeselectedColor" otherwise.
 */
public class ITTreePainter extends ITAbstractRegionPainter {

	public ITTreePainter(ITPainterState state, Insets insets, Dimension canvasSize, boolean inverted) {
		super(state, insets, canvasSize, inverted);
	}

	@Override
	protected void doPaint(Graphics2D g, JComponent c, int width, int height, Object[] extendedCacheKeys) {
		// Every state not listed here is treated as unselected and collapsed.
		boolean selected = state == ITPainterState.COLLAPSEDICON_ENABLED_SELECTED
				|| state == ITPainterState.EXPANDEDICON_ENABLED_SELECTED;
		boolean expanded = state == ITPainterState.EXPANDEDICON_ENABLED
				|| state == ITPainterState.EXPANDEDICON_ENABLED_SELECTED;
		Color color = UIManager.getColor(selected ? "Tree.iconSelectedColor" : "Tree.iconDeselectedColor");
		if (color == null) {
			// When the tree color keys are unset, the triangle takes the "text" color.
			color = decodeColor("text", 0f, 0f, 0f, 0);
		}
		// A triangle as high as the icon, centered in its width.
		float size = Math.min(width, height);
		// The triangle is square and centered on both axes. For example, width 9 and height 12
		// give size 9, x = 0 and y = 1.5.
		float x = (width - size) / 2f;
		float y = (height - size) / 2f;
		Path2D.Float triangle = new Path2D.Float();
		if (expanded) {
			// The expanded triangle spans the full width and 15% to 85% of the height, with its
			// apex at the bottom center.
			triangle.moveTo(x, y + size * 0.15f);
			triangle.lineTo(x + size, y + size * 0.15f);
			triangle.lineTo(x + size / 2f, y + size * 0.85f);
		} else {
			// The collapsed triangle spans the full height and 15% to 85% of the width, with its
			// apex at the right middle.
			triangle.moveTo(x + size * 0.15f, y);
			triangle.lineTo(x + size * 0.85f, y + size / 2f);
			triangle.lineTo(x + size * 0.15f, y + size);
		}
		triangle.closePath();
		g.setColor(color);
		g.fill(triangle);
	}
}
