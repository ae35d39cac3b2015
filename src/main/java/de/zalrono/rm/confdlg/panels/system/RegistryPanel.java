/*
 * Shows a parameter set as a tree on the left of a split pane and, for the selected node, the
 * parameter's label and editor on the right, with the dotted node path above and add/delete
 * instance buttons below. init must run before any selection, since it builds the tree model from
 * the set and registers it as an instance listener. For a profile set, a toggle swaps in a second
 * model built with the enabled-only flag. Adding an instance allocates a new id, creates and
 * commits each parameter under the template, fires an ADD event and registers the id with the
 * matching page descriptor. Deleting records the deleted key, removes the node and fires REMOVE.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.events.InstanceEvent;
import de.zalrono.rm.confdlg.events.ParamSetInstanceEvent;
import de.zalrono.rm.confdlg.guiparam.param.MultilineStringParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.PasswordParameter;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgInstanceDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgNXCrypt;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgNXCryptLight;
import de.zalrono.rm.confdlglibs.listener.ConfDlgGenericTreeSelectionListener;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgSearchTreeDialog;
import de.zalrono.rm.confdlglibs.util.ConfDlgFrameWithTree;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIUtils;
import de.zalrono.rm.confdlglibs.util.ConfDlgMatcher;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * RegistryPanel
 */
public class RegistryPanel extends AbstractConfDlgPanel implements
        ConfDlgFrameWithTree {
    /**
     * the logger instance
     */
    private static final Log log = LogFactory.getLog(RegistryPanel.class);
    /**
     * Static so the inner action and matcher classes can read their labels from the same bundle as
     * the panel.
     */
    static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm."
            + "confdlg.Res_confdlg");
    private BorderLayout borderLayout1 = new BorderLayout();
    private BorderLayout borderLayout2 = new BorderLayout();
    private JSplitPane jSpPMain = new JSplitPane();
    private JScrollPane jScPTree = new JScrollPane();
    private JTree jTReg = new JTree();
    private JPanel jPParam = new JPanel();
    private JLabel jLParamLabel = new JLabel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Editor of the currently shown parameter; the previous one is detached before a new one
     * replaces it.
     */
    private ParamGuiComp jParamView = null;
    /**
     * Full tree model, built once in init and used by every add and delete operation.
     */
    private ParameterTreeModel paramTreeModel = null;
    /**
     * Set only for profile sets; rebuilt from params each time the toggle is selected.
     */
    private ParameterTreeModel enabledParamTreeModel = null;
    /**
     * Only the width, 250, is passed for single-line editors; multiline editors get the whole
     * 250x80 size of prefSizeTA.
     */
    public static final Dimension prefSize = new Dimension(250, 238);
    public static final Dimension prefSizeTA = new Dimension(250, 80);
    private JPanel jPRight = new JPanel();
    private JToggleButton jTBShowSetParams = new JToggleButton();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JPanel jPShowSetParams = new JPanel();
    private ParameterSet params;
    private JTextField jTFPath = new JTextField();
    private JButton jBTreeSearch = new JButton(new SearchRegTreeAction());
    /**
     * Last editable-or-not combo box shown; the key listener reads this field when a key is
     * released, not the combo seen when the listener was added.
     */
    private JComboBox jCoBParamView;
    private JPanel jPAddRemoveInstance = new JPanel();
    private JButton jBDeleteInstance = new JButton();
    private JButton jBAddInstance = new JButton();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    /**
     * Created lazily on the first search and reused afterwards.
     */
    private ConfDlgSearchTreeDialog searchTreeDlg;
    /**
     * Owner and positioning reference for the search dialog; cleared in dispose.
     */
    private Window parent;

    // Construct the panel
    public RegistryPanel( Window parent ) {
        this.parent = parent;
        try {
            // Any exception from building the components is printed and swallowed, so the panel
            // can exist with a partly built layout.
            jbInit();
        }
        catch ( Exception ex ) {
            ex.printStackTrace();
        }
    }

    // Component initialization
    void jbInit() throws Exception {
        this.setLayout( borderLayout1 );
        jPParam.setLayout( gridBagLayout1 );
        // The generic listener receives this panel as a ConfDlgFrameWithTree, whose callback is
        // treeSelValueChanged below.
        jTReg
                .addTreeSelectionListener( new ConfDlgGenericTreeSelectionListener(
                        this ) );
        jTBShowSetParams.setText( res
                .getString( "Show_only_enabled_Parameters.label" ) );
        jTBShowSetParams
                .addItemListener( new RegistryPanel_jTBShowSetParams_itemAdapter(
                        this ) );
        jPShowSetParams.setLayout( gridBagLayout2 );
        jSpPMain.setOrientation( JSplitPane.HORIZONTAL_SPLIT );
        jTFPath.setEditable( false );
        jPAddRemoveInstance.setLayout( gridBagLayout3 );
        jBAddInstance.setText( res.getString( "Add_Instance.label" ) );
        jBDeleteInstance.setText( res.getString( "Delete_Instance.label" ) );
        jBAddInstance.addActionListener( new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed( ActionEvent e ) {
                addInstance();
            }
        });
        jBDeleteInstance.addActionListener( new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed( ActionEvent e ) {
                deleteInstance();
            }
        });
        // Both buttons stay disabled until enableInstanceButs sees a suitable node.
        jBDeleteInstance.setEnabled( false );
        jBAddInstance.setEnabled( false );

        this.add( jSpPMain, java.awt.BorderLayout.CENTER );
        jScPTree.setPreferredSize( new Dimension( 200, 100 ) );
        jScPTree.getViewport().add( jTReg, null );
        
        JPanel treePanel = new JPanel(new BorderLayout());
        JPanel searchPanel = new JPanel();
        searchPanel.add( jBTreeSearch );

        treePanel.add( jScPTree, BorderLayout.CENTER );
        treePanel.add( searchPanel, BorderLayout.NORTH );
        
        // The strings "left" and "right" are the JSplitPane constraint values for its two sides.
        jSpPMain.add( treePanel, "left" );
        jSpPMain.add( jPRight, "right" );
        jPRight.setLayout( borderLayout2 );
        jPRight.add( jPParam, BorderLayout.CENTER );
        this.add( jPShowSetParams, java.awt.BorderLayout.SOUTH );
        jPShowSetParams.add( jTBShowSetParams,
                new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets( 5, 5, 5, 5 ), 0, 0 ) );
        jPRight.add( jTFPath, BorderLayout.NORTH );
        jPRight.add( jPAddRemoveInstance, BorderLayout.SOUTH );
        // Row 0 of jPParam holds this initial label only until the first selection;
        // treeSelValueChanged clears the panel and uses rows 1 and 2.
        jPParam.add( jLParamLabel, new GridBagConstraints( 0, 0, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets( 10, 10, 10, 10), 0, 0) );
        jPAddRemoveInstance.add( jBAddInstance,
                new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets( 5, 5, 5, 5 ), 0, 0 ) );
        jPAddRemoveInstance.add( jBDeleteInstance,
                new GridBagConstraints( 1, 0, 1, 1, 1.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets( 5, 5, 5, 5 ), 0, 0 ) );
    }

    @Override
    public void init( final ParameterSet ps, final ConfDlgPageDescriptor pd ) {
        // params is replaced on every call, but the models are built only on the first call, so a
        // later init keeps the tree bound to the first set.
        params = ps;
        if ( paramTreeModel == null ) {
            paramTreeModel = new ParameterTreeModel( ps );
            // Registering the model lets instance events fired on the set reach the tree.
            ps.addInstanceListener( paramTreeModel );
            jTReg.setModel( paramTreeModel );
            // For a non-profile set the toggle is hidden, so enabledParamTreeModel stays null.
            if ( ps.getPropObj().isProfile() )
                enabledParamTreeModel = new ParameterTreeModel( ps , true);
            else
                jTBShowSetParams.setVisible( false );
        }
    }

    private void searchTree() {
        // Non-modal so the tree and editor stay usable while the search dialog is open.
        if ( searchTreeDlg == null ) {
            ConfDlgMatcher[] searchCrit = new ConfDlgMatcher[] {
                new ParamTreeMatcher()
            };
            String title = res.getString( "search.parameter.dlg.title" );
            searchTreeDlg = new ConfDlgSearchTreeDialog( parent, title, jTReg,
                    searchCrit, null );
            searchTreeDlg.setModal( false );
        }
        ConfDlgGUIUtils.centerWithinParent( searchTreeDlg );
        // Overrides the centering: the dialog's right edge meets the parent's right edge at the
        // parent's top, e.g. parent x 100, width 800 and dialog width 300 give x 600.
        searchTreeDlg.setLocation( parent.getX() + parent.getWidth() -
                searchTreeDlg.getWidth(), parent.getY() );
        searchTreeDlg.setVisible( true );
    }
    /* (non-Javadoc)
     * @see de.zalrono.rm.confdlglibs.util.ConfDlgFrameWithTree#treeSelValueChanged(javax.swing.event.TreeSelectionEvent)
     */
    @Override
    public void treeSelValueChanged( TreeSelectionEvent e ) {
        // A null lead path means the selection was cleared; then only the path text and buttons
        // are reset and the last editor stays shown.
        TreePath tp = e.getNewLeadSelectionPath();
        boolean editableComboBox = false;
        if ( tp == null ) {
            jTFPath.setText( "" );
            enableInstanceButs( null );
        }
        else {
            // removeAll also drops the previous label and editor before the new ones are added.
            jPParam.removeAll();
            DefaultMutableTreeNode lastSelNode = (DefaultMutableTreeNode)
                    tp.getLastPathComponent();
            enableInstanceButs( lastSelNode );
            // The user object may be null; the panel is then left empty but still repainted.
            Parameter p = (Parameter) lastSelNode.getUserObject();
            jTFPath.setText( treePath2String( tp ) );
            if ( p != null ) {
                // Password parameters get an encrypter chosen by name list in order ICA, NX light,
                // NX; a name in none of them keeps whatever encrypter it had.
                if ( p instanceof PasswordParameter ) {
                    String pname = p.getParameterName();
                    if ( ParamSetDefinition.useICACrypt.containsParamName( pname ) )
                        p.setEncrypter( ConfDlgIcaCrypt.getDefaultInstance() );
                    else if (ParamSetDefinition.useNXCryptLight.
                            containsParamName( pname ) )
                        p.setEncrypter( ConfDlgNXCryptLight.getInstance() );
                    else if ( ParamSetDefinition.useNXCrypt.containsParamName( pname ) )
                        p.setEncrypter( ConfDlgNXCrypt.getInstance() );
                }
                jLParamLabel = new JLabel( p.getDisplayName() );
                // The old view is detached before a new one is requested from the parameter.
                if ( jParamView != null ) {
                    jParamView.detachComp();
                }
                if ( p instanceof MultilineStringParameter )
                    jParamView = p.getGuiRepresentation( prefSizeTA );
                else
                    jParamView = p.getGuiRepresentation( prefSize.width );
                // An editable combo is only flagged here so the key listener can be attached after
                // the layout step.
                if ( jParamView.getInputComp() instanceof JComboBox ) {
                    jCoBParamView = (JComboBox)jParamView.getInputComp();
                    if ( jCoBParamView.isEditable() )
                        editableComboBox = true;
                }
                jPParam.add( jLParamLabel, new GridBagConstraints(0, 1, 1, 1,
                        1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(10, 10, 10,
                                10), 0, 0));
                jPParam.add( jParamView, new GridBagConstraints(0, 2, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(0, 10, 10, 10), 0, 0));
                jPParam.revalidate();

            }
            jPParam.repaint();
        }
        // A listener is added on each selection that shows an editable combo; releasing any key in
        // its editor requests focus for the combo, first non-temporary, then temporary.
        if ( editableComboBox ) {
            ComboBoxEditor editor = jCoBParamView.getEditor();
            editor.getEditorComponent().addKeyListener( new KeyListener() {

                /* (non-Javadoc)
                 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
                 */
                @Override
                public void keyTyped( KeyEvent e ) {
                }

                /* (non-Javadoc)
                 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
                 */
                @Override
                public void keyPressed( KeyEvent e ) {
                }

                /* (non-Javadoc)
                 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
                 */
                @Override
                public void keyReleased( KeyEvent e ) {
                    jCoBParamView.requestFocus( false );
                    jCoBParamView.requestFocus( true );
                }

            });
        }
    }

    /**
     * With no node both buttons are disabled; otherwise add needs a template node and delete a
     * deletable instance root, and both need the full tree, toggle not selected.
     */
    private void enableInstanceButs( DefaultMutableTreeNode lastSelNode ) {
        if ( lastSelNode == null ) {
            jBAddInstance.setEnabled( false );
            jBDeleteInstance.setEnabled( false );
        }
        else {
            jBAddInstance
                    .setEnabled( !jTBShowSetParams.isSelected()
                            && ((ParameterTreeNode) lastSelNode)
                                    .isTemplateNode() );
            jBDeleteInstance
                    .setEnabled( !jTBShowSetParams.isSelected()
                            && ((ParameterTreeNode) lastSelNode)
                                    .isDeleteableInstanceRootNode() );
        }
    }

    /**
     * Deselecting restores the full model; selecting rebuilds the enabled-only model from the
     * current params, so recent edits are reflected.
     */
    void showOnlyEnabledParams( ItemEvent e ) {
        if ( e.getStateChange() == ItemEvent.DESELECTED )
            jTReg.setModel( paramTreeModel );
        else {
            enabledParamTreeModel = new ParameterTreeModel(params, true);
            jTReg.setModel( enabledParamTreeModel );
        }
        // A model swap leaves no valid selection, so both buttons are disabled.
        jBAddInstance.setEnabled( false );
        jBDeleteInstance.setEnabled( false );
    }

    /**
     * Skips the root and joins the rest with dots: for [root, a, b, c] the loop appends "a." and
     * "b.", then "c" is appended, giving "a.b.c"; a null path or a root-only path gives "".
     */
    public static String treePath2String( TreePath tp ) {
        if ( tp == null )
            return "";
        Object[] nodes = tp.getPath();
        if ( nodes.length < 2 )
            return "";
        int i = 1;
        StringBuffer buf = new StringBuffer();
        for ( ; i < nodes.length - 1; i++ )
            buf.append( nodes[ i ].toString() ).append( '.' );
        buf.append( nodes[ i ] );
        return buf.toString();
    }

    /**
     * deletes an instance object
     */
    private void deleteInstance() {
        // Acts on the tree's current selection, which can only be a deletable instance root while
        // the button is enabled.
        TreePath selPath = jTReg.getSelectionPath();
        if ( selPath == null )
            return;
        ParameterTreeNode selNode = 
            (ParameterTreeNode) selPath.getLastPathComponent();
        if ( selNode.isDeleteableInstanceRootNode() ) {
            // The template's path name and the instance id form the key recorded as deleted, along
            // with whether the instance is a new one, before the node is removed.
            String tmplName = selNode.findTemplateNode().getPathName();
            int instId = selNode.getInstanceId();
            params.setDeletedInstanceKey( tmplName, instId, selNode
                    .isNewInstanceRootNode() );
            // Safe to remove from the full model because delete is disabled while the enabled-only
            // model is shown.
            paramTreeModel.removeNodeFromParent( selNode );
            params.fireInstanceChanged( new ParamSetInstanceEvent(
                    paramTreeModel, ParamSetInstanceEvent.EventType.REMOVE,
                    instId, tmplName ) );
        }
    }

    /**
     * adds an instance object
     */
    private void addInstance() {
        TreePath selPath = jTReg.getSelectionPath();
        if ( selPath == null )
            return;
        ParameterTreeNode selNode = (ParameterTreeNode)selPath
                .getLastPathComponent();

        if ( selNode.isTemplateNode() ) {
            // If instance creation throws, the error is logged and no event is fired, so the
            // descriptors are not touched.
            int instId = -1;
            try {
                
                instId = addInstance( params, paramTreeModel, selNode );
                
            }
            catch ( Exception ex ) {
                log.fatal( ex.getLocalizedMessage(), ex );
                return;
            }
            // The selected template's dotted path names the instance in the event and is matched
            // against the page descriptors' instance templates.
            String instanceTreePath = treePath2String( selPath );
            params.fireInstanceChanged( new ParamSetInstanceEvent(
                    paramTreeModel, ParamSetInstanceEvent.EventType.ADD, instId,
                    instanceTreePath ) );

            // The search starts at the root page descriptor and descends through its pages.
            addInstanceToInstanceDescriptor( 
                    SpringContextWrapper.getRootDescriptor(),
                    instanceTreePath, instId );
        }
    }

    public static int addInstance( final ParameterSet params,
            final ParameterTreeModel paramTreeModel,
            final ParameterTreeNode selNode )
            throws Exception {
        // The new id is one above the maximum findMaxInstId reports given the deleted instances,
        // e.g. a maximum of 3 yields 4.
        List<ParameterTreeNode> instParams = selNode.findAllParamNodes();
        int instId = selNode.findMaxInstId( params
                .getDeletedInstances() ) + 1;
        ParamDescSet pds = params.getCdd().getAllParamDesc();
        // For each parameter under the template: create the instance in the set first, since
        // getParameter only then finds it, commit it, and add it to the tree model.
        for ( Iterator<ParameterTreeNode> iter = instParams.iterator(); iter.hasNext(); ) {
            ParameterTreeNode paramNode = iter.next();
            String paramName = paramNode.getPathName();
            params.addNewInstance( pds, paramName, instId );
            Parameter param = params.getParameter( paramName, instId );
            param.commit();
            paramTreeModel.addNewInstParam( param, paramName, instId );
        }
        return instId;
    }
    
    /**
     * finds the page with the instancedescriptor that ought to receive the new
     * entry
     * 
     * @param pageDescriptor
     *          ConfDlgPageDescriptor
     * @param instanceTreePath
     *          String
     * @param instanceID
     *          int
     */
    private boolean addInstanceToInstanceDescriptor(
            ConfDlgPageDescriptor pageDescriptor, String instanceTreePath,
            int instanceID ) {

        // A page whose instance template equals the path, ignoring case, takes the new id:
        // directly via addInstance if it has no tree node, otherwise through an ADD InstanceEvent.
        ConfDlgInstanceDescriptor instDesc = pageDescriptor
                .getInstanceDescriptor();
        if ( instDesc != null ) {
            String instanceTemplate = instDesc.getInstanceTemplate();
            if ( instanceTemplate != null ) {
                if ( instanceTreePath.equalsIgnoreCase( instanceTemplate ) ) {
                    ConfDlgTreeNode parentTreeNode = pageDescriptor.getTreeNode();
                    if ( parentTreeNode == null ) {
                        try {
                            pageDescriptor.addInstance( instanceID );
                        }
                        catch ( ConfDlgPageDescriptorException e ) {
                            // A descriptor exception is only printed; the method still reports the
                            // page as found.
                            e.printStackTrace();
                        }
                    }
                    else {
                        InstanceEvent instEvent = new InstanceEvent( this,
                                instanceID, InstanceEvent.InstanceEventType.ADD);
                        pageDescriptor.instanceChanged( instEvent );
                    }
                    return true;
                }
            }
        }
        // Otherwise the child pages are searched depth-first, stopping at the first one that takes
        // the instance; false if none does.
        boolean ret = false;
        for ( ConfDlgPageDescriptor descriptor :
            pageDescriptor.getCompletePageList() ) {
            ret = addInstanceToInstanceDescriptor( descriptor, instanceTreePath
                    , instanceID );
            if ( ret )
                break;
        }
        return ret;
    }

    /**
     * Builds the page: a panel owned by the factory's parent window, all parameters loaded into
     * the set, then init with the factory's page descriptor.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        public JComponent doCreatePage( ParameterSet params, Object[] args ) {
            RegistryPanel rp = new RegistryPanel( getParentWindow() );
            try {
                // A loading failure is logged and the page is still built and initialised with
                // whatever the set holds.
                params.addAllParams();
            }
            catch ( Exception e ) {
                log.fatal( e.getLocalizedMessage(), e );
            }
            rp.init( params, getPageDescriptor() );
            return rp;
        }
        
    }
    
    @Override
    public void dispose() {
        // Releases the tree model, both parameter models and the search dialog; jTReg is null
        // afterwards, so the panel is not meant to be used again.
        super.dispose();
        if ( jTReg != null ) {
            jTReg.setModel( null );
            jTReg = null;
        }
        if ( paramTreeModel != null ) {
            paramTreeModel.dispose();
            paramTreeModel = null;
        }
        if ( enabledParamTreeModel != null ) {
            enabledParamTreeModel.dispose();
            enabledParamTreeModel = null;
        }
        if ( searchTreeDlg != null ) {
            searchTreeDlg.dispose();
            searchTreeDlg = null;
        }
        parent = null;
    }
    /**
     * Forwards toggle state changes to showOnlyEnabledParams.
     */
    class RegistryPanel_jTBShowSetParams_itemAdapter implements
            ItemListener {
        private RegistryPanel adaptee;

        RegistryPanel_jTBShowSetParams_itemAdapter( RegistryPanel adaptee ) {
            this.adaptee = adaptee;
        }

        @Override
        public void itemStateChanged( ItemEvent e ) {
            adaptee.showOnlyEnabledParams( e );
        }
    }

    /**
     * Action behind the search button; "Name" is the value of Action.NAME, so it sets the button
     * text.
     */
    class SearchRegTreeAction extends AbstractAction {

        public SearchRegTreeAction() {
            putValue( "Name", res.getString( "search.parameter.btn.label" ));
            putValue( SHORT_DESCRIPTION, res.getString( "search"
                        + ".parameter.tooltip" ) );
        }

        @Override
        public void actionPerformed( ActionEvent e ) {
            RegistryPanel.this.searchTree();
        }

    }

    /**
     * Matches on the node's toString text, the same text treePath2String joins into the path.
     */
    class ParamTreeMatcher extends ConfDlgMatcher {

        /* (non-Javadoc)
         * @see de.zalrono.rm.confdlglibs.util.ConfDlgMatcher#matches(java.lang.Object, java.lang.String)
         */
        @Override
        public boolean matches( Object o, String input ) {
            // Expects a non-null node, since toString is called on it.
            return super.stringMatches( o.toString(), input );
        }

        @Override
        public String toString() {
            // The returned text is the criterion label the search dialog can show.
            return res.getString( "search.parameter.crit.name" );
        }

    }
}
