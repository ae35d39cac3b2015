/*
 * Swing action that grants or revokes the edit permission on all children of one permission-tree
 * node, either direct children only or the whole subtree. It walks the node with a
 * `UserPagePermissionChildSelectorVisitor` in editable mode, which updates each child's page
 * descriptor. Then it adds the visited paths to the tree's checkbox selection, or removes them
 * from it, to match.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import com.jidesoft.swing.CheckBoxTreeSelectionModel;

import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.tree.TreePath;

public class EditAllChildNodesAction extends AbstractUserPagePermissionAction
{
    public static enum EditableMode
    {
        EDITABLE, NONEDITABLE
    }

    private UserPagePermissionTreeNode parentNode;

    private boolean recursive;

    private boolean editable;

    public EditAllChildNodesAction(UserPagePermissionTreeNode parentNode,
            TraversalMode traversalMode, EditableMode editableMode)
    {
        this.parentNode = parentNode;
        // Calling `equals` on the constant is null-safe, so null or NONRECURSIVE both mean direct
        // children only. The same holds for the editable mode below.
        this.recursive = TraversalMode.RECURSIVE.equals(traversalMode);
        this.editable = EditableMode.EDITABLE.equals(editableMode);

        // The label key is built from the two flags. For example, EDITABLE with RECURSIVE gives
        // "confdlg.edit_childnodes_recursive_action.label", and NONEDITABLE with NONRECURSIVE
        // gives "confdlg.noedit_childnodes_action.label".
        String resKey = "confdlg.";
        if (editable)
        {
            resKey += "edit_childnodes_";
        } else
        {
            resKey += "noedit_childnodes_";
        }
        if (recursive)
        {
            resKey += "recursive_";
        }
        resKey += "action.label";
        String name = SpringContextWrapper.getMessage(resKey);
        putValue(Action.NAME, name);
        
        // The menu icon reuses the tree cell renderer's editable or non-editable icon, so the
        // action matches how nodes are drawn.
        Icon icon = editable?UserPagePermissionTreeCellRenderer.EDITALE_ICON:UserPagePermissionTreeCellRenderer.NONEDITALE_ICON;
        putValue(Action.SMALL_ICON, icon); 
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
        // Expects the tree's model to be a `UserPagePermissionTreeModel`, which the visitor needs
        // in order to build paths to the root.
        UserPagePermissionTreeModel model = (UserPagePermissionTreeModel) permissionTree
                .getModel();
        CheckBoxTreeSelectionModel selectionModel = permissionTree
                .getCheckBoxTreeSelectionModel();

        UserPagePermissionChildSelectorVisitor visitor = new UserPagePermissionChildSelectorVisitor(
                model,
                UserPagePermissionChildSelectorVisitor.PermissionMode.EDITABLE_MODE,
                editable);
        // The descriptors are changed during the walk itself. The selection update below only
        // mirrors the change in the checkboxes.
        UserPagePermissionTreeWalker.walkTreeNode(parentNode, visitor,
                recursive);

        List<TreePath> selection = visitor.getSelection();
        // Granting adds the children's paths to the checkbox selection and revoking removes them.
        // Either way every visited child path is affected, whatever its earlier state.
        if (editable)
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
