/*
 * Builds the Kerberos logon settings page: a main Kerberos checkbox, a sub-panel with login-method
 * options, and a window-manager commands panel for instance 1. When the Kerberos checkbox becomes
 * selected, a listener checks the "show in" flags of window-manager command instance 1, the same
 * instance the embedded WMCommandsPanel edits. If none of them is set, it turns on start menu and
 * pulldown, so the command is visible somewhere. The nested factory creates the page and runs init
 * once, passing the page descriptor and instance ID.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.WMCommandsPanel;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/***
 * class to hold the components of the Kerberos logon panel
 ***/
public class KerberosLogonPanel extends AbstractConfDlgPanel {
    private static final Log log = LogFactory.getLog(KerberosLogonPanel.class);
    private final static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");


    public KerberosLogonPanel() {
    }

    public void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super.init(params, pageDescriptor);

        // Rows are added in this order: Kerberos checkbox, login-methods sub-panel, then the
        // commands panel. The builder's HIDE_EMPTY_PANEL setting applies to each of them.
        ParamPanelBuilder pBuilderMain = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        {
            Parameter param = params.getParameter("auth.login.krb5");
            // The checkbox row and its listener are added only when the parameter exists and
            // reports itself available; otherwise the page has no Kerberos switch.
            if ((param != null) && param.isParamAvailable()) {
                pBuilderMain.addParam(param);
                JComponent inputComp = param.getGuiInputComp();
                // The listener can only be attached to a checkbox, so any other kind of input
                // component leaves the defaulting of the window-manager command switched off.
                if (inputComp instanceof JCheckBox) {
                    JCheckBox checkBox = (JCheckBox) inputComp;
                    checkBox.addItemListener(new KerberosItemListener(params));
                }
            }
        }
        // This sub-panel comes after the checkbox, so the login-method options appear beneath it.
        JPanel subPanel = pBuilderMain.addPanel(false);

        ParamPanelBuilder subPanelBuilder = new ParamPanelBuilder(subPanel, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
        subPanelBuilder.addLabel(params.getCdd().getLabel("security.kerberos.loginmethods"));

        LabeledParamGuiComp lpgcKrbPrompt = subPanelBuilder.addParam(params.getParameter("auth.login.krb5_prompt"));
        LabeledParamGuiComp lpgcRemember = subPanelBuilder.addParam(params.getParameter("auth.login.remember_last_user"));

        LabeledParamGuiComp lpgcSmartcard = subPanelBuilder.addParam(params.getParameter("auth.login.krb5_smartcard"));
        LabeledParamGuiComp lpgcRemoval = subPanelBuilder.addParam(params.getParameter("auth.login.sc_removal_action"));

        // Each pair ties a dependent row to a toggle: the remember-last-user row follows the
        // Kerberos prompt toggle, and the removal-action row follows the smartcard toggle.
        new ConfDlgEnableOnSelectIL(true, lpgcRemember).attachToTogBut(lpgcKrbPrompt.getInputCompAsTogBut());
        new ConfDlgEnableOnSelectIL(true, lpgcRemoval).attachToTogBut(lpgcSmartcard.getInputCompAsTogBut());

        JPanel jpConfDlg = pBuilderMain.addPanel(false);
        // The 20-pixel top border separates the commands panel from the login-method block above
        // it.
        jpConfDlg.setBorder(new EmptyBorder(20, 0, 0, 0));
        jpConfDlg.setLayout(new BorderLayout());
        // Instance 1 here must match the instance ID that KerberosItemListener.isSet queries;
        // otherwise the defaulting logic would look at a different command.
        WMCommandsPanel wmCommandsContentPanel = new WMCommandsPanel(params, 1, "sessions.wmcommands%.", "security.kerberos.showin", false);
        jpConfDlg.add(wmCommandsContentPanel);

        subPanelBuilder.addParam(params.getParameter(""));

    }

    /**
     * Item listener for listening on the Kerberos logon checkbox
     */
    private class KerberosItemListener implements ItemListener {

        private ParameterSet params = null;

        public KerberosItemListener(ParameterSet params) {
            this.params = params;
        }

        /**
         * When Kerberos logon is selected and no "show in" option of the
         * first window manager command is set, start menu and pulldown get enabled.
         */
        @Override
        public void itemStateChanged(ItemEvent event) {
            try {
                // Fires only on selection, never on deselection. If any one of the eleven flags is
                // already true, the user's existing placement is left unchanged.
                if (event.getStateChange() == ItemEvent.SELECTED &&
                        !(isSet("sessions.wmcommands%.startmenu", 1) || isSet("sessions.wmcommands%.pulldown", 1) ||
                                isSet("sessions.wmcommands%.desktop", 1) || isSet("sessions.wmcommands%.applaunch", 1) ||
                                isSet("sessions.wmcommands%.applaunch_system", 1) || isSet("sessions.wmcommands%.startmenu_system", 1) ||
                                isSet("sessions.wmcommands%.quick_start", 1) || isSet("sessions.wmcommands%.pwprotected", 1) ||
                                isSet("sessions.wmcommands%.desktop_path", 1) ||
                                isSet("sessions.wmcommands%.menu_path", 1) || isSet("sessions.wmcommands%.startmenu_path", 1)
                        )) {
                    params.getParameter("sessions.wmcommands%.startmenu", 1).setCurrentContent("true");
                    params.getParameter("sessions.wmcommands%.pulldown", 1).setCurrentContent("true");
                }
            } catch (Exception ex) {
                // Any failure here, for example a missing instance-1 parameter when calling
                // setCurrentContent, is logged and the checkbox change still goes through.
                log.error(ex);
            }
        }

        /**
         * A missing parameter counts as unset. Boolean.valueOf is true only for "true" in any
         * letter case, so a null value, "1" or "yes" all give false.
         */
        private boolean isSet(String parameterName, int instanceID) {
            Boolean b = false;
            Parameter p = params.getParameter(parameterName, instanceID);
            if (p != null)
                b = Boolean.valueOf(p.getCurValue());
            return b;
        }
    }


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            KerberosLogonPanel p = new KerberosLogonPanel();
            // The instance ID is passed on, but the window-manager commands are always instance 1.
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }
}
