package de.zalrono.rm.confdlglibs.uicomp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Mouse listener for a tree that passes clicks, presses and releases on to the tree node under the
 * mouse, if that node is itself a {@link MouseListener} (e.g. to show its context menu).
 */
public abstract class AbstractConfDlgMouseAdaptedTreeMouseHandler extends MouseAdapter {

	@Override
	public void mouseClicked(MouseEvent e) {
		// The node gets the tree's own event object, so its coordinates are tree coordinates.
		MouseListener node = getNodeListener(e);
		if (node != null) {
			node.mouseClicked(e);
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		MouseListener node = getNodeListener(e);
		if (node != null) {
			node.mousePressed(e);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		MouseListener node = getNodeListener(e);
		if (node != null) {
			node.mouseReleased(e);
		}
	}

	/**
	 * @return the node under the mouse if it listens to mouse events, else null
	 */
	private MouseListener getNodeListener(MouseEvent e) {
		// Events from components other than a JTree are ignored.
		if (e.getSource() instanceof JTree) {
			// Null when the point lies on no row, e.g. below the last node.
			TreePath path = ((JTree) e.getSource()).getPathForLocation(e.getX(), e.getY());
			// Nodes that are not mouse listeners get nothing.
			if (path != null && path.getLastPathComponent() instanceof MouseListener) {
				return (MouseListener) path.getLastPathComponent();
			}
		}
		return null;
	}
}
