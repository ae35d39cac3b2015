/*
 * A callback applied to each UserPagePermissionTreeNode that UserPagePermissionTreeWalker reaches.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

public interface UserPagePermissionTreeNodeVisitor {

	/**
	 * visitor pattern
	 *
	 */
	public void visit(UserPagePermissionTreeNode node);
	

}
