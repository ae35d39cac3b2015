package de.zalrono.lnf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * Border of decorated frames and dialogs: a frame in the caption color with an outline in
 * "RootPane.borderColor". Its width is the area in which the window can be resized with the mouse.
 */
public class ITFrameBorder extends AbstractBorder implements UIResource {

	/**
	 * Rings 1 to THICKNESS - 1 are filled in the caption color and ring 0 takes the outline, so
	 * the frame is exactly as wide as the insets.
	 */
	private static final int THICKNESS = 4;

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color fill = UIManager.getColor("activeCaption");
		Color outline = UIManager.getColor("RootPane.borderColor");
		if (fill != null) {
			g.setColor(fill);
			// One rectangle per ring, each inset by i on every side. The outline is drawn
			// afterwards on ring 0, which this loop leaves free.
			for (int i = 1; i < THICKNESS; i++) {
				g.drawRect(x + i, y + i, width - 2 * i - 1, height - 2 * i - 1);
			}
		}
		if (outline != null) {
			g.setColor(outline);
			g.drawRect(x, y, width - 1, height - 1);
		}
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		// The same width on all four sides, so the content never overlaps the painted frame.
		insets.set(THICKNESS, THICKNESS, THICKNESS, THICKNESS);
		return insets;
	}
}
