/*
 * Walks a Swing TreeNode tree depth first, visiting each node before its children. It stops once
 * the visitor reports that it is cancelled.
 */
package de.zalrono.tree.impl;

import de.zalrono.tree.ITTreeNodeVisitor;

import java.util.Enumeration;

import javax.swing.tree.TreeNode;

public class ITTreeWalker {

	/**
	 * Set at the start of each walk, so two walks running at once on one instance would overwrite
	 * each other's visitor.
	 */
	private ITTreeNodeVisitor visitor;

	public void visitAllNodes(TreeNode root, ITTreeNodeVisitor visitor) {
		this.visitor = visitor;
		visitAllNodes(root);
	}
	
	private void visitAllNodes(TreeNode node) {
		process(node);
		if (!visitor.isCancelled() && node.getChildCount() >= 0) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				TreeNode n = (TreeNode) e.nextElement();
				visitAllNodes(n);
				// Checked after each subtree, so a cancel deep inside a child also skips the
				// remaining siblings.
				if(visitor.isCancelled()){
					break;
				}
			}
		}
	}

	private void process(TreeNode node) {
		visitor.visit(node);
	}

}
