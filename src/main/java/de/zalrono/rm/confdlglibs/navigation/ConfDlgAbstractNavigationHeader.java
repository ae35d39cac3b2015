package de.zalrono.rm.confdlglibs.navigation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Header showing the path from the root to the current page as a row of buttons; a click on a
 * button shows that page. Subclasses set the colors and the background image and create the
 * buttons.
 */
@SuppressWarnings("serial")
public abstract class ConfDlgAbstractNavigationHeader extends JPanel {

	/** background color */
	protected Color lightColor = Color.DARK_GRAY;

	/** color of the path texts */
	protected Color pathColor = Color.WHITE;

	/** image painted over the background, stretched to the header size (may be null) */
	protected BufferedImage haloPicture;

	/** font of the path texts */
	protected Font pathFont;

	/**
	 * No gaps between path buttons; their spacing comes from their own preferred size.
	 */
	private final JPanel pathPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));

	private Component westComponent;

	public ConfDlgAbstractNavigationHeader() {
		super(new BorderLayout());
		// Falls back to a 12 point sans-serif font when the look and feel has no label font.
		Font font = UIManager.getFont("Label.font");
		if (font == null) {
			font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
		}
		// Bold and one point larger than the label font, e.g. 12 gives 13.
		pathFont = font.deriveFont(Font.BOLD, font.getSize2D() + 1f);
		// Transparent so the background painted by the header shows through.
		pathPanel.setOpaque(false);
		add(pathPanel, BorderLayout.CENTER);
	}

	/**
	 * Places a component (e.g. the history buttons) left of the path.
	 */
	public void setWestComponent(Component component) {
		// The previous component is removed first; null only removes it.
		if (westComponent != null) {
			remove(westComponent);
		}
		westComponent = component;
		if (component != null) {
			add(component, BorderLayout.WEST);
		}
		revalidate();
		repaint();
	}

	/**
	 * Shows the navigation path of the given page.
	 */
	public void updateNavigation(IConfDlgNavigablePage page) {
		// The path is rebuilt from scratch, and a null page leaves it empty. getNavigationPath
		// must not return null.
		pathPanel.removeAll();
		if (page != null) {
			for (IConfDlgNavigablePage pathPage : page.getNavigationPath()) {
				// Pages that are not navigable get no button, but the path continues after them.
				if (pathPage.isNavigable()) {
					pathPanel.add(createPathButton(pathPage));
				}
			}
		}
		// Needed after changing the children, or the new buttons are not laid out.
		pathPanel.revalidate();
		pathPanel.repaint();
	}

	/**
	 * Creates the button of one page in the path.
	 */
	protected abstract AbstractConfDlgPathButton createPathButton(IConfDlgNavigablePage page);

	@Override
	protected void paintComponent(Graphics g) {
		// Paints the whole area itself on every repaint; the image, if any, is stretched over the
		// color.
		g.setColor(lightColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (haloPicture != null) {
			g.drawImage(haloPicture, 0, 0, getWidth(), getHeight(), null);
		}
	}

	/**
	 * Button of one page in the path: paints the page name centered in the path font and color,
	 * and lets subclasses paint a separator. A click shows the page.
	 */
	protected abstract class AbstractConfDlgPathButton extends JButton {

		/**
		 * With both gaps, a text 80 pixels wide in a font 16 pixels high gives a preferred size of
		 * 100 x 28.
		 */
		private static final int HORIZONTAL_GAP = 10;

		private static final int VERTICAL_GAP = 6;

		/** width of the text, valid after the first paint */
		protected int textWidth;

		/** height (ascent) of the text, valid after the first paint */
		protected int textHeight;

		private final IConfDlgNavigablePage page;

		public AbstractConfDlgPathButton(IConfDlgNavigablePage page) {
			super(page.getNavigableName());
			this.page = page;
			// Size and painting read the pathFont field directly, not this font.
			setFont(pathFont);
			setOpaque(false);
			setContentAreaFilled(false);
			setBorderPainted(false);
			setFocusPainted(false);
			setRolloverEnabled(true);
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Looked up on each click; a missing or disabled action makes the click do
					// nothing.
					Action action = AbstractConfDlgPathButton.this.page.getSelectionAction();
					if (action != null && action.isEnabled()) {
						action.actionPerformed(e);
					}
				}
			});
		}

		/**
		 * @return true unless this is the last button of the path
		 */
		protected boolean isNotLastButton() {
			// Also false when the button has no parent yet.
			return getParent() != null
				&& getParent().getComponentCount() > 0
				&& getParent().getComponent(getParent().getComponentCount() - 1) != this;
		}

		/**
		 * Paints the separator between this button and its neighbour.
		 */
		protected abstract void paintButtonSeparator(Graphics2D g2);

		@Override
		public Dimension getPreferredSize() {
			// Ignores insets and icon; only the text and the two gaps count.
			FontMetrics fm = getFontMetrics(pathFont);
			String text = getText() == null ? "" : getText();
			return new Dimension(fm.stringWidth(text) + 2 * HORIZONTAL_GAP, fm.getHeight() + 2 * VERTICAL_GAP);
		}

		@Override
		protected void paintComponent(Graphics g) {
			// Works on a copy so the hints, font and color do not carry over to other painting.
			// The copy is disposed in finally.
			Graphics2D g2 = (Graphics2D) g.create();
			try {
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				g2.setFont(pathFont);
				FontMetrics fm = g2.getFontMetrics();
				String text = getText() == null ? "" : getText();
				// Set here so paintButtonSeparator sees the values of this paint; both are 0
				// before the first paint.
				textWidth = fm.stringWidth(text);
				textHeight = fm.getAscent();
				// Centers the text. For example, width 100 and text width 80 give x 10; height 28,
				// font height 16 and ascent 12 put the baseline at 18.
				int x = (getWidth() - textWidth) / 2;
				int y = (getHeight() - fm.getHeight()) / 2 + fm.getAscent();
				g2.setColor(pathColor);
				g2.drawString(text, x, y);
				// the rollover underline shows that the name can be clicked
				if (getModel().isRollover()) {
					// Two pixels below the baseline, as wide as the text.
					g2.drawLine(x, y + 2, x + textWidth, y + 2);
				}
				// Called last, after the text, with the same hints and path color.
				paintButtonSeparator(g2);
			} finally {
				g2.dispose();
			}
		}
	}
}
