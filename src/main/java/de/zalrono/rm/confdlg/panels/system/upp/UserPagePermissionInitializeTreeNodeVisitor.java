/*
 * Tree visitor that collects the paths of nodes whose page may be shown, to give the starting
 * checked set of the permission tree.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import javax.swing.tree.TreePath;

public class UserPagePermissionInitializeTreeNodeVisitor extends
        AbstractUserPagePermissionTreeNodeVisitor
{

    private UserPagePermissionTreeModel treeModel;

    public UserPagePermissionInitializeTreeNodeVisitor(
            UserPagePermissionTreeModel treeModel)
    {
        this.treeModel = treeModel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(UserPagePermissionTreeNode node)
    {
        ConfDlgPageDescriptor descriptor = node.getPageDescriptor();
        // Nodes that may not be shown are skipped, so their checkboxes start unchecked.
        if (descriptor.isPageVisibleAllowed())
        {
            TreePath path = new TreePath(treeModel.getPathToRoot(node));
            addToSelection(path);
        }
    }

}
