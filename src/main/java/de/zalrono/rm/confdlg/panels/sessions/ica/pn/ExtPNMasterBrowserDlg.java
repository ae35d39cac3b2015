/*
 * OK/Cancel dialog that edits the farm name and five web-interface addresses of one
 * browser-address instance. Each address is a BrowserParamSet of protocol, server and path
 * parameters. The server parameter holds host and port in one value, which SplitParam splits into
 * two text fields and rewrites on every edit, while ProtocolSwitchListener fills the port with 443
 * or 80 when the protocol changes. init lays out all rows in a GridBagLayout, advancing
 * rowCounter, and wraps the panel in a scroll pane. dispose detaches the widgets from their
 * parameters.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgConstraintsFactory;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ExtPNMasterBrowserDlg extends ConfDlgOkCancelDlg {

    private JPanel panel = new JPanel(new GridBagLayout());
    private JLabel jLServerFarm = new JLabel();
    private JComponent jTFServerFarm = new JTextField();

    /**
     * Insets are set on this factory before the constraints that should use them are created.
     */
    private ConfDlgConstraintsFactory cf = new ConfDlgConstraintsFactory();
    /**
     * Next free grid row, shared by addSet and init; each addSet call uses two rows.
     */
    private int rowCounter = 0;
    private String sPort;

    private BrowserParamSet set1;
    private BrowserParamSet set2;
    private BrowserParamSet set3;
    private BrowserParamSet set4;
    private BrowserParamSet set5;

    /**
     * Builds, sizes, centers and shows the dialog inside the constructor; an exception from init
     * is only printed, and construction still completes.
     */
    public ExtPNMasterBrowserDlg(Window pdlg, String title, ParameterSet ps, int instance) {
        super(pdlg, title);
        try {
            init(ps, instance);
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void init(ParameterSet ps, int inst) throws Exception {
        panel.setBorder(ConfDlgGUIConstants.border);
        Parameter param = ps.getParameter("ica.pnlogin.browseraddress%.farm", inst);
        jLServerFarm.setText(param.getDisplayName());
        jTFServerFarm = param.getGuiRepresentation(true);

        Parameter pFarm = ps.getParameter("ica.pnlogin.browseraddress%.farm", inst);
        Parameter pServer1 = ps.getParameter("ica.pnlogin.browseraddress%.server", inst);
        Parameter pServer2 = ps.getParameter("ica.pnlogin.browseraddress%.server2", inst);
        Parameter pServer3 = ps.getParameter("ica.pnlogin.browseraddress%.server3", inst);
        Parameter pServer4 = ps.getParameter("ica.pnlogin.browseraddress%.server4", inst);
        Parameter pServer5 = ps.getParameter("ica.pnlogin.browseraddress%.server5", inst);
        Parameter pProtocol1 = ps.getParameter("ica.pnlogin.browseraddress%.url_prefix", inst);
        Parameter pProtocol2 = ps.getParameter("ica.pnlogin.browseraddress%.url_prefix2", inst);
        Parameter pProtocol3 = ps.getParameter("ica.pnlogin.browseraddress%.url_prefix3", inst);
        Parameter pProtocol4 = ps.getParameter("ica.pnlogin.browseraddress%.url_prefix4", inst);
        Parameter pProtocol5 = ps.getParameter("ica.pnlogin.browseraddress%.url_prefix5", inst);
        Parameter pPath1 = ps.getParameter("ica.pnlogin.browseraddress%.config_xml_path", inst);
        Parameter pPath2 = ps.getParameter("ica.pnlogin.browseraddress%.config_xml_path2", inst);
        Parameter pPath3 = ps.getParameter("ica.pnlogin.browseraddress%.config_xml_path3", inst);
        Parameter pPath4 = ps.getParameter("ica.pnlogin.browseraddress%.config_xml_path4", inst);
        Parameter pPath5 = ps.getParameter("ica.pnlogin.browseraddress%.config_xml_path5", inst);

        // Both labels are read from the dialog texts with a default text as second argument; the
        // web-interface label gets the numbers 2 to 5 for the later sets.
        sPort = ps.getCdd().getLabel("pnlogin.pnagentport", "Port");
        String sWebInterface = ps.getCdd().getLabel("pnlogin.pnagentbackupserver", "PNAgent Web Interface address");

        set1 = new BrowserParamSet(pProtocol1, pServer1, pPath1);
        set2 = new BrowserParamSet(pProtocol2, pServer2, pPath2);
        set3 = new BrowserParamSet(pProtocol3, pServer3, pPath3);
        set4 = new BrowserParamSet(pProtocol4, pServer4, pPath4);
        set5 = new BrowserParamSet(pProtocol5, pServer5, pPath5);
        // Sets are added first: five sets of two rows take rows 0 to 9, so rowCounter reaches 10
        // for the farm row and 11 for the filler.
        addSet(set1, new JLabel(sWebInterface));
        addSet(set2, new JLabel(sWebInterface + " 2"));
        addSet(set3, new JLabel(sWebInterface + " 3"));
        addSet(set4, new JLabel(sWebInterface + " 4"));
        addSet(set5, new JLabel(sWebInterface + " 5"));

        cf.setInsets(new Insets(10, 5, 5, 5));
        // add empty line
        panel.add(new JLabel(" "));
        // add farm name
        Box box = Box.createHorizontalBox();
        box.add(new JLabel(pFarm.getDisplayName()));
        box.add(Box.createHorizontalStrut(8));
        box.add(pFarm.getGuiRepresentation(true));
        // The farm row spans all seven columns, 0 to 6, with horizontal weight 1 and no vertical
        // weight.
        panel.add(box, cf.createConstraint(0, rowCounter, 7, 1, 1, 0));
        rowCounter++;
        // add filler
        JPanel filler = new JPanel();
        cf.setInsets(new Insets(0, 0, 0, 0));
        filler.setPreferredSize(new Dimension(0, 0));
        // The filler has zero preferred size but vertical weight 1, so it takes the spare height
        // and keeps the rows at the top of the scroll pane.
        panel.add(filler, cf.createConstraint(0, rowCounter, 7, 1, 1, 1));
        // create jscrollpane
        JScrollPane spane = new JScrollPane(panel);
        add2MainPanel(spane);
    }


    @Override
    public void dispose() {
        super.dispose();
        set1.dispose();
        set2.dispose();
        set3.dispose();
        set4.dispose();
        set5.dispose();
        ((ParamGuiComp) jTFServerFarm).detachComp();
    }


    /**
     * Adds one address in two rows. The header row has labels over columns 2, 4 and 6. The input
     * row has protocol (0), server checkbox (1), host field (2, weight 1), a colon (3), port (4),
     * path checkbox (5) and path input (6, weight 1), so each label sits above its field.
     */
    private void addSet(BrowserParamSet set, JLabel lWebInterface) {
        // add first label
        cf.setInsets(new Insets(5, 5, 0, 5));
        panel.add(lWebInterface, cf.createConstraint(2, rowCounter, 1, 1));
        panel.add(new JLabel(sPort), cf.createConstraint(4, rowCounter, 1, 1));
        panel.add(new JLabel(set.pPath.getDisplayName()), cf.createConstraint(6, rowCounter, 1, 1));
        cf.setInsets(new Insets(0, 5, 5, 5));
        rowCounter++;
        // add second line of components
        panel.add(set.protocolComponent(), cf.createConstraint(0, rowCounter, 1, 1));
        cf.setInsets(new Insets(0, 0, 5, 0));
        panel.add(set.serverCtrlCB(), cf.createConstraint(1, rowCounter, 1, 1));
        panel.add(set.serverComponent(), cf.createConstraint(2, rowCounter, 1, 1, 1, 0));
        panel.add(new JLabel(":"), cf.createConstraint(3, rowCounter, 1, 1));
        panel.add(set.serverPortComponent(), cf.createConstraint(4, rowCounter, 1, 1));
        cf.setInsets(new Insets(0, 5, 5, 5));
        panel.add(set.pathCtrlCB(), cf.createConstraint(5, rowCounter, 1, 1));
        panel.add(set.pathInputComp(), cf.createConstraint(6, rowCounter, 1, 1, 1, 0));

        rowCounter++;

    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

        public DialogFactory(ParameterSet parameterSet,
                Window parentDlg,
                String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // addDlg is passed only to getTitle; the new dialog gets the factory's parent window,
            // parameter set and the instance id.
            return new ExtPNMasterBrowserDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }

    }

    private static class ProtocolSwitchListener implements ItemListener {
        JComboBox cbox;
        JTextField text;

        ProtocolSwitchListener(JComboBox cbox, JTextField text) {
            this.cbox = cbox;
            this.text = text;
            cbox.addItemListener(this);
        }

        public void itemStateChanged(ItemEvent e) {
            if (e.getItemSelectable() == cbox) {
                if (cbox.getSelectedItem().toString().equals("https://")) {
                    text.setText("443");
                } else {
                    text.setText("80");
                }
                return;
            }
        }
    }

    /**
     * Bundles the protocol, server and path parameters of one address with the widgets built for
     * them; the accessors feed addSet, and dispose releases the widgets.
     */
    private static class BrowserParamSet {
        Parameter pProtocol;
        Parameter pServer;
        Parameter pPath;
        SplitParam sp;
        ProtocolSwitchListener pSwitchListener;
        RedGreenCheckBox pathCtrlCB;
        RedGreenCheckBox serverCtrlCB;

        ParamGuiComp protocolComponent;
        JComponent pathInputComp;
        JTextField jTFServer = new JTextField();
        JTextField jTFServerPort = new JTextField(5);

        BrowserParamSet(Parameter pProtocol, Parameter pServer, Parameter pPath) {
            this.pProtocol = pProtocol;
            this.pServer = pServer;
            this.pPath = pPath;
            sp = new SplitParam(pServer, jTFServer, jTFServerPort, ":");
            try {
                // When the protocol widget is no combo box, the cast fails and no
                // ProtocolSwitchListener is made, so the port is not adjusted when the protocol
                // changes.
                JComboBox cbox = (JComboBox) pProtocol.getGuiInputComp();
                pSwitchListener = new ProtocolSwitchListener(cbox, jTFServerPort);
            } catch (ClassCastException ex) {
                ; // this happens, if the widget for the protocol parameter isn't a combo box
            }
            protocolComponent = pProtocol.getGuiRepresentation();
            pathCtrlCB = pPath.getCtrlCB();
            pathInputComp = pPath.getGuiInputComp();
            serverCtrlCB = pServer.getCtrlCB();
            // Links the enabled state of the path input to the path control checkbox.
            new ConfDlgEnableOnSelectIL(true, pathInputComp).attachToTogBut(pathCtrlCB);

            // Pinning the minimum size to the preferred size of the five-column field stops
            // GridBagLayout from shrinking the port field when space is short.
            jTFServerPort.setMinimumSize(jTFServerPort.getPreferredSize());
        }


        /**
         * The cast on the path input requires it to implement DetachFromModel.
         */
        public void dispose() {
            sp.dispose();
            pathCtrlCB.detachFromModel();
            protocolComponent.detachComp();
            ((DetachFromModel) pathInputComp).detachFromModel();
            serverCtrlCB.detachFromModel();
        }

        private JComponent protocolComponent() {
            return protocolComponent;
        }

        private JComponent serverComponent() {
            return jTFServer;
        }

        private JComponent serverPortComponent() {
            return jTFServerPort;
        }

        private JComponent pathCtrlCB() {
            return pathCtrlCB;
        }

        private JComponent pathInputComp() {
            return pathInputComp;
        }

        private RedGreenCheckBox serverCtrlCB() {
            return serverCtrlCB;
        }

    }

    /**
     * Keeps one parameter value of the form host, delimiter, port in step with two text fields.
     * The value is split once in the constructor, and then each document change in either field
     * writes the joined text back.
     */
    private static class SplitParam implements DocumentListener {

        private Parameter param;
        private JTextField hostField = new JTextField();
        private JTextField portField = new JTextField();
        private String delimiter;
        private RedGreenCheckBox ctrl;

        public SplitParam(Parameter hostNPort, JTextField hostField, JTextField portField, String delimiter) {
            param = hostNPort;
            this.hostField = hostField;
            this.portField = portField;
            this.delimiter = delimiter;
            ctrl = hostNPort.getCtrlCB();
            // register listener and split param value into two fields!
            hostField.setToolTipText(hostNPort.getToolTip());  // copy tooltip from param
            // Parsing runs before the document listeners are added, so filling the fields here
            // does not write the value straight back.
            parseValue(hostNPort);
            // The parameter's control checkbox switches the enabled state of both fields together.
            ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, hostField, portField);
            il.attachToTogBut(ctrl);
            hostField.getDocument().addDocumentListener(this);
            portField.getDocument().addDocumentListener(this);

        }

        public void insertUpdate(DocumentEvent e) {
            changeParamValue();
        }

        public void removeUpdate(DocumentEvent e) {
            changeParamValue();
        }

        public void changedUpdate(DocumentEvent e) {
            changeParamValue();
        }

        private void changeParamValue() {
            // The delimiter is always written, even when the port is empty: host "srv" with an
            // empty port stores "srv:".
            param.setCurrentContent(hostField.getText() + delimiter + portField.getText());
        }

        private void parseValue(Parameter hostNPort) {
            String value = hostNPort.getCurContent().toString();
            // lastIndexOf splits at the final delimiter, so "a:b:8080" gives host "a:b" and port
            // "8080"; a value without a delimiter, such as "srv", becomes host "srv" with port
            // "80".
            int colonPos = value.lastIndexOf(delimiter);
            if (colonPos == -1) {
                hostField.setText(value);
                portField.setText("80");
            } else {
                hostField.setText(value.substring(0, colonPos));
                portField.setText(value.substring(colonPos + 1));
            }
        }

        public void dispose() {
            ctrl.detachFromModel();
        }
    }

}
