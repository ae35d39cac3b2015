/*
 * Lets the user pick a server group in a combo box and shows, through a card layout, one master
 * browser list for primary, backup 1 and backup 2. The card names are the same strings as the
 * values in AddIcaHttpServerAddr.serverGroups, so the selected item's value picks the card
 * directly. Only the three-parameter constructor fills the combo box. dispose passes on to each of
 * the three list panels.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Special Panel for selecting the master browser.
 * Shows one master browser list per server group (primary, backup 1, backup 2).
 */
public class ICEMasterBrowserPanel extends AbstractConfDlgPanel
        implements Disposable, ActionListener {
    /**
     * Loaded once when the class loads and shared by all instances; it supplies the server group
     * label.
     */
    public static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
    private Border border1 = ConfDlgGUIConstants.border;
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JComboBox jCoBServerGroup = new JComboBox();
    private JPanel jPMasterBrowserMain = new JPanel();
    private ICEMasterBrowserListPanel iCEMasterBrowserListPrimary;
    private CardLayout cLoServerGroup = new CardLayout();
    private ICEMasterBrowserListPanel iCEMasterBrowserBackup2;
    private ICEMasterBrowserListPanel iCEMasterBrowserBackup1;
    private JLabel jLServerGroup = new JLabel();

    /**
     * The combo box stays empty here, so only the first card, the primary list, is shown.
     */
    public ICEMasterBrowserPanel() {
        super();
        try {
            iCEMasterBrowserListPrimary = new ICEMasterBrowserListPanel();
            iCEMasterBrowserBackup1 = new ICEMasterBrowserListPanel();
            iCEMasterBrowserBackup2 = new ICEMasterBrowserListPanel();
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Each parameter goes to its own list panel. The model is set after jbInit has added the
     * cards, and the card layout's initial first card, "(pr)", matches the model's default first
     * item.
     */
    public ICEMasterBrowserPanel(Parameter primary, Parameter backup1, Parameter backup2) {
        super();
        try {
            iCEMasterBrowserListPrimary = new ICEMasterBrowserListPanel(primary);
            iCEMasterBrowserBackup1 = new ICEMasterBrowserListPanel(backup1);
            iCEMasterBrowserBackup2 = new ICEMasterBrowserListPanel(backup2);
            jbInit();
            jCoBServerGroup.setModel(new DefaultComboBoxModel(AddIcaHttpServerAddr.serverGroups));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setLayout(gridBagLayout1);
        jPMasterBrowserMain.setLayout(cLoServerGroup);
        // This panel is its own action listener, so each combo selection switches the visible
        // card.
        jCoBServerGroup.addActionListener(this);
        jLServerGroup.setText(res.getString("server_group.label"));

        // These names must match the item values of serverGroups, or show in serverGroupChanged
        // finds no card.
        jPMasterBrowserMain.add(iCEMasterBrowserListPrimary, "(pr)");
        jPMasterBrowserMain.add(iCEMasterBrowserBackup1, "(b1)");
        jPMasterBrowserMain.add(iCEMasterBrowserBackup2, "(b2)");
        // The card area sits in column 1 across both rows and takes all spare space. The label and
        // combo stack in column 0.
        this.add(jPMasterBrowserMain, new GridBagConstraints(1, 0, 1, 2, 1.0, 1.0
                , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        this.add(jLServerGroup, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        this.add(jCoBServerGroup, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    }

    public void actionPerformed(ActionEvent e) {
        serverGroupChanged();
    }

    /**
     * Called when the server group changes -> therefore callback from the combo box.
     */
    private void serverGroupChanged() {
        // Shows the card whose name equals the selected item's value, for example "(b1)" for
        // Backup 1.
        cLoServerGroup.show(jPMasterBrowserMain, ((StringrangeItem) jCoBServerGroup.getSelectedItem()).getValue());
    }

    public void dispose() {
        // Each list panel is disposed, including the two that may never have been shown.
        iCEMasterBrowserListPrimary.dispose();
        iCEMasterBrowserBackup1.dispose();
        iCEMasterBrowserBackup2.dispose();
    }
}
