/*
 * Shows a dialog for one instance of a store address: a farm parameter plus a protocol, a
 * host-and-port server value and a config path, each looked up with the instance index.
 * BrowserParamSet gathers the three address parameters and their widgets. SplitParam splits the
 * server value across a host field and a port field and writes both back on every edit.
 * ProtocolSwitchListener rewrites the port when the protocol changes, and dispose releases the
 * widget bindings.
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

public class PNBrowserStoreDlg extends AbstractConfDlgBaseDlg
{
  private JPanel panel = new JPanel(new GridBagLayout());
  /**
   * This factory is mutable: each setInsets applies to every createConstraint that follows, so the
   * order of setInsets and add calls decides the spacing.
   */
  private ConfDlgConstraintsFactory cf = new ConfDlgConstraintsFactory();
  /**
   * Holds the next free grid row. addSet uses two rows, the farm and the spacer one row each, and
   * the filler takes the last.
   */
  private int rowCounter = 0;
  private BrowserParamSet set1;

  public PNBrowserStoreDlg(Window pdlg, String title, ParameterSet ps, int instance)
  {
    super(pdlg, title);
    // If building fails, the trace is printed and the dialog is neither packed nor shown.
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

  private void init(ParameterSet ps, int inst) throws Exception
  {
    panel.setBorder(ConfDlgGUIConstants.border);

    Parameter param = ps.getParameter("ica.pnlogin.browseraddress_store%.farm", inst);
    JLabel jLServerFarm = new JLabel(param.getDisplayName());
    JComponent jTFServerFarm = param.getGuiRepresentation(true);

    Parameter pProtocol1 = ps.getParameter("ica.pnlogin.browseraddress_store%.url_prefix", inst);
    Parameter pServer1 = ps.getParameter("ica.pnlogin.browseraddress_store%.server", inst);
    Parameter pPath1 = ps.getParameter("ica.pnlogin.browseraddress_store%.config_xml_path", inst);
    set1 = new BrowserParamSet(pProtocol1, pServer1, pPath1);

    String labelString =
        ps.getCdd().getLabel("pnlogin.storeserver", "Citrix Store Side Address");
    // With rowCounter at 0, addSet fills row 0 (labels) and row 1 (inputs) and leaves rowCounter
    // at 2, so the farm row below lands on row 2.
    addSet(set1, new JLabel(labelString));

    // Server farm
    cf.setInsets(new Insets(5, 10, 0, 5));
    panel.add(jLServerFarm, cf.createConstraint(0, rowCounter, 1, 1));
    cf.setInsets(new Insets(0, 0, 5, 5));
    panel.add(jTFServerFarm, cf.createConstraint(1, rowCounter, 6, 1, 1.0, 0.0));
    rowCounter++;

    // Add space
    cf.setInsets(new Insets(10, 5, 5, 5));
    panel.add(new JLabel(" "));
    Box box = Box.createHorizontalBox();
    box.add(Box.createHorizontalStrut(8));
    panel.add(box, cf.createConstraint(0, rowCounter, 7, 1, 1.0, 0.0));
    rowCounter++;

    // A zero-sized filler with vertical weight 1.0 in the last row absorbs extra height, so the
    // rows above stay at the top.
    JPanel filler = new JPanel();
    cf.setInsets(new Insets(0, 0, 0, 0));
    filler.setPreferredSize(new Dimension(0, 0));
    panel.add(filler, cf.createConstraint(0, rowCounter, 7, 1, 1.0, 1.0));

    JScrollPane spane = new JScrollPane(panel);
    add2MainPanel(spane);
  }

  @Override
  public void dispose()
  {
    // Closes the window first, then releases the parameter bindings held by the address set.
    super.dispose();
    set1.dispose();
  }

  public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
  {
    public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName)
    {
      super(parameterSet, parentDlg, titleParameterName);
    }

    public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg)
    {
      return new PNBrowserStoreDlg(parent, getTitle(instId, addDlg), paramSet, instId);
    }
  }

  private static class ProtocolSwitchListener implements ItemListener
  {
    JComboBox cbox;
    JTextField text;

    ProtocolSwitchListener(JComboBox cbox, JTextField text)
    {
      this.cbox = cbox;
      this.text = text;
      cbox.addItemListener(this);
    }

    public void itemStateChanged(ItemEvent e)
    {
      if (e.getItemSelectable() == cbox)
      {
        if (cbox.getSelectedItem().toString().equals("https://"))
          text.setText("443");
        else
          text.setText("80");
      }
    }
  }

  /**
   * Lays out a label row above the server (column 2) and the path (column 6). Below it goes the
   * input row: protocol, server checkbox, host, colon, port, path checkbox and path input in
   * columns 0 to 6, with host and path taking the extra width.
   */
  private void addSet(BrowserParamSet set, JLabel lWebInterface)
  {
    // Set labels
    cf.setInsets(new Insets(5, 5, 0, 5));
    panel.add(lWebInterface, cf.createConstraint(2, rowCounter, 1, 1));

    panel.add(new JLabel(set.pPath.getDisplayName()), cf.createConstraint(6, rowCounter, 1, 1));

    // First Set
    cf.setInsets(new Insets(0, 5, 5, 5));
    rowCounter++;
    panel.add(set.protocolComponent(), cf.createConstraint(0, rowCounter, 1, 1));
    RedGreenCheckBox greenCheckBox = set.serverCtrlCB();
    // A checkbox with no visible content gets no left inset, so it adds no gap.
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
        // The listener is fired once by hand before SplitParam exists, so the port starts at the
        // protocol default and this write reaches no parameter. SplitParam then overwrites the
        // port only when the stored server value contains the delimiter.
        JComboBox cbox = (JComboBox) pProtocol.getGuiInputComp();
        pSwitchListener = new ProtocolSwitchListener(cbox, jTFServerPort);
        pSwitchListener.itemStateChanged(new ItemEvent(cbox, 1, cbox
            .getSelectedItem(), ItemEvent.SELECTED));
      }
      // This Parameter don't has a combobox, so don't has to
      // do anything.
      catch (ClassCastException ex)
      {
        ;
      }

      sp = new SplitParam(pServer, jTFServer, jTFServerPort, ":");
      protocolComponent = pProtocol.getGuiRepresentation();
      pathCtrlCB = pPath.getCtrlCB();
      pathInputComp = pPath.getGuiInputComp();

      if (pathInputComp instanceof JTextField)
        ((JTextField) pathInputComp).setColumns(10);

      new ConfDlgEnableOnSelectIL(true, pathInputComp).attachToTogBut(pathCtrlCB);
      serverCtrlCB = pServer.getCtrlCB();

      // Pinning the minimum to the preferred size keeps the 5-column port field from collapsing
      // when GridBagLayout falls back to minimum sizes.
      jTFServerPort.setMinimumSize(jTFServerPort.getPreferredSize());
    }

    public void dispose()
    {
      // Assumes the path input component implements DetachFromModel; otherwise the cast throws.
      sp.dispose();
      pathCtrlCB.detachFromModel();
      protocolComponent.detachComp();
      ((DetachFromModel) pathInputComp).detachFromModel();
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

  private static class SplitParam implements DocumentListener
  {
    private Parameter param;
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

      // Runs before the document listeners are added, so filling the fields does not write back to
      // the parameter.
      parseValue(hostNPort);

      ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, hostField, portField);
      il.attachToTogBut(ctrl);
      hostField.getDocument().addDocumentListener(this);
      portField.getDocument().addDocumentListener(this);
    }

    public void insertUpdate(DocumentEvent e)
    {
      changeParamValue();
    }

    public void removeUpdate(DocumentEvent e)
    {
      changeParamValue();
    }

    public void changedUpdate(DocumentEvent e)
    {
      changeParamValue();
    }

    private void changeParamValue()
    {
      // Every document change writes the joined value: host "srv" and port "8080" give "srv:8080",
      // and an empty port still leaves the delimiter, as in "srv:".
      param.setCurrentContent(hostField.getText() + delimiter + portField.getText());
    }

    private void parseValue(Parameter hostNPort)
    {
      String value = hostNPort.getCurContent().toString();
      // The last delimiter splits the value, so "a:b:80" gives host "a:b" and port "80". With no
      // delimiter the whole value goes to the host, and the port keeps its earlier text.
      int colonPos = value.lastIndexOf(delimiter);

      if (colonPos == -1)
        hostField.setText(value);
      else
      {
        hostField.setText(value.substring(0, colonPos));
        portField.setText(value.substring(colonPos + 1));
      }
    }

    public void dispose()
    {
      ctrl.detachFromModel();
    }
  }
}
