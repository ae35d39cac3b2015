package de.zalrono.gui;

import java.awt.Cursor;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;

/**
 * Glass pane that blocks mouse and keyboard input to its window while blocked and shows the wait
 * cursor.
 */
public class WindowBlocker extends JComponent {

	public WindowBlocker() {
		// Not opaque, so the window's contents stay visible under the blocker.
		setOpaque(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// a component with mouse listeners receives the mouse events instead of the components
		// below it
		MouseAdapter mouseEater = new MouseAdapter() {
		};
		addMouseListener(mouseEater);
		addMouseMotionListener(mouseEater);
		addMouseWheelListener(mouseEater);
		// keeps the focus while blocked and swallows the keys typed meanwhile
		setFocusTraversalKeysEnabled(false);
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				e.consume();
			}

			@Override
			public void keyReleased(KeyEvent e) {
				e.consume();
			}

			@Override
			public void keyTyped(KeyEvent e) {
				e.consume();
			}
		});
		// Starts hidden, so the window gets input until block() is called.
		setVisible(false);
	}

	/**
	 * Shows the glass pane and takes the focus, so the window gets no input.
	 */
	public void block() {
		setVisible(true);
		// The key listener only swallows keys while this pane holds the focus.
		requestFocusInWindow();
	}

	/**
	 * Hides the glass pane, so the window gets input again.
	 */
	public void unBlock() {
		setVisible(false);
	}
}
