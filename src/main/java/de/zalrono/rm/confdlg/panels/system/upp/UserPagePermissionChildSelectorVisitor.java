/*
 * Tree visitor that sets the visible or editable permission on every direct child of the visited
 * node and records each child's path for the caller's checkbox update.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import javax.swing.tree.TreePath;

public class UserPagePermissionChildSelectorVisitor extends
        AbstractUserPagePermissionTreeNodeVisitor
{
    public static enum PermissionMode
    {
        SELECTION_MODE, EDITABLE_MODE
    }

    private UserPagePermissionTreeModel treeModel;

    private PermissionMode permissionMode;

    /**
     * The value written to each child: true grants the permission and false revokes it.
     */
    private boolean permission;

    public UserPagePermissionChildSelectorVisitor(
            UserPagePermissionTreeModel treeModel,
            PermissionMode permissionMode, boolean permission)
    {
        this.treeModel = treeModel;
        this.permissionMode = permissionMode;
        this.permission = permission;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(UserPagePermissionTreeNode node)
    {
        // Only the direct children are handled here. Deeper levels are covered only if the walker
        // visits them too.
        int childCount = node.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            UserPagePermissionTreeNode child = (UserPagePermissionTreeNode) node
                    .getChildAt(i);
            TreePath path = new TreePath(treeModel.getPathToRoot(child));
            // Selection mode changes only visibility. In editable mode, granting edit also grants
            // visibility, while revoking edit leaves visibility as it was.
            if (PermissionMode.SELECTION_MODE.equals(permissionMode))
            {
                child.getPageDescriptor().setVisibleAllowed(permission);
            } else
            {
                if(permission)
                    child.getPageDescriptor().setVisibleAllowed(permission);
                child.getPageDescriptor().setEditAllowed(permission);
            }
            // Every child path is recorded, whether or not its flag actually changed.
            addToSelection(path);
        }
    }

}
