/*
 * Shows a dialog that edits one store entry. The entry is a store parameter plus a server address
 * split into protocol, host, port and config path, all read from parameters named by paramPrefix
 * and the instance number. The constructor builds everything through init, then packs, centers and
 * shows the window. BrowserParamSet gathers the protocol, server and path widgets. SplitParam
 * keeps the host and port fields in step with the single server parameter, and
 * ProtocolSwitchListener fills in the port when the protocol combo box changes. dispose releases
 * the bindings BrowserParamSet holds.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.selfservice;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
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

public class SelfServiceDlg extends AbstractConfDlgBaseDlg {

    private JPanel panel = new JPanel(new GridBagLayout());
    /**
     * Constraints from cf use whatever insets were set last, so each setInsets call applies to
     * every panel.add that follows until the next one.
     */
    private ConfDlgConstraintsFactory cf = new ConfDlgConstraintsFactory();
    private String paramPrefix;
    /**
     * Next free grid row. addSet and init both advance it, so the order of their calls fixes the
     * row layout.
     */
    private int rowCounter = 0;

    private BrowserParamSet browserParamSet;

    /**
     * Exceptions from init are printed and swallowed; pack, centerDlg and setVisible are then
     * skipped.
     */
    public SelfServiceDlg(Window pdlg, String title, ParameterSet ps, int instance, String paramPrefix) {
        super(pdlg, title);
        this.paramPrefix = paramPrefix;
        try {
            init(ps, instance);
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lays out the grid row by row. Row 0 holds the server and path captions, and row 1 the
     * protocol, server, port and path inputs. Row 2 holds the store label and its field across
     * columns 1 to 6, and row 3 a spacer box over all seven columns. Row 4 is a zero-size filler
     * whose vertical weight of 1.0 takes up spare height.
     */
    private void init(ParameterSet ps, int inst) throws Exception {
        panel.setBorder(ConfDlgGUIConstants.border);
        Parameter param = ps.getParameter(paramPrefix + "store", inst);
        JLabel jLServerFarm = new JLabel(param.getDisplayName());
        JComponent jTFServerFarm = param.getGuiRepresentation(true);

        Parameter pProtocol1 = ps.getParameter(paramPrefix + "url_prefix", inst);
        Parameter pServer1 = ps.getParameter(paramPrefix + "server", inst);
        Parameter pPath1 = ps.getParameter(paramPrefix + "config_xml_path", inst);

        // Building the set already binds its widgets to the three parameters and fires the
        // protocol listener once.
        browserParamSet = new BrowserParamSet(pProtocol1, pServer1, pPath1);

        // 'Server' is passed as the default text for the label lookup.
        String labelString =
            ps.getCdd().getLabel("selfservice.storeserver", "Server");
        addSet(browserParamSet, new JLabel(labelString));
        cf.setInsets(new Insets(5, 10, 0, 5));
        panel.add(jLServerFarm, cf.createConstraint(0, rowCounter, 1, 1));
        cf.setInsets(new Insets(0, 0, 5, 5));
        panel.add(jTFServerFarm, cf.createConstraint(1, rowCounter, 6, 1, 1.0, 0.0));
        rowCounter++;

        cf.setInsets(new Insets(10, 5, 5, 5));
        panel.add(new JLabel(" "));

        Box box = Box.createHorizontalBox();
        box.add(Box.createHorizontalStrut(8));
        panel.add(box, cf.createConstraint(0, rowCounter, 7, 1, 1.0, 0.0));

        rowCounter++;

        JPanel filler = new JPanel();
        cf.setInsets(new Insets(0, 0, 0, 0));
        filler.setPreferredSize(new Dimension(0, 0));
        panel.add(filler, cf.createConstraint(0, rowCounter, 7, 1, 1.0, 1.0));

        JScrollPane spane = new JScrollPane(panel);

        add2MainPanel(spane);
    }

    @Override
    public void dispose() {
        // The window is disposed first, then the parameter bindings held by browserParamSet are
        // released.
        super.dispose();
        browserParamSet.dispose();
    }

    /**
     * The prefix is only read inside init, which the constructor has already run, so this leaves
     * the shown fields bound to their existing parameters.
     */
    public void setParamPrefix(String paramPrefix) {
        this.paramPrefix = paramPrefix;
    }

    /**
     * The prefix given to the constructor is used by the two-argument createDlg; the
     * three-argument overload takes its prefix per call instead.
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        private String dlgFacParamPrefix;

        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName,
                String paramPrefix) {
            super(parameterSet, parentDlg, titleParameterName);
            dlgFacParamPrefix = paramPrefix;
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            return new SelfServiceDlg(parent, getTitle(instId, addDlg), paramSet, instId,
                    dlgFacParamPrefix);
        }

        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg, String paramPrefix) {
            return new SelfServiceDlg(parent, getTitle(instId, addDlg), paramSet, instId,
                    paramPrefix);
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

        @Override
        public void itemStateChanged(ItemEvent e) {
            if (e.getItemSelectable() == cbox) { // should always be true
                if (cbox.getSelectedItem().toString().equals("https://")) {
                    text.setText("443");
                } else {
                    text.setText("80");
                }
            }
        }
    }

    /**
     * Lays out one server set over two rows in columns 0 to 6. Captions sit above the host and
     * path fields, then come protocol, server checkbox, host, a ':' separator, port, path checkbox
     * and path field. Host and path get horizontal weight 1.0, so they take the extra width.
     */
    private void addSet(BrowserParamSet set, JLabel lWebInterface) {
        cf.setInsets(new Insets(5, 5, 0, 5));
        panel.add(lWebInterface, cf.createConstraint(2, rowCounter, 1, 1));
        panel.add(new JLabel(set.pPath.getDisplayName()), cf.createConstraint(6, rowCounter, 1, 1));
        cf.setInsets(new Insets(0, 5, 5, 5));
        rowCounter++;
        panel.add(set.protocolComponent(), cf.createConstraint(0, rowCounter, 1, 1));
        RedGreenCheckBox greenCheckBox = set.serverCtrlCB();
        // The left gap is added only when the checkbox shows something, so a blank checkbox leaves
        // no space before the host field.
        cf.setInsets(new Insets(0, greenCheckBox.hasVisibleContent() ? 5 : 0, 5, 0));
        panel.add(greenCheckBox, cf.createConstraint(1, rowCounter, 1, 1));
        cf.setInsets(new Insets(0, 0, 5, 0));
        panel.add(set.serverComponent(), cf.createConstraint(2, rowCounter, 1, 1, 1.0, 0.0));
        panel.add(new JLabel(":"), cf.createConstraint(3, rowCounter, 1, 1));
        panel.add(set.serverPortComponent(), cf.createConstraint(4, rowCounter, 1, 1));
        cf.setInsets(new Insets(0, 5, 5, 5));
        panel.add(set.pathCtrlCB(), cf.createConstraint(5, rowCounter, 1, 1));
        panel.add(set.pathInputComp(), cf.createConstraint(6, rowCounter, 1, 1, 1.0, 0.0));
        rowCounter++;
    }

    /**
     * Holds the three parameters of one server entry and the widgets made from them. The
     * constructor creates and wires every widget, and dispose releases the bindings.
     */
    private static class BrowserParamSet {
        Parameter pProtocol;
        Parameter pServer;
        Parameter pPath;
        SplitParam sp;
        ProtocolSwitchListener pSwitchListener;

        RedGreenCheckBox pathCtrlCB; // path control checkbox
        RedGreenCheckBox serverCtrlCB;

        ParamGuiComp protocolComponent;
        JComponent pathInputComp;

        /**
         * Host and port are plain text fields owned here; SplitParam maps them onto the single
         * server parameter.
         */
        JTextField jTFServer = new JTextField();
        JTextField jTFServerPort = new JTextField(5);

        BrowserParamSet(Parameter pProtocol, Parameter pServer, Parameter pPath) {
            this.pProtocol = pProtocol;
            this.pServer = pServer;
            this.pPath = pPath;

            // Order matters here. The port is filled from the current protocol before SplitParam
            // reads the stored server value, so a stored value with a ':' overrides that port,
            // while a value without one keeps the protocol default.
            try {
                JComboBox cbox = (JComboBox) pProtocol.getGuiInputComp();
                pSwitchListener = new ProtocolSwitchListener(cbox, jTFServerPort);
                // Calling the listener by hand with the current selection sets the initial port.
                // No document listener is attached yet, so this does not write to the server
                // parameter.
                pSwitchListener.itemStateChanged(new ItemEvent(cbox, 1, cbox.getSelectedItem(), 1));
            } catch (ClassCastException ex) {
                // The protocol parameter does not use a combo box; no item listener is used then.
            }

            sp = new SplitParam(pServer, jTFServer, jTFServerPort, ":");

            protocolComponent = pProtocol.getGuiRepresentation();

            pathCtrlCB = pPath.getCtrlCB();
            pathInputComp = pPath.getGuiInputComp();
            // Twenty columns set the preferred width of the path field when it is a text field.
            if (pathInputComp instanceof JTextField) ((JTextField) pathInputComp).setColumns(20);
            // Ties the path field's enabled state to its control checkbox.
            new ConfDlgEnableOnSelectIL(true, pathInputComp).attachToTogBut(pathCtrlCB);

            serverCtrlCB = pServer.getCtrlCB();

            // Pins the port field's minimum size to its preferred five-column size, so the grid
            // cannot squeeze it below that.
            jTFServerPort.setMinimumSize(jTFServerPort.getPreferredSize());

        }

        /**
         * Releases each binding taken in the constructor. The path input is cast to
         * DetachFromModel, so it must implement that interface or a ClassCastException follows.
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
     * Edits one 'host<delimiter>port' parameter through two text fields. The stored value is split
     * once in the constructor, and every later edit in either field writes the joined text back.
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

            hostField.setPreferredSize(new Dimension(240, hostField.getHeight()));

            ctrl = hostNPort.getCtrlCB();
            hostField.setToolTipText(hostNPort.getToolTip());
            // Parsing runs before the document listeners are added, so filling the fields here
            // does not write back to the parameter.
            parseValue(hostNPort);
            // Host and port fields both follow the server parameter's control checkbox.
            ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, hostField, portField);
            il.attachToTogBut(ctrl);

            hostField.getDocument().addDocumentListener(this);
            portField.getDocument().addDocumentListener(this);
        }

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

        /**
         * Host and port are joined even when one side is empty, e.g. host 'abc' with an empty port
         * gives 'abc:'.
         */
        private void changeParamValue() {
            param.setCurrentContent(hostField.getText() + delimiter + portField.getText());
        }

        /**
         * Splits at the last delimiter: 'abc:123' gives host 'abc' and port '123'. A value without
         * the delimiter goes wholly into the host field and leaves the port field as it was.
         */
        private void parseValue(Parameter hostNPort) {
            String value = hostNPort.getCurContent().toString();
            int colonPos = value.lastIndexOf(delimiter);
            if (colonPos == -1) {
                hostField.setText(value);
            } else {
                hostField.setText(value.substring(0, colonPos));
                portField.setText(value.substring(colonPos + 1));
            }
        }

        /**
         * Releases the control checkbox binding taken in the constructor.
         */
        public void dispose() {
            ctrl.detachFromModel();
        }
    }

}
