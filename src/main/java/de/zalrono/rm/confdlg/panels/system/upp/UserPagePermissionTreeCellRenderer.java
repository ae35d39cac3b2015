/*
 * Draws each permission tree node as one checkbox inside a panel. A locked or unlocked icon shows
 * the page's edit permission, and the checkbox is enabled only when the node's row is selected,
 * that is, visible. A mouse listener on the tree toggles edit permission on a single left click in
 * the node area for visible, non-leaf pages. It then notifies the model and the permission
 * handler. dispose detaches the listener and drops all references.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import com.jidesoft.swing.CheckBoxTreeSelectionModel;

import de.zalrono.rm.confdlg.core.upp.UserPagePermissionHandler;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgGrayScaleIcon;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * UserPagePermissionTreeCellRenderer
 * The cell renderer for user page permission tree.
 *
 */public class UserPagePermissionTreeCellRenderer
    implements TreeCellRenderer
{
    /**
     * These icons are shared by all instances and loaded once at class initialization; unlocked is
     * the selected icon and locked the unselected one.
     */
    public static Icon EDITALE_ICON =
            SpringContextWrapper.getConfDlgIcons().getIconSmall("page_permission_unlocked");
    public static Icon NONEDITALE_ICON =
            SpringContextWrapper.getConfDlgIcons().getIconSmall("page_permission_locked");

    /** Containing tree. */
    private UserPagePermissionTree userPermissionTree;

    /** Panel to wrap at rendered component at returned component. */
    private JPanel wrapper = new JPanel();

    /** Used checkbox for the rendered component.*/
    private UserPagePermissionCheckBox checkbox = new UserPagePermissionCheckBox();

    /** Mouse handler. */
    private Handler handler;

    /**
     * Default constructor.
     * @param userPermissionTree The underlying user page permission tree.
     */
    public UserPagePermissionTreeCellRenderer(UserPagePermissionTree userPermissionTree)
    {
        // The tree must be set before initComponents, which adds the mouse handler to it.
        this.userPermissionTree = userPermissionTree;

        initComponents();
    }

    /**
     * Initialize all components of the cell renderer.
     */
    private void initComponents()
    {
        // Replaces the panel and checkbox created by the field initializers.
        wrapper = new JPanel(new BorderLayout());

        // initialize checkbox
        checkbox = new UserPagePermissionCheckBox();

        checkbox.setIcon(NONEDITALE_ICON);
        checkbox.setSelectedIcon(EDITALE_ICON);
        // Grayscale variants are used for disabled checkboxes, meaning pages that are not visible.
        checkbox.setDisabledIcon(new ConfDlgGrayScaleIcon(NONEDITALE_ICON));
        checkbox.setDisabledSelectedIcon(new ConfDlgGrayScaleIcon(EDITALE_ICON));
        wrapper.add(checkbox, BorderLayout.CENTER);
        wrapper.setOpaque(false);
        
        handler = createHandler();
        // The listener stays attached to the tree until dispose removes it.
        userPermissionTree.addMouseListener(handler);
    }

    /* (non-Javadoc)
     * @see javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
     */
    public Component getTreeCellRendererComponent(JTree tree,
                                                  Object value,
                                                  boolean selected,
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row,
                                                  boolean hasFocus)
    {
        if (value instanceof UserPagePermissionTreeNode)
        {
            final UserPagePermissionTreeNode node = (UserPagePermissionTreeNode) value;
            final ConfDlgPageDescriptor descriptor = node.getPageDescriptor();

            if (descriptor != null)
            {
                // The row is turned into a path and back into a row so visibility is read from the
                // checkbox selection model.
                TreePath path = userPermissionTree.getPathForRow(row);
                CheckBoxTreeSelectionModel selectionModel = userPermissionTree.getCheckBoxTreeSelectionModel();

                boolean visible = selectionModel.isRowSelected(userPermissionTree.getRowForPath(path));
                
                checkbox.setText(descriptor.getDisplayName());
                // The box is checked only when the page is both visible and editable. A visible
                // page that is not editable shows the locked icon; a hidden page is always drawn
                // disabled and in grayscale.
                checkbox.setSelected(visible && descriptor.isPageEditAllowed());
                checkbox.setEnabled(visible);
            }
        }

        // One wrapper and one checkbox are reused for every row, so the preferred size is
        // recomputed on each call.
        wrapper.setPreferredSize(checkbox.getPreferredSize());

        return wrapper;
    }

    /**
     * Deregister listener.
     */
    public void dispose()
    {
        // The null check makes a repeated dispose a no-op.
        if (userPermissionTree != null)
        {
            userPermissionTree.removeMouseListener(handler);
            userPermissionTree = null;
            wrapper = null;
            checkbox = null;
            handler = null;
        }
    }

    /**
     * Test if the mouse in the checkbox.
     * @param e MouseEvent of the current mouse handling event
     * @param path Tree path of the focused node.
     * @return <code>true</code> if the mouse in the bounds of the checkbox
     */
    public boolean clicksInInnerCheckBox(MouseEvent e, TreePath path)
    {
        return handler.clicksInInnerCheckBox(e, path);
    }
    
    private Handler createHandler()
    {
        return new Handler();
    }

    /**
     * UserPagePermissionTreeCellRenderer.Handler
     * The handler for MouseAdapter.
     *
     */
    protected class Handler extends MouseAdapter
    {
        /** Preferred width of an empty checkbox. */
        int _hotspot = new JCheckBox().getPreferredSize().width;

        /* (non-Javadoc)
         * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
         */
        public void mouseClicked(MouseEvent e)
        {
            // Events already consumed by another listener are ignored.
            if (e.isConsumed())
            {
                return;
            }
            TreePath path = getTreePathForMouseEvent(e);
            if (path != null)
            {
                final UserPagePermissionTreeNode node = (UserPagePermissionTreeNode)path.getLastPathComponent();
                final ConfDlgPageDescriptor pd = node.getPageDescriptor();

                // Edit permission toggles only for visible-allowed, non-leaf pages and only on a
                // single click; a double click leaves it unchanged.
                if (pd.isPageVisibleAllowed() 
                    && e.getClickCount() == 1 
                    && !pd.isLeafPage())
                {
                    pd.setEditAllowed(!pd.isPageEditAllowed());

                    UserPagePermissionTreeModel model = 
                        (UserPagePermissionTreeModel) userPermissionTree.getModel();
                    // nodeChanged makes the tree repaint the node so the icon reflects the new
                    // edit flag.
                    model.nodeChanged(node);
                    UserPagePermissionHandler pagePermissionHandler = SpringContextWrapper.getUserPagePermissionHandler();
                    pagePermissionHandler.updatePermissionParameter();
                }
            }
        }

        /**
         * @param e the mouse event
         * @return the path of the clicked node if the left button was clicked
         *         inside the inner checkbox, otherwise <code>null</code>
         */
        private TreePath getTreePathForMouseEvent(MouseEvent e)
        {
            // Only left-button clicks can toggle edit permission.
            if (!SwingUtilities.isLeftMouseButton(e))
            {
                return null;
            }
            final TreePath path = userPermissionTree.getPathForLocation(e.getX(), e.getY());
            if (path == null)
            {
                return null;
            }

            if (clicksInInnerCheckBox(e, path))
            {
                return path;
            }

            return null;
        }

        protected boolean clicksInInnerCheckBox(MouseEvent e, TreePath path)
        {
            final Point wrapperLocation = wrapper.getLocation();
            final Rectangle bounds = userPermissionTree.getPathBounds(path);
            int eventX = e.getPoint().x;
            
            // Only a lower horizontal bound is tested, with no right or vertical limit. For
            // example, with path bounds at x 40 and the wrapper at x 0, a click at x 41 counts and
            // a click at x 40 does not.
            return eventX > (bounds.getX() + wrapperLocation.getX());
        }
    } // UserPagePermissionTreeCellRenderer.Handler

} // UserPagePermissionTreeCellRenderer
