/*
 * Builds the WEP settings panel: the network name on a full-width row, then a two-column grid with
 * transmit key id, key format and the four indexed key parameters 0 to 3. WLanSecurityPage embeds
 * the result as its WEP card.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;

import java.awt.Window;

import javax.swing.JPanel;

public class WLanWEPEncryptionPage extends AbstractConfDlgNetworkBasePage {
   private JPanel mainPanel;
    /**
     * The whole panel is built in the constructor, so getMainPanel returns a finished panel right
     * after construction.
     */
    public WLanWEPEncryptionPage(ParameterSet params,Window parent) {
        super(params,parent);
        init(params);
    }
    private void init(ParameterSet ps) {
        mainPanel= new JPanel();
        ParamPanelBuilder ppb=new ParamPanelBuilder(mainPanel,true);
        ppb.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.network_name"));
        ppb.setElementColumnCount(2);
        // The four key entries come from one name pattern, with the index 0 to 3 passed alongside
        // it.
        ppb.addParams(ps.getParameter("network.interfaces.wirelesslan.device0.transmit_key_id"),
                ps.getParameter("network.interfaces.wirelesslan.device0.key_format"),
				ps.getParameter("network.interfaces.wirelesslan.device0.key%",0),	
				ps.getParameter("network.interfaces.wirelesslan.device0.key%",1),	
				ps.getParameter("network.interfaces.wirelesslan.device0.key%",2),	
				ps.getParameter("network.interfaces.wirelesslan.device0.key%",3));
    }

    public JPanel getMainPanel(){
        return mainPanel;
    }
}
