/*
 * Edits one host-and-port parameter through two text fields in a dialog. The constructor runs
 * init, packs, centres and shows the dialog. Inside, SplitHostNPort splits the parameter's current
 * content into a host field and a port field, and writes "host:port" back on every edit. The
 * parameter's own red/green checkbox is placed beside the fields and linked to them through a
 * listener. Disposing the dialog detaches that checkbox from its model, and DialogFactory builds
 * one dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.rdwebaccess;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class RdWebAccessMasterBrowserDlg extends AbstractConfDlgBaseDlg {

    /**
     * Four-column grid. Row 0 holds the parameter name (column 1) and the port label (column 3).
     * Row 1 holds the checkbox, the host field, the colon label and the port field. Only column 1
     * has weight 1.0, so the host field takes any extra width.
     */
    private static class SplitHostNPort extends JPanel {

        private Parameter hostNPort;
        private JTextField jTFMasterBrowser = new JTextField();
        private JTextField jTFPort = new JTextField();
        private JLabel jLCol = new JLabel();
        private JLabel jLMasterBrowser = new JLabel();
        private JLabel jLPort = new JLabel();
        private RedGreenCheckBox ctrl;

        public SplitHostNPort(Parameter hostNPort, String portLabel) {
            this.hostNPort = hostNPort;
            // This checkbox belongs to the parameter and is added to this panel directly, which is
            // why dispose must detach it from its model.
            ctrl = hostNPort.getCtrlCB();
            setLayout(new GridBagLayout());
            jTFMasterBrowser.setToolTipText(hostNPort.getToolTip());
            jLMasterBrowser.setText(hostNPort.getDisplayName());
            jLPort.setText(portLabel);
            // The fields are filled before the document listeners are attached below. If the order
            // were reversed, each setText would write a partial value back, for example "srv:"
            // before the port arrives.
            parseValue(hostNPort);

            add(jLMasterBrowser, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 5, 0, 5), 0, 0));
            add(jLPort, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(0, 5, 0, 0), 0, 0));
            add(ctrl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            add(jTFMasterBrowser, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 5, 0, 5), 0, 0));
            add(jLCol, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(0, 3, 0, 3), 0, 0));
            add(jTFPort, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 5, 0, 0), 0, 0));

            // The port field, host field and colon label are coupled to the checkbox through the
            // listener attached to ctrl.
            ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jTFPort, jTFMasterBrowser, jLCol);
            il.attachToTogBut(ctrl);

            // One listener serves both fields, so an insert, remove or attribute change in either
            // field rebuilds the whole value.
            HostNPortListener dl = new HostNPortListener();
            jTFPort.getDocument().addDocumentListener(dl);
            jTFMasterBrowser.getDocument().addDocumentListener(dl);
        }

        private class HostNPortListener
                implements DocumentListener {

            @Override
            public void insertUpdate(DocumentEvent e) {
                changeParamValue();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                changeParamValue();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                changeParamValue();
            }
        }

        private void changeParamValue() {
            // A colon is always written, even when the port is empty. Host "srv" with an empty
            // port gives "srv:", and parseValue later reads that back as host "srv" with an empty
            // port.
            hostNPort.setCurrentContent(jTFMasterBrowser.getText() + ":" + jTFPort.getText());
        }

        /**
         * The value is split at the last colon, so only the final segment becomes the port:
         * "a:b:8080" gives host "a:b" and port "8080". With no colon the port field shows "80",
         * but the parameter keeps its old content until the user edits a field.
         */
        private void parseValue(Parameter hostNPort) {
            String value = hostNPort.getCurContent().toString();
            int colonPos = value.lastIndexOf(':');
            if (colonPos == -1) {
                jTFMasterBrowser.setText(value);
                jTFPort.setText("80");
            } else {
                jTFMasterBrowser.setText(value.substring(0, colonPos));
                jTFPort.setText(value.substring(colonPos + 1));
            }
        }

        public void dispose() {
            ctrl.detachFromModel();
        }
    }
    private JPanel jPMain = new JPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private SplitHostNPort jPMasterBrowser1;


    /**
     * Any exception from init, pack, centring or showing is printed and swallowed, so the
     * constructor still returns a dialog object.
     */
    public RdWebAccessMasterBrowserDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
        super(pdlg, title);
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
     * The port label comes from the labels with "XML Service Port" as the fallback. The edited
     * parameter is the server entry of the given instance.
     */
    private void init(ParameterSet ps, int inst) throws Exception {
        jPMain.setLayout(gridBagLayout1);
        add2MainPanel(jPMain);
        String portLabel = ps.getCdd().getLabel("pnlogin.xmlportlabel", "XML Service Port");
        jPMasterBrowser1 = new SplitHostNPort(ps.getParameter("rdp.rd_web_access.browseraddress%.server", inst),
                portLabel);
        jPMain.add(jPMasterBrowser1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
    }

    @Override
    public void dispose() {
        // The base dialog is disposed first and the embedded checkbox is detached afterwards.
        super.dispose();
        jPMasterBrowser1.dispose();
    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

        public DialogFactory(ParameterSet parameterSet, Dialog parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // addDlg only affects the title; the same dialog type is built for adding and editing.
            return new RdWebAccessMasterBrowserDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
}
