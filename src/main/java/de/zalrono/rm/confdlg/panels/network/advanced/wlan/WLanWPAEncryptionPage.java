/*
 * Builds the WPA settings panel: network name, WPA type, an optional passphrase field, pairwise
 * cipher and scan_ssid at the top, and a CardLayout area below. That area is empty for personal
 * authentication and holds WLanAuthenticationPage for enterprise. When the type is a combo box
 * offering WPA-EAP or WPA2-EAP, selecting one of those entries hands the passphrase components to
 * ConfDlgDisableOnItemSel and switches to the enterprise card; other entries show the empty card.
 * The constructor creates mainPanel before createUIComponents, because init adds the top panel to
 * it.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;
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

public class WLanWPAEncryptionPage extends AbstractConfDlgNetworkBasePage implements ActionListener {
	private static final Log log = LogFactory.getLog(WLanWPAEncryptionPage.class);
	private static final String AUTH_PERSONAL="AUTH_PERSONAL";
	private static final String AUTH_ENTERPRISE="AUTH_ENTERPRISE";
    /**
     * StringrangeItem values in the type combo box that count as enterprise (EAP) authentication.
     */
    public static final String WPA_EAP="WPA-EAP";
    public static final String WPA2_EAP="WPA2-EAP";
	
    private LabeledParamGuiComp typeLPGC;
    private LabeledParamGuiComp passphraseLPGC;

    private JPanel mainPanel;
	private JPanel jPAuthentication;
	private JPanel jPAuthEnterprise;
	private CardLayout authCardLayout;
	/**
	 * Indices of the type combo box entries whose value is WPA-EAP or WPA2-EAP; set only when the
	 * type input is a combo box.
	 */
	private List<Integer> disablePassPhraseList;
	private ConfDlgPageDescriptor pageDescriptor;
    public WLanWPAEncryptionPage(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, Window parent) {
        super(params, parent);
        this.pageDescriptor=pageDescriptor;
        mainPanel=new JPanel();
        mainPanel.setLayout(new GridBagLayout());
        createUIComponents();
        GridBagConstraints gbc=new GridBagConstraints();
        gbc.gridx=0;
        // Row 4, two columns wide, taking all spare space, so the authentication card sits under
        // the top panel at row 0.
        gbc.gridy=4;
        gbc.gridwidth=2;
        gbc.weightx=1.0;
        gbc.weighty=1.0;
        gbc.fill=GridBagConstraints.BOTH;
        mainPanel.add(jPAuthentication,gbc);

    }

    /**
     * Builds the authentication card panel before init runs, since init may show its enterprise
     * card.
     */
    private void createUIComponents() {
		authCardLayout=new CardLayout();
		jPAuthentication=new JPanel(authCardLayout);
        WLanAuthenticationPage authPanel=null;
		try {
			authPanel = new WLanAuthenticationPage();
			authPanel.init(getParams(), pageDescriptor, -1);
		} catch (Exception e) {
			// A failure while building the authentication page is only logged, and building
			// continues.
			log.error(e.getLocalizedMessage(),e);
		}
        jPAuthEnterprise=authPanel;
		// The personal card is added first, so CardLayout shows it until init or actionPerformed
		// choose otherwise.
		jPAuthentication.add(new JPanel(),AUTH_PERSONAL);
		jPAuthentication.add(jPAuthEnterprise,AUTH_ENTERPRISE);
        init(getParams());
    }

    private void init(ParameterSet ps) {
    	JPanel jPTop=new JPanel();
    	ParamPanelBuilder ppb=new ParamPanelBuilder(jPTop,true);
    	ppb.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.network_name"));
    	ppb.setElementColumnCount(2);
        this.typeLPGC=ppb.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.wpa.type"));
        this.passphraseLPGC=ppb.addParamAsOptionalPasswordField(ps.getParameter("network.interfaces.wirelesslan.device0.wpa.passphrase"),
        		ps.getCdd().getLabel("network.show_passphrase"));
        ppb.addParams(ps.getParameter("network.interfaces.wirelesslan.device0.wpa.pairwise_cipher"),
                ps.getParameter("network.interfaces.wirelesslan.device0.wpa.scan_ssid"));

        mainPanel.add(jPTop,new GridBagConstraints(0,0,2,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(5,5,5,5),0,0));        
        JComponent authComp=typeLPGC.getComp().getInputComp();
        if(authComp instanceof JComboBox){
        	 // Example: type items [WPA-PSK, WPA-EAP, WPA2-EAP] give the list [1, 2].
        	 disablePassPhraseList =getDisablePassphraseList();
        	// Both listeners are registered only when at least one EAP entry exists, so
        	// actionPerformed never runs with the list unset.
        	if(disablePassPhraseList.size()>0){
        		((JComboBox)authComp).addActionListener(new ConfDlgDisableOnItemSel(passphraseLPGC.getComponents(),disablePassPhraseList));
        		((JComboBox)authComp).addActionListener(this);
        		// Matches the starting card to the stored type: an EAP selection opens the
        		// enterprise card at once.
        		if(disablePassPhraseList.contains(((JComboBox)authComp).getSelectedIndex())){
        			authCardLayout.show(jPAuthentication, AUTH_ENTERPRISE);
        		}
        	}
        }
    }

    /**
     * Scans every combo box item and keeps the index of each StringrangeItem whose value equals
     * WPA_EAP or WPA2_EAP; items of other types are skipped, and a non-combo input gives an empty
     * list.
     */
    private List<Integer> getDisablePassphraseList() {
		List<Integer> retVal=new ArrayList<Integer>();
		JComponent authComp=typeLPGC.getComp().getInputComp();
        if(authComp instanceof JComboBox){
        	JComboBox cb=(JComboBox)authComp;
        	int count=cb.getItemCount();
        	for(int i=0;i<count;i++){
        		Object obj=cb.getItemAt(i);
        		if(obj instanceof StringrangeItem){
        			StringrangeItem sri=(StringrangeItem)obj;
        			if(WPA_EAP.equals(sri.getValue()) || WPA2_EAP.equals(sri.getValue())){
        				retVal.add(i);
        			}
        		}
        	}
        }
		return retVal;
	}

	public JPanel getMainPanel(){
        return mainPanel;
    }

	@Override
	public void actionPerformed(ActionEvent e) {
		 // Only events from the type input are handled; the index decides between enterprise and
		 // personal cards.
		 JComponent authComp=typeLPGC.getComp().getInputComp();		 
		 if (e.getSource() != null && e.getSource().equals(authComp)) {
			 int selIndex = ((JComboBox) authComp).getSelectedIndex();
			 if (disablePassPhraseList.contains(selIndex)) {
				 authCardLayout.show(jPAuthentication, AUTH_ENTERPRISE);
			 } else {
				 authCardLayout.show(jPAuthentication, AUTH_PERSONAL);
			 }
		 }		 
	}

	public JComponent $$$getRootComponent$$$() {
		return mainPanel;
	}

}
