/*
 * Builds an authentication page for one instance of a prefixed parameter group. It holds an EAP
 * type selector with an inner authentication selector, a server-certificate check, and a
 * CardLayout area with a TLS card and a non-TLS card. Action listeners on both selectors call
 * authTypeChanged, which shows the TLS card when either selection reads "TLS" and the non-TLS card
 * otherwise. The factory supplies the key prefix and instance number. init must complete before
 * any listener fires, because authTypeChanged reads the fields that init sets.
 */
package de.zalrono.rm.confdlg.panels.network.advanced;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class BaseAuthenticationPage extends AbstractConfDlgPanel {
    /**
     * The card names double as combo item text, since authTypeChanged compares them with
     * getSelectedItem().toString().
     */
    public static final String CARD_TLS = "TLS";
    public static final String CARD_NON_TLS = "nonTLS";

    private CardLayout cardLayout;
    private JPanel eapContentPanel;
    protected LabeledParamGuiComp eapTypePGC;
    protected LabeledParamGuiComp eapTypeAuthPGC;
    /**
     * Prepended to every parameter name looked up in init, e.g. the factory's prefix followed by
     * "eap_type".
     */
    private String paramPrefix;
    protected ParamPanelBuilder authPanelBuilder;

    /**
     * Stores only the prefix; no components exist until init is called.
     */
    public BaseAuthenticationPage(String paramPrefix) throws Exception {
        this.paramPrefix = paramPrefix;
    }

    /**
     * inst selects which instance of each prefixed parameter getInstanceParam returns.
     */
    public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
        super.init(ps, descriptor);

        authPanelBuilder = new ParamPanelBuilder(this);

            JPanel eapTypePanel = authPanelBuilder.addPanel(true);
            ParamPanelBuilder eapTypeBuilder = new ParamPanelBuilder(eapTypePanel);
            Parameter eapTypeParam = ps.getInstanceParam(paramPrefix + "eap_type", inst);
            eapTypePGC = eapTypeBuilder.addParam(eapTypeParam, false);
            eapTypeAuthPGC = eapTypeBuilder.addParam(ps.getInstanceParam(paramPrefix + "peap_auth_method", inst),
                    false);
            // The disable-on-item rule for the inner method needs the parameter's range index, so
            // it is wired only when the EAP type parameter provides one.
            if (eapTypeParam instanceof IConfDlgRangeIndex) {
                new ConfDlgDisableOnItemSel(CARD_TLS, (IConfDlgRangeIndex) eapTypeParam, true,
                        new IConfDlgGUIComponentContainer[]{eapTypeAuthPGC}).attachToComboBox(eapTypePGC);
            }

        // special panel for the validate server globals
        JPanel validateCertPanel = authPanelBuilder.addPanel(true);
        ParamPanelBuilder validateCertBuilder = new ParamPanelBuilder(validateCertPanel,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
        List<LabeledParamGuiComp> serverCertPGC = validateCertBuilder.addParams(
                ps.getInstanceParam(paramPrefix + "validate_server", inst),
                ps.getInstanceParam(paramPrefix + "certs.ca_cert", inst));

        // Index 0 is the validate-server toggle and index 1 is the CA certificate field, matching
        // the argument order above; reordering those arguments would swap their roles.
        new ConfDlgEnableOnSelectIL(true, serverCertPGC.get(1)).attachToTogBut(serverCertPGC.get(0));

        // card with none tls content
        JPanel nonTLSPanel = new JPanel();
        nonTLSPanel.setBorder(ConfDlgGUIConstants.border);
        ParamPanelBuilder nonTLSBuilder = new ParamPanelBuilder(nonTLSPanel, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        nonTLSBuilder.addParams(ps.getInstanceParam(paramPrefix + "identity", inst),
                ps.getInstanceParam(paramPrefix + "crypt_password", inst));

        // card with tls content
        JPanel tlsPanel = new JPanel();
        tlsPanel.setBorder(ConfDlgGUIConstants.border);
        ParamPanelBuilder tlsBuilder = new ParamPanelBuilder(tlsPanel, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
        LabeledParamGuiComp useScepPGC = tlsBuilder.addParam(ps.getInstanceParam(paramPrefix
                + "certs.use_scep", inst));
        List<LabeledParamGuiComp> nonSecpPGC = tlsBuilder.addParams(
                ps.getInstanceParam(paramPrefix + "certs.client_cert", inst),
                ps.getInstanceParam(paramPrefix + "certs.private_key", inst),
                ps.getInstanceParam(paramPrefix + "certs.identity", inst),
                ps.getInstanceParam(paramPrefix + "certs.crypt_password", inst));
        // The false flag, unlike the true flag used for the server-certificate pair, ties the four
        // manual certificate fields to the SCEP toggle in the opposite sense.
        new ConfDlgEnableOnSelectIL(false, nonSecpPGC)
                .attachToTogBut(useScepPGC);

        eapContentPanel = new JPanel();
        cardLayout = new CardLayout();
        eapContentPanel.setLayout(cardLayout);
        // CardLayout initially shows the first card added, so the non-TLS card is visible until a
        // combo action triggers authTypeChanged.
        eapContentPanel.add(CARD_NON_TLS, nonTLSPanel);
        eapContentPanel.add(CARD_TLS, tlsPanel);

        authPanelBuilder.addComponent(eapContentPanel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE);

        JComponent eapComponent = eapTypePGC.getComp().getInputComp();

        // Cards switch only when the input really is a combo box; with any other input type the
        // initial card stays.
        if (eapComponent instanceof JComboBox) {
            JComboBox eapCombo = (JComboBox) eapComponent;
            ShowCardActionListener listener = new ShowCardActionListener();
            eapCombo.addActionListener(listener);
        }

        JComponent eapAuthComp = eapTypeAuthPGC.getComp().getInputComp();
        if (eapAuthComp instanceof JComboBox) {
            JComboBox eapAuthCombo = (JComboBox) eapAuthComp;
            ShowCardActionListener actionListener = new ShowCardActionListener();
            eapAuthCombo.addActionListener(actionListener);
        }
    }

    /**
     * For example, a non-TLS EAP type with the inner method "TLS" still shows the TLS card, and
     * any other inner method shows the non-TLS card. If the EAP input is not a combo box, the card
     * is left as it is.
     */
    protected void authTypeChanged() {
        JComponent eapComponent = eapTypePGC.getComp().getInputComp();
        JComponent eapAuthComp = eapTypeAuthPGC.getComp().getInputComp();
        if (eapComponent instanceof JComboBox) {
            JComboBox eapCombo = (JComboBox) eapComponent;
            if (CARD_TLS.equals(eapCombo.getSelectedItem().toString())) {
                showTLSCard(CARD_TLS);
            } else {
                if (eapAuthComp instanceof JComboBox) {
                    JComboBox eapAuthCombo = (JComboBox) eapAuthComp;
                    // handle peap authentication methods that use tls
                    if (CARD_TLS.equals(eapAuthCombo.getSelectedItem().toString())) {
                        showTLSCard(CARD_TLS);
                    } else {
                        showTLSCard(CARD_NON_TLS);
                    }
                } else {
                    showTLSCard(CARD_NON_TLS);
                }
            }
        }
    }

    private void showTLSCard(String cardName) {
        cardLayout.show(eapContentPanel, cardName);
    }

    /**
     * One listener class serves both combos, so a change in either one re-evaluates both
     * selections together.
     */
    private class ShowCardActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            authTypeChanged();
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        /**
         * This instance number is passed to init for every page this factory creates.
         */
        private int instance;

        public ConfDlgComponentFactory(int instance) {
            this.instance = instance;
        }

        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Every parameter key becomes this prefix plus a suffix such as "eap_type" or
            // "certs.ca_cert".
            BaseAuthenticationPage panel = new BaseAuthenticationPage("network.interfaces.ethernet.device%."
                    + "ieee8021x.");
            panel.init(params, getPageDescriptor(), instance);
            return panel;
        }
    }
}
