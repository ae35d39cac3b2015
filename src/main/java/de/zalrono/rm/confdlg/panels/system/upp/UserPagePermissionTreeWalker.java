/*
 * A static depth-first traversal that applies a visitor to the nodes of a UserPagePermissionTree.
 * It starts either from the model root or from a given node, and each node is visited before its
 * children.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

public class UserPagePermissionTreeWalker {

	/**
	 * walk tree
	 * 
	 * @param tree
	 * @param visitor
	 */
	public static void walkTree(UserPagePermissionTree tree, UserPagePermissionTreeNodeVisitor visitor) {
		// The root and every child are cast to UserPagePermissionTreeNode, so the model must hold
		// only that node type or a ClassCastException follows.
		UserPagePermissionTreeNode root = (UserPagePermissionTreeNode)(tree.getModel()).getRoot();
		visitTreeNodes(root, visitor, true);
	}
	
	/**
	 * walk tree node
	 *
	 */
	public static void walkTreeNode(UserPagePermissionTreeNode start, UserPagePermissionTreeNodeVisitor visitor, boolean recursive) {
		visitTreeNodes(start, visitor, recursive);
	}

	private static void visitTreeNodes(UserPagePermissionTreeNode node, UserPagePermissionTreeNodeVisitor visitor, boolean recursive) {
		visitor.visit(node);
		UserPagePermissionTreeNode childNode;
		
		int childCount = node.getChildCount();
		
		for (int i=0; i < childCount; i++) {
			childNode = (UserPagePermissionTreeNode)node.getChildAt(i);
			
			// The walk descends into children only when recursive is true; walkTree always passes
			// true.
			if (recursive) {
				visitTreeNodes(childNode, visitor, recursive);
			}
		}
	}
	
	
}
