/*
 * Builds the settings page where a session's terminal emulation type is picked from radio buttons
 * grouped by terminal family. init looks up the emulation-type parameter for the given instance
 * and puts its checkbox and display name in a header row. When that parameter is a
 * StringrangeParameter, init asks it for one radio button per value through addRB, which files
 * each button into a family panel, the shared ButtonGroup and the enable listener.
 * addListenerAndFire then hooks most buttons to adapters that forward item events to the
 * PTSessionDlg, firing at once for a button that is already selected.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Lays its children out in a GridBagLayout: a header in row 0, five family panels in rows 1 and 2
 * across columns 0 to 3, and filler panels in row 3.
 */
public class PTEmulationPane extends AbstractConfDlgPanel {
  
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private JPanel jPVT = new JPanel();
  private JPanel jPIBM = new JPanel();
  private JPanel jPGeneralT = new JPanel();
  private JPanel jPASCIIT = new JPanel();
  private GridLayout gridLayoutGenT = new GridLayout();
  private GridLayout gridLayoutSpT = new GridLayout();
  private GridLayout gridLayoutIBM = new GridLayout();
  private GridLayout gridLayoutVT = new GridLayout();
  private JLabel jLVT = new JLabel();
  private JLabel jLIBM = new JLabel();
  private JLabel jLGenT = new JLabel();
  private JLabel jLAsciiT = new JLabel();
  /**
   * These start as plain unattached buttons; init replaces them with the buttons returned by
   * addRB, which may be null when the parameter has no matching value.
   */
  private JRadioButton jRBIBM3270D = new JRadioButton();
  private JRadioButton jRBIBM3270P = new JRadioButton();
  private JRadioButton jRBIBM5250D = new JRadioButton();
  private JRadioButton jRBIBM5250P = new JRadioButton();
  private JRadioButton jRBTandem6530 = new JRadioButton();
  private JRadioButton jRBHP700_96 = new JRadioButton();
  private JRadioButton jRBSiemens97801 = new JRadioButton();
  private JRadioButton jRBDG = new JRadioButton();
  private JRadioButton jRBSCOAnsi = new JRadioButton();
  private JRadioButton jRBBBSAnsi = new JRadioButton();
  private JRadioButton jRBAT386 = new JRadioButton();
  private JRadioButton jRBAixTerm = new JRadioButton();
  private JRadioButton jRBWyse50 = new JRadioButton();
  private JRadioButton jRBWyse60 = new JRadioButton();
  private JRadioButton jRBtvi925 = new JRadioButton();
  private JRadioButton jRBtvi950 = new JRadioButton();
  private JRadioButton jRBLinux = new JRadioButton();
  private JRadioButton jRBXterm = new JRadioButton();
  /**
   * Holds every button created by addRB, so selecting one terminal type deselects the previous
   * one.
   */
  private ButtonGroup bGTerminal = new ButtonGroup();
  private JPanel jPTerminalTypes = new JPanel();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private JLabel jLTerminalTypes = new JLabel();
  /**
   * Collects each radio button made by addRB and listens to the header checkbox, so the buttons'
   * enabled state can follow that checkbox.
   */
  private ConfDlgEnableOnSelectIL termTypeIL = new ConfDlgEnableOnSelectIL(true);
  private JPanel jPAnsi = new JPanel();
  private GridLayout gridLayoutAnsi = new GridLayout();
  private JLabel jLAnsi = new JLabel();
  private JRadioButton jRBWyse50P = new JRadioButton();
  private JRadioButton jRBtvi910P = new JRadioButton();
  private JRadioButton jRBtvi920 = new JRadioButton();
  private JRadioButton jRBtvi955 = new JRadioButton();
  private JRadioButton jRBWyse370 = new JRadioButton();
  private JRadioButton jRBAddsVpA2 = new JRadioButton();
  private JRadioButton jRBHZ1500 = new JRadioButton();

  public PTEmulationPane(
      ParameterSet ps, 
      int instance,
      ConfDlgPageDescriptor pageDescriptor, 
      PTSessionDlg parent) {
    // Any exception thrown while building the page is caught here and shown relative to the parent
    // dialog, so the constructor still returns a panel, possibly only partly filled.
    try {
      init(ps, instance, pageDescriptor, parent);
    } catch (Exception ex){
      ConfDlgErrorHandler.showError(ex, parent);
    }
  }
  /**
   * Initialisierung der Panels/GUI-Komponenten
   */
  @SuppressWarnings("unused")
  private void init(
      ParameterSet ps, 
      int inst, 
      ConfDlgPageDescriptor pageDescriptor, 
      PTSessionDlg parent) {
    // Each GridLayout has a row count and one column, so every cell gets the same height. The
    // counts match one label plus the buttons added to that panel: VT 1+10=11, IBM 1+4=5, ASCII
    // 1+10=11, ANSI 1+7=8. General terminals use 7 rows for 1+5 entries, so one cell stays empty.
    setLayout(gridBagLayout1);
    jPASCIIT.setLayout(gridLayoutGenT);
    gridLayoutGenT.setColumns(1);
    gridLayoutGenT.setRows(11);
    jPGeneralT.setLayout(gridLayoutSpT);
    gridLayoutSpT.setColumns(1);
    gridLayoutSpT.setRows(7);
    jPIBM.setLayout(gridLayoutIBM);
    gridLayoutIBM.setColumns(1);
    gridLayoutIBM.setRows(5);
    jPVT.setLayout(gridLayoutVT);
    gridLayoutVT.setColumns(1);
    gridLayoutVT.setRows(11);
    jPTerminalTypes.setLayout(gridBagLayout3);
    jPAnsi.setLayout(gridLayoutAnsi);
    gridLayoutAnsi.setColumns(1);
    gridLayoutAnsi.setRows(8);
    // Every group label is derived from the label's default font, made bold, so all headings look
    // alike.
    Font font = jLVT.getFont();
    jLVT.setFont(font.deriveFont(Font.BOLD));
    jLVT.setText(getMessage("VT_Terminal_Types"));
    jLIBM.setFont(font.deriveFont(Font.BOLD));
    jLIBM.setText(getMessage("IBM_Terminal_Types"));
    jLGenT.setFont(font.deriveFont(Font.BOLD));
    jLGenT.setText(getMessage("General_Terminal_Types"));
    jLAsciiT.setFont(font.deriveFont(Font.BOLD));
    jLAsciiT.setText(getMessage("ASCII_Terminals"));
    jLAnsi.setFont(font.deriveFont(Font.BOLD));
    jLAnsi.setText(getMessage("ANSI_Terminals"));
    // The header label takes its text and tooltip from this parameter rather than from the message
    // bundle, so it always matches the parameter's own naming.
    Parameter termTypeParam = ps.getParameter("sessions.powerterm%.emu.terminalsettings.emulationtype", inst);
    jLTerminalTypes.setFont(font.deriveFont(Font.BOLD));
    jLTerminalTypes.setText(termTypeParam.getDisplayName());
    jLTerminalTypes.setToolTipText(termTypeParam.getToolTip());
    jPTerminalTypes.setLayout(gridBagLayout3);
    RedGreenCheckBox termTypeCtrl = termTypeParam.getCtrlCB();
    // The checkbox sits in column 0 at its natural size. The label in column 1 has weight 1.0, so
    // it takes the spare width and the checkbox stays at the left edge.
    jPTerminalTypes.add(
        termTypeCtrl, 
        new GridBagConstraints(
            0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPTerminalTypes.add(
        jLTerminalTypes, 
        new GridBagConstraints(
            1, 0, 1, 1, 1.0, 1.0, 
            GridBagConstraints.WEST, 
            GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    // Labels go in before any buttons because GridLayout fills cells in the order components are
    // added, which puts each heading in the top cell.
    jPVT.add(jLVT, null);
    jPIBM.add(jLIBM, null);
    jPGeneralT.add(jLGenT, null);
    jPASCIIT.add(jLAsciiT,  null);
    jPAnsi.add(jLAnsi, null);
    // RBs nur anlegen, wenn der Parameter ein StringrangeParameter ist
    try {
      // If the parameter is not a StringrangeParameter, this cast throws, and the catch below
      // skips every button and listener; the header checkbox is still wired afterwards.
      StringrangeParameter termTypeParamSR = (StringrangeParameter)termTypeParam;
      // The VT buttons are not kept in fields and get no forwarding adapter. They still join the
      // ButtonGroup and the enable listener through addRB.
      this.addRB("vt52", jPVT, termTypeParamSR);
      this.addRB("vt100", jPVT, termTypeParamSR);
      this.addRB("vt220-7", jPVT, termTypeParamSR);
      this.addRB("vt220-8", jPVT, termTypeParamSR);
      this.addRB("vt320-7", jPVT, termTypeParamSR);
      this.addRB("vt320-8", jPVT, termTypeParamSR);
      // The IBM entries are looked up under one of two spellings, with a hyphen or with a space,
      // depending on isCEUD. Only a spelling the parameter knows yields a button; otherwise the
      // field becomes null and that entry is left out.
      if (!ps.getPropObj().isCEUD()) {
        jRBIBM3270D = this.addRB("3270-Display", jPIBM, termTypeParamSR);
        jRBIBM3270P = this.addRB("3270-Printer", jPIBM, termTypeParamSR);
        jRBIBM5250D = this.addRB("5250-Display", jPIBM, termTypeParamSR);
        jRBIBM5250P = this.addRB("5250-Printer", jPIBM, termTypeParamSR);
      }
      else {
        jRBIBM3270D = this.addRB("3270 Display", jPIBM, termTypeParamSR);
        jRBIBM3270P = this.addRB("3270 Printer", jPIBM, termTypeParamSR);
        jRBIBM5250D = this.addRB("5250 Display", jPIBM, termTypeParamSR);
        jRBIBM5250P = this.addRB("5250 Printer", jPIBM, termTypeParamSR);
      }
      jRBTandem6530 = this.addRB("tandem 6530", jPGeneralT, termTypeParamSR);
      jRBHP700_96 = this.addRB("hp 700/96", jPGeneralT, termTypeParamSR);
      jRBDG = this.addRB("dg", jPGeneralT, termTypeParamSR);
      jRBSiemens97801 = this.addRB("siemens", jPGeneralT, termTypeParamSR);
      jRBSCOAnsi = this.addRB("sco-ansi", jPAnsi, termTypeParamSR);
      jRBBBSAnsi = this.addRB("bbs-ansi", jPAnsi, termTypeParamSR);
      jRBAT386 = this.addRB("at386", jPAnsi, termTypeParamSR);
      jRBAixTerm = this.addRB("aixterm", jPAnsi, termTypeParamSR);
      jRBLinux = this.addRB("linux", jPAnsi, termTypeParamSR);
      jRBXterm = this.addRB("xterm", jPAnsi, termTypeParamSR);
      jRBWyse50 = this.addRB("wyse50", jPASCIIT, termTypeParamSR);
      jRBWyse50P = this.addRB("wyse50+", jPASCIIT, termTypeParamSR);
      jRBWyse60 = this.addRB("wyse60", jPASCIIT, termTypeParamSR);
      jRBtvi910P = this.addRB("tvi910+", jPASCIIT, termTypeParamSR);
      jRBtvi920 = this.addRB("tvi920", jPASCIIT, termTypeParamSR);
      jRBtvi925 = this.addRB("tvi925", jPASCIIT, termTypeParamSR);
      jRBtvi950 = this.addRB("tvi950", jPASCIIT, termTypeParamSR);
      jRBtvi955 = this.addRB("tvi955", jPASCIIT, termTypeParamSR);
      // These entries are added after the others, yet they land at the bottom of their own family
      // panels because each panel keeps its own insertion order.
      this.addRB("vt420-7", jPVT, termTypeParamSR);
      this.addRB("vt420-8", jPVT, termTypeParamSR);
      this.addRB("vt525-7", jPVT, termTypeParamSR);
      this.addRB("vt525-8", jPVT, termTypeParamSR);
      this.addRB("ibm-3151", jPGeneralT, termTypeParamSR);
      jRBWyse370 = this.addRB("wyse370", jPAnsi, termTypeParamSR);
      jRBAddsVpA2 = this.addRB("adds-vp-a2", jPASCIIT, termTypeParamSR);
      jRBHZ1500 = this.addRB("hz1500", jPASCIIT, termTypeParamSR);
      // Listener anfügen oder Funktion ausführen, wenn der RB per Vorgabe gleich ausgewählt ist
      addListenerAndFire(jRBIBM3270D, new PTEmulationPane_jRBIBM3270D_itemAdapter(parent));
      addListenerAndFire(jRBIBM3270P, new PTEmulationPane_jRBIBM3270P_itemAdapter(parent));
      addListenerAndFire(jRBIBM5250D, new PTEmulationPane_jRBIBM5250D_itemAdapter(parent));
      addListenerAndFire(jRBIBM5250P, new PTEmulationPane_jRBIBM5250P_itemAdapter(parent));
      addListenerAndFire(jRBTandem6530, new PTEmulationPane_jRBTandem6530_itemAdapter(parent));
      addListenerAndFire(jRBHP700_96, new PTEmulationPane_jRBHP700_96_itemAdapter(parent));
      addListenerAndFire(jRBDG, new PTEmulationPane_jRBDG_itemAdapter(parent));
      // Several buttons share an adapter class, so the dialog gets one handler for the ANSI-style
      // group and one for the default group. Siemens is assigned to the ANSI handler even though
      // its button sits in the general panel.
      addListenerAndFire(jRBSCOAnsi, new PTEmulationPane_ansi_itemAdapter(parent));
      addListenerAndFire(jRBBBSAnsi, new PTEmulationPane_ansi_itemAdapter(parent));
      addListenerAndFire(jRBAT386, new PTEmulationPane_ansi_itemAdapter(parent));
      addListenerAndFire(jRBAixTerm, new PTEmulationPane_ansi_itemAdapter(parent));
      addListenerAndFire(jRBWyse50, new PTEmulationPane_default_itemAdapter(parent));
      addListenerAndFire(jRBWyse50P, new PTEmulationPane_default_itemAdapter(parent));
      addListenerAndFire(jRBWyse60, new PTEmulationPane_default_itemAdapter(parent));
      addListenerAndFire(jRBtvi910P, new PTEmulationPane_default_itemAdapter(parent));
      addListenerAndFire(jRBtvi920, new PTEmulationPane_default_itemAdapter(parent));
      addListenerAndFire(jRBtvi925, new PTEmulationPane_default_itemAdapter(parent));
      addListenerAndFire(jRBtvi950, new PTEmulationPane_default_itemAdapter(parent));
      addListenerAndFire(jRBtvi955, new PTEmulationPane_default_itemAdapter(parent));
      addListenerAndFire(jRBLinux, new PTEmulationPane_ansi_itemAdapter(parent));
      addListenerAndFire(jRBXterm, new PTEmulationPane_ansi_itemAdapter(parent));
      addListenerAndFire(jRBWyse370, new PTEmulationPane_ansi_itemAdapter(parent));
      addListenerAndFire(jRBSiemens97801, new PTEmulationPane_ansi_itemAdapter(parent));
      addListenerAndFire(jRBAddsVpA2, new PTEmulationPane_default_itemAdapter(parent));
      addListenerAndFire(jRBHZ1500, new PTEmulationPane_default_itemAdapter(parent));
    }
    catch (ClassCastException ex) {
    }
    // enableComps is called once with the checkbox's current state, so the buttons added above
    // start in step with it rather than waiting for the first toggle.
    termTypeCtrl.addItemListener(this.termTypeIL);
    this.termTypeIL.enableComps(termTypeCtrl.isSelected());
    // The header spans columns 0 to 2 and fills its cell in both directions. Its vertical weight
    // of 0.0 keeps it at its preferred height.
    this.add(
        jPTerminalTypes, 
        new GridBagConstraints(
            0, 0, 3, 1, 1.0, 
            0.0, GridBagConstraints.WEST, 
            GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    // VT and ASCII span rows 1 and 2, while IBM over general and ANSI take single cells. That
    // makes four columns: VT, IBM over general, ANSI, ASCII. The left inset of 13 on VT sets the
    // groups in from the header.
    this.add(
        jPVT, 
        new GridBagConstraints(
            0, 1, 1, 2, 
            1.0, 0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.HORIZONTAL, new Insets(3, 13, 5, 5), 0, 0));
    this.add(
        jPIBM, 
        new GridBagConstraints(
            1, 1, 1, 1, 
            1.0, 0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 5), 0, 0));
    this.add(
        jPGeneralT, 
        new GridBagConstraints(
            1, 2, 1, 1, 1.0, 
            0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.HORIZONTAL, new Insets(3, 5, 5, 5), 0, 0));
    this.add(
        jPASCIIT, 
        new GridBagConstraints(
            3, 1, 1, 2, 1.0, 
            0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.HORIZONTAL, new Insets(3, 5, 5, 5), 0, 0));
    this.add(
        jPAnsi, 
        new GridBagConstraints(
            2, 1, 1, 1, 1.0, 
            0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.HORIZONTAL, new Insets(3, 5, 5, 5), 0, 0));
    // The four empty panels in row 3 are the only components with vertical weight 1.0. They take
    // the extra height, so the groups above stay at the top of the page instead of being centred.
    this.add(
        new JPanel(), 
        new GridBagConstraints(
            0, 3, 1, 1, 1.0, 
            1.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    this.add(
        new JPanel(), 
        new GridBagConstraints(
            1, 3, 1, 1, 1.0, 
            1.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    this.add(
        new JPanel(), 
        new GridBagConstraints(
            2, 3, 1, 1, 1.0, 
            1.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    this.add(
        new JPanel(), 
        new GridBagConstraints(
            3, 3, 1, 1, 1.0, 
            1.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
  }
  /**
   * Methode hängt den Listener an den RadioButton und ruft ihn sofort auf,
   * wenn der RB bereits ausgewählt ist
   */
  private void addListenerAndFire(JRadioButton ctrl, ItemListener li) {
    // A null button, from a value the parameter does not offer, is skipped silently, so a missing
    // entry never stops the remaining listeners from being attached.
    if (ctrl != null) { 
      ctrl.addItemListener(li);
      if (ctrl.isSelected()) {
        // The synthetic event uses the button as both source and item and reports SELECTED. A
        // handler that reads getStateChange, getItem or getSource sees the same values as for a
        // real user selection. Its id is 0, not ITEM_STATE_CHANGED.
        li.itemStateChanged(
            new ItemEvent(
                ctrl, 
                0, 
                ctrl, 
                ItemEvent.SELECTED));
      }
    }
  }
  /**
   * Methode erzeugt einen RB innerhalb eines Panels und fügt diesen auch gleich
   * der RB-Gruppe hinzu.
   */
  private JRadioButton addRB(String selVal, JPanel panel, StringrangeParameter ttParam) {
    // The parameter builds the button for this value and returns null when the value is not in its
    // range. A null result is returned as is, so callers and addListenerAndFire must allow for
    // null.
    JRadioButton rb = ttParam.getSelItemAsRB(selVal);
    if (rb != null) {
      // Adding to the panel, the group and the enable listener together keeps all three in step. A
      // button left out of the group could be selected alongside another terminal type.
      panel.add(rb, null);
      this.bGTerminal.add(rb);
      this.termTypeIL.addComponent(rb);
    }
    return rb;
  }

  /**
   * Events / (internal) Listeners
   */

  class PTEmulationPane_jRBIBM3270D_itemAdapter implements ItemListener {
    /**
     * Each adapter holds the dialog passed to init and forwards the event unchanged to the dialog
     * handler for its terminal type; it keeps no state of its own.
     */
    private PTSessionDlg adaptee;

    PTEmulationPane_jRBIBM3270D_itemAdapter(PTSessionDlg adaptee) {
      this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
      adaptee.jRBIBM3270D_itemStateChanged(e);
    }
  }

  /**
   * Forwards 3270 printer events to the dialog, following the same pattern as the 3270 display
   * adapter.
   */
  class PTEmulationPane_jRBIBM3270P_itemAdapter implements ItemListener {
    private PTSessionDlg adaptee;

    PTEmulationPane_jRBIBM3270P_itemAdapter(PTSessionDlg adaptee) {
      this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
      adaptee.jRBIBM3270P_itemStateChanged(e);
    }
  }

  /**
   * Forwards 5250 printer events to the dialog.
   */
  class PTEmulationPane_jRBIBM5250P_itemAdapter implements ItemListener {
    private PTSessionDlg adaptee;

    PTEmulationPane_jRBIBM5250P_itemAdapter(PTSessionDlg adaptee) {
      this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
      adaptee.jRBIBM5250P_itemStateChanged(e);
    }
  }

  /**
   * Forwards 5250 display events to the dialog.
   */
  class PTEmulationPane_jRBIBM5250D_itemAdapter implements ItemListener {
    private PTSessionDlg adaptee;

    PTEmulationPane_jRBIBM5250D_itemAdapter(PTSessionDlg adaptee) {
      this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
      adaptee.jRBIBM5250D_itemStateChanged(e);
    }
  }

  /**
   * Forwards Tandem 6530 events to the dialog.
   */
  class PTEmulationPane_jRBTandem6530_itemAdapter implements ItemListener {
    private PTSessionDlg adaptee;

    PTEmulationPane_jRBTandem6530_itemAdapter(PTSessionDlg adaptee) {
      this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
      adaptee.jRBTandem6530_itemStateChanged(e);
    }
  }

  /**
   * Forwards HP 700/96 events to the dialog.
   */
  class PTEmulationPane_jRBHP700_96_itemAdapter implements ItemListener {
    private PTSessionDlg adaptee;

    PTEmulationPane_jRBHP700_96_itemAdapter(PTSessionDlg adaptee) {
      this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
      adaptee.jRBHP700_96_itemStateChanged(e);
    }
  }

  /**
   * Forwards DG events to the dialog.
   */
  class PTEmulationPane_jRBDG_itemAdapter implements ItemListener {
    private PTSessionDlg adaptee;

    PTEmulationPane_jRBDG_itemAdapter(PTSessionDlg adaptee) {
      this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
      adaptee.jRBDG_itemStateChanged(e);
    }
  }

  /**
   * Shared by the wyse, tvi, adds-vp-a2 and hz1500 buttons. A new instance is made for each
   * button, but all of them reach the same dialog method.
   */
  class PTEmulationPane_default_itemAdapter implements ItemListener {
    private PTSessionDlg adaptee;
    PTEmulationPane_default_itemAdapter(PTSessionDlg adaptee) {
      this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.default_itemStateChanged(e);
    }
  }

  /**
   * Shared by sco-ansi, bbs-ansi, at386, aixterm, linux, xterm, wyse370 and siemens. Each button
   * gets its own instance, all calling the same dialog handler.
   */
  class PTEmulationPane_ansi_itemAdapter implements ItemListener {
    private PTSessionDlg adaptee;
    PTEmulationPane_ansi_itemAdapter(PTSessionDlg adaptee) {
      this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
      adaptee.ansi_itemStateChanged(e);
    }
  }
}
