/*
 * Forwards each tree selection event unchanged to the frame's treeSelValueChanged, so the frame
 * can handle tree selection without implementing the listener itself.
 */
package de.zalrono.rm.confdlglibs.listener;

import de.zalrono.rm.confdlglibs.util.ConfDlgFrameWithTree;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class ConfDlgGenericTreeSelectionListener implements TreeSelectionListener {

	private ConfDlgFrameWithTree adaptee;

	public ConfDlgGenericTreeSelectionListener(ConfDlgFrameWithTree adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void valueChanged(TreeSelectionEvent e) {
		this.adaptee.treeSelValueChanged(e);
	}
}
