/*
 * Edits one address parameter as up to three parts: a host, an optional port and an optional
 * server group suffix. The constructor stores the two visibility flags before init reads them.
 * Init splits the parameter's current content into the fields, lays them out and wires the
 * listeners, and then the dialog is packed, centered and shown. After that, every text edit and
 * every group selection calls setParam, which rebuilds the whole string from the fields and writes
 * it back, so the parameter follows the fields as the user types. The nested DialogFactory builds
 * the dialog and uses its title parameter name as the address parameter name.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog for an ICA HTTP server
 * Supports the editing of a parameter consisting of at most 3 parts:
 * a) server address
 * b) port [is an optional item],
 * c) server group [is also an optional item]
 */
public class AddIcaHttpServerAddr extends AbstractConfDlgBaseDlg {
    private JPanel jPMain = new JPanel();

    /**
     * Each value is four characters long, which init relies on when it cuts the suffix.
     * ICEMasterBrowserPanel also uses these items, and their values serve as its card names.
     */
    public static final StringrangeItem[] serverGroups = new StringrangeItem[]{
            new StringrangeItem("(pr)", "Primary"), new StringrangeItem("(b1)", "Backup 1"),
            new StringrangeItem("(b2)", "Backup 2")};
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JComboBox jCoBServerGroup = new JComboBox();
    private JLabel jLColon = new JLabel();
    private JLabel jLHttpMasterBrowser = new JLabel();
    private JLabel jLServerGroup = new JLabel();
    private JTextField jTFHttpMasterBrowser = new JTextField();
    private JTextField jTFPort = new JTextField();

    private Parameter addrParam;
    /**
     * This placeholder is replaced in init by the parameter's own control, which dispose later
     * detaches.
     */
    private RedGreenCheckBox addrCtrl = new RedGreenCheckBox();

    private boolean showServerGroup = true;
    private boolean showPort = true;

    /**
     * Filled in when the stored value has no port, and left out of the stored value when the port
     * field holds exactly this text.
     */
    public static final String DEFAULTPORT = "80";

    public AddIcaHttpServerAddr(Window pdlg, String title, ParameterSet paramSet, int instance, boolean showServerGroup, boolean showPort, String addrParamName) {
        super(pdlg, title);
        this.showServerGroup = showServerGroup;
        this.showPort = showPort;
        // If init throws, the trace is printed and pack, centering and showing are skipped.
        try {
            init(paramSet, instance, addrParamName);
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init(ParameterSet ps, int inst, String addrParamName) throws Exception {
        add2MainPanel(jPMain);
        jPMain.setLayout(gridBagLayout1);
        jTFHttpMasterBrowser.setColumns(20);
        jTFPort.setColumns(5);

        addrParam = ps.getParameter(addrParamName, inst);
        addrCtrl = addrParam.getCtrlCB();

        // Set the mask content
        jLHttpMasterBrowser.setText(addrParam.getDisplayName());
        jTFHttpMasterBrowser.setToolTipText(addrParam.getToolTip());

        // The text form of the current content is the string that gets parsed below.
        String value = addrParam.getCurContent().toString();

        // cut off the suffix
        String suffix = "";
        if (showServerGroup) {
            // Worked example: for "srv:8080(b1)", if cutoffSuffix returns "srv:8080", the last
            // four characters give the suffix "(b1)". If the returned string is not shorter, the
            // suffix stays empty.
            String cutvalue = TranslateConstants.cutoffSuffix(value);
            if (cutvalue.length() < value.length()) {
                suffix = value.substring(value.length() - "(pr)".length());
                value = cutvalue;
            }
        }

        // now we eventually have a server and a port
        int colonPos = value.indexOf(':');
        if (colonPos == -1) {
            jTFHttpMasterBrowser.setText(value);
            jTFPort.setText(DEFAULTPORT);
        } else {
            jTFHttpMasterBrowser.setText(value.substring(0, colonPos));
            jTFPort.setText(value.substring(colonPos + 1));
        }
        jLColon.setText(":");

        // Row 0 holds the label across four columns. Row 1 holds the checkbox, host, colon and
        // port in columns 0 to 3. Row 2 holds the group label and combo in columns 1 and 3.
        jPMain.add(jLHttpMasterBrowser, new GridBagConstraints(0, 0, 4, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPMain.add(jTFHttpMasterBrowser, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        // When hidden, the port field is still filled but never shown, and setParam ignores it.
        if (showPort) {
            jPMain.add(jLColon, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
            jPMain.add(jTFPort, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        }
        jPMain.add(addrCtrl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        if (showServerGroup) {
            jPMain.add(jLServerGroup, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
            jPMain.add(jCoBServerGroup, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
            jLServerGroup.setText(getMessage("Server_Group"));
            // An empty suffix matches no item, so the model's default first item "(pr)" stays
            // selected. The first edit will then append "(pr)" to a value that had no suffix.
            initServerGrpCoB(suffix);
        }

        // enable the components according to the current selection
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jTFPort, jLColon, jTFHttpMasterBrowser);
        // The group components are registered even when they were not added to the panel.
        il.addComponent(jLServerGroup).addComponent(jCoBServerGroup);
        addrCtrl.addItemListener(il);
        il.enableComps(addrCtrl.isSelected());

        // register for document changes
        DocListener docList = new DocListener();
        jTFPort.getDocument().addDocumentListener(docList);
        jTFHttpMasterBrowser.getDocument().addDocumentListener(docList);
    }

    /**
     * Fills the Combo box that displays the server group and sets the according value.
     *
     * @param suffix the server group suffix to select
     */
    private void initServerGrpCoB(String suffix) {
        // build the combo box
        jCoBServerGroup.setModel(new DefaultComboBoxModel(serverGroups));
        // now search the current
        for (int i = 0; i < jCoBServerGroup.getItemCount(); i++) {
            // Matches on the item's value, such as "(b1)", not on its display text.
            if (suffix.equals(((StringrangeItem) jCoBServerGroup.getItemAt(i)).getValue())) {
                jCoBServerGroup.setSelectedIndex(i);
                break;
            }
        }
        // Added after the initial selection, so choosing the starting item does not trigger
        // setParam.
        jCoBServerGroup.addActionListener(new ServerGroupAL());
    }

    public void dispose() {
        super.dispose();
        // The parameter's checkbox outlives the dialog, so it is detached from its model here.
        addrCtrl.detachFromModel();
    }

    /**
     * The dialog factory creates an AddIcaHttpServerAddr dialog.
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        /**
         * Both flags are passed unchanged to every dialog this factory creates.
         */
        private boolean showServerGroup;
        private boolean showPort;

        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName, boolean showServerGroup, boolean showPort) {
            super(parameterSet, parentDlg, titleParameterName);
            this.showServerGroup = showServerGroup;
            this.showPort = showPort;
        }

        /**
         * The constructor already shows the dialog; addDlg only affects the title.
         */
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            return new AddIcaHttpServerAddr(parent, getTitle(instId, addDlg), paramSet, instId,
                    showServerGroup, showPort, titleParamName);
        }
    }

    /**
     * Returns an empty string when the selection is null or is not a StringrangeItem.
     */
    private String getSuffix() {
        try {
            return ((StringrangeItem) jCoBServerGroup.getSelectedItem()).getValue();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Worked example: host "srv", port " 8080 " and group "(b1)" give "srv:8080(b1)", while port
     * "80" or a blank port gives "srv(b1)". The port is trimmed but the host is not.
     */
    private void setParam() {
        String addrParamVal;
        if (showPort && jTFPort.getText().trim().length() > 0 && !DEFAULTPORT.equals(jTFPort.getText().trim())) {
            addrParamVal = jTFHttpMasterBrowser.getText() + ':' + jTFPort.getText().trim();
        } else {
            addrParamVal = jTFHttpMasterBrowser.getText();
        }
        if (showServerGroup) {
            addrParamVal += getSuffix();
        }
        addrParam.setCurrentContent(addrParamVal);
    }

    /**
     * All three document events rebuild the parameter, so typing, deleting and attribute changes
     * are all treated as edits.
     */
    private class DocListener implements DocumentListener {
        public void insertUpdate(DocumentEvent e) {
            setParam();
        }

        public void removeUpdate(DocumentEvent e) {
            setParam();
        }

        public void changedUpdate(DocumentEvent e) {
            setParam();
        }
    }

    /**
     * Rebuilds the parameter when a different server group is chosen.
     */
    private class ServerGroupAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            setParam();
        }
    }

}
