/*
 * Builds a dialog that edits one instance's legacy store address: a server farm value plus a set
 * made of a protocol, a combined "host:port" server value and a config path. BrowserParamSet takes
 * the three address parameters and builds their input components. SplitParam shows the server
 * value in separate host and port fields and writes the joined text back to the parameter on every
 * edit. ProtocolSwitchListener rewrites the port field to 443 or 80 when the protocol combo box
 * changes. The constructor builds, packs, centres and shows the dialog, and dispose releases the
 * bindings the set created.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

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

public class PNBrowserStoreLegacyDlg
    extends AbstractConfDlgBaseDlg
{
    /**
     * Seven grid columns (0 to 6) are used; init and addSet call cf.setInsets before the adds that
     * should use those insets.
     */
    private JPanel panel = new JPanel(new GridBagLayout());
    private ConfDlgConstraintsFactory cf = new ConfDlgConstraintsFactory();

    /**
     * Next free grid row; addSet advances it by two, and init adds the farm row, the spacer row
     * and the filler row after it.
     */
    private int rowCounter = 0;
    private BrowserParamSet set1;

    /**
     * If init throws, the trace is printed and pack, centring and setVisible are skipped, so the
     * dialog is never shown.
     */
    public PNBrowserStoreLegacyDlg(Window pdlg, String title, ParameterSet ps, int instance)
	{
        super(pdlg, title);

        try
		{
        	init(ps, instance);
            pack();
            centerDlg();
            setVisible(true);
        }
		catch (Exception ex)
		{
            ex.printStackTrace();
        }
    }

    /**
     * Resulting rows: 0 is the set's header labels, 1 is its inputs, 2 is the farm label and field
     * (columns 1 to 6), 3 is a spacer, and 4 is a filler that takes the leftover space so the rows
     * stay at the top.
     */
    private void init(ParameterSet ps, int inst) throws Exception
    {
    	panel.setBorder(ConfDlgGUIConstants.border);
    	
        Parameter param = ps.getParameter("ica.pnlogin.browseraddress_store_legacy%.farm", inst);
        JLabel jLServerFarm = new JLabel(param.getDisplayName());
        JComponent jTFServerFarm = param.getGuiRepresentation(true);

        Parameter pServer1 = ps.getParameter("ica.pnlogin.browseraddress_store_legacy%.server", inst);
        Parameter pProtocol1 = ps.getParameter("ica.pnlogin.browseraddress_store_legacy%.url_prefix", inst);
        Parameter pPath1 = ps.getParameter("ica.pnlogin.browseraddress_store_legacy%.config_xml_path", inst);
        set1 = new BrowserParamSet(pProtocol1, pServer1, pPath1);

        // The label text comes from the lookup, with the given English text as fallback.
        String labelString = ps.getCdd().getLabel("pnlogin.storeserverlegacy", "Citrix Store Side Address (Legacy Mode)");
        addSet(set1, new JLabel(labelString));

       	cf.setInsets(new Insets(5,10,0,5));
        panel.add(jLServerFarm, cf.createConstraint(0, rowCounter, 1, 1));

        cf.setInsets(new Insets(0,0,5,5));
        panel.add(jTFServerFarm, cf.createConstraint(1, rowCounter, 6, 1, 1, 0));
        rowCounter++;


        cf.setInsets(new Insets(10, 5, 5, 5));
        panel.add(new JLabel(" "));
        // The box with an 8 pixel strut spans all seven columns and, with the top inset of 10,
        // opens a vertical gap below the farm row.
        Box box = Box.createHorizontalBox();
        box.add(Box.createHorizontalStrut(8));
        panel.add(box, cf.createConstraint(0, rowCounter, 7, 1, 1, 0));
        rowCounter++;


        // Weights 1,1 and a zero preferred size let this panel absorb all extra height and width
        // without adding any of its own.
        JPanel filler = new JPanel();
        cf.setInsets(new Insets(0, 0, 0, 0));
        filler.setPreferredSize(new Dimension(0, 0));
        panel.add(filler, cf.createConstraint(0, rowCounter, 7, 1, 1, 1));

        JScrollPane spane = new JScrollPane(panel);
        add2MainPanel(spane);
    }

    /**
     * Header row: the caption goes in column 2 over the host field and the path name in column 6.
     * Input row: protocol, server check box, host (x weight 1), ":", port, path check box, path
     * input (x weight 1).
     */
    private void addSet(BrowserParamSet set, JLabel lWebInterface)
    {
        cf.setInsets(new Insets(5,5,0,5));
        panel.add(lWebInterface, cf.createConstraint(2, rowCounter, 1, 1));
        panel.add(new JLabel(set.pPath.getDisplayName()), cf.createConstraint(6, rowCounter, 1, 1));

        cf.setInsets(new Insets(0,5,5,5));
        rowCounter++;
        panel.add(set.protocolComponent(), cf.createConstraint(0, rowCounter, 1, 1));
        RedGreenCheckBox greenCheckBox = set.serverCtrlCB();
		// The left gap of 5 is applied only when the check box shows something, so an empty one
		// leaves no blank space before the host field.
		cf.setInsets(new Insets(0, greenCheckBox.hasVisibleContent() ? 5 : 0,5,0));
        panel.add(greenCheckBox, cf.createConstraint(1, rowCounter, 1, 1));
        cf.setInsets(new Insets(0,0,5,0));
        panel.add(set.serverComponent(), cf.createConstraint(2, rowCounter, 1, 1, 1, 0));
        panel.add(new JLabel(":"), cf.createConstraint(3, rowCounter, 1, 1));
        panel.add(set.serverPortComponent(), cf.createConstraint(4, rowCounter, 1, 1));
        cf.setInsets(new Insets(0,5,5,5));
        panel.add(set.pathCtrlCB(), cf.createConstraint(5, rowCounter, 1, 1));		
        panel.add(set.pathInputComp(), cf.createConstraint(6, rowCounter, 1, 1, 1, 0));
        rowCounter++;
    }

    /**
     * Releases the bindings made by BrowserParamSet and SplitParam after the window itself is
     * disposed.
     */
    @Override
    public void dispose()
    {
        super.dispose();
        set1.dispose();
    }

    /**
     * Each createDlg call builds a new dialog for the given instance; because the constructor
     * already makes it visible, the caller gets a dialog that is showing.
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
    {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName)
        {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg)
        {
            return new PNBrowserStoreLegacyDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }

    private static class ProtocolSwitchListener
        implements ItemListener
    {
        JComboBox cbox;
        JTextField text;

        ProtocolSwitchListener(JComboBox cbox, JTextField text)
        {
            this.cbox = cbox;
            this.text = text;

            cbox.addItemListener(this);
        }

        @Override
        public void itemStateChanged(ItemEvent e)
        {
            if (e.getItemSelectable() == cbox)
            {
                if (cbox.getSelectedItem().toString().equals("https://"))
                {
                    text.setText("443");
                }
                else
                {
                    text.setText("80");
                }
            }
        }
    }

    /**
     * The constructor order matters. The protocol listener sets a default port first, then
     * SplitParam.parseValue replaces it with the stored port when the server value contains ":". A
     * stored value without a port therefore keeps 80 or 443.
     */
    private static class BrowserParamSet
    {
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

        BrowserParamSet(Parameter pProtocol, Parameter pServer, Parameter pPath)
        {
            this.pProtocol = pProtocol;
            this.pServer = pServer;
            this.pPath = pPath;

            try
            {
                JComboBox cbox = (JComboBox) pProtocol.getGuiInputComp();
                pSwitchListener = new ProtocolSwitchListener(cbox, jTFServerPort);  
                // The listener is fired once by hand so the port field starts out matching the
                // current protocol.
                pSwitchListener.itemStateChanged(new ItemEvent(cbox, 1, cbox.getSelectedItem(), ItemEvent.SELECTED));
            }
            catch (ClassCastException ex)
            {
                // it is not necessarily a combobox 
            }
            
            sp = new SplitParam(pServer, jTFServer, jTFServerPort,  ":");
            protocolComponent = pProtocol.getGuiRepresentation();

            pathCtrlCB = pPath.getCtrlCB();
            pathInputComp = pPath.getGuiInputComp();
            // A plain text field for the path is widened to 20 columns.
            if(pathInputComp instanceof JTextField)
            {
                ((JTextField)pathInputComp).setColumns(20);
            }
            // Ties the path input's enabled state to the path check box.
            new ConfDlgEnableOnSelectIL(true, pathInputComp).attachToTogBut(pathCtrlCB);            

            serverCtrlCB = pServer.getCtrlCB();
            // Setting the minimum size to the preferred size stops GridBagLayout from shrinking
            // the five-column port field when space is short.
            jTFServerPort.setMinimumSize(jTFServerPort.getPreferredSize());        
        }

        /**
         * The path input component must implement DetachFromModel; if it does not, the cast throws
         * ClassCastException.
         */
        public void dispose()
        {
            sp.dispose();
            pathCtrlCB.detachFromModel();
            protocolComponent.detachComp();
            ((DetachFromModel)pathInputComp).detachFromModel();
            serverCtrlCB.detachFromModel();
        }

        private JComponent protocolComponent()
        {
            return protocolComponent;
        }

        private JComponent serverComponent()
        {
            return jTFServer;
        }

        private JComponent serverPortComponent()
        {
            return jTFServerPort;
        }

        private JComponent pathCtrlCB()
        {
            return pathCtrlCB;
        }

        private JComponent pathInputComp()
        {
            return pathInputComp;
        }


        private RedGreenCheckBox serverCtrlCB()
        {
            return serverCtrlCB;
        }
    }

    /**
     * Keeps one "host:port" parameter in step with two text fields. The value is split once when
     * the object is built, and from then on each document change in either field writes the joined
     * text back.
     */
    private static class SplitParam
        implements DocumentListener
    {
        private Parameter param;
        /**
         * These initial fields are replaced by the constructor arguments.
         */
        private JTextField hostField = new JTextField();
        private JTextField portField = new JTextField();
        private String delimiter;
        private RedGreenCheckBox ctrl;

        public SplitParam(Parameter hostNPort, JTextField hostField, JTextField portField, String delimiter)
        {
            param = hostNPort;
            this.hostField = hostField;
            this.portField = portField;
            this.delimiter = delimiter;

            ctrl = hostNPort.getCtrlCB();
            hostField.setToolTipText(hostNPort.getToolTip());

            //Parse the value of the parameter
            parseValue(hostNPort);

            //... and attach the text fields to the check-box
            ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, hostField, portField);
            il.attachToTogBut(ctrl);

            // The listeners are added after parseValue, so filling the fields at start does not
            // write back to the parameter.
            hostField.getDocument().addDocumentListener(this);
            portField.getDocument().addDocumentListener(this);
        }

        @Override
        public void insertUpdate(DocumentEvent e) 
        {
            changeParamValue();
        }

        @Override
        public void removeUpdate(DocumentEvent e) 
        {
            changeParamValue();
        }
        
        @Override
        public void changedUpdate(DocumentEvent e) 
        {
            changeParamValue();
        }

        /**
         * Joins host, delimiter and port; for example "srv" and "443" give "srv:443", and an empty
         * port gives "srv:". A setText on a field fires a remove and then an insert, so a partial
         * value is written in between.
         */
        private void changeParamValue()
        {
            param.setCurrentContent(hostField.getText() + delimiter + portField.getText());
        }

        private void parseValue(Parameter hostNPort)
        {
            String value = hostNPort.getCurContent().toString();


            // The last colon is taken so that a host part holding colons keeps them; for
            // "host:8080" hostField gets "host" and portField gets "8080". With no colon, the
            // whole value goes to hostField and portField keeps its current text.
            int colonPos = value.lastIndexOf(delimiter);

            if(colonPos==-1)
            {
                hostField.setText(value);
            }
            else
            {
                hostField.setText(value.substring(0, colonPos));
                portField.setText(value.substring(colonPos + 1));
            }

        }

        /**
         * Only the check box binding is detached; the document listeners stay on the fields.
         */
        public void dispose()
        {
            ctrl.detachFromModel();
        }
    }
}
