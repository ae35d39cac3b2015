package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;

/**
 * Tree view that represents one tree definition.
 */
public interface IConfDlgVirtualTree {

	/**
	 * @return the treeDefinition associated with this tree
	 */
	public ConfDlgTreeDefinition getTreeDefinition();
}
