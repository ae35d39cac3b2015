/*
 * A node-selection action for the virtual root node that adds no behaviour of its own.
 */
package de.zalrono.rm.confdlg.actions;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

public class ConfDlgVirtualRootNodeSelectionAction extends ConfDlgNodeSelectionAction {

	public ConfDlgVirtualRootNodeSelectionAction(final ConfDlgPageDescriptor pd) {
		super(pd);
	}
}
