/*
 * Holds a node's popup state: the action list set by the tree node and a reference to the tree.
 * hasContextMenu is false for a null or empty list. getContextMenu builds a new
 * UserPagePermissionTreeContextMenu from the current list on every call.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import java.util.List;

import javax.swing.Action;
import javax.swing.JPopupMenu;

public class UserPagePermissionTreeNodeContext {

	private List<Action> actions;
	private UserPagePermissionTree tree;

	
	public List<Action> getActions() {
		return actions;
	}
	

	public void setActions(List<Action> actions) {
		this.actions = actions;
		
	}

	
	public boolean hasContextMenu() {
		return ((actions != null) && (actions.size() > 0));
	}
	
	public JPopupMenu getContextMenu() {
		return new UserPagePermissionTreeContextMenu(actions);
	}

	
	public void setTree(UserPagePermissionTree tree) {
		this.tree = tree;
		
	}

	
	public UserPagePermissionTree getTree() {
		return tree;
	}

	
	
}
