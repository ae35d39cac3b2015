package de.zalrono.rm.confdlg.panels.system.upp;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Tree model for user page permission tree.
 *
 */

public class UserPagePermissionTreeModel
    extends DefaultTreeModel
{
    /**
     * Empty default constructor.
     */
    public UserPagePermissionTreeModel()
    {
        // The placeholder root lets the tree be built before the assembled root is set.
        super(new DefaultMutableTreeNode());
    }

    /**
     * Default constructor with root node.
     * @param root The root node of the tree.
     */
    public UserPagePermissionTreeModel(UserPagePermissionTreeNode root)
    {
        super(root);
    }
}
