/*
 * Builds the logon settings page for ICA sessions: an authentication-type combo box plus bordered
 * panels of logon, password-saving and autostart parameters. The items offered in the combo depend
 * on an ICA version string and on which authentication parameters are available. Choosing an item
 * runs the inner item listener, which enables or disables the logon fields and sets the Kerberos,
 * smartcard and context-auth toggle buttons. The combo box, the authentication parameters and the
 * version are static, so the static helpers always act on the panel built last. addAutoLogonPanel
 * must fill those statics before the combo is built.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.guiparam.ui.SingleParamList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.listener.AbstractConfDlgEnableListener;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.ButtonModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Each page instance is created and initialised by the nested factory; init must run before the
 * listener or the helpers are used.
 */
public class PNLogonPanel extends AbstractPNPanel {

    /**
     * Label of the context-auth item; set only when the smartcard parameter is unavailable, and
     * matched by selectItem and the listener.
     */
    private static String ctx_auth;
    private LabeledParamGuiComp passthroughLPGC;
    private LabeledParamGuiComp autologonLPGC;
    private List<LabeledParamGuiComp> autoLogonParamsLPGC;
    private LabeledParamGuiComp passthroughauthenticationLPGC;
    private LabeledParamGuiComp saveuserdomainLPGC;
    private LabeledParamGuiComp syncpasswordwithxlockLPGC;
    private Parameter useVersion13;
    private Parameter activeVersion;
    /**
     * These static parameters are assigned in addAutoLogonPanel and read by the static combo
     * helpers, so building a second panel replaces the first panel's references.
     */
    private static Parameter authWithoutScParam;
    private static Parameter authWithScParam;
    private static Parameter authKerberosParam;
    private static Parameter authSmartcardParam;
    private static Parameter useCtxAuthMgmtParam;
    private Listener listener;
    /**
     * Static so that changeCB can rebuild the items from outside; it always refers to the combo of
     * the most recently built panel.
     */
    private static JComboBox comboBox;


    /**
     * The superclass init runs first, then the components are built.
     */
    protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor,
                        int instanceID) throws Exception {
        super.init(params, pageDescriptor);
        initComponents(params, instanceID);

    }

    private void initComponents(ParameterSet params, int instanceID) {
        ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        //create 3 bordered panels
        useVersion13 = params.getParameter("ica.useversion13");
        activeVersion = params.getParameter("ica.activeversion");
        addAutoLogonPanel(builder, params, instanceID);
        addOtherPanel(builder, params);

    }

    /**
     * Builds two panels: one holding the labelled combo box, and a bordered one holding the
     * passthrough, autologon, credential and logon-method fields.
     */
    private void addAutoLogonPanel(ParamPanelBuilder builder, ParameterSet ps,
                                   int inst) {
        ParamGuiComp pgc;
        JPanel autoLogonPanel = builder.addPanel(false);
        ParamPanelBuilder ppb = new ParamPanelBuilder(autoLogonPanel, true);
        authWithoutScParam = ps.getParameter("userinterface.setup.displaynames.pnlogin.ctx_auth_without_sc");
        authWithScParam = ps.getParameter("userinterface.setup.displaynames.pnlogin.ctx_auth_with_sc");
        authKerberosParam = ps.getParameter("ica.pnlogin.usekerberos");
        authSmartcardParam = ps.getParameter("ica.authman.smartcardlogon");
        useCtxAuthMgmtParam = ps.getParameter("ica.pnlogin.use_ctx_auth_mgmt");
        // The version string defaults to "13". If useversion13 is available and false it becomes
        // "12"; otherwise activeversion is used, with "default" replaced by defaultactiveversion.
        // For example, an activeversion of "13.1" yields major 13 and minor 1.
        String curValue = "13";

        if (useVersion13.isParamAvailable()) {
            if (!Boolean.parseBoolean(useVersion13.getCurValue())) {
                curValue = "12";
            }

        } else if (activeVersion.isParamAvailable()) {
                curValue = activeVersion.getCurValue();
                if (curValue.equals("default")) {
                    curValue = ps.getParameter("ica.defaultactiveversion").getCurValue();
                }
        }

        // The listener is attached only after the combo has been filled and its item selected, so
        // that initial selection neither toggles parameters nor changes which fields are enabled.
        comboBox = initializeComboBox(curValue, ps);
        listener = new Listener();
        comboBox.addItemListener(listener);
        // The smartcard and context-auth parameters share the Kerberos control model, so the
        // single control checkbox passed in the next line governs all three.
        attachCtrlModelToCBParams();
        pgc = new ParamGuiComp(comboBox, 2, authKerberosParam.getCtrlCB());
        JLabel comboBoxLabel = new JLabel();

        // A display-name parameter, when present, overrides the default message text for the
        // combo's label.
        Parameter comboBoxParam = ps.getParameter("userinterface.setup.displaynames.pnlogin.auth_type_combo_box");
        if (comboBoxParam.isParamAvailable()) {
            comboBoxLabel.setText(comboBoxParam.getDisplayName());
        } else {
            comboBoxLabel.setText(SpringContextWrapper.getMessage("sessions.ica.pnlogin.authenticationtype.label"));
        }

        ppb.addComponentWithLabel(pgc, comboBoxLabel);

        autoLogonPanel = builder.addPanel(true);
        ppb = new ParamPanelBuilder(autoLogonPanel, true);
        passthroughLPGC = ppb.addParam(ps.getParameter("sessions.pnlogin%.settings.passthrough", 0));
        autologonLPGC = ppb.addParam(ps.getParameter("sessions.pnlogin%.settings.autologon", inst));
        Parameter passwordParam = ps.getParameter("sessions.pnlogin%.settings.password", inst);
        // The password parameter is given the default ICA encrypter before it is added to the
        // panel with the other credential fields.
        passwordParam.setEncrypter(ConfDlgIcaCrypt.getDefaultInstance());
        // The four returned components are kept as a group so the listener can enable or disable
        // them together.
        autoLogonParamsLPGC = ppb.addParams(
                ps.getParameter("sessions.pnlogin%.settings.username", inst),
                passwordParam,
                ps.getParameter("sessions.pnlogin%.settings.domain", inst),
                ps.getParameter("ica.pnlogin.logonmethod", inst)
        );
        passthroughauthenticationLPGC = ppb.addParam(ps.getParameter("ica.pnlogin.passthroughauthentication", inst));

    }

    private void attachCtrlModelToCBParams() {
        ButtonModel ctrlModel = authKerberosParam.getCtrlModel();
        if (authSmartcardParam.isParamAvailable()) {
            authSmartcardParam.attach2CtrlModel(ctrlModel);
        }


        if (useCtxAuthMgmtParam.isParamAvailable() ) {
            useCtxAuthMgmtParam.attach2CtrlModel(ctrlModel);
        }
    }

    /**
     * Replaces the static combo with a new one, adds the items allowed for the version, then
     * selects the item that matches the current parameter values.
     */
    public static JComboBox initializeComboBox(String curValue, ParameterSet ps) {
        IcaVersion icaVersion = new IcaVersion(curValue);
        comboBox = new JComboBox<>();
        addItemsToCombobox(icaVersion, ps);

        selectItem(comboBox, ps);

        return comboBox;
    }

    /**
     * Derives the selection from three flags. For example, Kerberos true with smartcard and
     * context-auth false selects Kerberos. Context-auth and smartcard both true, with smartcard
     * available, selects the with-smartcard item. Context-auth true with no smartcard parameter
     * selects ctx_auth. Any other mix, such as Kerberos and smartcard both true, selects password
     * logon.
     */
    private static void selectItem(JComboBox comboBox, ParameterSet ps) {
        boolean kerberosParamValue = false;
        boolean smartcardParamValue = false;
        boolean useCtxAuthMgmtParamValue = false;
        boolean kerberosParamAvailable = false;
        boolean smartCardParamAvailable = false;
        boolean useCtxMgmtParamAvailable = false;

        if (authKerberosParam.isParamAvailable()) {
            kerberosParamAvailable = true;
            kerberosParamValue = authKerberosParam.getCurValue().equalsIgnoreCase(Boolean.TRUE.toString());
        }
        if (authSmartcardParam.isParamAvailable()) {
            smartCardParamAvailable = true;
            smartcardParamValue = authSmartcardParam.getCurValue().equalsIgnoreCase(Boolean.TRUE.toString());
        }
        if (useCtxAuthMgmtParam.isParamAvailable()){
            useCtxMgmtParamAvailable = true;
            useCtxAuthMgmtParamValue = useCtxAuthMgmtParam.getCurValue().equalsIgnoreCase(Boolean.TRUE.toString());
        }

        // If the chosen label was not added for this version, a non-editable JComboBox keeps its
        // current selection, which is the first item added: password logon.
        if (kerberosParamAvailable && kerberosParamValue &&
                !smartcardParamValue && !useCtxAuthMgmtParamValue) {
            comboBox.setSelectedItem(authKerberosParam.getDisplayName());
        } else if (smartCardParamAvailable && smartcardParamValue &&
                !kerberosParamValue && !useCtxAuthMgmtParamValue) {
            comboBox.setSelectedItem(authSmartcardParam.getDisplayName());
        } else if (useCtxMgmtParamAvailable && useCtxAuthMgmtParamValue &&
                !kerberosParamValue && !smartcardParamValue && smartCardParamAvailable) {
            comboBox.setSelectedItem(authWithoutScParam.getDisplayName());
        } else if (useCtxMgmtParamAvailable && useCtxAuthMgmtParamValue &&
                !kerberosParamValue && smartcardParamValue && smartCardParamAvailable) {
            comboBox.setSelectedItem(authWithScParam.getDisplayName());
        } else if (useCtxMgmtParamAvailable && useCtxAuthMgmtParamValue &&
                !kerberosParamValue && !smartCardParamAvailable) {
            comboBox.setSelectedItem(ctx_auth);
        } else {
            comboBox.setSelectedItem(SpringContextWrapper.getMessage("sessions.ica.pnlogin.passwordlogon.label"));
        }
    }


    /**
     * Does nothing until a combo exists. Otherwise it rebuilds the items for the new version and
     * tries to reselect the previous item. If that item is no longer offered, the first item,
     * password logon, stays selected. Because the listener stays attached, selection changes
     * during the rebuild run it.
     */
    public static void changeCB(String curValue, ParameterSet ps) {
        if (comboBox != null) {
            IcaVersion icaVersion = new IcaVersion(curValue);
            Object selected = comboBox.getSelectedItem();
            comboBox.removeAllItems();
            addItemsToCombobox(icaVersion, ps);
            comboBox.setSelectedItem(selected);
        }
    }

    /**
     * Password logon is always first. For version "12" Kerberos is added, and nothing else when
     * smartcard is available. For "13" Kerberos is hidden and only the without-smartcard item is
     * added. For "13.1" every item is added.
     */
    private static void addItemsToCombobox(IcaVersion icaVersion, ParameterSet ps) {
        comboBox.addItem(SpringContextWrapper.getMessage("sessions.ica.pnlogin.passwordlogon.label"));
        if (authKerberosParam.isParamAvailable() && IcaVersion.showKerberos()) {
            comboBox.addItem(authKerberosParam.getDisplayName());
        }

        if (authSmartcardParam.isParamAvailable() && IcaVersion.isGreater130()) {
            comboBox.addItem(authSmartcardParam.getDisplayName());
        }

        if (authSmartcardParam.isParamAvailable()) {
            // A display name of exactly "Unsupported" keeps that entry out of the list, whatever
            // the version.
            if (!authWithoutScParam.getDisplayName().equals("Unsupported") && IcaVersion.isGreater12()) {
                comboBox.addItem(authWithoutScParam.getDisplayName());
            }
            if (!authWithScParam.getDisplayName().equals("Unsupported") && IcaVersion.isGreater130()) {
                comboBox.addItem(authWithScParam.getDisplayName());
            }
        } else {
            // Used only without a smartcard parameter; the label comes from the cdd lookup with
            // the message text as its second argument.
            ctx_auth = ps.getCdd().getLabel("pnlogin.ctx_auth", SpringContextWrapper.getMessage("pnlogin.ctx_auth"));
            comboBox.addItem(ctx_auth);
        }
    }

    /**
     * Adds the save-domain, password-sync and persistent fields. When the autostart list parameter
     * is available, it also adds that list with its control checkbox.
     */
    private void addOtherPanel(ParamPanelBuilder builder, ParameterSet ps) {
        JPanel autoLogonPanel = builder.addPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(autoLogonPanel, true);
        Parameter[] otherParams = {
                ps.getParameter("ica.pnlogin.persistent")
        };
        saveuserdomainLPGC = ppb.addParam(ps.getParameter("ica.pnlogin.saveuserdomain"));
        syncpasswordwithxlockLPGC = ppb.addParam(ps.getParameter("ica.pnlogin.syncpasswordwithxlock"));
        ppb.addParams(otherParams);
        Parameter param = ps.getParameter("ica.pnlogin.autostart_list");
        if (param.isParamAvailable()) {
            RedGreenCheckBox rgCtrlChBAutostartParamList = param.getCtrlCB();
            builder.addComponent(rgCtrlChBAutostartParamList);
            SingleParamList splAutostart = new SingleParamList(param,
                    "", "",
                    true, true, true, true, true);
            builder.addComponentFilled(splAutostart);
            // The listener attached to the control checkbox ties the autostart list's enabled
            // state to that checkbox.
            ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, splAutostart);
            il.attachToTogBut(rgCtrlChBAutostartParamList);
        }
    }

    /*
     ***************************************
     *          ConfDlgComponentFactory    *
     ***************************************
     */
    public static class ConfDlgComponentFactory extends AbstractPNComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Pages are built through the factory so that the page descriptor and instance ID
            // reach init.
            PNLogonPanel p = new PNLogonPanel();
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }


    /**
     * Null fields are skipped, so this works even for components that were never created.
     */
    private void enableComponentsHelper(boolean isPassthroughEnabled,
                                        boolean isAutologonEnabled,
                                        boolean isPassthroughauthenticationEnabled,
                                        boolean isSaveuserdomainEnabled,
                                        boolean isSyncpasswordwithxlockEnabled,
                                        boolean isAutoLogonParamsEnabled) {
        enableLPGC(this.passthroughLPGC, isPassthroughEnabled);
        enableLPGC(this.autologonLPGC, isAutologonEnabled);
        enableLPGC(this.passthroughauthenticationLPGC, isPassthroughauthenticationEnabled);
        enableLPGC(this.saveuserdomainLPGC, isSaveuserdomainEnabled);
        enableLPGC(this.syncpasswordwithxlockLPGC, isSyncpasswordwithxlockEnabled);
        if (autoLogonParamsLPGC != null) {
            for (LabeledParamGuiComp lpgComp : autoLogonParamsLPGC) {
                enableLPGC(lpgComp, isAutoLogonParamsEnabled);
            }
        }
    }

    /**
     * Enabling a component also fires the enable listeners of its control component, so components
     * that depend on it update as well; disabling fires none.
     */
    private void enableLPGC(LabeledParamGuiComp component, boolean enable) {
        if (component != null) {
            component.setEnabled(enable);
            if (enable && component.getComp() != null) {
                AbstractConfDlgEnableListener.fireEnableListeners(component.getComp().getCtrlComp());
            }
        }
    }


    public Listener getListener() {
        return listener;
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void makingVisible() {
        super.makingVisible();
    }


    ///////////////////////////////////////////////////////////////////////////
    //    LISTENER
    ///////////////////////////////////////////////////////////////////////////
    @ConfDlgEnableDependencyItemListenerAnnotation
    private class Listener implements ItemListener {

        /**
         * JComboBox sends a DESELECTED event for the old item and then a SELECTED event for the
         * new one. The state is not checked, so both branches run, and the selected item's branch
         * applies last.
         */
        @Override
        public void itemStateChanged(ItemEvent e) {
            // Skips events fired while the combo is empty, as when removeAllItems runs in
            // changeCB.
            if (comboBox.getItemCount() > 0) {

                // Password logon enables every field and clears all three toggles. Kerberos
                // disables every field and sets only Kerberos. Smartcard enables only passthrough
                // and password sync and sets smartcard. The context-auth items disable everything
                // and set context-auth, and the with-smartcard item also sets smartcard.
                if (e.getItem().equals(SpringContextWrapper.getMessage("sessions.ica.pnlogin.passwordlogon.label"))) {
                    enableComponentsHelper(true, true, true, true, true, true);
                    changeParamValues(false, false, false);
                } else if (e.getItem().equals(authKerberosParam.getDisplayName())) {
                    enableComponentsHelper(false, false, false, false, false, false);
                    changeParamValues(false, false, true);
                } else if (e.getItem().equals(authSmartcardParam.getDisplayName())) {
                    enableComponentsHelper(true, false, false, false, true, false);
                    changeParamValues(true, false, false);
                } else if (e.getItem().equals(authWithoutScParam.getDisplayName())) {
                    enableComponentsHelper(false, false, false, false, false, false);
                    changeParamValues(false, true, false);
                } else if (e.getItem().equals(authWithScParam.getDisplayName())) {
                    enableComponentsHelper(false, false, false, false, false, false);
                    changeParamValues(true, true, false);
                } else if (e.getItem().equals(ctx_auth)) {
                    enableComponentsHelper(false, false, false, false, false, false);
                    changeParamValues(false, true, false);
                }

            }
        }

        /**
         * Each parameter's input component is cast to a toggle button and set, unless that
         * parameter is unavailable.
         */
        private void changeParamValues(boolean smartCardParamValue, boolean useCtxAuthParamValue, boolean kerberosPAramValue) {
            if (authSmartcardParam.isParamAvailable()) {
                ((JToggleButton)authSmartcardParam.getGuiInputComp()).setSelected(smartCardParamValue);
            }
            if (useCtxAuthMgmtParam.isParamAvailable()) {
                ((JToggleButton)useCtxAuthMgmtParam.getGuiInputComp()).setSelected(useCtxAuthParamValue);
            }
            if (authKerberosParam.isParamAvailable()) {
                ((JToggleButton)authKerberosParam.getGuiInputComp()).setSelected(kerberosPAramValue);
            }
        }
    }


    /**
     * The constructor writes static fields, so the static checks always reflect the last string
     * parsed. "13" gives major 13 and minor -1, and "13.2" gives 13 and 2. A non-numeric part
     * throws NumberFormatException.
     */
    private static class IcaVersion {
        private static int major;
        private static int minor;

        public IcaVersion(String versionString) {
            String[] versionStrings = versionString.split("\\.");
            major = Integer.parseInt(versionStrings[0]);
            if (versionStrings.length > 1) {
                minor = Integer.parseInt(versionStrings[1]);
            } else {
                minor = -1;
            }
        }

        /**
         * True only for major 13 with a minor of at least 1; "13", "13.0" and "14.1" all give
         * false.
         */
        public static boolean isGreater130() {
            return (major == 13 && minor > 0);
        }

        /**
         * Kerberos is hidden only for "13" and "13.0"; "12" and "13.1" show it.
         */
        public static boolean showKerberos() {
            boolean retVal = true;

            if (major == 13 && minor <= 0) {
                retVal = false;
            }

            return retVal;
        }

        /**
         * Depends only on the major number, so "13" and "14.0" are true and "12.9" is false.
         */
        public static boolean isGreater12() {
            return (major > 12);
        }
    }
}
