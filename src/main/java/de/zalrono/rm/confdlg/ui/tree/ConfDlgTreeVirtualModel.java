/*
 * Keeps a subtree model whose own root, the virtual root, is linked beneath the root of a separate
 * real ConfDlgTreeModel. initRootNode must run first: it gives the virtual root a descriptor from
 * the tree definition, links node and descriptor both ways, points the node's parent at the real
 * root and assembles the subtree below it. The insert and change methods find the matching node
 * under this model's root by the given node's descriptor. They fire Swing model events only when
 * that node is found, and return whether it was.
 */
package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;
import de.zalrono.rm.confdlg.ui.IContentContainer;
import de.zalrono.rm.confdlg.util.ConfDlgTreePathUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class ConfDlgTreeVirtualModel extends DefaultTreeModel implements IConfDlgTreeModel, IVirtualTreeModel {

	/** decorated logger */
	private static final Logger log = Logger.getLogger(ConfDlgTreeVirtualModel.class.getName());

	/** the real configuration dialog tree model. */
	private ConfDlgTreeModel model;

	/**
	 * constructs an instance with given real configuration dialog tree model and virtual root node.
	 * 
	 * @param model
	 *            real configuration dialog tree model.
	 * @param root
	 *            virtual root node.
	 */
	public ConfDlgTreeVirtualModel(ConfDlgTreeModel model, TreeNode root) {
		super(root);
		this.model = model;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfDlgTreeNode getVirtualRoot() {
		return (ConfDlgTreeNode) getRoot();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfDlgTreeNode getRealRoot() {
		return (ConfDlgTreeNode) model.getRoot();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfDlgTreeModel getRealModel() {
		return model;
	}

	/**
	 * @param descriptorID
	 *            the id of the descriptor to look up
	 * @return the tree node of the descriptor
	 */
	public TreeNode getNode4Descriptor(String descriptorID) {
		// Unlike the real model's lookup, which throws with the id in its message, an unknown id
		// here ends in a NullPointerException from the getTreeNode call.
		ConfDlgPageDescriptor pd = SpringContextWrapper.getPageDescriptor(descriptorID);
		return pd.getTreeNode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean insertNodeIntoTree(ConfDlgTreeNode parent, ConfDlgTreeNode newChild, int position) {
		ConfDlgTreeNode root = (ConfDlgTreeNode) getRoot();
		// The parent is found by its descriptor under this model's root, so the node passed in
		// need not belong to this model itself.
		ConfDlgTreeNode parentNode = ConfDlgTreePathUtil.getNode4Descriptor(root, parent.getPageDescriptor());

		boolean found = parentNode != null;
		if (found) {
			// DefaultTreeModel inserts the child and fires nodesWereInserted; a position outside 0
			// to the parent's child count makes the insert throw.
			insertNodeInto(newChild, parentNode, position);
		}

		return found;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean changeNodeInTree(ConfDlgTreeNode node) {
		ConfDlgTreeNode root = (ConfDlgTreeNode) getRoot();
		ConfDlgTreeNode node2Change = ConfDlgTreePathUtil.getNode4Descriptor(root, node.getPageDescriptor());

		boolean found = node2Change != null;
		// A found node with no children gets no event but still returns true.
		if (found && (node2Change.getChildCount() > 0)) {
			nodeChanged(node2Change);
		}
		return found;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean nodeStructureChangeInTree(ConfDlgTreeNode node) {
		ConfDlgTreeNode root = (ConfDlgTreeNode) getRoot();
		ConfDlgTreeNode node2Change = ConfDlgTreePathUtil.getNode4Descriptor(root, node.getPageDescriptor());

		boolean found = node2Change != null;
		if (found) {
			nodeStructureChanged(node2Change);
		}
		return found;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized void initRootNode(ParameterSet params, IContentContainer contentContainer, ConfDlgTreeDefinition treeDefinition, Window parentWindow)
			throws ConfDlgPageDescriptorException {

		// Runs only while the virtual root exists and has no children; if assembly adds no
		// children, a later call initializes again.
		if (isNotInitialized()) {
			ConfDlgTreeNode virtualRoot = getVirtualRoot();

			ConfDlgPageDescriptor virtualRootDescriptor = SpringContextWrapper.getDescriptor(treeDefinition);
			virtualRootDescriptor.setParentWindow(parentWindow);
			virtualRootDescriptor.setParams(params);
			virtualRootDescriptor.initParameter();

			// get real root node
			ConfDlgTreeNode realRoot = getRealRoot();

			log.fine("init tree model with root node descriptor " + virtualRootDescriptor);

			// The descriptor's parent is the real root's descriptor, so the descriptor chain
			// continues into the real tree.
			virtualRootDescriptor.setParentDescriptor(realRoot.getPageDescriptor());
			virtualRoot.setUserObject(virtualRootDescriptor);
			virtualRootDescriptor.setTreeNode(virtualRoot);
			// The path is built from the node's parent links as they stand before setParent below.
			virtualRootDescriptor.setTreePath(new TreePath(virtualRoot.getPath()));

			// connect virtual root to the real root node and assemble its subtree
			virtualRoot.setParent((MutableTreeNode) model.getRoot());
			// The link set just above runs upward only: DefaultMutableTreeNode.setParent does not
			// add the virtual root to the real root's children.
			ConfDlgTreeAssembler.assembleTreeNode(virtualRootDescriptor, virtualRoot);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isNotInitialized() {
		ConfDlgTreeNode virtualRoot = getVirtualRoot();
		// A null virtual root yields false, so initRootNode then does nothing.
		return (virtualRoot != null) && (virtualRoot.getChildCount() == 0);
	}

}
