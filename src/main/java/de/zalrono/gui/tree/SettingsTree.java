/*
 * A single-selection JTree over a DefaultMutableTreeNode root, with helpers that add nodes under
 * the root or a given parent, remove nodes and clear the root's children.
 */
package de.zalrono.gui.tree;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

public class SettingsTree extends JTree{

	private DefaultMutableTreeNode root;
	protected DefaultTreeModel treeModel;
	protected JTree tree;
	public SettingsTree(DefaultMutableTreeNode top) {
		super(top);
		
		root = top;
		// The view gets a new DefaultTreeModel on the same root so that changes made through
		// treeModel reach it.
		treeModel = new DefaultTreeModel(root);		
		this.setModel(treeModel);
		this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	}
	
	/**
	 * Adds to root directly, without model events, so the view shows the node only after a later
	 * reload.
	 */
	public void addNode(String name) {
		DefaultMutableTreeNode dmtn;
		dmtn = new DefaultMutableTreeNode(name);
		root.add(dmtn);			
	}
	
	public void addNode(DefaultMutableTreeNode newChild) {	
		root.add(newChild);	
	}
	
	public DefaultMutableTreeNode addObject(Object child) {
		DefaultMutableTreeNode parent = null;
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);

		    parent = root;

		// Appends as root's last child, since the index equals the current child count.
		treeModel.insertNodeInto(childNode, parent, treeModel.getChildCount(parent));
		
		treeModel.reload();
		return childNode;
	}
	
	public void addObject(DefaultMutableTreeNode parent, DefaultMutableTreeNode newChild) {
		treeModel.insertNodeInto(newChild, parent, treeModel.getChildCount(parent));
	}
	
	public void removeNode(DefaultMutableTreeNode nodeToRemove) {
		// The node must have a parent, so the root itself cannot be removed this way.
		treeModel.removeNodeFromParent(nodeToRemove);
		treeModel.nodeStructureChanged(root);
		treeModel.reload();
	}
	public int getChildCount() {
		return treeModel.getChildCount(root);
	}
	
	public void clearTree() {
		((DefaultMutableTreeNode) treeModel.getRoot()).removeAllChildren();
		treeModel.reload();
	}
}
