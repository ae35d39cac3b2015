/*
 * Extends the base authentication page with WPA-enterprise options for WLAN device0, added in an
 * extra bottom panel after the base fields. initDisableList then hooks the base page's EAP type
 * combo and inner auth-method combo to ConfDlgDisableOnItemSel listeners. TLS governs the
 * different-username option, PEAP governs four options, and MSCHAPV2 governs the Windows logon
 * credentials option. Each hook is added only if the combo actually contains that value. The
 * nested factory constructs the page, initialises it with the factory's instance ID, and returns
 * the page itself.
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

public class WLanAuthenticationPage extends BaseAuthenticationPage {
    private LabeledParamGuiComp winlogonCredentialsLPGC;
    private LabeledParamGuiComp disableuserpromptforservervalidationLPGC;
    private LabeledParamGuiComp fastreconnectLPGC;
    private LabeledParamGuiComp enablequarantinechecksLPGC;
    private LabeledParamGuiComp requirecryptobindingLPGC;
    private LabeledParamGuiComp differentusernameLPGC;

    public WLanAuthenticationPage() throws Exception {
        super("network.interfaces.wirelesslan.device0.wpa.");
    }

    /**
     * Inits the page. This method is called after constructor and before page
     * is shown
     *
     * @param ps           the parameter set
     * @param instance     the current instance
     * @param pageDescriptor the page descriptor
     */
    @Override
    public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instance) throws Exception {
        // Must come first: it sets up authPanelBuilder, eapTypePGC and eapTypeAuthPGC, which the
        // rest of this method uses.
        super.init(ps, pageDescriptor, instance);
        JPanel jPBottom = authPanelBuilder.addPanel();
        ParamPanelBuilder ppbPBottom = new ParamPanelBuilder(jPBottom, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbPBottom.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.wpa_enterprise.auth_mode"));
        ppbPBottom.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.wpa_enterprise.auto_switch"));
        winlogonCredentialsLPGC = ppbPBottom.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.wpa_enterprise.use_winlogon_credentials"));
        disableuserpromptforservervalidationLPGC = ppbPBottom.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.wpa_enterprise.disableuserpromptforservervalidation"));
        fastreconnectLPGC = ppbPBottom.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.wpa_enterprise.fastreconnect"));
        enablequarantinechecksLPGC = ppbPBottom.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.wpa_enterprise.enablequarantinechecks"));
        requirecryptobindingLPGC = ppbPBottom.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.wpa_enterprise.requirecryptobinding"));
        differentusernameLPGC = ppbPBottom.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.wpa_enterprise.differentusername"));

        // Runs after the fields are assigned, because the listeners receive their components.
        initDisableList();
    }

    private void initDisableList() {
        JComponent eapComponent = eapTypePGC.getComp().getInputComp();
        if (eapComponent instanceof JComboBox) {
            String value = "TLS";
            // Disable "differentusername" if TLS is not active
            JComboBox eapCombo = (JComboBox) eapComponent;
            int idx = getIndex4Value(eapCombo, value);
            // An index of -1 means the combo has no TLS item, so no listener is registered.
            if (idx != -1) {
                eapCombo.addActionListener(new ConfDlgDisableOnItemSel(differentusernameLPGC.getComp(), idx, false));
            }
            // Disable "disableuserpromptforservervalidationLPGC", "fastreconnectLPGC", "enablequarantinechecksLPGC",
            // "requirecryptobindingLPGC" if PEAP is not active
            value = "PEAP";
            idx = getIndex4Value(eapCombo, value);
            if (idx != -1) {
                Component[] comps2 = new Component[]{disableuserpromptforservervalidationLPGC.getComp(),
                        fastreconnectLPGC.getComp(), enablequarantinechecksLPGC.getComp(), requirecryptobindingLPGC.getComp()};

                eapCombo.addActionListener(new ConfDlgDisableOnItemSel(comps2, idx, false));
            }
        }
        // The inner auth-method combo is checked independently of the EAP type combo.
        JComponent authMethodComponent = eapTypeAuthPGC.getComp().getInputComp();
        if (authMethodComponent instanceof JComboBox) {
            // Disable "winlogonCredentialsLPGC" if "MSCHAPV2" is not active
            JComboBox authMethodCombo = (JComboBox) authMethodComponent;
            String value = "MSCHAPV2";
            int idx = getIndex4Value(authMethodCombo, value);
            if (idx != -1) {
                authMethodCombo.addActionListener(new ConfDlgDisableOnItemSel(winlogonCredentialsLPGC.getComp(), idx, false));
            }
        }

    }

    /**
     * Returns the index of the first StringrangeItem whose value equals the given string, or -1 if
     * there is none or the combo is empty; e.g. item values PEAP and TLS with "TLS" give 1.
     */
    private int getIndex4Value(JComboBox cb, String value) {
        int count = cb.getItemCount();
        int retVal = -1;
        for (int i = 0; i < count; i++) {
            Object obj = cb.getItemAt(i);
            // Items that are not StringrangeItem instances are skipped and can never match.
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


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            WLanAuthenticationPage p = new WLanAuthenticationPage();
            // The factory's instance ID becomes the page's instance.
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }

}
