package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;

import javax.swing.tree.TreeModel;

public class ConfDlgVirtualTree extends ConfDlgTree implements IConfDlgVirtualTree {

	/**
	 * treeDefinition to be represented
	 */
	private ConfDlgTreeDefinition treeDefinition;

	/**
	 * @param newModel
	 *            the model of this tree
	 * @param treeDefintion
	 *            the tree definition to be represented
	 */
	public ConfDlgVirtualTree(TreeModel newModel, ConfDlgTreeDefinition treeDefintion) {
		super(newModel);
		this.treeDefinition = treeDefintion;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfDlgTreeDefinition getTreeDefinition() {
		return this.treeDefinition;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// The superclass is disposed first, then the definition is released.
		super.dispose();
		treeDefinition = null;
	}
}
