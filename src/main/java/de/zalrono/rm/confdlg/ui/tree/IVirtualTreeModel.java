package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;
import de.zalrono.rm.confdlg.ui.IContentContainer;

import java.awt.Window;

import javax.swing.tree.TreeNode;

/**
 * Model showing a subtree whose root is linked to a real model's root.
 */
public interface IVirtualTreeModel {

	/**
	 * @return the virtual root node of tree
	 */
	public abstract ConfDlgTreeNode getVirtualRoot();

	/**
	 * @return the real root node
	 */
	public abstract TreeNode getRealRoot();

	/**
	 * @return the real model
	 */
	public abstract ConfDlgTreeModel getRealModel();

	/**
	 * inserts a child into a parent node.
	 * 
	 * @param parent
	 *            the parent node
	 * @param newChild
	 *            the node to be inserted
	 * @param position
	 *            the position of node to be inserted.
	 * @return true if parent node has been found in tree or false if not.
	 */
	public boolean insertNodeIntoTree(ConfDlgTreeNode parent, ConfDlgTreeNode newChild, int position);

	/**
	 * changes the node in tree.
	 * 
	 * @param node
	 *            the node to be changed.
	 * @return true if node has been found in tree or false instead.
	 */
	public boolean changeNodeInTree(ConfDlgTreeNode node);

	/**
	 * initiates the root node in virtual model.
	 * 
	 * @param params
	 *            the parameterset to be used
	 * @param contentContainer
	 *            the content container
	 * @param treeDefinition
	 *            the definition used for tree
	 * @param parentWindow
	 *            the parentWindow for page's dialogs
	 * @throws ConfDlgPageDescriptorException
	 *             in case initialization of root failed.
	 */
	public abstract void initRootNode(ParameterSet params, IContentContainer contentContainer, ConfDlgTreeDefinition treeDefinition, Window parentWindow)
			throws ConfDlgPageDescriptorException;

	/**
	 * checks if this model is initialized
	 * 
	 * @return true if root node is not initialized else false instead.
	 */
	public boolean isNotInitialized();

	/**
	 * changes the node's structure in tree.
	 * 
	 * @param node
	 *            the node to be changed.
	 * @return true if node has been found in tree or false instead.
	 */
	boolean nodeStructureChangeInTree(ConfDlgTreeNode node);

}
