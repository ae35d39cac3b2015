/*
 * Swing action that makes all children of one permission-tree node visible or hidden, either
 * direct children only or the whole subtree. It walks the node with a
 * `UserPagePermissionChildSelectorVisitor` in selection mode, which sets each child's visible
 * flag. Then it checks or unchecks those paths in the tree's checkbox selection model.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import com.jidesoft.swing.CheckBoxTreeSelectionModel;

import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.tree.TreePath;

public class SelectAllChildNodesAction extends AbstractUserPagePermissionAction
{
    private UserPagePermissionTreeNode parentNode;

    private boolean recursive;

    private boolean select;

    public SelectAllChildNodesAction(UserPagePermissionTreeNode parentNode,
            TraversalMode traversalMode, SelectionMode selectionMode)
    {
        this.parentNode = parentNode;
        this.recursive = TraversalMode.RECURSIVE.equals(traversalMode);
        // Only SELECT turns visibility on. DESELECT or null turns it off.
        this.select = SelectionMode.SELECT.equals(selectionMode);

        // For example, DESELECT with NONRECURSIVE gives the key
        // "confdlg.deselect_childnodes_action.label", and SELECT with RECURSIVE gives
        // "confdlg.select_childnodes_recursive_action.label".
        String resKey = "confdlg.";
        if (select)
        {
            resKey += "select_childnodes_";
        } else
        {
            resKey += "deselect_childnodes_";
        }
        if (recursive)
        {
            resKey += "recursive_";
        }
        resKey += "action.label";
        String name = SpringContextWrapper.getMessage(resKey);
        putValue(Action.NAME, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        UserPagePermissionTreeNodeContext nodeContext = parentNode
                .getNodeContext();
        UserPagePermissionTree permissionTree = nodeContext.getTree();
        UserPagePermissionTreeModel model = (UserPagePermissionTreeModel) permissionTree
                .getModel();
        CheckBoxTreeSelectionModel selectionModel = permissionTree
                .getCheckBoxTreeSelectionModel();

        UserPagePermissionChildSelectorVisitor visitor = new UserPagePermissionChildSelectorVisitor(
                model,
                UserPagePermissionChildSelectorVisitor.PermissionMode.SELECTION_MODE,
                select);
        // The visitor changes each child's visible flag during the walk and records its path.
        UserPagePermissionTreeWalker.walkTreeNode(parentNode, visitor,
                recursive);

        List<TreePath> selection = visitor.getSelection();
        // The paths collected during the walk are checked when selecting and unchecked when
        // deselecting, keeping the checkboxes in step with the flags.
        if (select)
        {
            selectionModel.addSelectionPaths(selection
                    .toArray(new TreePath[selection.size()]));
        } else
        {
            selectionModel.removeSelectionPaths(selection
                    .toArray(new TreePath[selection.size()]));
        }
    }
}
