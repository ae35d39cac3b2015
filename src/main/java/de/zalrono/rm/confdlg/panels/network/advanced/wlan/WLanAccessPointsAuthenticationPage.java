/*
 * Authentication page for the WPA-enterprise settings of an alternative WLAN SSID, built on the
 * shared base page with the alt_ssid wpa parameter prefix. init first lets the base page build its
 * part, then appends a bottom panel of enterprise options and keeps handles to six of them.
 * initDisableList then attaches ConfDlgDisableOnItemSel listeners to the EAP type combo and the
 * inner auth method combo, each tied to the index of one particular item, so that those selections
 * drive the enabled state of the dependent options. The nested factory creates and initialises the
 * page for the dialog framework.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.advanced.BaseAuthenticationPage;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class WLanAccessPointsAuthenticationPage extends BaseAuthenticationPage {

    private LabeledParamGuiComp winlogonCredentialsLPGC;
    private LabeledParamGuiComp disableuserpromptforservervalidationLPGC;
    private LabeledParamGuiComp fastreconnectLPGC;
    private LabeledParamGuiComp enablequarantinechecksLPGC;
    private LabeledParamGuiComp requirecryptobindingLPGC;
    private LabeledParamGuiComp differentusernameLPGC;

    public WLanAccessPointsAuthenticationPage() throws Exception {
        super("network.interfaces.wirelesslan.device0.alt_ssid%.wpa.");
    }

    public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int inst) throws Exception {
        // Runs before the bottom panel is built, since the authPanelBuilder used next is inherited
        // from the base page.
        super.init(ps, pageDescriptor, inst);

        JPanel jPBottom = this.authPanelBuilder.addPanel();
        // The auth mode and auto switch parameters below are added without keeping a handle,
        // because no listener refers to them.
        ParamPanelBuilder ppbPBottom = new ParamPanelBuilder(jPBottom, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

        ppbPBottom
                .addParam(ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.auth_mode", inst));
        ppbPBottom.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.auto_switch", inst));
        winlogonCredentialsLPGC = ppbPBottom.addParam(ps.getParameter(
                "network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.use_winlogon_credentials", inst));

        disableuserpromptforservervalidationLPGC = ppbPBottom.addParam(ps.getParameter(
                "network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.disableuserpromptforservervalidation", inst));
        fastreconnectLPGC = ppbPBottom.addParam(ps.getParameter(
                "network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.fastreconnect", inst));
        enablequarantinechecksLPGC = ppbPBottom.addParam(ps.getParameter(
                "network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.enablequarantinechecks", inst));
        requirecryptobindingLPGC = ppbPBottom.addParam(ps.getParameter(
                "network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.requirecryptobinding", inst));
        differentusernameLPGC = ppbPBottom.addParam(ps.getParameter(
                "network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.differentusername", inst));
        
        // Must follow the addParam calls above, because the listeners it creates take components
        // from the LPGC fields assigned there.
        initDisableList();
    }

    /**
     * Acts only when the input components are JComboBoxes. In the EAP combo, the TLS item drives
     * the different-user-name option, and the PEAP item drives the server-validation prompt, fast
     * reconnect, quarantine check and crypto-binding options. In the auth method combo, the
     * MSCHAPV2 item drives the Windows-logon credentials option. An item missing from its combo
     * gets no listener.
     */
    private void initDisableList() {
        JComponent eapComponent = eapTypePGC.getComp().getInputComp();
        if (eapComponent instanceof JComboBox) {
            String value = "TLS";
            JComboBox eapCombo = (JComboBox) eapComponent;
            int idx = getIndex4Value(eapCombo, value);
            if (idx != -1) {
                eapCombo.addActionListener(new ConfDlgDisableOnItemSel(differentusernameLPGC.getComp(), idx, false));
            }
            value = "PEAP";
            idx = getIndex4Value(eapCombo, value);
            if (idx != -1) {
                Component[] comps2 = { disableuserpromptforservervalidationLPGC.getComp(),
                        fastreconnectLPGC.getComp(),
                        enablequarantinechecksLPGC.getComp(),
                        requirecryptobindingLPGC.getComp()
                };
                eapCombo.addActionListener(new ConfDlgDisableOnItemSel(comps2, idx, false));
            }
        }

        JComponent authMethodComponent = eapTypeAuthPGC.getComp().getInputComp();
        if (authMethodComponent instanceof JComboBox) {
            JComboBox authMethodCombo = (JComboBox) authMethodComponent;
            String value = "MSCHAPV2";
            int idx = getIndex4Value(authMethodCombo, value);
            if (idx != -1) {
                authMethodCombo.addActionListener(new ConfDlgDisableOnItemSel(winlogonCredentialsLPGC.getComp(), idx, false));
            }
        }
    }

    /**
     * Linear search for the first item that is a StringrangeItem whose value equals the given
     * string; items of other types are skipped, and -1 means no match. For example, items [TLS,
     * PEAP] searched for PEAP give 1.
     */
    private int getIndex4Value(JComboBox cb, String value) {
        int count = cb.getItemCount();
        int retVal = -1;
        for (int i = 0; i < count; i++) {
            Object obj = cb.getItemAt(i);
            if (obj instanceof StringrangeItem) {
                StringrangeItem sri = (StringrangeItem) obj;
                if (value.equals(sri.getValue())) {
                    retVal = i;
                    break;
                }
            }
        }
        return retVal;
    }
    
    /**
     * Component factory to create the parent components
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /**
         * The page is initialised with the factory's page descriptor and instance id before it is
         * returned.
         */
        public JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            WLanAccessPointsAuthenticationPage p = new WLanAccessPointsAuthenticationPage();
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }
}
