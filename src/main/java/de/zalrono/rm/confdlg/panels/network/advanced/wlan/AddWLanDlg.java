/*
 * Dialog for adding or editing one alternative WLAN SSID instance: the user picks no encryption,
 * WEP or WPA, and the matching settings panel is shown below the choice. The constructor stores
 * the parameter set and instance. It then calls init, which builds the radio row and a CardLayout
 * panel holding the three encryption cards, and hands the finished mainPanel to the base dialog
 * before packing, centering and showing it. The WEP and WPA radios come from the enable_encryption
 * and wpa.enabled parameters, and an inner listener switches the card whenever one of the three
 * radios fires. onOk rejects an empty SSID or one matching another instance, and the nested
 * factory builds the dialog for a given instance id.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.PRadioButton;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class AddWLanDlg extends AbstractConfDlgBaseDlg {
    /**
     * Shared bundle whose keys supply the warning texts and the warning title that onOk shows.
     */
    public static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg"); // NOI18N

    /**
     * Assigned in the constructor before init, because createUIComponents reads both to build the
     * sub-pages and to look up this instance's parameters.
     */
    protected ParameterSet ps;
    protected int instance;
    /**
     * Card keys under which the three encryption panels are registered in jPEncryption;
     * initRadioButtons and the listener must show cards by these same keys.
     */
    private static final String WPA_ENCRYPTION = "WPA_ENCRYPTION";
    private static final String WEP_ENCRYPTION = "WEP_ENCRYPTION";
    private static final String NO_ENCRYPTION = "NO_ENCRYPTION";
    private JPanel mainPanel;
    private JComponent jRBNoEncryption;
    private JComponent jRBWEPEncryption;
    private JComponent jRBWPAEncryption;
    private JPanel jPEncryption;
    private ButtonGroup bgEncryption;
    /**
     * Card shown for the no-encryption choice; it still carries the SSID name field, so a name can
     * be entered when neither WEP nor WPA is chosen.
     */
    private JPanel EMPTY_PANEL_1;
    private JPanel jPWEPEncryption;
    private CardLayout encryptionCardLayout;
    private JPanel jPWPAEncryption;

    /**
     * Must run first: it calls createUIComponents, which fills the radio fields and jPEncryption
     * that this method and addEncryptionPanel both use. The three radios are placed in one row,
     * three element columns wide, in grid row 0 of mainPanel, stretched horizontally only.
     */
    private void initRadioButtonsPanel() {
        createUIComponents();
        
        mainPanel = new JPanel();
        mainPanel.setLayout(new GridBagLayout());
        
        JPanel jPRadios = new JPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(jPRadios, true);
        ppb.setElementColumnCount(3);
        ppb.addComponent(jRBNoEncryption);
        ppb.addComponent(jRBWEPEncryption);
        ppb.addComponent(jRBWPAEncryption);
        mainPanel.add(jPRadios, new GridBagConstraints(0,0,1,1,1.0,0.0
            ,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(5,5,5,5),0,0));
    }
    
    /**
     * Puts the card panel in grid row 1, filling both ways, and a blank filler panel spanning rows
     * 2 to 6 with the same vertical weight, so extra height is shared between the cards and the
     * filler instead of going to the radio row.
     */
    private void addEncryptionPanel() {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0d;
        gbc.weighty = 1.0d;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.BOTH;
        mainPanel.add(jPEncryption, gbc);
        mainPanel.add(new JPanel(),new GridBagConstraints(0,2,1,5,1.0,1.0
            ,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(5,5,5,5),0,0));
    }

    /**
     * Builds the three cards first, then the three radios, and joins the radios in one ButtonGroup
     * so that only one stays selected. initRadioButtons then sets the starting radio and card, and
     * the listener is attached only after that.
     */
    private void createUIComponents() {
        bgEncryption = new ButtonGroup();
        WLanAccessPointsWEPEncryptionSubPage wepEncryptPanel = new WLanAccessPointsWEPEncryptionSubPage(ps, instance, getOwner());
        jPWEPEncryption = wepEncryptPanel.getMainPanel();
        EMPTY_PANEL_1 = new JPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(EMPTY_PANEL_1, true);
        ppb.setElementColumnCount(2);
        ppb.addParam(ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.network_name", instance));
        // Switches the builder back to one element column after the two-column SSID row.
        ppb.setElementColumnCount(1);
        // create UI components
        encryptionCardLayout = new CardLayout();
        jPEncryption = new JPanel(encryptionCardLayout);
        WLanAccessPointsWPAEncryptionSubPage wpaEncryptPanel = new WLanAccessPointsWPAEncryptionSubPage(ps, null, instance, getOwner());
        jPWPAEncryption = wpaEncryptPanel.getMainPanel();
        jPEncryption.add(EMPTY_PANEL_1, NO_ENCRYPTION);
        jPEncryption.add(jPWEPEncryption, WEP_ENCRYPTION);
        jPEncryption.add(jPWPAEncryption, WPA_ENCRYPTION);
        
        // create RadioButtons
        Parameter pWEPEncryption = ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.enable_encryption", instance);
        Parameter pWPAEncryption = ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.wpa.enabled", instance);
        ConfDlgData cdd = ps.getCdd();
        String disableEncrypt = cdd.getLabel("network.no_encryption_label", "Disable Encryption");
        // The no-encryption radio has no parameter of its own; it wraps a plain PRadioButton
        // together with the control checkbox of the WEP parameter.
        jRBNoEncryption = new ParamGuiComp(new PRadioButton(disableEncrypt), 2, pWEPEncryption.getCtrlCB());
        jRBWEPEncryption = pWEPEncryption.getGuiRepresentationRB(pWEPEncryption);
        jRBWPAEncryption = pWPAEncryption.getGuiRepresentationRB(pWEPEncryption);

        ((ParamGuiComp) jRBWEPEncryption).add2ButtonGrp(bgEncryption);
        ((ParamGuiComp) jRBWPAEncryption).add2ButtonGrp(bgEncryption);
        ((ParamGuiComp) jRBNoEncryption).add2ButtonGrp(bgEncryption);
        initRadioButtons();
        // add listener to radiobuttons
        EncryptionTypeAL listener = new EncryptionTypeAL();
        ((ParamGuiComp) jRBWEPEncryption).getInputCompAsTogBut().addActionListener(listener);
        ((ParamGuiComp) jRBNoEncryption).getInputCompAsTogBut().addActionListener(listener);
        ((ParamGuiComp) jRBWPAEncryption).getInputCompAsTogBut().addActionListener(listener);
    }

    /**
     * Chooses the starting radio and card from the selection the parameters gave the WEP and WPA
     * radios, with the WEP card shown as the default. When WPA is available: neither selected
     * selects no encryption; WPA selected, alone or together with WEP, shows the WPA card; WEP
     * alone keeps the WEP card. When WPA is not available, an unselected WEP radio falls back to
     * no encryption. A ClassCastException from the casts is only printed, and whichever card was
     * shown last stays visible.
     */
    private void initRadioButtons() {
        try {
            Parameter pWPAEncryption;
            pWPAEncryption = ps.getParameter("network.interfaces.wirelesslan.device0.alt_ssid%.wpa.enabled", instance);
            boolean wepSelected = ((ParamGuiComp) jRBWEPEncryption).getInputCompAsTogBut().isSelected();
            // When the WPA parameter is not available, the WPA radio's state is never read and
            // only the WEP selection decides.
            boolean wpaSupported = !pWPAEncryption.paramNotAvailable();
            encryptionCardLayout.show(jPEncryption, WEP_ENCRYPTION);
            if (wpaSupported) {
                boolean wpaSelected = ((JToggleButton) ((ParamGuiComp) jRBWPAEncryption).getInputComp()).isSelected();
                if(!wepSelected && !wpaSelected) {
                    ((JToggleButton) ((ParamGuiComp) jRBNoEncryption).getInputComp()).setSelected(true);
                    encryptionCardLayout.show(jPEncryption, NO_ENCRYPTION);
                }
                if(wepSelected && wpaSelected) {
                    ((JToggleButton) ((ParamGuiComp) jRBWPAEncryption).getInputComp()).setSelected(true);
                    encryptionCardLayout.show(jPEncryption, WPA_ENCRYPTION);
                }
                if (wpaSelected) {
                    ((ParamGuiComp) jRBWPAEncryption).getInputCompAsTogBut().setSelected(true);
                    encryptionCardLayout.show(jPEncryption, WPA_ENCRYPTION);
                }
                
            } else {
                if(!wepSelected) {
                    ((JToggleButton) ((ParamGuiComp) jRBNoEncryption).getInputComp()).setSelected(true);
                    encryptionCardLayout.show(jPEncryption, NO_ENCRYPTION);
                }
            }
            
        } catch (ClassCastException ccex) {
            ccex.printStackTrace();
        }
    }
    
    /**
     * Null until init has run inside the constructor.
     */
    public JPanel getMainPanel() {
        return mainPanel;
    }

    /**
     * Maps the firing toggle to its card by comparing the event source with each radio's input
     * component. The listener is registered on the three radios only, so any other source is the
     * no-encryption radio and gets the empty card.
     */
    private class EncryptionTypeAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if(e.getSource() != null) {
                if (e.getSource().equals(((ParamGuiComp) jRBWEPEncryption).getInputComp())) {
                    encryptionCardLayout.show(jPEncryption, WEP_ENCRYPTION);
                } else if(e.getSource().equals(((ParamGuiComp) jRBWPAEncryption).getInputComp())) {
                    encryptionCardLayout.show(jPEncryption, WPA_ENCRYPTION);
                } else {
                    encryptionCardLayout.show(jPEncryption, NO_ENCRYPTION);
                }
            }
        }
    }
    
    /**
     * Builds, sizes, centers and shows the dialog in one go. Any exception during setup is only
     * printed, so the caller still receives the partly built dialog object.
     */
    public AddWLanDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
        super(pdlg, title);
        this.instance = instance;
        this.ps = paramSet;
        try {
            init(paramSet, instance);
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Order matters: the radio panel step creates mainPanel and every component, the encryption
     * panel is then added beneath it, and only the finished mainPanel is handed to the base
     * dialog.
     */
    private void init(ParameterSet ps, int instance) {
        initRadioButtonsPanel();
        addEncryptionPanel();
        add2MainPanel(mainPanel);
    }

    /**
     * Keeps the dialog open by returning false after showing a warning when the SSID is empty or
     * when another instance has the same name. Only when both checks pass is the dialog disposed
     * and true returned.
     */
    public boolean onOk() {
        String ssidName = "network.interfaces.wirelesslan.device0.alt_ssid%.network_name";
        Parameter ssidParam = ps.getParameter(ssidName, this.instance);
        if (ssidParam.getCurValue().equals("")) {
            JOptionPane.showMessageDialog(this, res.getString("network.lan.wlan.SSID_NOT_EMPTY"), res.getString("warning.label"),
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        // Walks every instance id of the SSID parameter, and the instanceNumber check excludes
        // this dialog's own instance, so editing an entry does not collide with itself.
        Iterator<Integer> allSSIDInstances = ps.getAllInstanceIds(ssidName);
        while (allSSIDInstances.hasNext()) {
            int instanceNumber = allSSIDInstances.next();
            if (ps.getParameter(ssidName, instanceNumber).getCurValue().equals(ssidParam.toString()) && instanceNumber != this.instance) {
                JOptionPane.showMessageDialog(this, res.getString("network.lan.wlan.SSID_EXISTS"), res.getString("warning.label"),
                        JOptionPane.WARNING_MESSAGE);
                return false;
            }
        }

        dispose();
        return true;
    }

    /**
     * The list panel receives this factory, and it creates an AddWLanDlg for a given instance id
     * with the title the base factory computes from the add or edit flag.
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            return new AddWLanDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }

    }
}
