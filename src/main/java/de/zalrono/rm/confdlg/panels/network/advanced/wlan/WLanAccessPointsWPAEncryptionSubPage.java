/*
 * Builds the WPA settings sub-page for one alternate SSID instance. The top area is a two-column
 * parameter grid, and the area below it is a card panel that switches between an empty personal
 * card and an enterprise authentication panel. The WPA type combo items whose value is WPA-EAP or
 * WPA2-EAP are collected as indices. Those indices drive two listeners: one gets the passphrase
 * components, and actionPerformed shows the enterprise card when one of those indices is selected
 * and the personal card otherwise.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;
import de.zalrono.rm.confdlg.ui.ConfDlgNodeWithContentForm;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WLanAccessPointsWPAEncryptionSubPage extends AbstractConfDlgNetworkBasePage implements ActionListener {
    private static final Log log = LogFactory.getLog(WLanAccessPointsWPAEncryptionSubPage.class);
    /**
     * Card names used by authCardLayout; the first card added, AUTH_PERSONAL, is the one
     * CardLayout shows initially.
     */
    private static final String AUTH_PERSONAL = "AUTH_PERSONAL";
    private static final String AUTH_ENTERPRISE = "AUTH_ENTERPRISE";
    private LabeledParamGuiComp typeLPGC;
    private LabeledParamGuiComp passphraseLPGC;
    private JPanel mainPanel;
    private JPanel jPAuthentication;
    private JPanel jPAuthEnterprise;
    private CardLayout authCardLayout;
    /**
     * Indices in the WPA type combo that count as enterprise; stays null if the type control is
     * not a combo box.
     */
    private List<Integer> disablePassPhraseList;
    private ConfDlgPageDescriptor pageDescriptor;

    public WLanAccessPointsWPAEncryptionSubPage(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instance, Window parent) {
        super(params, parent);
        // Must be assigned before createUIComponents, which passes it to the enterprise
        // authentication panel's init.
        this.pageDescriptor = pageDescriptor;
        mainPanel = new JPanel();
        mainPanel.setLayout(new GridBagLayout());

        createUIComponents(instance);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        // Row 4 places the card panel below the parameter grid at row 0, and the weights let it
        // take all remaining space.
        gbc.gridy = 4;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        mainPanel.add(jPAuthentication, gbc);
        // Runs last so that both the parameter grid and the card panel are already inside
        // mainPanel.
        ConfDlgNodeWithContentForm.initializeParamGuiCompActivationState(mainPanel);
    }

    private void createUIComponents(int instance) {
        authCardLayout = new CardLayout();
        jPAuthentication = new JPanel(authCardLayout);
        WLanAccessPointsAuthenticationPage authPanel = null;
        try {
            authPanel = new WLanAccessPointsAuthenticationPage();
            authPanel.init(getParams(), this.pageDescriptor, instance);
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
        jPAuthEnterprise = authPanel;
        // Personal mode needs no extra fields here, so its card is an empty panel.
        jPAuthentication.add(new JPanel(), AUTH_PERSONAL);
        jPAuthentication.add(jPAuthEnterprise, AUTH_ENTERPRISE);
        initWPASubPage(getParams(), instance);
    }

    private void initWPASubPage(ParameterSet ps, int instance) {
        JPanel jPTop = new JPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(jPTop, true);
        ppb.setElementColumnCount(2);
        ppb.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%" + ".network_name", instance));
        ppb.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%" + ".user_defined", instance));
        // Kept because its combo box drives both passphrase handling and card switching.
        typeLPGC = ppb.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%" + ".wpa.type", instance));


        // Kept so its components can be handed to the disable listener.
        passphraseLPGC = ppb.addParamAsOptionalPasswordField(ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%" + ".wpa.passphrase", instance),
                ps.getCdd().getLabel("network.show_passphrase"));

        ppb.addParams(ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%" + ".wpa.pairwise_cipher",
                instance), ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%" + ".wpa.scan_ssid", instance));

        // Row 0 spans both columns with no vertical weight, so the grid stays at its preferred
        // height above the card panel.
        mainPanel.add(jPTop, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));

        JComponent authComp = typeLPGC.getComp().getInputComp();
        // If the type control is not a combo box, no listeners are attached and the personal card
        // stays visible.
        if (authComp instanceof JComboBox) {
            this.disablePassPhraseList = getDisablePassphraseList();
            // With no EAP entries the list is empty and no listeners are registered, so the card
            // never changes.
            if (this.disablePassPhraseList.size() > 0) {
                ((JComboBox) authComp)
                        .addActionListener(new ConfDlgDisableOnItemSel(passphraseLPGC.getComponents(), this.disablePassPhraseList));
                ((JComboBox) authComp).addActionListener(this);
                // Listeners react only to later changes, so the initial card is synced to the
                // current selection here; e.g. items WPA-PSK and WPA2-EAP give list [1], and a
                // preselected index 1 shows the enterprise card.
                if (this.disablePassPhraseList.contains(((JComboBox) authComp).getSelectedIndex())) {
                    authCardLayout.show(jPAuthentication, AUTH_ENTERPRISE);
                }
            }
        }

    }

    /*
    * Returns a list of JComboBox indices, where passphrase should be disabled
    * */
    private List<Integer> getDisablePassphraseList() {
        // Result is an empty list when the type control is not a combo box or has no matching
        // items.
        List<Integer> retVal = new ArrayList<>();
        JComponent authComp = typeLPGC.getComp().getInputComp();
        if (authComp instanceof JComboBox) {
            JComboBox cb = (JComboBox) authComp;
            int count = cb.getItemCount();
            for (int i = 0; i < count; i++) {
                Object obj = cb.getItemAt(i);
                if (obj instanceof StringrangeItem) {
                    StringrangeItem sri = (StringrangeItem) obj;
                    // Only StringrangeItem entries whose value exactly matches one of the two EAP
                    // strings count; other item types are skipped.
                    if ("WPA-EAP".equals(sri.getValue()) || "WPA2-EAP".equals(sri.getValue())) {
                        retVal.add(i);
                    }
                }
            }
        }
        return retVal;
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }

    /**
     * Invoked when an action occurs.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        JComponent authComp = typeLPGC.getComp().getInputComp();

        // Ignores events from any component other than the WPA type combo.
        if (e.getSource() != null && e.getSource().equals(authComp)) {
            int selIndex = ((JComboBox) authComp).getSelectedIndex();
            // The list is non-null here because this listener is registered only after the list
            // was assigned.
            if (this.disablePassPhraseList.contains(selIndex)) {
                authCardLayout.show(jPAuthentication, AUTH_ENTERPRISE);
            } else {
                // Any other index, including -1 for no selection, falls back to the personal card.
                authCardLayout.show(jPAuthentication, AUTH_PERSONAL);
            }
        }
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return mainPanel;
    }
}
