/*
 * Swing button delegate that paints a flat rounded button from look and feel keys. installDefaults
 * turns off opacity and replaces the border with an invisible margin border, so paint can draw the
 * fill and outline itself before BasicButtonUI's paint adds icon, text and focus. paintText and
 * paintFocus are called from that super.paint, so they draw on top of the background.
 */
package de.zalrono.lnf;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Button delegate of the Igel look and feel: a rounded, flat button. It reads
 * "Button.background" (or "Button.backgroundDefault" for the default button), "Button.borderColor",
 * "Button.cornerArc", "Button.textForeground", "Button[Default+Pressed].textForeground" and
 * "Button.selectionMarkerColor" (focus mark). A background or foreground set on the button itself
 * is used instead of the look and feel colors.
 */
public class ITButtonUI extends BasicButtonUI {

	public static ComponentUI createUI(JComponent c) {
		return new ITButtonUI();
	}

	@Override
	protected void installDefaults(AbstractButton b) {
		super.installDefaults(b);
		// Not opaque, so the corners outside the rounded rectangle show the parent.
		// installProperty leaves a value the client has already set.
		LookAndFeel.installProperty(b, "opaque", Boolean.FALSE);
		LookAndFeel.installProperty(b, "rolloverEnabled", Boolean.TRUE);
		// A margin the application set is kept; only a missing or look-and-feel margin becomes 4,
		// 14, 4, 14.
		if (b.getMargin() == null || b.getMargin() instanceof UIResource) {
			b.setMargin(new InsetsUIResource(4, 14, 4, 14));
		}
		Border border = b.getBorder();
		if (border == null || border instanceof UIResource) {
			// MarginBorder only reserves the margin as insets and draws nothing, because paint
			// draws the outline.
			b.setBorder(new BorderUIResource(new BasicBorders.MarginBorder()));
		}
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		AbstractButton b = (AbstractButton) c;
		ButtonModel model = b.getModel();
		if (b.isContentAreaFilled() || b.isBorderPainted()) {
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			int arc = UIManager.getInt("Button.cornerArc");
			// One less than the size keeps the one-pixel outline inside the component, e.g. an 80
			// x 24 button is drawn from 0 to 79.
			int w = c.getWidth() - 1;
			int h = c.getHeight() - 1;
			if (b.isContentAreaFilled()) {
				Color bg = getBackground(b);
				// Pressed counts only while armed, so dragging the pressed mouse off the button
				// drops the darker look.
				if (model.isPressed() && model.isArmed()) {
					bg = bg.darker();
				} else if (model.isRollover() && b.isEnabled()) {
					bg = brighter(bg);
				}
				if (!b.isEnabled()) {
					// Disabled halves the alpha after any pressed or rollover change, e.g. 255
					// becomes 127.
					bg = new Color(bg.getRed(), bg.getGreen(), bg.getBlue(), bg.getAlpha() / 2);
				}
				g2.setColor(bg);
				g2.fillRoundRect(0, 0, w, h, arc, arc);
			}
			if (b.isBorderPainted()) {
				Color borderColor = UIManager.getColor("Button.borderColor");
				if (borderColor != null) {
					g2.setColor(borderColor);
					g2.drawRoundRect(0, 0, w, h, arc, arc);
				}
			}
			g2.dispose();
		}
		// Draws icon, text and focus over the background painted above.
		super.paint(g, c);
	}

	private Color getBackground(AbstractButton b) {
		Color bg = b.getBackground();
		if (bg == null || bg instanceof UIResource) {
			String key = isDefaultButton(b) ? "Button.backgroundDefault" : "Button.background";
			Color lafColor = UIManager.getColor(key);
			if (lafColor != null) {
				bg = lafColor;
			}
		}
		// Light gray when neither the button nor the look and feel gives a color.
		return bg == null ? Color.LIGHT_GRAY : bg;
	}

	private static Color brighter(Color c) {
		float[] hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
		// Brightness rises by 0.08 and is clamped. The alpha is copied back because the HSB
		// conversion drops it.
		Color rgb = Color.getHSBColor(hsb[0], hsb[1], ITPaintUtils.clamp(hsb[2] + 0.08f));
		return new Color(rgb.getRed(), rgb.getGreen(), rgb.getBlue(), c.getAlpha());
	}

	private static boolean isDefaultButton(AbstractButton b) {
		return b instanceof JButton && ((JButton) b).isDefaultButton();
	}

	/**
	 * Pressed look is painted with the background in paint.
	 */
	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b) {
	}

	@Override
	protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
		ButtonModel model = b.getModel();
		Color fg = b.getForeground();
		if (fg == null || fg instanceof UIResource) {
			// A pressed default button has its own text color key; any other button uses
			// "Button.textForeground".
			String key = isDefaultButton(b) && model.isPressed()
					? "Button[Default+Pressed].textForeground" : "Button.textForeground";
			Color lafColor = UIManager.getColor(key);
			if (lafColor != null) {
				fg = lafColor;
			}
		}
		if (!model.isEnabled()) {
			// Disabled text keeps its color at a fixed alpha of 110.
			fg = new Color(fg.getRed(), fg.getGreen(), fg.getBlue(), 110);
		}
		FontMetrics fm = b.getFontMetrics(b.getFont());
		g.setColor(fg);
		// The baseline lies one ascent below the text rectangle's top, and the text shift offset
		// moves it while pressed.
		BasicGraphicsUtils.drawStringUnderlineCharAt(b, (Graphics2D) g, text, b.getDisplayedMnemonicIndex(),
				textRect.x + getTextShiftOffset(), textRect.y + fm.getAscent() + getTextShiftOffset());
	}

	@Override
	protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect,
			Rectangle iconRect) {
		Color mark = UIManager.getColor("Button.selectionMarkerColor");
		if (mark == null) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int arc = UIManager.getInt("Button.cornerArc");
		g2.setColor(mark);
		// Drawn one pixel inside the outline; minus 3 keeps the stroke within the button.
		g2.drawRoundRect(1, 1, b.getWidth() - 3, b.getHeight() - 3, arc, arc);
		g2.dispose();
	}
}
