package de.zalrono.rm.confdlg.panels.sessions.ica;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Master browser list of one server group. The parameter holds the addresses separated by
 * commas; the panel shows one address per line.
 */
public class ICEMasterBrowserListPanel extends AbstractConfDlgPanel {

    /**
     * The same separator is used to split the stored value into lines and to join the lines back,
     * so "a,b" shows as two lines and saves again as "a,b".
     */
    private static final String SEPARATOR = ",";

    private Parameter addrParam;
    /**
     * With the no-argument constructor this stays the plain box and addrParam stays null.
     */
    private RedGreenCheckBox addrCtrl = new RedGreenCheckBox();
    private JLabel jLAddresses = new JLabel();
    private JTextArea jTAAddresses = new JTextArea(5, 20);

    /**
     * Builds an empty panel without a parameter behind it.
     */
    public ICEMasterBrowserListPanel() {
        super();
    }

    /**
     * addrParam must not be null, since jbInit reads it at once.
     */
    public ICEMasterBrowserListPanel(Parameter addrParam) {
        super();
        this.addrParam = addrParam;
        jbInit();
    }

    private void jbInit() {
        setLayout(new GridBagLayout());
        // The field's initial check box is replaced by the parameter's own control.
        addrCtrl = addrParam.getCtrlCB();
        jLAddresses.setText(addrParam.getDisplayName());
        jTAAddresses.setToolTipText(addrParam.getToolTip());
        jTAAddresses.setText(addrParam.getCurContent().toString().replace(SEPARATOR, "\n"));

        add(addrCtrl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(jLAddresses, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        add(new JScrollPane(jTAAddresses), new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));

        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jLAddresses, jTAAddresses);
        addrCtrl.addItemListener(il);
        // Applies the initial enabled state, since the item listener fires only on later changes.
        il.enableComps(addrCtrl.isSelected());

        // Registered after the text is set, so filling the area does not write the parameter.
        jTAAddresses.getDocument().addDocumentListener(new DocListener());
    }

    /**
     * Writes the non-empty lines, trimmed, back as one comma separated value.
     */
    private void setParam() {
        StringBuilder value = new StringBuilder();
        // An empty area gives one empty line, which is skipped, so the parameter becomes "". Input
        // " a \n\n b " is written as "a,b".
        for (String line : jTAAddresses.getText().split("\n")) {
            String address = line.trim();
            if (!address.isEmpty()) {
                if (value.length() > 0) {
                    value.append(SEPARATOR);
                }
                value.append(address);
            }
        }
        // Runs on every document change, so each keystroke rewrites the whole value.
        addrParam.setCurrentContent(value.toString());
    }

    @Override
    public void dispose() {
        super.dispose();
        // Releases the control's tie to the parameter model.
        addrCtrl.detachFromModel();
    }

    /**
     * Inserts, removals and attribute changes all write the complete list again.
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
}
