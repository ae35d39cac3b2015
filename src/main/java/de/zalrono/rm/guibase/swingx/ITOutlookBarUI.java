/*
 * Styles the outlook bar from UIManager keys. installDefaults reads the tab button border and sets
 * the bar border. createTabButton gives each tab button that border, the button font and a nested
 * delegate. The delegate fills the background, shaded by pressed or rollover state, draws a bottom
 * separator line and then lets the base painting draw icon and text on top.
 */
package de.zalrono.rm.guibase.swingx;

import com.l2fprod.common.swing.plaf.basic.BasicOutlookBarUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Outlook bar delegate of the Igel look and feel. The bar gets the border "ITOutlookBar.border";
 * the tab buttons are flat bars in "ITOutlookBar.buttonBackground" (lighter under the mouse) with
 * the text in "ITOutlookBar.buttonForeground" and "ITOutlookBar.buttonFont", the border
 * "ITOutlookBar.tabButtonBorder" and a separator line in "ITOutlookBar.buttonNavBorderColor".
 */
public class ITOutlookBarUI extends BasicOutlookBarUI {

	private Border tabButtonBorder;

	public static ComponentUI createUI(JComponent c) {
		return new ITOutlookBarUI();
	}

	@Override
	protected void installDefaults() {
		super.installDefaults();
		// createTabButton applies this field, so a missing key gives tab buttons a null border,
		// i.e. none.
		tabButtonBorder = UIManager.getBorder("ITOutlookBar.tabButtonBorder");
		Border border = UIManager.getBorder("ITOutlookBar.border");
		// Without the key the bar keeps its current border.
		if (border != null) {
			tabPane.setBorder(border);
		}
	}

	@Override
	protected TabButton createTabButton() {
		TabButton button = new TabButton(new ITOutlookButtonUI());
		button.setBorder(tabButtonBorder);
		Font font = UIManager.getFont("ITOutlookBar.buttonFont");
		if (font != null) {
			button.setFont(font);
		}
		return button;
	}

	/**
	 * Paints a tab button as a flat bar in the outlook bar colors.
	 */
	private static class ITOutlookButtonUI extends BasicButtonUI {

		@Override
		public void paint(Graphics g, JComponent c) {
			AbstractButton b = (AbstractButton) c;
			ButtonModel model = b.getModel();
			Color bg = UIManager.getColor("ITOutlookBar.buttonBackground");
			if (bg != null) {
				// Pressed and armed means the button is held with the mouse still over it; that
				// darker shade takes precedence over the rollover shade.
				if (model.isPressed() && model.isArmed()) {
					bg = bg.darker();
				} else if (model.isRollover()) {
					bg = bg.brighter();
				}
				g.setColor(bg);
				g.fillRect(0, 0, c.getWidth(), c.getHeight());
			}
			Color line = UIManager.getColor("ITOutlookBar.buttonNavBorderColor");
			if (line != null) {
				g.setColor(line);
				// Height - 1 puts the separator on the last pixel row inside the button.
				g.drawLine(0, c.getHeight() - 1, c.getWidth() - 1, c.getHeight() - 1);
			}
			// Called last so the icon and text are drawn over the filled background.
			super.paint(g, c);
		}

		@Override
		protected void installDefaults(AbstractButton b) {
			super.installDefaults(b);
			// Rollover has to be enabled, or model.isRollover in paint never turns true.
			b.setRolloverEnabled(true);
			b.setFocusPainted(false);
		}

		@Override
		protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
			Color fg = UIManager.getColor("ITOutlookBar.buttonForeground");
			// Without the color key, or on a disabled button, the base painting draws the text.
			if (fg == null || !b.isEnabled()) {
				super.paintText(g, b, textRect, text);
				return;
			}
			FontMetrics fm = b.getFontMetrics(b.getFont());
			g.setColor(fg);
			// The baseline is textRect.y plus the font ascent, with both coordinates moved by
			// getTextShiftOffset like the base painting.
			BasicGraphicsUtils.drawStringUnderlineCharAt(b, (Graphics2D) g, text, b.getDisplayedMnemonicIndex(),
					textRect.x + getTextShiftOffset(), textRect.y + fm.getAscent() + getTextShiftOffset());
		}
	}
}
