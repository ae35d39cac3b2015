/*
 * Builds the WEP settings panel for one alternative WLAN SSID instance: SSID name, user-defined
 * flag, transmit key id, key format and the four keys, laid out with two element columns. The
 * constructor builds the panel and then asks ConfDlgNodeWithContentForm to set the activation
 * state of the parameter components inside it. AddWLanDlg takes the panel through getMainPanel and
 * uses it as its WEP card.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;
import de.zalrono.rm.confdlg.ui.ConfDlgNodeWithContentForm;

import java.awt.Window;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WLanAccessPointsWEPEncryptionSubPage extends AbstractConfDlgNetworkBasePage {
    private static final Log log = LogFactory.getLog(WLanAccessPointsWEPEncryptionSubPage.class);
    
    private JPanel mainPanel;
    
    public WLanAccessPointsWEPEncryptionSubPage(ParameterSet params, int instance, Window parent) {
        super(params, parent);
        // Must come before the activation call, which works on the mainPanel created here.
        initWEPSubPage(params, instance);
        ConfDlgNodeWithContentForm.initializeParamGuiCompActivationState(mainPanel);
    }
    
    private void initWEPSubPage(ParameterSet ps, int instance) {
        mainPanel = new JPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(mainPanel, true);
        ppb.setElementColumnCount(2);
        ppb.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.network_name", instance));
        ppb.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.user_defined", instance));
        ppb.addParams(ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.transmit_key_id", instance),
                    ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.key_format", instance),
                    ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.key0", instance),
                    ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.key1", instance),
                    ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.key2", instance),
                    ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.key3", instance)
                    );
    }
    
    /**
     * Null only if construction failed before initWEPSubPage finished; otherwise this is the panel
     * the activation state was applied to.
     */
    public JPanel getMainPanel() {
        return mainPanel;
    }
    
}
