/*
 * A tree node that wraps a page descriptor in UserPagePermissionTreeNodeData and also listens for
 * mouse events, so it can offer a popup menu of bulk actions over its children. On a popup-trigger
 * event the node asks for its context. That call rebuilds eight actions: select, deselect,
 * editable and non-editable, each in a non-recursive and a recursive form. The actions are stored
 * in the supplied UserPagePermissionTreeNodeContext, which then builds a fresh popup from them. A
 * leaf never sets actions, so unless the context already holds some, hasContextMenu is false and
 * no menu appears.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;

public class UserPagePermissionTreeNode extends DefaultMutableTreeNode implements MouseListener {

	/**
	 * Supplied by the constructor; each getNodeContext call writes the action list into it, and it
	 * builds the popup.
	 */
	private UserPagePermissionTreeNodeContext nodeContext;
	
	public UserPagePermissionTreeNode(ConfDlgPageDescriptor descriptor, UserPagePermissionTreeNodeContext nodeContext) {
		// The descriptor is wrapped in a data object whose toString gives the display name, and
		// DefaultMutableTreeNode.toString passes that to the tree as the node label.
		super(new UserPagePermissionTreeNodeData(descriptor));
		this.nodeContext = nodeContext;
	}

	public String getPageDescriptorID() {
		// These casts assume the user object is still the data object set in the constructor;
		// replacing it through setUserObject makes the getters throw ClassCastException.
		return ((UserPagePermissionTreeNodeData)getUserObject()).getDescriptorID();
	}

	
	public String getDisplayName() {
		return ((UserPagePermissionTreeNodeData)getUserObject()).getDisplayName();
	}

	
	/**
	 * init context menu
	 *
	 */
	private void initContext() {
		// Only a node with children gets actions. The check reads the current child count on every
		// call, so a node that has gained children gets its menu the next time.
		if (getChildCount() > 0) {
			List<Action> actions = new LinkedList<Action>();
			
			actions.add(new SelectAllChildNodesAction(this, AbstractUserPagePermissionAction.TraversalMode.NONRECURSIVE, AbstractUserPagePermissionAction.SelectionMode.SELECT));
			actions.add(new SelectAllChildNodesAction(this, AbstractUserPagePermissionAction.TraversalMode.NONRECURSIVE, AbstractUserPagePermissionAction.SelectionMode.DESELECT));
			actions.add(new SelectAllChildNodesAction(this, AbstractUserPagePermissionAction.TraversalMode.RECURSIVE, AbstractUserPagePermissionAction.SelectionMode.SELECT));
			actions.add(new SelectAllChildNodesAction(this, AbstractUserPagePermissionAction.TraversalMode.RECURSIVE, AbstractUserPagePermissionAction.SelectionMode.DESELECT));
			actions.add(new EditAllChildNodesAction(this, AbstractUserPagePermissionAction.TraversalMode.NONRECURSIVE, EditAllChildNodesAction.EditableMode.EDITABLE));
			actions.add(new EditAllChildNodesAction(this, AbstractUserPagePermissionAction.TraversalMode.NONRECURSIVE, EditAllChildNodesAction.EditableMode.NONEDITABLE));
			actions.add(new EditAllChildNodesAction(this, AbstractUserPagePermissionAction.TraversalMode.RECURSIVE,    EditAllChildNodesAction.EditableMode.EDITABLE));
			actions.add(new EditAllChildNodesAction(this, AbstractUserPagePermissionAction.TraversalMode.RECURSIVE,    EditAllChildNodesAction.EditableMode.NONEDITABLE));
		
			nodeContext.setActions(actions);
		}
	}
	
	
	/**
	 * gets page descriptor of node
	 * 
	 * @return ConfDlgPageDescriptor
	 */
	public ConfDlgPageDescriptor getPageDescriptor() {
		return ((UserPagePermissionTreeNodeData)getUserObject()).getPageDescriptor();
	}

	
	public UserPagePermissionTreeNodeContext getNodeContext() {
		// Rebuilds the actions before returning the context, so callers see actions matching the
		// node's current children.
		initContext();
		
		return nodeContext;
	}
	
	
	public String getTooltipText() {
		// The same fixed text is returned for every node.
		return "first checkbox to edit page visiblity, second checkbox to edit page content visibility";
	}
	

	@Override
	public void mouseClicked(MouseEvent e) {
		
		// Popup triggers differ by platform, arriving on press on some and on release on others;
		// the click, press and release handlers all check for them.
		if ((e.isPopupTrigger()) && (getNodeContext().hasContextMenu())) {
			// getContextMenu builds a new popup on each call, shown at the event point relative to
			// the component that received it.
			JPopupMenu popup = getNodeContext().getContextMenu();
			popup.show(e.getComponent(), e.getX(), e.getY());
		}		
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// Hover events need no handling.
		return; // mouse entered
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		return; // mouse exited
		
	}

	@Override
	public void mousePressed(MouseEvent e) {

		// isPopupTrigger is tested first, so the && short-circuits and the action list is rebuilt
		// only for popup triggers.
		if ((e.isPopupTrigger()) && (getNodeContext().hasContextMenu())) {
			JPopupMenu popup = getNodeContext().getContextMenu();
			popup.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if ((e.isPopupTrigger()) && (getNodeContext().hasContextMenu())) {
			JPopupMenu popup = getNodeContext().getContextMenu();
			popup.show(e.getComponent(), e.getX(), e.getY());
		}
		
	}

	
	
	
}
