package de.zalrono.lnf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.nimbus.AbstractRegionPainter;

/**
 * Icon painter for selected check boxes whose check mark is drawn in "CheckBox.MarkerColor", so
 * skins with dark backgrounds get a visible mark. The state numbers are those of the Nimbus check
 * box icon painter for the selected states.
 */
public class ITCheckBoxPainter extends AbstractRegionPainter {

	static final int ICON_SELECTED = 10;
	static final int ICON_SELECTED_FOCUSED = 11;
	static final int ICON_PRESSED_SELECTED = 12;
	static final int ICON_PRESSED_SELECTED_FOCUSED = 13;
	static final int ICON_MOUSEOVER_SELECTED = 14;
	static final int ICON_MOUSEOVER_SELECTED_FOCUSED = 15;
	static final int ICON_DISABLED_SELECTED = 16;

	/** The icon is designed on an 18 x 18 canvas and scaled to the icon size. */
	private static final float SIZE = 18f;

	private final int state;

	/**
	 * The mark is drawn on the 18 x 18 canvas itself, so the PaintContext insets are zero.
	 */
	private final PaintContext ctx = new PaintContext(new Insets(0, 0, 0, 0), new Dimension(18, 18),
			false);

	/**
	 * @param state one of the selected icon states, 10 to 16
	 */
	public ITCheckBoxPainter(int state) {
		// A state outside 10..16 matches no flag and is painted like plain selected.
		this.state = state;
	}

	@Override
	protected PaintContext getPaintContext() {
		return ctx;
	}

	@Override
	protected void doPaint(Graphics2D g, JComponent c, int width, int height, Object[] extendedCacheKeys) {
		boolean focused = state == ICON_SELECTED_FOCUSED || state == ICON_PRESSED_SELECTED_FOCUSED
				|| state == ICON_MOUSEOVER_SELECTED_FOCUSED;
		boolean pressed = state == ICON_PRESSED_SELECTED || state == ICON_PRESSED_SELECTED_FOCUSED;
		boolean mouseOver = state == ICON_MOUSEOVER_SELECTED || state == ICON_MOUSEOVER_SELECTED_FOCUSED;
		boolean disabled = state == ICON_DISABLED_SELECTED;

		// Works on a copy, so the scale and stroke do not reach the caller's graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		// Canvas units become pixels, e.g. a 13 pixel wide icon scales by 13/18, about 0.72.
		g2.scale(width / SIZE, height / SIZE);

		if (focused) {
			g2.setColor(decodeColor("nimbusFocus", 0f, 0f, 0f, 0));
			// Focus ring from 1 to 17. The fills below cover all but a one-unit rim of each layer.
			g2.fill(new RoundRectangle2D.Float(1f, 1f, 16f, 16f, 6f, 6f));
		}

		// Pressed is darker by 0.12 and mouse over is brighter by 0.08.
		float bOffset = pressed ? -0.12f : mouseOver ? 0.08f : 0f;
		// The alpha offset of -140 fades the box of a disabled check box.
		Color border = decodeColor("nimbusBorder", 0f, 0f, bOffset, disabled ? -140 : 0);
		Color inside = decodeColor("control", 0f, 0f, bOffset, disabled ? -140 : 0);
		g2.setColor(border);
		g2.fill(new RoundRectangle2D.Float(2f, 2f, 14f, 14f, 4f, 4f));
		g2.setColor(inside);
		g2.fill(new RoundRectangle2D.Float(3f, 3f, 12f, 12f, 3f, 3f));

		Color mark = UIManager.getColor("CheckBox.MarkerColor");
		if (mark == null) {
			mark = decodeColor("text", 0f, 0f, 0f, 0);
		}
		if (disabled) {
			// A disabled mark keeps its color at alpha 110 of 255.
			mark = new Color(mark.getRed(), mark.getGreen(), mark.getBlue(), 110);
		}
		Path2D.Float check = new Path2D.Float();
		// Check mark points in canvas units, inside the 12 x 12 inner box.
		check.moveTo(5.5f, 9f);
		check.lineTo(8f, 11.5f);
		check.lineTo(12.5f, 5.5f);
		g2.setColor(mark);
		g2.setStroke(new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2.draw(check);
		g2.dispose();
	}
}
