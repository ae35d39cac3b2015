/*
 * Builds the proxy page of one OpenVPN session. init adds the proxy type combo box and a card
 * panel that switches between a hint message and an empty card. It also adds an address group laid
 * out in two element columns, plus username and password fields. Changes of the type combo box
 * reach three listeners: ProxyTypeItemListener picks the card, and two ConfDlgDisableOnItemSel
 * instances are tied to value lists. The list {"0","s"} covers the credentials, and {"0"} covers
 * address, port and retry. cardLayout and cardPanel are shared between init and the listener, so
 * the listener relies on init having set them.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl.openvpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
 *  OpenVpnProxyPanel
 */
public class OpenVpnProxyPanel extends AbstractConfDlgPanel {

    /**
     * Prefix of every parameter key on this page; for example "type" gives
     * "sessions.openvpn%.vpnopts.proxy.type".
     */
    private String paramPrefix = "sessions.openvpn%.vpnopts.proxy.";

    private CardLayout cardLayout;

    private JPanel cardPanel;

    private void init(ParameterSet ps, int instanceID) {

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        Parameter typeParam = ps.getParameter(paramPrefix + "type", instanceID);
        LabeledParamGuiComp typeLPGC = ppb.addParam(typeParam);

        // Card panel row, placed right after the type combo box.
        cardPanel = ppb.addPanel(false);

        cardLayout = new CardLayout();
        cardPanel.setLayout(cardLayout);

        JPanel messagePanel = new JPanel(new BorderLayout());
        String httpMessage = SpringContextWrapper.getMessage("network.openvpn.proxy.message");

        JLabel messageLabel = new JLabel(httpMessage);
        messageLabel.setFont(messageLabel.getFont().deriveFont(Font.ITALIC));
        messagePanel.add(messageLabel, BorderLayout.EAST);

        // CardLayout shows the first card added, so "message" stays visible until the combo box
        // fires its first item event.
        cardPanel.add(messagePanel, "message");
        cardPanel.add(new JPanel(), "empty");

        // Registered after both cards exist, so show can find them by name.
        typeLPGC.getInputCompAsComboBox().addItemListener(new ProxyTypeItemListener());

        JPanel addressPanel = ppb.addPanel(true);
        // This nested builder places address, port and retry into addressPanel rather than this
        // panel; the column count is set before any parameter is added.
        ParamPanelBuilder  builder = new ParamPanelBuilder(addressPanel, true);
        builder.setElementColumnCount (2);

        LabeledParamGuiComp addressLPGC = builder.addParam( ps.getParameter(paramPrefix + "address", instanceID) );

        LabeledParamGuiComp portLPGC = builder.addParamAsIntegerTextField(ps.getParameter(paramPrefix + "port", instanceID) );

        LabeledParamGuiComp retryLPGC = builder.addParam( ps.getParameter(paramPrefix + "retry", instanceID) );

        ppb.addPanel(true);

        LabeledParamGuiComp userNameLPGC = ppb.addParam( ps.getParameter(paramPrefix + "username", instanceID) );

        LabeledParamGuiComp passwLPGC = ppb.addParam( ps.getParameter(paramPrefix + "crypt_password", instanceID) );

        // "0" is in both lists, "s" only in the credentials list, and any other value, such as
        // "h", is in neither.
        String[] none = {"0"};
        String[] socks = {"0", "s"};

        // The casts throw ClassCastException if the type parameter is not a StringrangeParameter.
        ConfDlgDisableOnItemSel disabbleAll = new ConfDlgDisableOnItemSel ( socks,
                                                                (StringrangeParameter) typeParam,
                                                                true,
                                                                new IConfDlgGUIComponentContainer[]{userNameLPGC, passwLPGC});

        ConfDlgDisableOnItemSel disableAddress = new ConfDlgDisableOnItemSel ( none,
                                                                (StringrangeParameter) typeParam,
                                                                true,
                                                                new IConfDlgGUIComponentContainer[]{ addressLPGC, portLPGC, retryLPGC });

        disabbleAll.attachToComboBox(typeLPGC);
        disableAddress.attachToComboBox(typeLPGC);
    }

    // shows the proxy message card only for the "h" proxy type
    @ConfDlgEnableDependencyItemListenerAnnotation
    private class ProxyTypeItemListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            // JComboBox fires DESELECTED for the old item and then SELECTED for the new one, and
            // both reach here. Going from "h" to "s" first shows "message", then "empty", so the
            // last event decides the card.
            if (((StringrangeItem) e.getItem()).getValue().equals("h")) {
                cardLayout.show(cardPanel, "message");
            } else {
                cardLayout.show(cardPanel, "empty");
            }
        }
    }

    /**
     *  Factory class for creating an <code>OpenVpnProxyPanel</code>
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(ParameterSet ps, Object[]o) throws Exception {

            OpenVpnProxyPanel panel = new OpenVpnProxyPanel();
            // init is private, so only code inside OpenVpnProxyPanel, such as this nested factory,
            // can call it.
            panel.init(ps, getInstanceID());
            return panel;
        }
    }
}
