package de.zalrono.lnf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.plaf.nimbus.AbstractRegionPainter;

/**
 * Background painter for the text fields inside combo boxes and spinners: fills the field with the
 * component's background color at the given opacity, so a low value lets the surrounding control
 * show through and a high one gives a solid field (e.g. when focused).
 */
public class ITComboboxTextfieldPainter extends AbstractRegionPainter {

	private final int opacity;

	private final PaintContext ctx = new PaintContext(new Insets(0, 0, 0, 0), new Dimension(10, 10),
			false);

	/**
	 * @param opacity opacity of the background fill in percent, 0 to 100
	 */
	public ITComboboxTextfieldPainter(int opacity) {
		this.opacity = opacity;
	}

	@Override
	protected PaintContext getPaintContext() {
		return ctx;
	}

	@Override
	protected void doPaint(Graphics2D g, JComponent c, int width, int height, Object[] extendedCacheKeys) {
		// Painting without a component uses the editable text field background.
		Color bg = c == null ? null : c.getBackground();
		if (bg == null) {
			bg = decodeColor("TextField.editableBackground", 0f, 0f, 0f, 0);
		}
		// Percent becomes alpha, e.g. 40 gives round(102.0) = 102 of 255. Values outside 0..100
		// make Color throw IllegalArgumentException.
		g.setColor(new Color(bg.getRed(), bg.getGreen(), bg.getBlue(), Math.round(2.55f * opacity)));
		g.fillRect(0, 0, width, height);
	}
}
