/*
 * Stand-in for the unserved net.java.swingfx.waitwithstyle.PerformanceInfiniteProgressPanel
 * (SwingFX "wait with style" glass pane): a small glass-pane component that, while started,
 * swallows mouse and key input and paints a spinning indicator driven by a Swing Timer.
 */
package net.java.swingfx.waitwithstyle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Infinite progress indicator to be set as glass pane of a frame or dialog.
 */
public class PerformanceInfiniteProgressPanel extends JComponent {

	private static final int	BAR_COUNT	= 12;

	private static final int	FRAME_DELAY	= 80;

	private final Timer			timer		= new Timer(FRAME_DELAY, e -> {
												this.step = (this.step + 1) % BAR_COUNT;
												repaint();
											});

	private int					step;

	public PerformanceInfiniteProgressPanel() {
		setOpaque(false);
		setVisible(false);
		setFocusable(true);
		setFocusTraversalKeysEnabled(false);
		MouseAdapter mouseBlocker = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				e.consume();
			}
		};
		addMouseListener(mouseBlocker);
		addMouseMotionListener(mouseBlocker);
		addMouseWheelListener(mouseBlocker);
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				e.consume();
			}

			@Override
			public void keyTyped(KeyEvent e) {
				e.consume();
			}

			@Override
			public void keyReleased(KeyEvent e) {
				e.consume();
			}
		});
	}

	/**
	 * Shows the panel, takes the focus away from the covered components and starts the animation.
	 */
	public void start() {
		this.step = 0;
		setVisible(true);
		requestFocusInWindow();
		this.timer.start();
	}

	/**
	 * Stops the animation and hides the panel, which lets input through again.
	 */
	public void stop() {
		this.timer.stop();
		setVisible(false);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(new Color(255, 255, 255, 128));
			g2.fillRect(0, 0, getWidth(), getHeight());

			int radius = Math.max(8, Math.min(getWidth(), getHeight()) / 12);
			g2.translate(getWidth() / 2.0, getHeight() / 2.0);
			g2.setStroke(new BasicStroke(radius / 4f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			for (int i = 0; i < BAR_COUNT; i++) {
				// the bar at the current step is darkest, the ones behind it fade out
				int age = (this.step - i + BAR_COUNT) % BAR_COUNT;
				int alpha = 255 - age * (200 / BAR_COUNT);
				g2.setColor(new Color(60, 60, 60, alpha));
				double angle = 2 * Math.PI * i / BAR_COUNT;
				double cos = Math.cos(angle);
				double sin = Math.sin(angle);
				g2.drawLine((int) Math.round(cos * radius / 2), (int) Math.round(sin * radius / 2),
						(int) Math.round(cos * radius), (int) Math.round(sin * radius));
			}
		} finally {
			g2.dispose();
		}
	}
}
