/*
 * Builds the remote shell access configuration page: a checkbox for "network.rshd.enabled" on top,
 * then a read-only list of predefined entries and an editable list of user-defined entries, both
 * backed by Instances over the same parameter description set. The predefined entries can only be
 * edited through the Modify button or a left double-click, which open a dialog from an RApplDlg
 * factory built with the "allow%" prefix. The user-defined list gets its own factory built with
 * the "user_allow%" prefix. init runs once per instance because of isInit, and the checkbox's
 * toggle drives whether the main panel and both lists are enabled. makingVisible re-applies that
 * state to the user list each time the page is shown.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.ui.listener.ModifyInstanceAL;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelPredLSL;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;

/**
 * This is a description form page for remote applications
 * 
 */
public class RemoteAccessPanel extends AbstractConfDlgPanel
{
    
    // Attributes for RemoteApplicationsPanels
    
    private static final String[] usrDefRemApplParams = { "network.rshd.user_allow%.dont_check_user", "network.rshd.user_allow%.enabled",
            "network.rshd.user_allow%.name", "network.rshd.user_allow%.remote_host", "network.rshd.user_allow%.remote_user",
            "network.rshd.user_allow%.restriction_enabled", "network.rshd.user_allow%.rootaccess_enabled" };
    /**
     * Only the enabled and name keys of each predefined entry are passed as list columns; the
     * remaining keys in preDefRemApplParams are still handed to Instances.
     */
    private static final String[] usrDefRemApplHeaderCol = { "network.rshd.user_allow%.enabled", "network.rshd.user_allow%.name" };
    private static final String[] preDefRemApplParams = { "network.rshd.allow%.dont_check_user", "network.rshd.allow%.enabled", "network.rshd.allow%.name",
            "network.rshd.allow%.remote_host", "network.rshd.allow%.remote_user", "network.rshd.allow%.restriction_enabled",
            "network.rshd.allow%.rootaccess_enabled" };
    private static final String[] preDefRemApplHeaderCol = { "network.rshd.allow%.enabled", "network.rshd.allow%.name" };
    /**
     * Shared key prefix for user-defined entries; appending "name" gives the key handed to the
     * edit dialog factory in init.
     */
    public static final String userDefPrefix = "network.rshd.user_allow%.";
    public static final String preDefPrefix = "network.rshd.allow%.";
    
    /**
     * Owner window for error messages and for the edit dialogs created by both factories.
     */
    private Window parent;
    private ParameterSet ps;
    /**
     * Set on the first init call so a second call returns at once instead of adding every
     * component and listener again.
     */
    private boolean isInit = false;

    private JPanel jPRshTop = new JPanel();
    private JPanel jPRshMain = new JPanel();
    private JPanel jPPredefList = new JPanel();
    private JLabel jLPredefList = new JLabel();
    private ParamMultiColumnList pmclPredefList = new ParamMultiColumnList(false);
    private JButton jBModifyPredefList = new JButton();
    private JScrollPane jScPPredefList = new JScrollPane();
    private InstanceListPanel instanceListPanel;
    private JComponent  jChBRemoteApplAcc;
    
    /**
     * Constructor
     */
    public RemoteAccessPanel(Window parentDlg)
    {
        super();
        parent = parentDlg;
    }

    /** 
     * Initialize the dialog
     */
    @Override
    public void init(ParameterSet paramSet, ConfDlgPageDescriptor pd)
    {
        // Guard must come before any layout work, since GridBagLayout panels would otherwise
        // receive duplicate children.
        if (isInit) return;
        isInit = true;
        ps = paramSet;
        ParamDescSet pds = null;
        ConfDlgData cdd = ps.getCdd();
        
        //get data
        try 
        {
            // If loading the description set fails, the error is shown against the parent window
            // and init carries on with pds still null.
            pds = cdd.getParamDesc(ParamSetDefinition.remoteaccess_rsh);
        }
        catch (Exception ex)
        {
            ConfDlgErrorHandler.showError(ex, parent);
        }
        //initialize panels
        this.setLayout(new GridBagLayout());
        jPRshTop.setLayout(new GridBagLayout());
        jPRshMain.setLayout(new GridBagLayout());
        jPPredefList.setLayout(new GridBagLayout());
        
        //predefined instances
        Instances preDefRemAppl = new Instances(preDefRemApplParams, preDefRemApplHeaderCol, ps, pds, pd);
        // The predefined list gets its model here but stays read-only in place; edits go through
        // the Modify action wired further down.
        pmclPredefList.setModel(preDefRemAppl);
        
        jLPredefList.setText(cdd.getLabel("security.remoteaccess.predeftitle", "Predefined List of Remote Accessible Applications"));
        jBModifyPredefList.setText(cdd.getLabel("global.modify", "Modify..."));

        //user definded instances
        Instances usrDefRemAppl = new Instances(usrDefRemApplParams, usrDefRemApplHeaderCol, ps, pds, pd);
        // The factory is built with the name key and the prefix of user-defined entries; the local
        // df is later reassigned for the predefined list, after this panel has received this one.
        DialogFactory df = new RApplDlg.DialogFactory(ps, parent, userDefPrefix + "name", userDefPrefix);
        instanceListPanel = new InstanceListPanel(cdd, df, cdd.getLabel("security.remoteaccess.userdeftitle", "User Defined List of Remote Accessible Applications"), usrDefRemAppl, false);

        // The rshd enable parameter's GUI component is used as-is and later cast to ParamGuiComp,
        // so getGuiRepresentation must return that type here.
        Parameter param = ps.getParameter("network.rshd.enabled");
        jChBRemoteApplAcc = param.getGuiRepresentation();

        this.add(jPRshTop,      new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        this.add(jPRshMain,     new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
        jPRshMain.add(jPPredefList, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
        jPPredefList.add(jLPredefList,        new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        // The list is placed into the scroll pane's viewport so long predefined lists scroll
        // instead of growing the page.
        jScPPredefList.getViewport().add(pmclPredefList);
        jPPredefList.add(jScPPredefList,    new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
        // The Modify button sits in column 1 beside the scroll pane, anchored to the top, with
        // zero weight so the list takes all extra space.
        jPPredefList.add(jBModifyPredefList,new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPRshMain.add(instanceListPanel,        new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
        jPRshTop.add(jChBRemoteApplAcc,             new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

        //Listeners
        df = new RApplDlg.DialogFactory(ps, parent, preDefPrefix + "name", preDefPrefix);
        // One action object serves both the button and the double-click handler, so both paths
        // edit the instance selected in pmclPredefList.
        final ModifyInstanceAL miaListener = new ModifyInstanceAL(pmclPredefList, df);
        pmclPredefList.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent evt)
            {
               // The enabled state is read from the event source, so a disabled list ignores
               // double-clicks.
               Boolean enabled = ((ParamMultiColumnList)evt.getSource()).isEnabled();
               // Only a left-button click with click count 2 opens the modify dialog; single
               // clicks just change the selection.
               if (enabled && evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2) miaListener.modifyInstance();
            }
        });
        jBModifyPredefList.addActionListener(miaListener);
        // Couples the Modify button's enabled state to selection changes in the predefined list.
        pmclPredefList.getSelectionModel().addListSelectionListener(new ConfDlgEnableOnSelPredLSL(jBModifyPredefList));

        // With true as the first argument, the rshd checkbox drives the main panel, the predefined
        // list and the user list together.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, jPRshMain, pmclPredefList, instanceListPanel);
        JToggleButton cb = ((ParamGuiComp)jChBRemoteApplAcc).getInputCompAsTogBut();
        listener.attachToTogBut(cb);

    }

    @Override
    public void makingVisible()
    {
        super.makingVisible();
        //Make sure that the instances panel is correct enabled or not.
        JComponent comp = ((ParamGuiComp)jChBRemoteApplAcc).getInputComp();
        // Only a JCheckBox input component is handled; for any other component type nothing is
        // changed on showing.
        if(comp instanceof JCheckBox)
        {
            if( ((JCheckBox)comp).isSelected() )
            {
                // When remote access is on, the user list re-applies its own visibility logic
                // instead of being forced enabled.
                instanceListPanel.makingVisible();
            }
            else
            {
                // When remote access is off, the user list is disabled explicitly each time the
                // page is shown.
                instanceListPanel.setEnabled(false);
            }
        }
    }


    @Override
    public void dispose()
    {
        super.dispose();
        // isInit stays true, so a disposed panel will not run init again and its ps remains null.
        ps = null;
    }

    /**
     * Component Factory
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
        {
            // The page is created with the factory's parent window and initialised right away, so
            // callers receive a fully built panel.
            RemoteAccessPanel p = new RemoteAccessPanel(getParentWindow());
            p.init(params, getPageDescriptor());
            return p;
        }
    }
}
