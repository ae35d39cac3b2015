/*
 * A collapsible task pane that shows one tree definition as a lazily built virtual tree and tints
 * its title by the change status of its pages. The constructor wraps the shared tree model in a
 * virtual model rooted at the definition's root node, and initTree fills that root and its first
 * level later; expanding a pane whose tree is not yet built starts the progress viewer first.
 * Status updates are stored per descriptor id, and each update recomputes the title color from the
 * aggregated status and the font from the root descriptor. dispose clears the tree, model link and
 * status state, after which getTree returns null.
 */
package de.zalrono.rm.confdlg.ui.taskpane;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgPageStatus;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;
import de.zalrono.rm.confdlg.model.IConfDlgRootNodeDescriptor;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.ui.IContentContainer;
import de.zalrono.rm.confdlg.ui.IInfiniteProgressViewer;
import de.zalrono.rm.confdlg.ui.resources.ConfDlgColors;
import de.zalrono.rm.confdlg.ui.resources.ConfDlgFonts;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTree;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeAssembler;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeKeyEventHandler;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeModel;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeVirtualModel;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgVirtualTree;
import de.zalrono.rm.confdlg.ui.tree.IVirtualTreeModel;
import de.zalrono.rm.confdlg.ui.worker.ConfDlgTreeSelectionWorker;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.uicomp.AbstractConfDlgTaskPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfDlgTaskPane extends AbstractConfDlgTaskPane implements
        Disposable {

    public static final String EXPANDED_CHANGED_KEY = "collapsed";

    private static final Log log = LogFactory.getLog(ConfDlgTaskPane.class);

    private ParameterSet paramSet;
    private ConfDlgTreeDefinition treeDefinition;

    private IContentContainer contentContainer;
    private IInfiniteProgressViewer progressViewer;
    private Window parentWindow;

    private ConfDlgTree virtualTree;

    /**
     * Key is the page descriptor id; only pages whose status is not PAGE_NOT_CHANGED are held, so
     * an absent key means unchanged.
     */
    private Map<String, ConfDlgPageStatus> statusMap;

    /**
     * Set once by setInitialTaskPaneChangeStatus and used as the pane status whenever no tracked
     * page outranks PAGE_NOT_CHANGED; dispose resets it.
     */
    private ConfDlgPageStatus initialPageStatus;

    private JScrollPane scpTaskPaneContainer;

    public ConfDlgTaskPane(ParameterSet ps,
            ConfDlgTreeDefinition confDlgTreeDefinition,
            ConfDlgTreeModel model, IContentContainer container,
            IInfiniteProgressViewer progressViewer, Window parentWindow,
            JPanel contentPanel, JScrollPane scpTaskPaneContainer) {
        super();

        paramSet = ps;
        treeDefinition = confDlgTreeDefinition;
        contentContainer = container;

        this.progressViewer = progressViewer;
        this.parentWindow = parentWindow;
        this.scpTaskPaneContainer = scpTaskPaneContainer;

        statusMap = new HashMap<String, ConfDlgPageStatus>();

        setTitle(treeDefinition.getDisplayName());
        setAnimated(SpringContextWrapper.getConfDlgOptions().isAnimated());
        // Runs before virtualTree is assigned, so the override's null check on virtualTree is what
        // keeps this call from touching the tree; with collapsed true it also skips the progress
        // start.
        setCollapsed(true);
        setScrollOnExpand(true);

        // The virtual model exposes only the subtree of the shared model below this definition's
        // root node.
        TreeNode root = model.getNode4Descriptor(treeDefinition.getRootID());

        ConfDlgTreeVirtualModel virtualModel = new ConfDlgTreeVirtualModel(
                model, root);

        virtualTree = new ConfDlgVirtualTree(virtualModel, treeDefinition);
        // Not focusable while collapsed; setCollapsed switches focusability together with the
        // expanded state.
        virtualTree.setFocusable(false);
        add(virtualTree);

        // Key handling is attached to the tree, which is focusable only while the pane is
        // expanded.
        TaskPaneKeyListener keyListener = new TaskPaneKeyListener(contentPanel);

        virtualTree.addKeyListener(keyListener);

        ConfDlgTPFocusListener tpFocusListener = new ConfDlgTPFocusListener(
                this);

        addFocusListener(tpFocusListener);

    }

    /**
     * Builds the virtual root from the parameter set, content container and definition, then, when
     * the root descriptor wraps another descriptor, adds the next tree level below the wrapped
     * descriptor's node. Any exception is shown in an error dialog over this pane's window instead
     * of propagating.
     */
    public void initTree() {
        try {
            TreeModel model = virtualTree.getModel();

            // Only virtual models can be initialized; with any other model this method does
            // nothing.
            if (model instanceof IVirtualTreeModel) {
                IVirtualTreeModel virtualTreeModel = (IVirtualTreeModel) model;
                virtualTreeModel.initRootNode(paramSet, contentContainer,
                        treeDefinition, parentWindow);

                ConfDlgPageDescriptor descriptor2 = virtualTreeModel
                        .getVirtualRoot().getPageDescriptor();
                if (descriptor2 instanceof IConfDlgRootNodeDescriptor) {
                    ConfDlgPageDescriptor descriptor = ((IConfDlgRootNodeDescriptor) descriptor2)
                            .getWrappedPageDescriptor();

                    ConfDlgTreeNode selectedNode = descriptor.getTreeNode();
                    ConfDlgTreeAssembler.addNextLevel(selectedNode, paramSet);
                }
            }
        } catch (Exception e) {
            Window parent = SwingUtilities.getWindowAncestor(this);

            ConfDlgErrorHandler.showError(e, parent);
        }
    }

    /**
     * Sets the initial TreePath status
     * 
     * @param status
     *            The initial status
     */
    public void setInitialTaskPaneChangeStatus(ConfDlgPageStatus status) {

        // Only the first call counts; later calls are ignored until dispose sets the field back to
        // null.
        if (initialPageStatus == null) {
            initialPageStatus = status;
        }

    }

    /**
     * Sets the status of the given descriptor.
     * <p>
     * The changed status is set to the responding taskpane to show its change
     * in the title-color.
     * 
     * @param status
     *            The status
     * @param descriptor
     *            The descriptor to be changed
     */
    public void setTaskPaneChangeStatus(ConfDlgPageDescriptor descriptor,
            ConfDlgPageStatus status) {

        // Pages are tracked by descriptor id, so repeated updates for one page overwrite each
        // other.
        setTaskPaneChangeStatus(descriptor.getId(), status);

    }

    private void setTaskPaneChangeStatus(String statusKey,
            ConfDlgPageStatus status) {

        // With param status checking off, the update is dropped entirely: nothing is stored and
        // the title keeps its look.
        if (SpringContextWrapper.getConfDlgOptions().isCheckParamStatus()) {

            // if page is unchanged again...
            if (ConfDlgPageStatus.PAGE_NOT_CHANGED.equals(status)) {
                // Removing rather than storing PAGE_NOT_CHANGED keeps the map to changed pages
                // only, so getTaskPaneStatus falls back to the initial status once every page is
                // unchanged again.
                statusMap.remove(statusKey);
            }
            // otherwise...
            else {
                statusMap.put(statusKey, status);
            }

            // Only real differences trigger the setters and a single repaint.
            Color oldColor = getForeground();
            Font oldFont = getFont();
            boolean changed = false;

            // The color comes from the aggregate of all tracked pages, not only the page just
            // updated; the font depends only on the root descriptor, keeping the current font for
            // PAGE_CONTAINS_VARIABLES and turning it plain otherwise.
            Color newColorolor = ConfDlgColors
                    .getColor4PageStatus(getTaskPaneStatus());

            Font newFont = ConfDlgFonts.getFont4Descriptor(
                    getRootDescriptor(), oldFont);

            // If changed set new color and new font
            if (!oldColor.equals(newColorolor)) {
                setForeground(newColorolor);
                changed = true;
            }
            if (!oldFont.equals(newFont)) {
                setFont(newFont);
                changed = true;
            }
            if (changed) {
                repaint();
            }
        }
    }

    /**
     * Returns the children page status of this taskpane
     * 
     * @return The status
     */
    private ConfDlgPageStatus getTaskPaneStatus() {
        // Keeps the status with the highest ordinal among PAGE_CHANGED_NOT_SAVED,
        // PAGE_CHANGED_SAVED, PAGE_CONTAINS_VARIABLES and PAGE_NEW, skipping any other value.
        // Example: for {a: PAGE_CHANGED_SAVED, b: PAGE_NEW} the result is whichever of the two is
        // declared later in the enum, provided it is declared after PAGE_NOT_CHANGED.
        ConfDlgPageStatus retVal = ConfDlgPageStatus.PAGE_NOT_CHANGED;

        Collection<ConfDlgPageStatus> statusValues = statusMap.values();
        for (ConfDlgPageStatus statusValue : statusValues) {

            if (ConfDlgPageStatus.PAGE_CHANGED_NOT_SAVED.equals(statusValue)) {
                if (retVal.ordinal() < statusValue.ordinal()) {
                    retVal = statusValue;
                }
            } else if (ConfDlgPageStatus.PAGE_CHANGED_SAVED.equals(statusValue)) {
                if (retVal.ordinal() < statusValue.ordinal()) {
                    retVal = statusValue;
                }
            } else if (ConfDlgPageStatus.PAGE_CONTAINS_VARIABLES.equals(statusValue)) {
                if (retVal.ordinal() < statusValue.ordinal()) {
                    retVal = statusValue;
                }
            } else if (ConfDlgPageStatus.PAGE_NEW.equals(statusValue)) {
                if (retVal.ordinal() < statusValue.ordinal()) {
                    retVal = statusValue;
                }
            }
        }
        // An empty map, or no status outranking the start value, falls back to initialPageStatus,
        // which may be null; getColor4PageStatus turns null into the default color.
        if (retVal == ConfDlgPageStatus.PAGE_NOT_CHANGED) {
            retVal = initialPageStatus;
        }

        return retVal;

    }

    @Override
    public void setCollapsed(boolean collapsed) {
        // Expanding a pane whose tree is not yet built starts the progress viewer before the super
        // call expands it.
        if (!collapsed && !isTreeInitialized()) {
            progressViewer.startProgress();
        }

        super.setCollapsed(collapsed);

        // enable/disable focusable state of the tree
        if (null != virtualTree) {
            virtualTree.setFocusable(!collapsed);
            if (!collapsed) {
                // This is the Rectangle(width, height) form: a zero-width area from the pane's
                // top, tall enough to cover the pane, the tree and 3 more pixels, which enclosing
                // scroll panes are asked to bring into view. Example: a 30 px pane with a 200 px
                // tree gives a 233 px tall area.
                scrollRectToVisible(new Rectangle(0, this.getHeight()
                        + virtualTree.getHeight() + 3));
            }
        }
    }

    /**
     * False before the constructor assigns the tree and after dispose.
     */
    private boolean isTreeInitialized() {
        return (null != virtualTree && virtualTree.isTreeInitialized());
    }

    @Override
    public void dispose() {
        // Guarded by the tree reference, so a second call after a completed dispose does nothing.
        if (virtualTree != null) {
            try {
                paramSet = null;
                // Detaches the tree from the shared model before the tree reference is dropped.
                virtualTree.setModel(null);
                virtualTree = null;
                contentContainer = null;
                initialPageStatus = null;
                statusMap.clear();

            } catch (Exception e) {
                // Exceptions are only logged, so dispose does not pass them to its caller.
                log.warn(e.getLocalizedMessage(), e);
            }
        }
    }

    public ConfDlgTree getTree() {
        return virtualTree;
    }

    public ConfDlgTreeNode getRootNode() {
        // Needs the tree, so it may only be called before dispose.
        return (ConfDlgTreeNode) virtualTree.getModel().getRoot();
    }

    public ConfDlgPageDescriptor getRootDescriptor() {

        if (getRootNode() != null) {
            return getRootNode().getPageDescriptor();
        } else {
            return null;
        }
    }

    public IInfiniteProgressViewer getProgressViewer() {
        return progressViewer;
    }

    /**
     * Keyboard shortcuts on the tree: F3 moves focus into the content panel, space runs a
     * selection worker for the selected path.
     */
    private class TaskPaneKeyListener implements KeyListener {

        private JPanel contentPanel;

        private boolean isFocusSetToFirstComp;

        private TaskPaneKeyListener(JPanel contentPanel) {
            super();

            this.contentPanel = contentPanel;

            isFocusSetToFirstComp = false;
        }

        @Override
        public void keyTyped(KeyEvent e) {

        }

        @Override
        public void keyPressed(KeyEvent e) {

            // if 'F3'-key is pressed...
            if (e.getKeyCode() == KeyEvent.VK_F3) {

                // Focus first goes to the panel itself, then the search below tries to move it to
                // the first parameter input; resetting the flag beforehand makes each F3 press
                // search anew.
                contentPanel.requestFocusInWindow();

                isFocusSetToFirstComp = false;
                setFocus2FirstVisibleComponent(contentPanel);
            }
            else if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                Object source = e.getSource();

                if (source instanceof JTree) {
                    TreePath path = ((JTree) e.getSource()).getSelectionPath();

                    IConfDlgUIController controller = SpringContextWrapper
                            .getConfDlgUIController();

                    // A new worker is created for each space press and gets the selected path
                    // together with the content container, progress viewer and controller.
                    ConfDlgTreeSelectionWorker worker = new ConfDlgTreeSelectionWorker(
                            path, contentContainer, progressViewer,
                            controller, true);
                    worker.execute();


                    if (source instanceof ConfDlgTree) {
                        ConfDlgTreeKeyEventHandler keyHandler = ((ConfDlgTree) source).getKeyHandler();
                        // Sets the expand-folder flag on the tree's own key handler after the
                        // worker has been started.
                        keyHandler.setExpandFolder(true);
                    }
                }
            }
        }

        @Override
        public void keyReleased(KeyEvent e) {

        }

        /**
         * Depth-first search in component order: a ParamGuiComp ends it once its input component
         * accepts requestFocusInWindow; panels, tabbed panes, scroll pane viewports and toolbars
         * are descended into; anything else is skipped. After the first success the flag makes
         * every remaining sibling and subtree return at once. Example: a panel holding a scroll
         * pane with two ParamGuiComps focuses the first one whose input accepts focus.
         */
        protected void setFocus2FirstVisibleComponent(Component comp) {

            if (!isFocusSetToFirstComp) {
                if (comp instanceof ParamGuiComp) {
                    boolean isRequestFocus = ((ParamGuiComp) comp)
                            .getInputComp().requestFocusInWindow();

                    if (isRequestFocus) {
                        isFocusSetToFirstComp = true;
                    }

                }
                else if (comp instanceof JPanel || comp instanceof JTabbedPane
                        || comp instanceof JScrollPane) {

                    Container ct;

                    // Scroll panes are entered through their viewport, so the search reaches the
                    // scrolled view rather than the scroll bars.
                    if (comp instanceof JScrollPane) {
                        ct = ((JScrollPane) comp).getViewport();
                    } else {
                        ct = (Container) comp;
                    }
                    for (int i = 0; i < ct.getComponentCount(); i++) {
                        setFocus2FirstVisibleComponent(ct.getComponent(i));
                    }
                }
                else if (comp instanceof JToolBar) {

                    JToolBar jToolBar = (JToolBar) comp;

                    for (int i = 0; i < jToolBar.getComponentCount(); i++) {
                        setFocus2FirstVisibleComponent(jToolBar
                                .getComponentAtIndex(i));
                    }
                }


            } else {
                return;
            }
        }

    }

    private class ConfDlgTPFocusListener implements FocusListener {

        private ConfDlgTaskPane taskPane;

        private ConfDlgTPFocusListener(ConfDlgTaskPane taskPane) {
            super();

            this.taskPane = taskPane;
        }

        @Override
        public void focusGained(FocusEvent e) {
            Point locationTaskPane = taskPane.getLocation();
            // Scrolls the outer container so the focused pane's top edge moves to the top of the
            // view, as far as the scroll range allows.
            scpTaskPaneContainer.getVerticalScrollBar().setValue(
                    locationTaskPane.y);
        }

        @Override
        public void focusLost(FocusEvent e) {

        }

    }

}
