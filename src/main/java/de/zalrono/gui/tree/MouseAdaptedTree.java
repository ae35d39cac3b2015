/*
 * A JTree whose constructors each attach a MouseAdaptedTreeMouseHandler after building the tree;
 * subclasses can override addMouseHandler to attach a different listener.
 */
package de.zalrono.gui.tree;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public class MouseAdaptedTree extends JTree {

	public MouseAdaptedTree(TreeModel newModel) {
		super(newModel);
		addMouseHandler();
	}

	public MouseAdaptedTree(TreeNode root) {
		super(root);
		addMouseHandler();
	}

	public MouseAdaptedTree(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
		addMouseHandler();
	}

	protected void addMouseHandler() {
		this.addMouseListener(new MouseAdaptedTreeMouseHandler());
	}

}
