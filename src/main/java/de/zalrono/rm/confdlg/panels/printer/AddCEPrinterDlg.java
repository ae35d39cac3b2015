/*
 * Dialog for adding or editing one printer instance, addressed by the prn% index. The user picks
 * the port, name and network path, and then either a manufacturer and a printer from a list, or a
 * user-defined model name. init builds each component from its parameter and wires item and action
 * listeners. A change of manufacturer rebuilds the printer list. Choosing a printer copies it into
 * the driver parameter. Toggling the user-defined option switches which group is enabled, and
 * choosing the port "Network" enables the network path. dispose detaches every parameter-backed
 * component.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.PComboBox;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class AddCEPrinterDlg extends AbstractConfDlgBaseDlg {
  private ButtonGroup bGUserDef = new ButtonGroup();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Rebuilt each time the manufacturer changes, and null if building fails, so every use checks
   * for null.
   */
  private JComponent jCoBPrinters = new PComboBox();
  private JComponent jCoBManufacturer = new JComboBox();
  private JComponent jCoBPrinterPort = new JComboBox();
  private JComponent jRBUserDef = new JRadioButton();
  private JComponent jTFModelName = new JTextField();
  private JComponent jTFPrinterName = new JTextField();
  private JLabel jLManufacturer = new JLabel();
  private JLabel jLModelName = new JLabel();
  private JLabel jLNetworkPath = new JLabel();
  private JLabel jLPrinterName = new JLabel();
  private JLabel jLPrinterPort = new JLabel();
  private JLabel jLPrinters = new JLabel();
  private JPanel jPMain = new JPanel();
  private JRadioButton jRBNotUserDef = new JRadioButton();
  private RedGreenCheckBox rgChBNotUserDef = new RedGreenCheckBox();
  private Parameter paramPort;
  private Parameter paramManu;
  private Parameter paramDriver;
  /**
   * Depends on the current manufacturer and is reassigned by manufacturerChangend.
   */
  private Parameter paramPrinters;
  private ParameterSet ps;
  private int inst;
  private JComponent jTFNetworkpath = new JTextField();

  /**
   * If init throws, pack, centerDlg and setVisible are skipped and the stack trace is printed, so
   * the dialog is returned without being shown.
   */
  public AddCEPrinterDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
    super(pdlg, title);
    this.inst = instance;
    this.ps = paramSet;
    try {

      init();

      pack();
      centerDlg();
      setVisible(true);

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init() throws Exception {
    jPMain.setLayout(gridBagLayout1);
    add2MainPanel(jPMain);
    int prefSize = 180;

    // Printerport
    paramPort = ps.getParameter("print.prn%.devicepath", inst);
    jLPrinterPort.setText(paramPort.getDisplayName());
    jCoBPrinterPort = paramPort.getGuiRepresentation(true);

    // PrinterName
    Parameter param = ps.getParameter("print.prn%.name", inst);
    jLPrinterName.setText(param.getDisplayName());
    jTFPrinterName = param.getGuiRepresentation(prefSize, true);

    // ModelName
    paramDriver = ps.getParameter("print.prn%.driver", inst);
    jLModelName.setText(paramDriver.getDisplayName());
    jTFModelName = paramDriver.getGuiRepresentation(prefSize, true);

    // Manufacturer
    paramManu = ps.getParameter("print.prn%.manufacturer", inst);

    jLManufacturer.setText(paramManu.getDisplayName());
    jCoBManufacturer = paramManu.getGuiRepresentation(true);
    // With true, manufacturerChangend skips detaching, revalidation and the driver sync, but it
    // still builds the printer list and sets paramPrinters before its label is read below.
    manufacturerChangend(true);

    // Printer
    if (paramPrinters != null) {
      jLPrinters.setText(paramPrinters.getDisplayName());
    }

    // Userdefined
    param = ps.getParameter("print.prn%.userdefined", inst);
    jRBUserDef = param.getGuiRepresentationRB(null);

    ((ParamGuiComp) jRBUserDef).addComp2Ctrl(jRBNotUserDef);
    // The red/green checkbox belongs to the user-defined parameter and is placed at (0,3), beside
    // jRBNotUserDef at (1,3).
    this.rgChBNotUserDef = param.getCtrlCB();

    // NetWorkPath
    param = ps.getParameter("print.prn%.networkpath", inst);
    jLNetworkPath.setText(param.getDisplayName());
    jTFNetworkpath = param.getGuiRepresentation(prefSize, true);
    // param is the network-path parameter at this point. If it is not a BooleanParameter, the
    // exception is swallowed and the driver is not synced here.
    try {
      if (!((BooleanParameter) param).getModel().isSelected()) {
        printermodelChangend();
      }
    } catch (ClassCastException ex) {
      // do nothing
    }
    jRBNotUserDef.setText(getMessage("Printer_from_list"));

    // Layout: labels span columns 0 to 2 and editors sit in column 3. The rows are port, network
    // path, name, the list choice, manufacturer and printer labels, their combos, user-defined,
    // and model name. Dependent rows are indented 15 px on the left.
    jPMain.add(
        jLPrinterPort,
        new GridBagConstraints(
            0,
            0,
            3,
            1,
            0,
            0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets(5, 5, 0, 5),
            0,
            0));
    jPMain.add(
        jLPrinterName,
        new GridBagConstraints(
            0,
            2,
            3,
            1,
            0,
            0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5),
            0,
            0));
    jPMain.add(
        jTFPrinterName,
        new GridBagConstraints(
            3,
            2,
            1,
            1,
            1,
            0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5),
            0,
            0));
    jPMain.add(
        jLNetworkPath,
        new GridBagConstraints(
            0,
            1,
            2,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets(5, 15, 5, 5),
            0,
            0));
    jPMain.add(
        jTFNetworkpath,
        new GridBagConstraints(
            3,
            1,
            1,
            1,
            1.0,
            0.0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5),
            0,
            0));
    jPMain.add(
        rgChBNotUserDef,
        new GridBagConstraints(
            0,
            3,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5),
            0,
            0));
    jPMain.add(
        jLManufacturer,
        new GridBagConstraints(
            0,
            4,
            3,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets(5, 15, 5, 5),
            0,
            0));
    jPMain.add(
        jCoBManufacturer,
        new GridBagConstraints(
            0,
            5,
            3,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            new Insets(5, 15, 5, 5),
            0,
            0));
    jPMain.add(
        jRBNotUserDef,
        new GridBagConstraints(
            1,
            3,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0),
            0,
            0));
    jPMain.add(
        jLPrinters,
        new GridBagConstraints(
            3,
            4,
            1,
            1,
            1.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5),
            0,
            0));
    // The combo was already added at (3,5) with weightx 0.0. Adding it again makes AWT remove it
    // first, so it is re-added with weightx 1.0.
    if (jCoBPrinters != null) {
      jPMain.add(
          jCoBPrinters,
          new GridBagConstraints(
              3,
              5,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.HORIZONTAL,
              new Insets(5, 5, 5, 5),
              0,
              0));
    }
    jPMain.add(
        jRBUserDef,
        new GridBagConstraints(
            0,
            6,
            3,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5),
            0,
            0));
    jPMain.add(
        jLModelName,
        new GridBagConstraints(
            0,
            7,
            3,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets(5, 15, 5, 5),
            0,
            0));
    jPMain.add(
        jTFModelName,
        new GridBagConstraints(
            3,
            7,
            1,
            1,
            1.0,
            0.0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5),
            0,
            0));
    jPMain.add(
        jCoBPrinterPort,
        new GridBagConstraints(
            3,
            0,
            1,
            1,
            1.0,
            0.0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5),
            0,
            0));

    // Für die Selectierung von UserDef
    ConfDlgEnableOnSelectIL il =
        new ConfDlgEnableOnSelectIL(true, new Component[] {jLModelName, jTFModelName});
    // Each enableComps call syncs the initial state, since item listeners fire only on later
    // changes.
    JToggleButton tbUsrDef = ((ParamGuiComp) jRBUserDef).getInputCompAsTogBut();
    tbUsrDef.addItemListener(il);
    il.enableComps(tbUsrDef.isSelected());

    il =
        new ConfDlgEnableOnSelectIL(
            false, new Component[] {jLManufacturer, jCoBManufacturer, jLPrinters});
    tbUsrDef.addItemListener(il);
    il.enableComps(tbUsrDef.isSelected()); // update darstellung

    // UsrDefIL enables the printer combo only while user-defined is deselected. The two lines
    // after it apply that state now and select jRBNotUserDef as the opposite of the toggle.
    UsrDefIL ul = new UsrDefIL();
    tbUsrDef.addItemListener(ul);
    this.enablejCoBPrinters(!tbUsrDef.isSelected());
    this.jRBNotUserDef.setSelected(!tbUsrDef.isSelected());

    // Both radios share bGUserDef, so selecting one deselects the other. dispose removes the
    // user-defined radio from the group again.
    this.bGUserDef.add(jRBNotUserDef);
    ((ParamGuiComp) jRBUserDef).add2ButtonGrp(bGUserDef);

    try {
      // The manufacturer listener is attached only if the input component is a JComboBox;
      // otherwise nothing happens.
      JComboBox cbox = (JComboBox) ((ParamGuiComp) jCoBManufacturer).getInputComp();
      cbox.addActionListener(new ManufacturerAL());
    } catch (
        @SuppressWarnings("unused")
        ClassCastException ex) {
      // do nothing
    }

    try {
      JComboBox cbox = (JComboBox) ((ParamGuiComp) jCoBPrinterPort).getInputComp();
      cbox.addActionListener(
          new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
              printerPortChanged();
            }
          });
    } catch (
        @SuppressWarnings("unused")
        ClassCastException ex) {
      // do nothing
    }
    // Sets the initial enablement of the network path from the current port.
    printerPortChanged();
  }

  @Override
  public void dispose() {
    super.dispose();
    // rgChBNotUserDef is detached from its model first, then each parameter component, and
    // jCoBPrinters only if it exists.
    this.rgChBNotUserDef.detachFromModel();
    ((ParamGuiComp) this.jRBUserDef).removeFromButtonGrp(this.bGUserDef);
    ((ParamGuiComp) this.jCoBManufacturer).detachComp();
    ((ParamGuiComp) this.jCoBPrinterPort).detachComp();
    ((ParamGuiComp) this.jRBUserDef).detachComp();
    ((ParamGuiComp) this.jTFModelName).detachComp();
    ((ParamGuiComp) this.jTFPrinterName).detachComp();
    ((ParamGuiComp) this.jTFNetworkpath).detachComp();
    if (this.jCoBPrinters != null) {
      ((ParamGuiComp) this.jCoBPrinters).detachComp();
    }
  }

  /**
   * Example: a manufacturer content of "HP" gives the parameter key "print.prn%.drivers.hp". Any
   * failure while building the list prints the trace and leaves jCoBPrinters null.
   */
  private void manufacturerChangend(boolean calledFromInit) {

    // alte CobBox entfernen
    if (!calledFromInit) {
      // When called from a listener, the old combo is detached and removed so two combos never
      // share cell (3,5).
      if (jCoBPrinters != null) {
        ((ParamGuiComp) jCoBPrinters).detachComp();
        jPMain.remove(jCoBPrinters);
      }
    }

    // druckerliste abholen
    String driverParam = "print.prn%.drivers." + paramManu.getCurContent().toString().toLowerCase();
    paramPrinters = ps.getParameter(driverParam, inst);
    try {
      jCoBPrinters = paramPrinters.getGuiRepresentation(true);
      jLPrinters.setText(paramPrinters.getDisplayName());
      jPMain.add(
          jCoBPrinters,
          new GridBagConstraints(
              3,
              5,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.HORIZONTAL,
              new Insets(5, 5, 5, 5),
              0,
              0));

      // Listener Printermodelwechsel
      try {
        JComboBox cbox = (JComboBox) ((ParamGuiComp) jCoBPrinters).getInputComp();
        cbox.addActionListener(new PrintersAL());
      } catch (
          @SuppressWarnings("unused")
          ClassCastException ex) {
        // do nothing
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      jCoBPrinters = null;
    }

    if (!calledFromInit) {
      // revalidate lays out the new combo. printermodelChangend then copies the new list's current
      // selection into the driver.
      jPMain.revalidate();
      printermodelChangend();
    }
  }

  /**
   * Der Printer wurde geändert => Druckertreiber anpassen</P>
   */
  private void printermodelChangend() {
    if (paramPrinters != null) {
      // The driver parameter receives the toString of the selected printer content.
      paramDriver.setCurrentContent(paramPrinters.getCurContent().toString());
    }
  }

  /**
   * Exactly "Network" (case-sensitive) enables the network-path label and field; any other port
   * value disables them. Nothing happens until init has set paramDriver.
   */
  public void printerPortChanged() {
    if (paramDriver != null) {
      try {
        String cPort = ((StringrangeItem) paramPort.getCurContent()).getValue();
        boolean enable = cPort.equals("Network");
        this.jLNetworkPath.setEnabled(enable);
        this.jTFNetworkpath.setEnabled(enable);
      } catch (
          @SuppressWarnings("unused")
          ClassCastException ex) {
        // do nothing
      }
    }
  }

  private class ManufacturerAL implements ActionListener {

    /**
     * @see ActionListener#actionPerformed
     */
    @Override
    public void actionPerformed(ActionEvent e) {

      manufacturerChangend(false);
    }
  }

  private class PrintersAL implements ActionListener {

    /**
     * @see ActionListener#actionPerformed
     */
    @Override
    public void actionPerformed(ActionEvent e) {
      printermodelChangend();
    }
  }

  private class UsrDefIL implements ItemListener {

    /**
     * @see ItemListener#itemStateChanged
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
      // DESELECTED enables the printer combo; SELECTED disables it.
      enablejCoBPrinters(e.getStateChange() == ItemEvent.DESELECTED);
    }
  }

  private void enablejCoBPrinters(boolean enable) {
    if (this.jCoBPrinters != null) {
      jCoBPrinters.setEnabled(enable);
      // setEnabled alone does not reapply the effects of the combo's control checkbox. This branch
      // builds an ItemEvent from the checkbox's current state and replays it only to its
      // ConfDlgEnableOnSelectIL listeners. For example, a selected checkbox passes SELECTED.
      if (enable) { // wieder aktivierung alle andren Effekte ausführen:
        RedGreenCheckBox but = (RedGreenCheckBox) ((ParamGuiComp) this.jCoBPrinters).getCtrlComp();
        ItemListener[] ls = but.getItemListeners();
        int state = but.isSelected() ? ItemEvent.SELECTED : ItemEvent.DESELECTED;
        ItemEvent iEv = new ItemEvent(but, ItemEvent.ITEM_STATE_CHANGED, but, state);
        for (int j = 0; j < ls.length; j++) {
          if (ls[j] instanceof ConfDlgEnableOnSelectIL) {
            ((ItemListener) ls[j]).itemStateChanged(iEv);
          }
        }
      }
    }
  }

  // Factory
  public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

    public DialogFactory(
        ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
      super(parameterSet, parentDlg, titleParameterName);
    }

    @Override
    public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
      // Creates the dialog for instance instId, which shows it immediately unless init fails.
      return new AddCEPrinterDlg(parent, getTitle(instId, addDlg), paramSet, instId);
    }
  }
}
