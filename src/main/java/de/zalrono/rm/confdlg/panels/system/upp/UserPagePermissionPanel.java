/*
 * Builds the configuration page for user page permissions: a checkbox switches the permission
 * profile on or off, and a checkbox tree of the dialog's pages marks which pages users may see.
 * init creates the components, then lays them out, then wires the listeners. Tree selection is
 * rebuilt from each descriptor's visible-allowed flag by walking the tree with a visitor. A user
 * change to the selection writes the flag back to the descriptor, reselects the collected paths
 * and asks the permission handler to update the permission parameter. The initializingSelection
 * flag mutes the selection listener while the selection is rebuilt, and the nested factory creates
 * and initializes a new panel per call.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jidesoft.swing.CheckBoxTreeSelectionModel;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.core.upp.UserPagePermissionHandler;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Panel for defining the user page permissions.
 * 
 */

public class UserPagePermissionPanel extends AbstractConfDlgPanel
{
    /** use in all classes the same logger with the classname. */
    private static final Logger log = Logger.getLogger(UserPagePermissionPanel.class.getName());

    /** main panel. */
    private JPanel content;

    /** The user permission tree. */
    private UserPagePermissionTree userPermissionTree;
    
    /** The user permission tree model. */
    private UserPagePermissionTreeModel userPermissionTreeModel;

    /** The user permission tree cell renderer. */
    private UserPagePermissionTreeCellRenderer treeCellRenderer;
    
    /** profile control JCheckBox. */
    private JCheckBox profileCtrlComponent;

    /** active or inactive the profile. */
    private ProfileControlListener profileControlListener;

    /** panel for the permission tree. */
    private JPanel treePanel;

    /** panel for control elements. */
    private JPanel ctrlPanel;

    /** description label. */
    private JLabel descriptionLabel;

    /** true while the selection is rebuilt from the descriptors. */
    private boolean initializingSelection;

    // ---------------------------------------------------------------
    // implement de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel abstract methods.
    // ---------------------------------------------------------------

    /* (non-Javadoc)
     * @see de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel#init(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor)
     */
    public void init(ParameterSet paramSet, ConfDlgPageDescriptor pd) throws Exception
    {
        // The super call must come first because initComponents reads getParams(). initComponents
        // must also run before initLayout and initListener, which use the panels, tree and
        // checkbox it creates.
        super.init(paramSet, pd);
        initComponents();
        initLayout();
        initListener();
    }

    /* (non-Javadoc)
     * @see de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel#makingVisible()
     */
    public void makingVisible()
    {
        super.makingVisible();
        // Resynchronizes the checkboxes with the descriptors' current visible-allowed flags each
        // time the page is shown.
        initTreeSelectionModel();

        // The first parameter class name of the pagePermissionUser set is the on/off parameter;
        // the tree panel's enabled state follows whether it is active.
        String[] paramNames = ParamSetDefinition.pagePermissionUser.getParamClassnames();
        Parameter controlParam = getParams().getParameter(paramNames[0]);

        treePanel.setEnabled(controlParam.isActive());
    }

    /* (non-Javadoc)
     * @see de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel#initLayout()
     */
    protected void initLayout()
    {
        setLayout(new BorderLayout());
        add(content, BorderLayout.CENTER);

        // initialize sub layouts
        initTreeLayout();
        initControlLayout();

        // general layout
        FormLayout layout = new FormLayout("fill:pref:grow", 
                                            "pref,8px," +
                                            "pref");
        // One column fills the width and grows; the control panel sits in row 1, an 8 pixel gap is
        // row 2, and the tree panel is row 3.
        CellConstraints cc = new CellConstraints();
        content.setLayout(layout);
        content.add(ctrlPanel, cc.xy(1, 1));
        content.add(treePanel, cc.xy(1, 3));
    }

    /**
     * Initialize listener.
     */
    private void initListener()
    {
        // Binds treePanel to the profile checkbox. enableComps is called with the checkbox's
        // current state so the tree panel starts in the matching state.
        final ConfDlgEnableOnSelectIL il =
            new ConfDlgEnableOnSelectIL(true, treePanel);

        il.attachToTogBut(profileCtrlComponent);
        il.enableComps(profileCtrlComponent.isSelected());
    }

    /**
     * Initialize layout of the control panel.
     */
    private void initControlLayout()
    {
        // Two columns separated by 8 pixels: the profile checkbox on the left, the description
        // label on the right.
        FormLayout layout = new FormLayout("pref,8px,pref", "pref");
        CellConstraints cc = new CellConstraints();
        ctrlPanel.setLayout(layout);
        ctrlPanel.add(profileCtrlComponent, cc.xy(1, 1));
        ctrlPanel.add(descriptionLabel, cc.xy(3, 1));
    }

    /**
     * Initialize layout of the tree panel.
     */
    private void initTreeLayout()
    {
        treePanel.setLayout(new BorderLayout());
        treePanel.add(userPermissionTree, BorderLayout.CENTER);
    }

    /* (non-Javadoc)
     * @see de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel#initComponents()
     */
    protected void initComponents()
    {
        content = new JPanel();
        treePanel = new JPanel();
        ctrlPanel = new JPanel();

        // The label text from the dialog definition takes precedence; the message resource text is
        // only the fallback.
        final String defaultDescription =
            getMessage("system.userpermissiondescription.label");
        final String description =
            getParams().getCdd().getLabel(
                    "system.userpermissiondescriptionlabel",
                    defaultDescription);
        descriptionLabel = new JLabel(description);
        // The tree must exist before initLayout, because initTreeLayout adds userPermissionTree to
        // treePanel.
        initTree();
        initControlComponent();
    }

    /**
     * Initialize the component to activate the user page permissions. 
     */
    private void initControlComponent()
    {
        String[] paramNames = ParamSetDefinition.pagePermissionUser.getParamClassnames();

        if ((paramNames != null) && (paramNames.length > 0))
        {
            // paramNames[0] is the on/off parameter, whose GUI control becomes the profile
            // checkbox.
            final Parameter p = getParams().getParameter(paramNames[0]);
            // The cast requires that control to be a JCheckBox; any other component type throws
            // ClassCastException here.
            profileCtrlComponent = (JCheckBox) p.getGuiRepresentation().getCtrlComp();
            profileControlListener = new ProfileControlListener();
            profileCtrlComponent.addItemListener(profileControlListener);
        }
        else
        {
            // Raised when the set defines no parameter names at all; it propagates out of init.
            throw new IllegalStateException(
                       "INTERNAL ERROR !!! invalid parameterset pagePermissionUser");
        }
    }

    /**
     * Initialize tree.
     */
    private void initTree()
    {
        try
        {
            final ConfDlgPageDescriptor rootDescriptor =
                SpringContextWrapper.getRootDescriptor();

            userPermissionTreeModel = new UserPagePermissionTreeModel();
            this.userPermissionTree = 
                new UserPagePermissionTree(userPermissionTreeModel);
            // The same context object is handed to every node the assembler creates, so each node
            // can reach the tree.
            UserPagePermissionTreeNodeContext context = new UserPagePermissionTreeNodeContext();
            context.setTree(userPermissionTree);
            
            // Recursively builds nodes for the visible pages below the root descriptor and binds
            // them to the dialog's parameter set.
            UserPagePermissionTreeNode rootNode = 
                UserPagePermissionTreeAssembler.assembleUserPermissionTree(rootDescriptor, context, getParams());
            
            userPermissionTreeModel.setRoot(rootNode);

            this.treeCellRenderer = new UserPagePermissionTreeCellRenderer(userPermissionTree);
            this.userPermissionTree.setCellRenderer(treeCellRenderer);
            // Rows are as tall as a default checkbox plus 2 pixels; for example, a preferred
            // height of 20 gives rows of 22.
            userPermissionTree.setRowHeight((int) (new JCheckBox().getPreferredSize().getHeight() + 2.0));
            // With dig-in off, checking a parent does not check its children, so each page's
            // visibility is set on its own.
            userPermissionTree.getCheckBoxTreeSelectionModel().setDigIn(false);

            userPermissionTree.setOpaque(false);

            // Runs before the listener is added below, so the initial selection never reaches
            // updateTreeSelection.
            initTreeSelectionModel(); // select checkboxes according to permissions
            
            // Registration lets the tooltip manager query the tree's getToolTipText override;
            // dispose unregisters it.
            ToolTipManager.sharedInstance().registerComponent(userPermissionTree);
            
            userPermissionTree.getCheckBoxTreeSelectionModel().addTreeSelectionListener(new TreeSelectionListener(){
                public void valueChanged(TreeSelectionEvent e)
                {
                    // Events fired while initTreeSelectionModel clears and refills the selection
                    // are ignored. Otherwise the clear would be treated as a user deselection and
                    // would reset the descriptors' visible flags.
                    if(e.getPath() != null && !initializingSelection)
                        updateTreeSelection(e.getPath(), e.isAddedPath());
                }
            });
        }
        catch (Exception e)
        {
            // Failures are logged and shown to the user instead of thrown, so init continues with
            // whatever was built.
            log.log(Level.SEVERE, e.getLocalizedMessage(), e);
            ConfDlgErrorHandler.showError(e, this);
        }

    }
    
    /**
     * Select all visible nodes.
     * @param path Path to the node
     * @param addedPath <code>true</code> if the node was selected
     */
    private void updateTreeSelection(TreePath path, final boolean addedPath)
    {
        // Only the single path the event reports is written back. The tree is then walked again to
        // find every path whose descriptor is visible-allowed.
        UserPagePermissionHandler permissionHandler = SpringContextWrapper.getUserPagePermissionHandler();
        CheckBoxTreeSelectionModel selectionModel = userPermissionTree.getCheckBoxTreeSelectionModel();
        
        UserPagePermissionTreeNode lastNode = (UserPagePermissionTreeNode) path.getLastPathComponent();
        ConfDlgPageDescriptor lastDescriptor = lastNode.getPageDescriptor();

        // A selected checkbox grants visibility for that page; a deselected one revokes it.
        lastDescriptor.setVisibleAllowed(addedPath);
        
        UserPagePermissionInitializeTreeNodeVisitor visitor = new UserPagePermissionInitializeTreeNodeVisitor(userPermissionTreeModel);
        UserPagePermissionTreeWalker.walkTree(userPermissionTree, visitor);
        List<TreePath> selection = visitor.getSelection();

        // The collected paths are added to the current selection without clearing it first.
        selectionModel.addSelectionPaths(selection.toArray(new TreePath[selection.size()]));
        
        // Called after the descriptor change so the permission parameter reflects the new flags.
        permissionHandler.updatePermissionParameter();
    }
    
    /**
     * Initialize the selection model of the tree.
     * Selects the nodes according to the setting of the node descriptor.
     * (isPageVisibleAllowed())
     */
    private void initTreeSelectionModel()
    {
        UserPagePermissionInitializeTreeNodeVisitor visitor = new UserPagePermissionInitializeTreeNodeVisitor(userPermissionTreeModel);
        UserPagePermissionTreeWalker.walkTree(userPermissionTree, visitor);
        
        CheckBoxTreeSelectionModel selectionModel = userPermissionTree.getCheckBoxTreeSelectionModel();
        List<TreePath> selection = visitor.getSelection();
        // The finally block resets the flag even if the selection model throws; otherwise the
        // selection listener would stay muted for good.
        initializingSelection = true;
        try
        {
            selectionModel.clearSelection();

            // A null selection leaves the tree with nothing selected after the clear.
            if(selection != null){
                TreePath paths[] = selection.toArray(new TreePath[selection.size()]);
                selectionModel.addSelectionPaths(paths);
            }
        }
        finally
        {
            initializingSelection = false;
        }

        // The guard avoids building the log string when fine logging is off.
        if (log.isLoggable(Level.FINE))
        {
            log.fine("selected tree paths : " + selection);
        }
    }

    /* (non-Javadoc)
     * @see de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel#dispose()
     */
    public void dispose()
    {
        // A non-null treeCellRenderer marks that cleanup has not run yet, so a second dispose does
        // nothing. The profile listener is removed only inside that branch.
        super.dispose();
        
        if(treeCellRenderer != null){
            // The tree is unregistered from the shared tooltip manager before the reference is
            // dropped.
            ToolTipManager.sharedInstance().unregisterComponent(userPermissionTree);
            treeCellRenderer.dispose();
            treeCellRenderer = null;
            userPermissionTree = null;
            userPermissionTreeModel = null;
            
            treePanel = null;

            if (profileCtrlComponent != null)
            {
                profileCtrlComponent.removeItemListener(profileControlListener);
                profileCtrlComponent = null;
                profileControlListener = null;
            }
        }
    }

    /**
     * Listener to activate/deactivate the permission parameters and the tree panel.
     */
    private class ProfileControlListener implements ItemListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            // SELECTED turns the permission parameters on; DESELECTED turns them off.
            final boolean activated = e.getStateChange() == ItemEvent.SELECTED;

            String[] paramNames = ParamSetDefinition.pagePermissionUser.getParamClassnames();

            // don't change first parameter (activate/deactivate parameter)
            for (int i = 1; i < paramNames.length; i++)
            {
                // Every parameter after the first follows the checkbox, from index 1 to the end of
                // the list.
                final Parameter p = getParams().getParameter(paramNames[i]);
                p.setActive(activated);
            }

            // Keeps the tree panel in step with the toggle, matching what makingVisible applies
            // when the page is shown.
            treePanel.setEnabled(activated);
        }
    }

    /**
     * UserPagePermissionPanel.ConfDlgComponentFactory
     * User page permission confdlg component factory.
     *
     */
    public static class ConfDlgComponentFactory
        extends AbstractConfDlgComponentFactory
    {
        /* (non-Javadoc)
         * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
         */
        public JComponent doCreatePage(ParameterSet params, Object[] args)
            throws Exception
        {
            // A new panel is created and initialized on each call; exceptions from init propagate
            // to the caller.
            final UserPagePermissionPanel panel = new UserPagePermissionPanel();
            panel.init(params, getPageDescriptor());
            return panel;
        }
    }; // ConfDlgComponentFactory
}
