/*
 * Builds the wireless-LAN encryption page: a row of three mutually exclusive radio buttons (none,
 * WEP, WPA) above a CardLayout panel holding one card per choice. The constructor runs
 * initRadioButtonsPanel first, which creates every component and the card panel through
 * createUIComponents and init, then addEncryptionPanel places that card panel under the radios.
 * init derives the starting selection and visible card from the current parameter values, and
 * EncryptionTypeAL then switches the card whenever a radio button fires. The nested factory builds
 * a page and hands back only its main panel.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.PRadioButton;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class WLanSecurityPage extends AbstractConfDlgNetworkBasePage {

    /**
     * Card names for jPEncryption; each radio button maps to exactly one of these three keys.
     */
    private static final String WPA_ENCRYPTION="WPA_ENCRYPTION";
    private static final String WEP_ENCRYPTION="WEP_ENCRYPTION";
    private static final String NO_ENCRYPTION="NO_ENCRYPTION";
    private JPanel mainPanel;
    private JComponent jRBNoEncryption;
    private JComponent jRBWEPEncryption;
    private JComponent jRBWPAEncryption;

    private JPanel jPEncryption;
    private ButtonGroup bgEncryption;
    private JPanel emptyPanel;
    private JPanel jPWEPEncryption;
    private CardLayout encryptionCardLayout;
    private JPanel jPWPAEncryption;

    private ConfDlgPageDescriptor pageDescriptor;
    private ParameterSet params;


    /**
     * The descriptor is kept in a field before any panel is built because createUIComponents
     * passes it on to the WPA sub-page.
     */
    public WLanSecurityPage(ParameterSet params,Window parent,ConfDlgPageDescriptor pageDescriptor) {
        super(params,parent);
        this.params=params;
        this.pageDescriptor=pageDescriptor;
        initRadioButtonsPanel();
        addEncryptionPanel();
    }

    private void initRadioButtonsPanel(){
        // Must come first: the three radio button fields stay null until createUIComponents has
        // run init.
        createUIComponents();
        mainPanel=new JPanel();
        mainPanel.setLayout(new GridBagLayout());
        JPanel jPRadios=new JPanel();
        ParamPanelBuilder ppb=new ParamPanelBuilder(jPRadios,true);
        // Three columns so the three radio buttons sit side by side in one row.
        ppb.setElementColumnCount(3);
        ppb.addComponent(jRBNoEncryption);
        ppb.addComponent(jRBWEPEncryption);
        ppb.addComponent(jRBWPAEncryption);
        // Row 0 has weighty 0, so any extra height goes to the rows added by addEncryptionPanel.
        mainPanel.add(jPRadios,new GridBagConstraints(0,0,1,1,1,0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(5,5,5,5),0,0));
    }

    /**
     * Relies on jPEncryption already existing, so it may only run after initRadioButtonsPanel.
     */
    private void addEncryptionPanel(){
        GridBagConstraints gbc=new GridBagConstraints();
        gbc.gridx=0;
        gbc.gridy=1;
        gbc.weightx=1.0;
        gbc.weighty=1.0;
        gbc.anchor=GridBagConstraints.NORTHWEST;
        gbc.fill=GridBagConstraints.BOTH;
        mainPanel.add(jPEncryption,gbc);
        // An empty filler panel at row 2 shares the spare vertical space with the card panel and
        // keeps content pinned to the top.
        mainPanel.add(new JPanel(),new GridBagConstraints(0,2,1,5,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(5,5,5,5),0,0));
    }

    /**
     * Creates the button group before init adds the radio buttons to it, then fills the card panel
     * with the empty, WEP and WPA panels.
     */
    private void createUIComponents() {
        bgEncryption=new ButtonGroup();

        WLanWEPEncryptionPage wepEncryptPanel=new WLanWEPEncryptionPage(getParams(), getParent());
        this.jPWEPEncryption=wepEncryptPanel.getMainPanel();

        // The card for no encryption is not blank: it still shows the network name parameter in a
        // two-column layout.
        emptyPanel=new JPanel();
        ParamPanelBuilder ppb=new ParamPanelBuilder(emptyPanel, true);
        ppb.setElementColumnCount(2);
        ppb.addParam(params.getParameter("network.interfaces.wirelesslan.device0.network_name"));
        ppb.setElementColumnCount(1);
        encryptionCardLayout=new CardLayout();
        jPEncryption=new JPanel(encryptionCardLayout);

        WLanWPAEncryptionPage wpaEncryptPanel=new WLanWPAEncryptionPage(getParams(),pageDescriptor, getParent());
        this.jPWPAEncryption=wpaEncryptPanel.getMainPanel();

        jPEncryption.add(emptyPanel,NO_ENCRYPTION);
        jPEncryption.add(jPWEPEncryption,WEP_ENCRYPTION);
        jPEncryption.add(jPWPAEncryption,WPA_ENCRYPTION);
        // Runs last because init shows cards on jPEncryption, so all three cards must already be
        // added.
        init(getParams());
    }
    /**
     * The WEP radio is bound to the enable_encryption parameter and the WPA radio to wpa.enabled;
     * the no-encryption radio wraps a plain PRadioButton tied to the WEP parameter's control.
     */
    private void init(ParameterSet ps) {
        Parameter pWEPEncryption=ps.getParameter("network.interfaces.wirelesslan.device0.enable_encryption");
        Parameter pWPAEncryption=ps.getParameter("network.interfaces.wirelesslan.device0.wpa.enabled");
        ConfDlgData cdd=ps.getCdd();

        // Falls back to the literal "Disable Encryption" when the label lookup has no entry.
        String disableEncrypt=cdd.getLabel("network.no_encryption_label", "Disable Encryption");

        jRBNoEncryption=new ParamGuiComp(new PRadioButton(disableEncrypt),2,pWEPEncryption.getCtrlCB());
        jRBWEPEncryption=pWEPEncryption.getGuiRepresentationRB(pWEPEncryption);
        jRBWPAEncryption=pWPAEncryption.getGuiRepresentationRB(pWEPEncryption);
        ((ParamGuiComp)jRBWEPEncryption).add2ButtonGrp(bgEncryption);
        ((ParamGuiComp)jRBWPAEncryption).add2ButtonGrp(bgEncryption);
        ((ParamGuiComp)jRBNoEncryption).add2ButtonGrp(bgEncryption);
        // Called after all three buttons join the group, so a setSelected call here clears
        // whichever other button was selected.
        initRadioButtons();

        // Listeners are added only after initRadioButtons has set the starting state; one shared
        // instance decides the card from the event source.
        EncryptionTypeAL encryptAL=new EncryptionTypeAL();
        ((ParamGuiComp)jRBWEPEncryption).getInputCompAsTogBut().addActionListener(encryptAL);
        ((ParamGuiComp)jRBNoEncryption).getInputCompAsTogBut().addActionListener(encryptAL);
        ((ParamGuiComp)jRBWPAEncryption).getInputCompAsTogBut().addActionListener(encryptAL);
    }

    /**
     * Chooses the starting radio button and card. With WPA available: neither selected gives no
     * encryption, WEP alone keeps the default WEP card, and a selected WPA always wins. Without
     * WPA, WEP stays only if selected, otherwise no encryption.
     */
    private void initRadioButtons(){
        try{
        Parameter pWPAEncryption=getParams().getParameter("network.interfaces.wirelesslan.device0.wpa.enabled");
        boolean wepSelected=((ParamGuiComp)jRBWEPEncryption).getInputCompAsTogBut().isSelected();
        // wpaSupported is true unless the device reports the WPA parameter as not available.
        boolean wpaSupported=!pWPAEncryption.paramNotAvailable();
        //by default, the WEP encryption panel is shown
        encryptionCardLayout.show(jPEncryption, WEP_ENCRYPTION);
        //if both modes are available
        if(wpaSupported)
        {
            // The WEP state was read before this line, so wepSelected reflects the value before
            // any change made below.
            boolean wpaSelected=((JToggleButton)(JToggleButton)((ParamGuiComp)jRBWPAEncryption).getInputComp()).isSelected();
            //default selection in case none of the encryption is selected
            if(!wepSelected && !wpaSelected)
            {
                ((JToggleButton)(JToggleButton)((ParamGuiComp)jRBNoEncryption).getInputComp()).setSelected(true);
                encryptionCardLayout.show(jPEncryption, NO_ENCRYPTION);

            }
            //if both WEP and WPA are enabled, WPA is selected
            if(wepSelected && wpaSelected)
            {
                ((JToggleButton)(JToggleButton)((ParamGuiComp)jRBWPAEncryption).getInputComp()).setSelected(true);
                encryptionCardLayout.show(jPEncryption, WPA_ENCRYPTION);
            }
            //if WPA is enabled, select WPA
            if(wpaSelected)
            {
                ((ParamGuiComp)jRBWPAEncryption).getInputCompAsTogBut().setSelected(true);
                encryptionCardLayout.show(jPEncryption, WPA_ENCRYPTION);
            }
        }
        else if(!wepSelected)
        {
            /*if wpa is not supported, WEP stays shown only if it's selected,
             * otherwise no encryption is selected.
             */
            ((JToggleButton)(JToggleButton)((ParamGuiComp)jRBNoEncryption).getInputComp()).setSelected(true);
            encryptionCardLayout.show(jPEncryption, NO_ENCRYPTION);
        }
        }catch(ClassCastException ccex){
            // On a cast failure the stack trace is printed and whatever card was shown before the
            // failure stays visible.
            ccex.printStackTrace();
        }
    }

    public JPanel getMainPanel()
    {
        return mainPanel;
    }

    /**
     * Maps the firing button to its card; any source other than the WEP or WPA input, including
     * the no-encryption button, shows the no-encryption card.
     */
    private class EncryptionTypeAL implements ActionListener{
        @Override
        public void actionPerformed(ActionEvent e) {
            if(e.getSource()!=null)
            {
                if(e.getSource().equals(((ParamGuiComp)jRBWEPEncryption).getInputComp()))
                    encryptionCardLayout.show(jPEncryption, WEP_ENCRYPTION);
                else if (e.getSource().equals(((ParamGuiComp)jRBWPAEncryption).getInputComp()))
                    encryptionCardLayout.show(jPEncryption, WPA_ENCRYPTION);
                else
                    encryptionCardLayout.show(jPEncryption, NO_ENCRYPTION);
            }
        }
    }

    /**
     * Builds a fresh page on each call with the factory's parent window and page descriptor, and
     * returns only its main panel.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
            WLanSecurityPage p = new WLanSecurityPage(params, getParentWindow(),getPageDescriptor());
            return p.getMainPanel();
        }
    }
}
