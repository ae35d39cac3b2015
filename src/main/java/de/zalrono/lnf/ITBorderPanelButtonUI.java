/*
 * Swing button delegate that paints a JButton only as its icon at the top-left corner, skipping
 * basic text and background painting.
 */
package de.zalrono.lnf;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

public class ITBorderPanelButtonUI extends BasicButtonUI {
	public ITBorderPanelButtonUI() {
		super();
	}

	public static ComponentUI createUI(JComponent c) {
		return new ITBorderPanelButtonUI();
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		// Non-button components get the normal basic painting.
		if (c instanceof JButton) {
			JButton button = (JButton) c;
			Icon icon = button.getIcon();
			final Graphics2D g2d = (Graphics2D) g;
			// The icon is drawn unscaled at 0,0, so any part larger than the button is clipped.
			icon.paintIcon(c, g2d, 0, 0);
		} else {
			super.paint(g, c);
		}
	}
}
