/*
 * Shows the permission pages as a checkbox tree over UserPagePermissionTreeModel, with the root
 * node hidden and a mouse handler installed. Tooltips depend on whether the pointer is over a
 * node's main checkbox or its inner checkbox, and on the node's visible and editable flags.
 * createCellRenderer installs a custom checkbox renderer and keeps its inner renderer in step with
 * later renderer changes.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import com.jidesoft.swing.CheckBoxTree;
import com.jidesoft.swing.CheckBoxTreeCellRenderer;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeMouseHandler;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * UserPagePermissionTree
 * The user page permission tree.
 *
 */
public class UserPagePermissionTree
    extends CheckBoxTree
{
    /**
     * All four tooltip texts are resolved once, when the class is initialized, so the message
     * source must be available by then.
     */
    private static final String SHOW_NODE_TOOLTIP = SpringContextWrapper.getMessage("condlg.userpagepermission.show_node.tooltip");

    private static final String HIDE_NODE_TOOLTIP = SpringContextWrapper.getMessage("condlg.userpagepermission.hide_node.tooltip");

    private static final String SHOW_CONTENT_TOOLTIP = SpringContextWrapper.getMessage("condlg.userpagepermission.show_content.tooltip");

    private static final String HIDE_CONTENT_TOOLTIP = SpringContextWrapper.getMessage("condlg.userpagepermission.hide_content.tooltip");

    /**
     * @param treeModel the user page permission tree model
     * @see javax.swing.JTree
     */
    public UserPagePermissionTree(UserPagePermissionTreeModel treeModel)
    {
        super(treeModel);
        // With the root hidden, the top-level pages appear as the first rows.
        setRootVisible(false);
        addMouseHandler();
    }

    /**
     * Add mouse listener.
     */
    protected void addMouseHandler()
    {
        addMouseListener(new ConfDlgTreeMouseHandler());
    }

    public String getToolTipText(MouseEvent evt)
    {
        // A row of -1 means the pointer is not over any row, so no tooltip is shown.
        if (getRowForLocation(evt.getX(), evt.getY()) == -1)
            return null;
        
        TreePath curPath = getPathForLocation(evt.getX(), evt.getY());
        UserPagePermissionTreeNode node = (UserPagePermissionTreeNode) curPath.getLastPathComponent();
        ConfDlgPageDescriptor pageDescriptor = node.getPageDescriptor();
        boolean visibleAllowed = pageDescriptor.isPageVisibleAllowed();
        boolean editableAllowed = pageDescriptor.isPageEditAllowed();
        boolean isRootNode = pageDescriptor.isRootNodeDescriptor();
        boolean hasChildren = node.getChildCount() > 0;
        // An inner-checkbox tooltip applies only to visible-allowed, non-root nodes that have
        // children.
        boolean hasInnerTooltip = visibleAllowed && !isRootNode && hasChildren;
        String tooltip = null;

        TreeCellRenderer renderer = getCellRenderer();

        // If the installed renderer is not this checkbox renderer type, the tooltip stays null.
        if (renderer instanceof UserPagePermissionCheckBoxTreeCellRenderer)
        {
            final UserPagePermissionCheckBoxTreeCellRenderer cbCellRenderer =
                    (UserPagePermissionCheckBoxTreeCellRenderer) renderer;

            // Over the inner checkbox, editable pages offer to hide their content and the rest
            // offer to show it. For example, a visible, editable node with children gets
            // HIDE_CONTENT_TOOLTIP.
            if (cbCellRenderer.isMouseInInnerCheckbox(evt, curPath))
            {
                if (hasInnerTooltip)
                {
                    if (editableAllowed)
                    {
                        tooltip = HIDE_CONTENT_TOOLTIP;
                    }
                    else
                    {
                        tooltip = SHOW_CONTENT_TOOLTIP;
                    }
                }
            }
            else
            {
                // Anywhere else on the row, the tooltip offers the opposite of the node's current
                // visibility.
                if (visibleAllowed)
                {
                    tooltip = HIDE_NODE_TOOLTIP;
                }
                else
                {
                    tooltip = SHOW_NODE_TOOLTIP;
                }
            }
        }

        return tooltip;
    }


    /* (non-Javadoc)
     * @see com.jidesoft.swing.CheckBoxTree#createCellRenderer(javax.swing.tree.TreeCellRenderer)
     */
    protected CheckBoxTreeCellRenderer createCellRenderer(TreeCellRenderer renderer)
    {
        UserPagePermissionCheckBoxTreeCellRenderer checkBoxTreeCellRenderer =
            new UserPagePermissionCheckBoxTreeCellRenderer(renderer);

        // When a different renderer is set, it becomes the wrapped renderer. When the wrapper
        // itself is set, the inner renderer is cleared so the wrapper does not wrap itself.
        addPropertyChangeListener("cellRenderer", new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                TreeCellRenderer treeCellRenderer = (TreeCellRenderer) evt.getNewValue();
                if (treeCellRenderer != checkBoxTreeCellRenderer)
                {
                    checkBoxTreeCellRenderer.setActualTreeRenderer(treeCellRenderer);
                }
                else
                {
                    checkBoxTreeCellRenderer.setActualTreeRenderer(null);
                }
            }
        });

        return checkBoxTreeCellRenderer;
    }

} // UserPagePermissionTree
