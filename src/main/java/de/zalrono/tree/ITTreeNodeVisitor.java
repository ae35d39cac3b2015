/*
 * Callback that a tree walker passes each node to, and polls for a stop.
 */
package de.zalrono.tree;

import javax.swing.tree.TreeNode;

public interface ITTreeNodeVisitor<V extends TreeNode> {
	public void visit(V node);
	public boolean isCancelled();
}
