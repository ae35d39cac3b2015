package de.zalrono.gui.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Mouse handler of a MouseAdaptedTree: a right click selects the node under the mouse, as a left
 * click does, so that a popup menu works on that node. A node that is already part of the
 * selection keeps the selection as it is.
 */
public class MouseAdaptedTreeMouseHandler extends MouseAdapter {

	@Override
	public void mousePressed(MouseEvent e) {
		// Left clicks are left to the tree's own handling.
		if (!SwingUtilities.isRightMouseButton(e) || !(e.getSource() instanceof JTree)) {
			return;
		}
		JTree tree = (JTree) e.getSource();
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		// A click on empty space has no path and changes nothing. An already selected path keeps a
		// multiple selection for the popup.
		if (path != null && !tree.isPathSelected(path)) {
			tree.setSelectionPath(path);
		}
	}
}
