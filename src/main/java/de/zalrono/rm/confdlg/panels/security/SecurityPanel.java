/*
 * Builds a tabbed Swing page for password, setup-permission, directory-login and easy-login
 * settings by placing parameters from a ParameterSet into panels through ParamPanelBuilder. The
 * panel then wires listeners so that password-enable checkboxes turn their change buttons on and
 * off and keep related password parameters' control models in step. Change buttons and enable
 * checkboxes get ChangePWAL listeners that receive this panel, and changePW asks for a new
 * password and writes it in a format chosen from the PropertyObject flags. The nested factory
 * creates the panel, sets its parameters and runs init, and getProduct then hands out single tabs
 * by number.
 */
package de.zalrono.rm.confdlg.panels.security;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.security.kerberos.SecurityADPanel;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.ChangePasswordDlg;
import de.zalrono.rm.confdlg.ui.base.SelectOnSelectVisitor;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgUnixCrypt;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.listener.ConfDlgSynchronizeIL;
import de.zalrono.rm.confdlglibs.listener.ConfDlgVisitOnSelectIL;
import de.zalrono.util.Sha512Crypt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Security Panel
 */
public class SecurityPanel extends AbstractConfDlgPanel implements IProductFactory {
    /**
     * Action command set on the "password enabled" toggle buttons.
     */
    public static final String ENABLED_PASSWORD = "enabledPassword";

    /** Logging */
    private static final Log log = LogFactory.getLog(SecurityPanel.class);

    /** Panel has been initialized */
    private boolean isInit = false;
    /** Configuration dialog data */
    private ConfDlgData cdd;

    /**
     * Field panels are filled or replaced in init; jPActiveDirectory is swapped for the panel
     * built by SecurityADPanel, so the instance created here is not the one shown.
     */
    private BorderLayout borderLayout1 = new BorderLayout();
    private JTabbedPane jTPMain = new JTabbedPane();
    private JPanel jPPassword = new JPanel();
    private JPanel jPAdmin = new JPanel();
    private JPanel jPUser = new JPanel();
    private JPanel jPRemoteUserPassword = new JPanel();
    /**
     * The change buttons start null and are created in init as ParameterOriginIsNoProfileButton,
     * so their enabled state also depends on the password parameter's profile origin.
     */
    private JButton jBChangeAdminPW = null;
    private JButton jBChangeUserPW = null;
    private JButton jBChangeRescueUserPW = null;
    private JPanel jPUserPermissions = new JPanel();
    private JPanel jPTitleSetupAreas = new JPanel();
    private JPanel jPSetupAreas = new JPanel();
    private JPanel jPEasyLogin = new JPanel();
    private JPanel jPActiveDirectory = new JPanel();
    /**
     * This checkbox is created here and never placed in a panel by this class; init only ties its
     * enabled state to the user's power-on password toggle.
     */
    private JComponent jChBPasswdAtScreensaver = new JCheckBox();
    private JPanel jPAutoLogon = new JPanel();
    private JPanel jPRemoteUser = new JPanel();
    private JLabel jLAutoLogon = new JLabel();
    private JButton jBChangeRemoteuserPW = null;

    /** Parent component */
    private Window parent;

    /**
     * The window is kept as the owner of the ChangePasswordDlg that changePW opens.
     */
    public SecurityPanel(Window parentDlg) {
        this.parent = parentDlg;
    }

    @Override
    public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
        // Any exception from the superclass init is logged and swallowed, so the rest of the page
        // is still built, or skipped by the guard below on a repeated call.
        try {
            super.init(ps, descriptor);
        } catch (Exception e) {
            SecurityPanel.log.error(e.getLocalizedMessage(), e);
        }

        // Components and listeners are built only on the first call; later calls only repeat
        // super.init, which keeps listeners from being attached twice.
        if (isInit) {
            return;
        }

        isInit = true;

        // The dialog data is kept for labels here and for the change-password dialog in changePW;
        // dispose clears it again.
        cdd = ps.getCdd();

        // isUMA hides the user and rescue-user rows; isWinXP is required for the rescue row and,
        // when false, adds the user enable checkbox to the admin-driven enable group below.
        boolean isUMA = ps.getPropObj().isUMA();
        boolean isWinXP = ps.getPropObj().isWinXP();

        setLayout(borderLayout1);

        SecurityADPanel adPanel = new SecurityADPanel(ps);
        jPActiveDirectory = adPanel.getMainPanel();

        jPEasyLogin.setLayout(new GridBagLayout());
        add(jTPMain, BorderLayout.CENTER);

        // ---------------------------------------------------------------------------
        // Password - Admin
        // ---------------------------------------------------------------------------

        ParamPanelBuilder ppb = new ParamPanelBuilder(jPAdmin, true);
        // Two columns per row: each password-enable checkbox sits next to its change button.
        ppb.setElementColumnCount(2);

        // Index 0 of the user% parameter family is the admin account here, index 1 the user, and
        // index 2 is read both for the rescue user and for the remote user below.
        Parameter adminPasswdParameter = ps.getParameter("userinterface.user%.password", 0);
        Parameter adminIcaPasswd = ps.getParameter("userinterface.user%.icapassword", 0);
        Parameter adminLXLegaxyPassword = ps.getParameter("userinterface.user%.lxlegacy_password", 0);
        Parameter adminPasswordEnabled = ps.getParameter("userinterface.user%.password_enabled", 0);

        jBChangeAdminPW = new ParameterOriginIsNoProfileButton(adminPasswdParameter);
        jBChangeAdminPW.setText(cdd.getLabel("security.changepasswd", "Change Password"));

        jBChangeAdminPW.addActionListener(new ChangePWAL(this, adminPasswdParameter, adminIcaPasswd,
                adminLXLegaxyPassword));

        ppb.addLabel(cdd.getLabel("global.admin", "Administrator"));
        ppb.nextRow();

        // The returned labeled component is kept because its toggle later drives the admin change
        // button, the setup-user controls and the easy-login netid field.
        LabeledParamGuiComp adminEnabledLPGC = ppb.addParam(adminPasswordEnabled);
        ppb.addComponent(jBChangeAdminPW);
        jBChangeAdminPW.getModel().setSelected(false);

        // ---------------------------------------------------------------------------
        // Password - Setup user
        // ---------------------------------------------------------------------------

        JPanel setupUserPanel = new JPanel();

        Parameter setupUserPwEnableParam = ps
                .getParameter("userinterface.setup.useraccess.enabled");

        // This visit-on-select listener is built around the setup-user toggle; the user and rescue
        // toggles are added to it later and it is finally attached to the admin toggle.
        ConfDlgVisitOnSelectIL cdvosil = new ConfDlgVisitOnSelectIL(setupUserPwEnableParam.getGuiRepresentation()
                .getInputCompAsTogBut());
        cdvosil.setVisitor(new SelectOnSelectVisitor(1, false));

        LabeledParamGuiComp enableSetupUserPasswordComp = null;
        JButton buttonChangeSetupUserPW = null;

        // When the setup-user parameter is not available, enableSetupUserPasswordComp and
        // buttonChangeSetupUserPW stay null and are passed to the admin-driven enable listener in
        // that state.
        if (setupUserPwEnableParam.isParamAvailable()) {

            ppb.addLabel(cdd.getLabel("global.setupuser", "Setup user"));
            ppb.nextRow();

            Parameter setupuserPasswdParameter = ps.getParameter("userinterface.setup.useraccess.password");
            Parameter setupuserLXLegacyPasswdParameter = ps.getParameter("userinterface.setup.useraccess.lxlegacy_password");

            // All setup-user rows go into jPAdmin through ppb; setupUserPanel is never filled but
            // is still part of the group toggled by the setup checkbox.
            buttonChangeSetupUserPW = new ParameterOriginIsNoProfileButton(setupuserPasswdParameter);
            buttonChangeSetupUserPW.setText(cdd.getLabel("security.changepasswd", "Change Password"));

            // Unlike admin, user and rescue, the setup user has no ICA password parameter, so only
            // the main and LX legacy parameters are passed.
            buttonChangeSetupUserPW.addActionListener(new ChangePWAL(this, setupuserPasswdParameter,
                    setupuserLXLegacyPasswdParameter, true));

            enableSetupUserPasswordComp = ppb.addParam(setupUserPwEnableParam);
            ppb.addComponent(buttonChangeSetupUserPW);

            JToggleButton setupUserToggle = enableSetupUserPasswordComp.getInputCompAsTogBut();

            // ask for a password when the checkbox is clicked
            setupUserToggle.addActionListener(new ChangePWAL(this, setupuserPasswdParameter,
                    setupuserLXLegacyPasswdParameter, true));
            // Every password-enable toggle carries this same action command, which marks the event
            // as coming from an enable checkbox rather than from a change button.
            setupUserToggle.setActionCommand(ENABLED_PASSWORD);

            // enable change password button if the password is enabled, disable if its not
            new ConfDlgEnableOnSelectIL(true, buttonChangeSetupUserPW)
                    .attachToTogBut(setupUserToggle);

            // synchronize the control checkbox with the password parameters
            setupUserPwEnableParam.getCtrlCB().addItemListener(
                    new ConfDlgSynchronizeIL(setupuserPasswdParameter.getCtrlModel()));

            // A second item listener keeps the LX legacy password's control model in step with the
            // enable checkbox, next to the one for the main password.
            setupUserPwEnableParam.getCtrlCB().addItemListener(
                    new ConfDlgSynchronizeIL(setupuserLXLegacyPasswdParameter.getCtrlModel()));
        }

        Parameter userPasswdParameter = ps.getParameter("userinterface.user%.password", 1);
        Parameter userIcaPasswd = ps.getParameter("userinterface.user%.icapassword", 1);
        Parameter userLXLegacyPassword = ps.getParameter("userinterface.user%.lxlegacy_password", 1);
        Parameter userPasswordEnabled = ps.getParameter("userinterface.user%.password_enabled", 1);
        Parameter userEnablePaswordPowerOn = ps.getParameter("userinterface.user%.enablepasswordpoweron", 1);
        Parameter userEnablePasswordScreensaver = ps.getParameter(
                "userinterface.user%.enablepasswordscreensaver", 1);

        // The plain GUI representations are taken even when the rows below are not added, so the
        // enable links set up later still have components to act on in UMA mode.
        ParamGuiComp userPasswordEnabledPGC = userPasswordEnabled.getGuiRepresentation();
        ParamGuiComp userEnablePaswordPowerOnPGC = userEnablePaswordPowerOn.getGuiRepresentation();
        LabeledParamGuiComp userPasswordEnabledLPGC = null;

        jBChangeUserPW = new ParameterOriginIsNoProfileButton(userPasswdParameter);
        jBChangeUserPW.setText(cdd.getLabel("security.changepasswd", "Change Password"));
        jBChangeUserPW.addActionListener(new ChangePWAL(this, userPasswdParameter, userIcaPasswd,
                userLXLegacyPassword));

        // The user row exists only outside UMA; otherwise userPasswordEnabledLPGC stays null,
        // which the later null checks rely on.
        if (!isUMA) {
            ppb.addLabel(cdd.getLabel("global.user", "User"));
            ppb.nextRow();
            userPasswordEnabledLPGC = ppb.addParam(userPasswordEnabled);
            ppb.addComponent(jBChangeUserPW);
            ppb.addParams(userEnablePaswordPowerOn, userEnablePasswordScreensaver);
        }

        Parameter rescueUserPasswdParameter = ps.getParameter("userinterface.user%.password", 2);
        Parameter rescueUserIcaPasswd = ps.getParameter("userinterface.user%.icapassword", 2);
        Parameter rescueUserLXLegacyPassword = ps.getParameter("userinterface.user%.lxlegacy_password", 2);
        Parameter rescueUserPasswordEnabled = ps.getParameter("userinterface.user%.password_enabled", 2);
        Parameter rescueUserEnablePaswordPowerOn = ps.getParameter("userinterface.user%.enablepasswordpoweron", 2);
        Parameter rescueUserEnablePasswordScreensaver = ps.getParameter(
                "userinterface.user%.enablepasswordscreensaver", 2);

        ParamGuiComp rescueUserPasswordEnabledPGC = rescueUserPasswordEnabled.getGuiRepresentation();
        ParamGuiComp rescueUserEnablePaswordPowerOnPGC = rescueUserEnablePaswordPowerOn.getGuiRepresentation();
        LabeledParamGuiComp rescueUserPasswordEnabledLPGC = null;

        jBChangeRescueUserPW = new ParameterOriginIsNoProfileButton(rescueUserPasswdParameter);
        jBChangeRescueUserPW.setText(cdd.getLabel("security.changepasswd", "Change Password"));
        jBChangeRescueUserPW.addActionListener(new ChangePWAL(this, rescueUserPasswdParameter,
                rescueUserIcaPasswd, rescueUserLXLegacyPassword));

        // The rescue row needs both non-UMA and WinXP; in any other case
        // rescueUserPasswordEnabledLPGC stays null.
        if (!isUMA && isWinXP) {
            ppb.addLabel(cdd.getLabel("global.rescueuser", "Rescue Shell User"));
            ppb.nextRow();
            rescueUserPasswordEnabledLPGC = ppb.addParam(rescueUserPasswordEnabled);
            ppb.addComponent(jBChangeRescueUserPW);
            ppb.addParams(rescueUserEnablePaswordPowerOn, rescueUserEnablePasswordScreensaver);
        }

        // The remote-user row is shown only when instance 2 of the enabled parameter exists; the
        // parameters are fetched regardless, and their listeners are attached below either way.
        boolean remoteUserExists = ps
                .existsParamInstance("userinterface.user%.enabled", 2);
        Parameter remoteuserEnabledLogin = ps.getParameter("userinterface.user%.enabled", 2);
        Parameter remoteUserPasswdParameter = ps.getParameter("userinterface.user%.password", 2);
        Parameter remoteUserLXLegacyPasswdParameter = ps.getParameter(
                "userinterface.user%.lxlegacy_password", 2);
        Parameter remoteuserPasswordEnabled = ps.getParameter("userinterface.user%.password_enabled", 2);
        LabeledParamGuiComp remoteuserEnabledLoginLPGC = null;
        LabeledParamGuiComp remoteuserPasswordEnabledLPGC = null;

        jBChangeRemoteuserPW = new ParameterOriginIsNoProfileButton(remoteUserPasswdParameter);
        jBChangeRemoteuserPW.setText(cdd.getLabel("security.changepasswd", "Change Password"));
        jBChangeRemoteuserPW.addActionListener(new ChangePWAL(this, remoteUserPasswdParameter,
                remoteUserLXLegacyPasswdParameter, false));

        if (remoteUserExists) {
            ppb.addLabel(cdd.getLabel("global.ruser", "Remoteuser"));
            ppb.nextRow();
            remoteuserEnabledLoginLPGC = ppb.addParam(remoteuserEnabledLogin);
            ppb.nextRow();
            remoteuserPasswordEnabledLPGC = ppb.addParam(remoteuserPasswordEnabled);
            ppb.addComponent(jBChangeRemoteuserPW);
        }

        // ---------------------------------------------------------------------------
        // Allgemein
        // ---------------------------------------------------------------------------

        jLAutoLogon.setText(ps.getCdd().getLabel("auto_logon.label", "Auto logon"));

        // HIDE_EMPTY_PANEL lets the builder hide the auto-logon panel when none of its parameters
        // gives a row.
        ParamPanelBuilder ppbAutoLogon = new ParamPanelBuilder(jPAutoLogon,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbAutoLogon.addLabel(ps.getCdd().getLabel("auto_logon.label", "Auto logon"));
        ppbAutoLogon.addParams(ps.getParameter("system.auto_logon.username"),
                ps.getParameter("system.auto_logon.crypt_password"),
                ps.getParameter("system.auto_logon.domain"));
        Parameter enableAutoLogonParam = ps.getParameter("system.auto_logon.enableautologon");

        LabeledParamGuiComp enableAutoLogonLPGC = ppbAutoLogon.addParam(enableAutoLogonParam);

        // The indent places autouserlogon under the enable checkbox it depends on.
        ppbAutoLogon.indent();

        LabeledParamGuiComp autoUserLogonLPGC = ppbAutoLogon.addParam(ps
                .getParameter("system.auto_logon.autouserlogon"));

        // user auto logon depends on the auto logon checkbox, if that one is a boolean parameter
        if (enableAutoLogonParam instanceof BooleanParameter) {
            // Only a BooleanParameter gives a toggle that the enable listener can attach to; other
            // kinds leave autouserlogon independent.
            new ConfDlgEnableOnSelectIL(true, autoUserLogonLPGC)
                    .attachToTogBut(enableAutoLogonLPGC);
        }

        ParamPanelBuilder ppbPasswordPanel = new ParamPanelBuilder(jPPassword,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        Parameter useIgelSetupParam = ps.getParameter("system.auto_logon.use_igel_setup");
        LabeledParamGuiComp useIgelSetupLPGC = ppbPasswordPanel.addParam(useIgelSetupParam);
        // When the setup switch is available, the builder gets addPanel(true) before the account
        // panels are added beneath it.
        if (useIgelSetupParam.isParamAvailable()) {
            ppbPasswordPanel.addPanel(true);
        }
        ppbPasswordPanel.addComponentFilled(jPAdmin);
        // CEUD configurations leave jPUser out of the password tab.
        if (!ps.getPropObj().isCEUD())
            ppbPasswordPanel.addComponentFilled(jPUser);
        ppbPasswordPanel.addComponentFilled(setupUserPanel);
        ppbPasswordPanel.addComponentFilled(jPRemoteUser);
        ppbPasswordPanel.addComponentFilled(jPAutoLogon);

        // A boolean setup switch enables or disables all five account panels at once, including
        // the still empty setupUserPanel.
        if (useIgelSetupParam instanceof BooleanParameter) {
            new ConfDlgEnableOnSelectIL(true, new Component[]{jPAdmin, jPUser,
                    setupUserPanel, jPRemoteUser, jPAutoLogon}).attachToTogBut(useIgelSetupLPGC);
        }

        // ---------------------------------------------------------------------------
        // User Permission
        // ---------------------------------------------------------------------------

        ParamPanelBuilder ppbTitleAreasOfSetup = new ParamPanelBuilder(jPTitleSetupAreas,
                ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);
        ppbTitleAreasOfSetup.addLabel(cdd.getLabel("security.userperm.text",
                "Areas of Setup visible to the User"));

        // The setup areas panel also hides itself when none of the listed parameters gives a row.
        ParamPanelBuilder ppbUserPermission = new ParamPanelBuilder(jPSetupAreas,
                new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL });
        ppbUserPermission.addParams(ps.getParameter("userinterface.setup.useraccess.input"),
                ps.getParameter("userinterface.setup.useraccess.sessions"),
                ps.getParameter("userinterface.setup.useraccess.display"),
                ps.getParameter("userinterface.setup.useraccess.icagl"),
                ps.getParameter("userinterface.setup.useraccess.displayadv"),
                ps.getParameter("userinterface.setup.useraccess.winconnectgl"),
                ps.getParameter("userinterface.setup.useraccess.network"),
                ps.getParameter("userinterface.setup.useraccess.device"),
                ps.getParameter("userinterface.setup.useraccess.networkadv"),
                ps.getParameter("userinterface.setup.useraccess.printer"),
                ps.getParameter("userinterface.setup.useraccess.update"),
                ps.getParameter("userinterface.setup.useraccess.browser"),
                ps.getParameter("userinterface.setup.useraccess.system")
        );

        jPUserPermissions.setLayout(new GridBagLayout());

        // GridBag row 0 holds the title, row 1 the areas; both stretch horizontally but take no
        // extra height.
        jPUserPermissions.add(
                jPTitleSetupAreas,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));

        jPUserPermissions.add(
                jPSetupAreas,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));

        // This empty filler at row 4 takes all extra height (weighty 1.0), which pushes the title
        // and areas to the top.
        jPUserPermissions.add(new JPanel(), new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // If the builder left the areas panel invisible, the title is hidden as well, so no
        // heading appears above an empty space.
        if (!jPSetupAreas.isVisible())
            jPTitleSetupAreas.setVisible(false);

        // ---------------------------------------------------------------------------
        // Easy login
        // ---------------------------------------------------------------------------

        ParamPanelBuilder ppbEasyLogin = new ParamPanelBuilder(jPEasyLogin,
                ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);
        // The netid's plain GUI representation is kept for the visit-on-select listener on the
        // admin toggle near the end of init.
        ParamGuiComp easyloginNetidPGC = ps.getParameter("sessions.easylogin.netid").getGuiRepresentation();
        LabeledParamGuiComp easyloginActivateLPGC = ppbEasyLogin.addParam(ps
                .getParameter("sessions.easylogin.activate"));
        LabeledParamGuiComp easyloginNetidLPGC = ppbEasyLogin.addParam(ps
                .getParameter("sessions.easylogin.netid"));

        // Tab titles come from the dialog data where a key is given, falling back to the panel's
        // own messages.
        jTPMain.add(jPPassword, cdd.getLabel("security.password.label", getMessage("security.password")));
        jTPMain.add(jPUserPermissions, cdd.getLabel("security.userperm.label",
                getMessage("security.userPermissions")));
        jTPMain.add(jPActiveDirectory, getMessage("security.activedirectory"));
        jTPMain.add(jPEasyLogin, getMessage("security.easylogin"));

        // The listener variable is reused: each new instance links one toggle to the components it
        // enables.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true,
                jBChangeUserPW);

        // The null check matters because the user row is only built outside UMA; the toggle then
        // both opens ChangePWAL and enables jBChangeUserPW.
        if (!isUMA && userPasswordEnabledLPGC != null) {
            JToggleButton cb = userPasswordEnabledLPGC.getInputCompAsTogBut();
            cb.addActionListener(new ChangePWAL(this, userPasswdParameter, userIcaPasswd, userLXLegacyPassword));
            cb.setActionCommand(ENABLED_PASSWORD);

            listener.attachToTogBut(cb);
            // Adding the user toggle to cdvosil makes it one of the components visited when the
            // admin toggle fires.
            cdvosil.addComponent(cb);
        }

        // Same wiring as for the user, for the rescue row that exists only outside UMA and on
        // WinXP.
        if (!isUMA && rescueUserPasswordEnabledLPGC != null) {
            listener = new ConfDlgEnableOnSelectIL(true,
                    jBChangeRescueUserPW);
            JToggleButton cb = rescueUserPasswordEnabledLPGC.getInputCompAsTogBut();

            cb.addActionListener(new ChangePWAL(this, rescueUserPasswdParameter, rescueUserIcaPasswd,
                    rescueUserLXLegacyPassword));
            cb.setActionCommand(ENABLED_PASSWORD);

            listener.attachToTogBut(cb);
            cdvosil.addComponent(cb);
        }

        // remoteUserExists guarantees the labeled component was created, so getInputCompAsTogBut
        // is not called on null; the remote toggle is not added to cdvosil.
        if (remoteUserExists) {
            listener = new ConfDlgEnableOnSelectIL(true,
                    jBChangeRemoteuserPW);
            JToggleButton cb = remoteuserPasswordEnabledLPGC.getInputCompAsTogBut();

            cb.addActionListener(new ChangePWAL(this, remoteUserPasswdParameter,
                    remoteUserLXLegacyPasswdParameter, false));
            cb.setActionCommand(ENABLED_PASSWORD);

            listener.attachToTogBut(cb);
        }

        // The admin row is always present, so this wiring has no guard.
        listener = new ConfDlgEnableOnSelectIL(true, jBChangeAdminPW);
        JToggleButton cb = adminEnabledLPGC.getInputCompAsTogBut();

        cb.addActionListener(new ChangePWAL(this, adminPasswdParameter, adminIcaPasswd, adminLXLegaxyPassword));
        cb.setActionCommand(ENABLED_PASSWORD);

        listener.attachToTogBut(cb);
        // The admin toggle is attached to cdvosil last, after the user and rescue toggles were
        // added to it.
        cdvosil.attachToTogBut(cb);

        // -----------------------------------------------------------
        // Synchronize gui "checkbox" with param button states
        // -----------------------------------------------------------

        // user password
        userPasswordEnabled.getCtrlCB().addItemListener(
                new ConfDlgSynchronizeIL(userPasswdParameter.getCtrlModel()));
        // synchronize the control checkbox with the passwd_enabled box in the GUI for ica
        userPasswordEnabled.getCtrlCB()
                .addItemListener(new ConfDlgSynchronizeIL(userIcaPasswd.getCtrlModel()));
        // synchronize the control checkbox with the passwd_enabled box in the GUI for LX
        userPasswordEnabled.getCtrlCB().addItemListener(
                new ConfDlgSynchronizeIL(userLXLegacyPassword.getCtrlModel()));

        // -----------------------------------------------------------
        // remote user password
        // -----------------------------------------------------------

        remoteuserPasswordEnabled.getCtrlCB().addItemListener(
                new ConfDlgSynchronizeIL(remoteUserPasswdParameter.getCtrlModel()));
        // The remote user has no ICA parameter, so only the main and LX legacy control models
        // follow its checkbox.
        remoteuserPasswordEnabled.getCtrlCB().addItemListener(
                new ConfDlgSynchronizeIL(remoteUserLXLegacyPasswdParameter.getCtrlModel()));

        // admin password
        adminPasswordEnabled.getCtrlCB().addItemListener(
                new ConfDlgSynchronizeIL(adminPasswdParameter.getCtrlModel()));
        // Admin, user and rescue each synchronize three models: main password, ICA password and LX
        // legacy password.
        adminPasswordEnabled.getCtrlCB().addItemListener(
                new ConfDlgSynchronizeIL(adminIcaPasswd.getCtrlModel()));
        adminPasswordEnabled.getCtrlCB().addItemListener(
                new ConfDlgSynchronizeIL(adminLXLegaxyPassword.getCtrlModel()));

        // rescue user password
        rescueUserPasswordEnabled.getCtrlCB().addItemListener(
                new ConfDlgSynchronizeIL(rescueUserPasswdParameter.getCtrlModel()));
        rescueUserPasswordEnabled.getCtrlCB().addItemListener(
                new ConfDlgSynchronizeIL(rescueUserIcaPasswd.getCtrlModel()));
        rescueUserPasswordEnabled.getCtrlCB().addItemListener(
                new ConfDlgSynchronizeIL(rescueUserLXLegacyPassword.getCtrlModel()));

        // Chain of dependencies: the user's power-on toggle enables the screensaver checkbox
        // field, and the next listener makes the user's enable toggle control the power-on option.
        listener = new ConfDlgEnableOnSelectIL(true,
                jChBPasswdAtScreensaver);
        cb = userEnablePaswordPowerOnPGC.getInputCompAsTogBut();
        listener.attachToTogBut(cb);

        listener = new ConfDlgEnableOnSelectIL(true,
                userEnablePaswordPowerOnPGC);
        cb = userPasswordEnabledPGC.getInputCompAsTogBut();
        listener.attachToTogBut(cb);

        // The rescue user's enable toggle likewise controls its power-on option; no screensaver
        // link is made for the rescue user.
        listener = new ConfDlgEnableOnSelectIL(true,
                rescueUserEnablePaswordPowerOnPGC);
        cb = rescueUserPasswordEnabledPGC.getInputCompAsTogBut();
        listener.attachToTogBut(cb);

        // For the remote user, the login-enabled toggle controls the password-enabled row.
        if (remoteUserExists) {
            listener = new ConfDlgEnableOnSelectIL(true,
                    remoteuserPasswordEnabledLPGC);
            cb = remoteuserEnabledLoginLPGC.getInputCompAsTogBut();
            listener.attachToTogBut(cb);
        }

        // Easy login: the activate toggle enables the netid input.
        listener = new ConfDlgEnableOnSelectIL(true, easyloginNetidLPGC);
        cb = easyloginActivateLPGC.getInputCompAsTogBut();
        listener.attachToTogBut(cb);

        // This listener attaches to the admin toggle, so disabling the admin password also
        // disables the setup-user checkbox, the setup, user and rescue change buttons, and on
        // non-WinXP the user checkbox; those buttons thus have two enable sources.
        listener = new ConfDlgEnableOnSelectIL(true, enableSetupUserPasswordComp);

        if (!isWinXP && userPasswordEnabledLPGC != null) {
            listener.addComponent(userPasswordEnabledLPGC);
        }
        listener.addComponent(buttonChangeSetupUserPW);
        listener.addComponent(jBChangeUserPW);
        listener.addComponent(jBChangeRescueUserPW);

        cb = adminEnabledLPGC.getInputCompAsTogBut();
        listener.attachToTogBut(cb);

        // The admin toggle also visits the netid component with the same visitor configuration as
        // cdvosil.
        ConfDlgVisitOnSelectIL vlistener = new ConfDlgVisitOnSelectIL(easyloginNetidPGC);
        vlistener.setVisitor(new SelectOnSelectVisitor(1, false));
        vlistener.attachToTogBut(cb);

        // Outside profile mode the admin change button is disabled when its password parameter is
        // a profile instance; the value is logged before it is applied.
        if (!ps.getPropObj().isProfile()) {
            SecurityPanel.log.debug("jBChangeAdminPW is set to enabled in init: "
                    + !adminPasswdParameter.isProfileInstance());
            jBChangeAdminPW.setEnabled(!adminPasswdParameter.isProfileInstance());
        }
    }

    /**
     * Asks the user for the new password and stores it in the configuration set.
     * 
     * @return true if a new password was stored, false if the dialog was canceled
     */
    boolean changePW(Parameter pwParam, Parameter pwIcaParam, Parameter lxLegacyPasswordParam,
            boolean emptyPasswordIsAllowed) {
        // Stays null and is never read if the dialog is canceled; false is returned and no
        // parameter changes.
        String passwdEncrypted = null;

        ChangePasswordDlg cpDlg = new ChangePasswordDlg(parent, getMessage("new_password"), cdd,
                emptyPasswordIsAllowed);

        if (!cpDlg.wasCanceled()) {
            // The flags in PropertyObject select the stored format; the first matching branch
            // wins, so a non-RM Linux below V5 gets Unix crypt even if an LX legacy parameter
            // exists.
            PropertyObject propObj = getParams().getPropObj();
            // param availability test
            boolean lxLegacyParamAvailable = lxLegacyPasswordParam != null
                    && lxLegacyPasswordParam.isParamAvailable();

            // The text from the dialog is used unchanged in every format below; the dialog
            // receives emptyPasswordIsAllowed, so an empty string can reach here.
            String newPasswd = cpDlg.getPasswd();

            // For isTkCE the entered text is stored as it is, without any encryption.
            if (propObj.isTkCE()) {
                passwdEncrypted = newPasswd;
                log.debug("write TkCE password format");
            } else if (propObj.isIgelCE()) {
                passwdEncrypted = ConfDlgIcaCrypt.getDefaultInstance().encrypt(newPasswd);
                log.debug("write CE password format");
            } else if (!propObj.isRM() && propObj.isLinux() && !propObj.isLinuxV5orHigher()) {
                // TCSetup
                passwdEncrypted = ConfDlgUnixCrypt.crypt(newPasswd);
                log.debug("write UnixCrypt password format (TCSetup)");
            }

            else if (propObj.isRM() && !lxLegacyParamAvailable) {
                // UMS
                passwdEncrypted = ConfDlgUnixCrypt.crypt(newPasswd);
                log.debug("write UnixCrypt password format (UMS)");
            }

            else {
                // SHA512 password
                passwdEncrypted = Sha512Crypt.sha512_crypt(newPasswd);
                log.debug("write SHA512 LX password format");
            }

            // pwParam is dereferenced without a check, so callers must pass a non-null parameter;
            // only the ICA and legacy ones may be null.
            pwParam.setCurrentContent(passwdEncrypted);

            // The ICA copy is always encrypted with the ICA scheme, whatever format the main
            // password used. Example: RM with ICA and legacy available writes SHA512,
            // ICA-encrypted and Unix-crypt values into three parameters.
            if (pwIcaParam != null && pwIcaParam.isParamAvailable())
                pwIcaParam.setCurrentContent(ConfDlgIcaCrypt.getDefaultInstance().encrypt(newPasswd));
            if (lxLegacyParamAvailable)
                lxLegacyPasswordParam.setCurrentContent(ConfDlgUnixCrypt.crypt(newPasswd));

            return true;
        }

        return false;
    }

    /**
     * Hands out single tabs by number: 0 password, 1 permissions, 5 easy login; any other number,
     * including one for the directory tab, gives null, and after dispose the nulled panels are
     * returned as null.
     */
    @Override
    public JComponent getProduct(int productNumber) {
        switch (productNumber) {
            case 0:
                return jPPassword;
            case 1:
                return jPUserPermissions;
            case 5:
                return jPEasyLogin;
        }

        return null;
    }

    @Override
    public void dispose() {
        // The null check on jPPassword makes a second dispose call a no-op; the other panels are
        // cleared together with it on the first call.
        super.dispose();

        cdd = null;

        if (jPPassword != null) {
            jPPassword.removeAll();
            jPPassword = null;

            jPUserPermissions.removeAll();
            jPUserPermissions = null;

            jPEasyLogin.removeAll();
            jPEasyLogin = null;

            jPActiveDirectory.removeAll();
            jPActiveDirectory = null;

            jPAdmin.removeAll();
            jPAdmin = null;
        }
    }

    /**
     * This is the component factory.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {
        /**
         * Each call builds a new panel; setParams runs before init so getParams works while init
         * wires the buttons, for example inside ParameterOriginIsNoProfileButton.setEnabled.
         */
        @Override
        public IProductFactory createProductFactory() {
            SecurityPanel sp = new SecurityPanel(getParentWindow());

            sp.setParams(getParams());
            sp.init(getParams(), getPageDescriptor());

            return sp;
        }
    }

    /**
     * A {@link JButton} that stays disabled while the page is not in profile mode and its parameter
     * is a profile instance.
     */
    private class ParameterOriginIsNoProfileButton extends JButton {

        /**
         * The password parameter whose profile origin decides whether the button may be enabled.
         */
        private Parameter myParameter;

        private ParameterOriginIsNoProfileButton(Parameter myParameter) {
            super();
            this.myParameter = myParameter;
        }

        /**
         * Enables or disables the button; outside of profile mode it is only enabled if the parameter is
         * not a profile instance.
         */
        @Override
        public void setEnabled(boolean enable) {
            // Example: enable true, not in profile mode and a profile-instance parameter gives
            // false. In profile mode, or while getParams or myParameter is null, the requested
            // value passes through unchanged.
            boolean enabled = enable;

            if (getParams() != null && myParameter != null && !getParams().getPropObj().isProfile())
                enabled = enable && !myParameter.isProfileInstance();

            super.setEnabled(enabled);
        }
    }
}
