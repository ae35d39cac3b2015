/*
 * Sets up the navigation header's colors and halo image, and supplies path buttons that draw a
 * small right-pointing triangle left of their text on every button except the last. Each button is
 * widened to make room for that triangle. If loading these resources throws an IOException, it is
 * logged and shown in an error dialog, and the header is still constructed.
 */
package de.zalrono.rm.confdlg.ui.navigation;

import de.zalrono.rm.confdlg.ui.resources.ConfDlgColors;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgUIUtil;
import de.zalrono.rm.confdlglibs.navigation.ConfDlgAbstractNavigationHeader;
import de.zalrono.rm.confdlglibs.navigation.IConfDlgNavigablePage;
import de.zalrono.rm.confdlglibs.resources.ConfDlgImages;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Realizes the header containing the navigation path and the halo image.
 */
@SuppressWarnings("serial")
public class ConfDlgNavigationHeader extends ConfDlgAbstractNavigationHeader {

	private static final Log log = LogFactory.getLog(ConfDlgNavigationHeader.class);

	/** Constructor. */
	public ConfDlgNavigationHeader() {
		try {
			lightColor = ConfDlgColors.getNavigationLightColor();
			pathColor = ConfDlgColors.getNavigationPathColor();
			haloPicture = ConfDlgImages.getImage("header-halo.png"); //$NON-NLS-1$
		} catch (IOException err) {
			log.error(err.getLocalizedMessage(), err);
			ConfDlgErrorHandler.showError(err, ConfDlgUIUtil.findConfWindow());
		}
	}

	@Override
	protected AbstractConfDlgPathButton createPathButton(IConfDlgNavigablePage page) {
		return new ConfDlgPathButton(page);
	}
	
	/**
	 * Renders the path buttons.
	 */
	@SuppressWarnings("hiding")
	protected class ConfDlgPathButton extends AbstractConfDlgPathButton {
		
		private final static int SEPARATOR_WIDTH = 10;

		private final static int SEPARATOR_HEIGHT = 10;

		private Polygon buttonSeparator;

		public ConfDlgPathButton(IConfDlgNavigablePage item) {
			super(item);
		}

		@Override
		protected void paintButtonSeparator(Graphics2D g2) {
			
			if (isNotLastButton()) {
				// The polygon is built on the first paint only and then reused, so later changes
				// to the button's size or text do not move it.
				if (buttonSeparator == null) {
					 
					// This is half the button height plus a quarter of the text height. For a
					// height of 24 and a text height of 12 it gives (48 + 12) / 4 = 15, and the
					// triangle's lower corner sits there.
					float offsetY = (2 * getHeight() + textHeight) / 4;
					
					FontRenderContext context = g2.getFontRenderContext();
					new TextLayout(getText(), ConfDlgNavigationHeader.this.pathFont, context);

					// triangle pointing right, placed left of the button text
					int x2 = (getWidth() - textWidth) / 2 - SEPARATOR_WIDTH - 5;
					int x1 = x2 + SEPARATOR_WIDTH;
					// Continuing the example, offsetY 15 gives y1 = 5, y3 = 15 and y2 = round(5 +
					// 5f) = 10. The vertical base runs from (x2, 5) to (x2, 15), and the tip (x1,
					// 10) lies SEPARATOR_WIDTH to the right of it.
					int y1 = Math.round(offsetY	- SEPARATOR_HEIGHT);
					int y3 = y1 + SEPARATOR_HEIGHT;
					int y2 = Math.round(y1 + (y3 - y1) / 2f);

					int[] xPoints = new int[] { x2, x2, x1 };
					int[] yPoints = new int[] { y1, y3, y2 };

					buttonSeparator = new Polygon(xPoints, yPoints, 3);
				} 
				
				g2.setColor(ConfDlgColors.getNavigationPathColor());
				g2.fillPolygon(buttonSeparator);
			}
		}
		
		@Override
		public Dimension getPreferredSize() {
			Dimension dim = super.getPreferredSize();
			
			// The added 15 pixels equal SEPARATOR_WIDTH plus the 5-pixel gap subtracted when x2 is
			// placed, which is the space the triangle takes left of the text.
			dim.width+=15;
			
			return dim;
		}
	}
}
