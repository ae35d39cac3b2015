package de.zalrono.rm.confdlglibs.uicomp;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Glass pane that darkens the window except for spotlights, e.g. around the component of a search
 * result. Spotlights are given in coordinates of the reference component. A mouse press closes the
 * panel; hiding it removes all spotlights.
 */
@SuppressWarnings("serial")
public class ConfDlgSpotlightPanel extends JComponent {

	private final JComponent referenceComponent;

	private final List<Rectangle2D> spotlights = new ArrayList<Rectangle2D>();

	/** alpha of the darkened area */
	private float fixScreenAlpha = 0.5f;

	/**
	 * @param referenceComponent the component whose coordinates the spotlights are given in
	 */
	public ConfDlgSpotlightPanel(JComponent referenceComponent) {
		this.referenceComponent = referenceComponent;
		// Non-opaque, so what lies beneath still gets painted and only the darkening is drawn over
		// it.
		setOpaque(false);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// This goes through the overridden setVisible, so closing also removes all
				// spotlights.
				setVisible(false);
			}
		});
	}

	public void setFixScreenAlpha(float fixScreenAlpha) {
		this.fixScreenAlpha = fixScreenAlpha;
		repaint();
	}

	/**
	 * Adds a spotlight (a rounded rectangle) inside the given bounds of the reference component.
	 */
	public void addSpotlight(int x, int y, int width, int height) {
		spotlights.add(new Rectangle2D.Double(x, y, width, height));
		repaint();
	}

	@Override
	public void setVisible(boolean visible) {
		if (!visible) {
			// Cleared before hiding, so the next showing starts without old spotlights.
			spotlights.clear();
		}
		super.setVisible(visible);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// With no spotlights nothing is darkened at all.
		if (spotlights.isEmpty()) {
			return;
		}
		Area dark = new Area(new Rectangle2D.Double(0, 0, getWidth(), getHeight()));
		for (Rectangle2D spot : spotlights) {
			Point p = new Point((int) spot.getX(), (int) spot.getY());
			// convertPoint needs both components on screen; otherwise the reference coordinates
			// are used unchanged as panel coordinates.
			if (referenceComponent.isShowing() && isShowing()) {
				p = SwingUtilities.convertPoint(referenceComponent, p, this);
			}
			// An arc equal to the shorter side makes its ends fully round, e.g. 100x20 gives half
			// circles of radius 10.
			double arc = Math.min(spot.getWidth(), spot.getHeight());
			dark.subtract(new Area(new RoundRectangle2D.Double(p.x, p.y, spot.getWidth(), spot.getHeight(), arc, arc)));
		}
		// Drawing on a copy keeps the composite and hints from reaching later painting.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, fixScreenAlpha));
			g2.setColor(Color.BLACK);
			g2.fill(dark);
		} finally {
			g2.dispose();
		}
	}
}
