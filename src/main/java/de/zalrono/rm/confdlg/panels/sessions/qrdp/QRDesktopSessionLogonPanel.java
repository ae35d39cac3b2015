/*
 * Builds the per-session logon page and keeps two login toggles from being on together. init lays
 * out the Kerberos and anonymous toggles, the user and password settings, the user name and domain
 * fields and the broker and connection settings, storing four components in fields. One item
 * listener on both toggles reads both selections on each change and enables or disables the other
 * toggle and the user name and domain fields.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;

public class QRDesktopSessionLogonPanel extends AbstractConfDlgPanel {
    /**
     * These four are assigned once in init and read by CheckBoxListener on every toggle event, so
     * none may be null when an event arrives.
     */
    private LabeledParamGuiComp enableKerberos;
    private LabeledParamGuiComp anonymousLogin;
    private LabeledParamGuiComp username;
    private LabeledParamGuiComp domain;

    public QRDesktopSessionLogonPanel(ParameterSet ps,
                                      ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
        super.init(ps, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        enableKerberos = ppb.addParam(ps.getParameter("sessions.qrdesktop%.option.enable_kerberos",inst));
        anonymousLogin = ppb.addParam(ps.getParameter("sessions.qrdesktop%.option.enable_anonymouslogin", inst));
        ppb.addParams(ps.getParameter("sessions.qrdesktop%.option.default-user",           inst),
                ps.getParameter("sessions.qrdesktop%.option.crypt_password",         inst));

        // Kept in fields, unlike default-user and crypt_password, because the listener enables and
        // disables these two.
        username = ppb.addParam(ps.getParameter("sessions.qrdesktop%.option.default-username",        inst));
        domain = ppb.addParam(ps.getParameter("sessions.qrdesktop%.option.default-domain",          inst));

        ppb.addParams(ps.getParameter("sessions.qrdesktop%.option.broker_protocol",          inst),
                ps.getParameter("sessions.qrdesktop%.option.broker_server",            inst),
                ps.getParameter("sessions.qrdesktop%.option.broker_port",              inst),
                ps.getParameter("sessions.qrdesktop%.option.broker_proxy_server",      inst),
                ps.getParameter("sessions.qrdesktop%.option.broker_proxy_port",        inst),
                ps.getParameter("sessions.qrdesktop%.option.reconnect", inst),
                ps.getParameter("sessions.qrdesktop%.option.secureit_server",        inst),
                ps.getParameter("sessions.qrdesktop%.option.proxybypass",        inst));

        //Listener Container
        CheckBoxListener checkBoxListener = new CheckBoxListener();
        // Both toggles share one listener, so any change re-evaluates the state from both
        // selections; it is attached last, after all four fields are set.
        enableKerberos.getInputCompAsTogBut().addItemListener(checkBoxListener);
        anonymousLogin.getInputCompAsTogBut().addItemListener(checkBoxListener);
    }

    /**
     * Decides enablement from the current selection of both toggles rather than from the event, so
     * the outcome is the same whichever toggle fired.
     */
    @ConfDlgEnableDependencyItemListenerAnnotation
    private class CheckBoxListener implements ItemListener{

        @Override
        public void itemStateChanged(ItemEvent e) {
            boolean enableKerberosSelected = enableKerberos.getInputCompAsTogBut().isSelected();
            boolean enableAnonymousSelected = anonymousLogin.getInputCompAsTogBut().isSelected();

            // Anonymous on and Kerberos off disables the Kerberos toggle so it cannot also be
            // turned on, along with user name and domain. The isEnabled check stops this from
            // repeating once Kerberos is already disabled.
            if (enableAnonymousSelected && !enableKerberosSelected && enableKerberos.getInputCompAsTogBut().isEnabled()){
                enableKerberos.getInputCompAsTogBut().setEnabled(false);

                username.setEnabled(false);
                domain.setEnabled(false);
            }else if(!enableAnonymousSelected && enableKerberosSelected && anonymousLogin.getInputCompAsTogBut().isEnabled()){
                anonymousLogin.getInputCompAsTogBut().setEnabled(false);

                username.setEnabled(false);
                domain.setEnabled(false);
            } else if(!enableAnonymousSelected && !enableKerberosSelected){
                if (!anonymousLogin.getInputCompAsTogBut().isEnabled()){
                    anonymousLogin.getInputCompAsTogBut().setEnabled(true);
                }
                if (!enableKerberos.getInputCompAsTogBut().isEnabled()){
                    enableKerberos.getInputCompAsTogBut().setEnabled(true);
                }
                username.setEnabled(true);
                domain.setEnabled(true);
            }else if (enableAnonymousSelected && enableKerberosSelected){
                anonymousLogin.getInputCompAsTogBut().setSelected(false);
                enableKerberos.getInputCompAsTogBut().setSelected(false);
                username.setEnabled(true);
                domain.setEnabled(true);
            }
        }
    }


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new QRDesktopSessionLogonPanel(params, getPageDescriptor(), getInstanceID());
        }
    }

}
