package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgTreePathUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class ConfDlgTreeModel extends DefaultTreeModel implements IConfDlgTreeModel {

	public ConfDlgTreeModel(TreeNode root) {
		super(root);
	}

	public ConfDlgTreeModel(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
	}

	/**
	 * @param descriptor
	 *            the descriptor to look up
	 * @return the tree path of the descriptor below this model's root
	 */
	public TreePath getPath4Descriptor(ConfDlgPageDescriptor descriptor) {
		// The root is cast to ConfDlgTreeNode, so this model only works when built with such a
		// root.
		return ConfDlgTreePathUtil.getPath4Descriptor(descriptor, (ConfDlgTreeNode) this.getRoot());
	}

	/**
	 * @param descriptorID
	 *            the id of the descriptor to look up
	 * @return the tree node of the descriptor
	 */
	public TreeNode getNode4Descriptor(String descriptorID) {
		// Lookup goes through the global descriptor registry, not this model's nodes, so the node
		// returned may belong to another tree.
		ConfDlgPageDescriptor pd = SpringContextWrapper.getPageDescriptor(descriptorID);

		if (pd != null) {
			return pd.getTreeNode();
		} else {
			// An unknown id is reported as a NullPointerException carrying the id, instead of
			// returning null.
			throw new NullPointerException(descriptorID + " not found");
		}
	}

}
