package de.zalrono.lnf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.metal.MetalRootPaneUI;

/**
 * Root pane delegate that draws the window decorations (title bar with buttons, moving and
 * resizing) when frames and dialogs use look and feel decorations, as the Igel look and feel asks
 * for. The title bar takes its colors from "activeCaption", "activeCaptionText", "inactiveCaption"
 * and "inactiveCaptionText", the window border from the "RootPane.*Border" keys, and its buttons
 * are drawn in "RootPane.titleButtons.Background" and "RootPane.titleButtons.Foreground".
 */
public class ITRootPaneUI extends MetalRootPaneUI {

	/**
	 * The array index is the icon kind: 0 close, 1 maximize, 2 minimize (drawn as restore) and 3
	 * iconify, which the drawing code handles as its default case.
	 */
	private static final String[] TITLE_BUTTON_ICON_KEYS = { "InternalFrame.closeIcon",
			"InternalFrame.maximizeIcon", "InternalFrame.minimizeIcon", "InternalFrame.iconifyIcon" };

	/**
	 * A new delegate for each root pane.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new ITRootPaneUI();
	}

	/**
	 * Supplies the title button icons to the look and feel defaults where the look and feel has
	 * none, before the title bar reads them.
	 */
	@Override
	public void installUI(JComponent c) {
		UIDefaults defaults = UIManager.getLookAndFeelDefaults();
		for (int i = 0; i < TITLE_BUTTON_ICON_KEYS.length; i++) {
			// Only missing keys are filled, so icons the look and feel already defines are kept.
			// Because the icons go into the look and feel defaults, later installs find them
			// already present.
			if (defaults.get(TITLE_BUTTON_ICON_KEYS[i]) == null) {
				defaults.put(TITLE_BUTTON_ICON_KEYS[i], new TitleButtonIcon(i));
			}
		}
		// Runs after the icons are in place, so the title pane built by the superclass reads them.
		super.installUI(c);
	}

	/**
	 * Title button: a rounded square with a cross (close), a frame (maximize), two frames
	 * (restore) or a bar (iconify).
	 */
	private static class TitleButtonIcon implements Icon, UIResource {

		private static final int CLOSE = 0;
		private static final int MAXIMIZE = 1;
		private static final int MINIMIZE = 2;

		private final int kind;

		TitleButtonIcon(int kind) {
			this.kind = kind;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			// Works on a copy so the translation, antialiasing and stroke do not leak to the
			// caller; the copy is disposed at the end.
			Graphics2D g2 = (Graphics2D) g.create();
			g2.translate(x, y);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			int w = getIconWidth();
			int h = getIconHeight();
			Color bg = UIManager.getColor("RootPane.titleButtons.Background");
			if (bg != null) {
				g2.setColor(bg);
				// w - 1 and h - 1 keep the rounded square, 15 by 15 with corner arc 4, inside the
				// 16 by 16 icon.
				g2.fillRoundRect(0, 0, w - 1, h - 1, 4, 4);
			}
			Color fg = UIManager.getColor("RootPane.titleButtons.Foreground");
			// Falls back to black when the foreground key is unset. The background is simply
			// skipped when unset.
			g2.setColor(fg != null ? fg : Color.BLACK);
			g2.setStroke(new BasicStroke(2f));
			switch (kind) {
			case CLOSE:
				// Diagonals from (4,4) to (11,11) and from (11,4) to (4,11), for a 16 pixel icon.
				g2.drawLine(4, 4, w - 5, h - 5);
				g2.drawLine(w - 5, 4, 4, h - 5);
				break;
			case MAXIMIZE:
				g2.drawRect(4, 4, w - 9, h - 9);
				break;
			case MINIMIZE:
				// The front frame spans (4,6) to (9,11). The two thin lines that follow draw the
				// top and right edges of the back frame, from (6,4) to (11,4) and then down to
				// (11,8).
				g2.drawRect(4, 6, w - 11, h - 11);
				g2.setStroke(new BasicStroke(1f));
				g2.drawLine(6, 4, w - 5, 4);
				g2.drawLine(w - 5, 4, w - 5, h - 8);
				break;
			// Kind 3 (iconify) and any other value draw a bar along y = 11.
			default:
				g2.drawLine(4, h - 5, w - 5, h - 5);
				break;
			}
			g2.dispose();
		}

		public int getIconWidth() {
			return 16;
		}

		public int getIconHeight() {
			return 16;
		}
	}
}
