/*
 * Builds a Swing settings page for a terminal session's advanced printing options. Each input
 * comes from a named parameter of a ParameterSet, looked up with the session instance number. The
 * constructor registers the parameter set and then runs init. init creates the inputs and lays
 * them out in three bordered groups stacked in a GridBagLayout. It then wires listeners so that
 * "use host" toggles and the host print transform toggle switch dependent inputs on and off, and
 * the as400 flag sets the AS/400 group's starting state and which orientation entries can be
 * picked. dispose detaches every parameter-backed component and relies on init having replaced
 * each placeholder field.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisabledItemRenderer;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * PowerTerm advanced printing configuration panel.
 *
 * This panel represents the "advanced printing configuration"
 * panel for a PowerTerm session.
 */
public class PTAdvPrintingPanel extends AbstractConfDlgPanel
{
  /**
   * Enabled/disabled orientation combo box items
   */
  private boolean[] enabledOrientations = new boolean[] { true, true, true,
  		false, false };
  /**
   * Each of these layouts is assigned to exactly one container in init: 2 to jPMisc, 3 to
   * jPIgnore, 4 to this panel, 5 to jPAS400PT and 6 to jPTop.
   */
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private GridBagLayout gridBagLayout4 = new GridBagLayout();
  private GridBagLayout gridBagLayout5 = new GridBagLayout();
  private GridBagLayout gridBagLayout6 = new GridBagLayout();
  /**
   * The Swing objects these fields start with are placeholders. init overwrites each one with the
   * component returned by the parameter's getGuiRepresentation before anything is added to a
   * layout. dispose later casts every one of them to ParamGuiComp.
   */
  private JComponent jChBCP899 = new JCheckBox();
  private JComponent jChBEnableAS400 = new JCheckBox();
  private JComponent jChBIgnoreCPI = new JCheckBox();
  private JComponent jChBIgnoreLPI = new JCheckBox();
  private JComponent jChBIgnorePrinterCols = new JCheckBox();
  private JComponent jChBIgnorePrinterFont = new JCheckBox();
  private JComponent jChBIgnorePrinterRows = new JCheckBox();
  private JComponent jCoBCPI = new JComboBox();
  private JComponent jCoBDrawer1 = new JComboBox();
  private JComponent jCoBDrawer2 = new JComboBox();
  private JComponent jCoBEnvHopper = new JComboBox();
  private JComponent jCoBFormFeed = new JComboBox();
  private JComponent jCoBLPI = new JComboBox();
  private JComponent jCoBOrientation = new JComboBox();
  private JComponent jCoBPrinterFont = new JComboBox();
  private JComponent jCoBPrinterType = new JComboBox();
  private JComponent jTFCustObj = new JTextField();
  private JComponent jTFLib = new JTextField();
  private JComponent jTFPrinterCols = new JTextField();
  private JComponent jTFPrinterRows = new JTextField();
  /**
   * Labels are kept as created. init sets their text from each parameter's display name, and
   * several are enabled or disabled together with the input beside them.
   */
  private JLabel jLCPI = new JLabel();
  private JLabel jLCustObj = new JLabel();
  private JLabel jLDrawer1 = new JLabel();
  private JLabel jLDrawer2 = new JLabel();
  private JLabel jLEnvHopper = new JLabel();
  private JLabel jLFormFeed = new JLabel();
  private JLabel jLLPI = new JLabel();
  private JLabel jLLib = new JLabel();
  private JLabel jLOrientation = new JLabel();
  private JLabel jLPrinterCols = new JLabel();
  private JLabel jLPrinterFont = new JLabel();
  private JLabel jLPrinterRows = new JLabel();
  private JLabel jLPrinterType = new JLabel();
  /**
   * jPMisc holds printer type, orientation and form feed. jPIgnore holds font, CPI, LPI, columns,
   * rows and paper size with their host toggles. jPAS400PT holds the AS/400 printing fields. jPTop
   * gets a layout but no children in this class.
   */
  private JPanel jPAS400PT = new JPanel();
  private JPanel jPIgnore = new JPanel();
  private JPanel jPMisc = new JPanel();
  private JPanel jPTop = new JPanel();
  private JLabel jLPaperSize = new JLabel();
  /**
   * Typed as ParamGuiComp instead of JComponent, so dispose calls detachComp on it directly,
   * without a cast.
   */
  private ParamGuiComp jCoBPaperSize;
  /**
   * Creates new PTAdvPrintingPanel instance
   *
   * @param parent
   * @param ps
   * @param inst
   * @param as400
   * @param descriptor
   */
  public PTAdvPrintingPanel(Dialog parent, ParameterSet ps, int inst,
                            boolean as400, ConfDlgPageDescriptor descriptor)
  {
    // The descriptor goes to the superclass, and setParams runs before init, so the parameter set
    // is already registered with the panel when components are built from it.
    super(descriptor);
    setParams(ps);
    try
    {
      // Any exception thrown while building is printed and swallowed. The constructor then returns
      // a panel that may be only partly filled, with later fields still holding their placeholder
      // components.
      init(ps, inst, as400, descriptor);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  /**
   * Works in a fixed order: create components from parameters, place them, set the AS/400 starting
   * state, attach enable listeners, then check the orientation selection. Every listener step uses
   * the components made in the first step, so they cannot move ahead of it.
   */
  private void init(ParameterSet ps, int inst, boolean as400,
                    ConfDlgPageDescriptor pageDescriptor) throws Exception
  {
    // Size hint passed to the getGuiRepresentation overloads that take one. The host toggles, the
    // CPI and LPI combos, form feed, the transform toggle and CP899 use overloads without it.
    int prefSize = 100;
    Border border1 = ConfDlgGUIConstants.border;
    Border borderTop = ConfDlgGUIConstants.borderTopPanel;
    // The panel and its sub-panels each get their own GridBagLayout before any add call below uses
    // GridBagConstraints on them.
    jPIgnore.setLayout(gridBagLayout3);
    setLayout(gridBagLayout4);
    jPMisc.setLayout(gridBagLayout2);
    jPMisc.setBorder(borderTop);
    jPAS400PT.setLayout(gridBagLayout5);
    // Initialize the GUI components
    Parameter param;
    // Every key contains a '%' and is looked up together with inst, so one panel class serves any
    // session instance. Each returned Parameter then builds the component that replaces the
    // matching placeholder field.
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerusehostfont", inst);
    jChBIgnorePrinterFont = param.getGuiRepresentation(true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerusehostrows", inst);
    jChBIgnorePrinterRows = param.getGuiRepresentation(true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerusehostcols", inst);
    jChBIgnorePrinterCols = param.getGuiRepresentation(true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerusehostcpi", inst);
    jChBIgnoreCPI = param.getGuiRepresentation(true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerusehostlpi", inst);
    jChBIgnoreLPI = param.getGuiRepresentation(true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printercols", inst);
    // Label text is taken from the parameter's display name rather than being fixed in this class.
    jLPrinterCols.setText(param.getDisplayName());
    jTFPrinterCols = param.getGuiRepresentation(prefSize, true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerrows", inst);
    jLPrinterRows.setText(param.getDisplayName());
    jTFPrinterRows = param.getGuiRepresentation(prefSize, true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.papersize", inst);
    jLPaperSize.setText(param.getDisplayName());
    // Stored straight into a ParamGuiComp field, while all the other results are stored as
    // JComponent.
    jCoBPaperSize = param.getGuiRepresentation(prefSize, true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerlpi", inst);
    jLLPI.setText(param.getDisplayName());
    jCoBLPI = param.getGuiRepresentation(true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printercpi", inst);
    jLCPI.setText(param.getDisplayName());
    jCoBCPI = param.getGuiRepresentation(true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerformfeed", inst);
    jLFormFeed.setText(param.getDisplayName());
    jCoBFormFeed = param.getGuiRepresentation();
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.pageorientation", inst);
    jLOrientation.setText(param.getDisplayName());
    jCoBOrientation = param.getGuiRepresentation(prefSize);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printertype", inst);
    jLPrinterType.setText(param.getDisplayName());
    jCoBPrinterType = param.getGuiRepresentation(prefSize);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerfont", inst);
    jLPrinterFont.setText(param.getDisplayName());
    jCoBPrinterFont = param.getGuiRepresentation(prefSize);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.5250printercurtomobj", inst);
    jLCustObj.setText(param.getDisplayName());
    jTFCustObj = param.getGuiRepresentation(prefSize, true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.5250printercurtomobjlib", inst);
    jLLib.setText(param.getDisplayName());
    jTFLib = param.getGuiRepresentation(prefSize, true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.5250printerhostprinttransform", inst);
    // The host print transform toggle. Its input is later reached through getInputCompAsTogBut and
    // drives two of the listeners set up below.
    jChBEnableAS400 = param.getGuiRepresentation();
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerdrawer", inst);
    jLDrawer1.setText(param.getDisplayName());
    jCoBDrawer1 = param.getGuiRepresentation(prefSize, true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerdrawertwo", inst);
    jLDrawer2.setText(param.getDisplayName());
    jCoBDrawer2 = param.getGuiRepresentation(prefSize, true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerenvelopehopper", inst);
    jLEnvHopper.setText(param.getDisplayName());
    jCoBEnvHopper = param.getGuiRepresentation(prefSize, true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printercp899support", inst);
    jChBCP899 = param.getGuiRepresentation();
    jPAS400PT.setBorder(border1);
    jPTop.setLayout(gridBagLayout6);
    jPIgnore.setBorder(border1);
    // jPMisc row 0 holds the printer type label (width 3) and its combo starting at column 2 with
    // width 2, anchored east. Row 1 holds orientation in columns 0–1 and form feed in columns 2–3.
    jPMisc.add(jLPrinterType,
              new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                     GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPMisc.add(jCoBPrinterType,
              new GridBagConstraints(2, 0, 2, 1, 1.0, 0.0, GridBagConstraints.EAST,
                                     GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPMisc.add(jLOrientation,
              new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                     GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPMisc.add(jCoBOrientation,
              new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                     GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPMisc.add(jLFormFeed,
              new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                                     GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPMisc.add(jCoBFormFeed,
              new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                                     GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    // jPIgnore is a three-column grid: column 0 the label, column 1 the input filled horizontally,
    // column 2 its "use host" toggle. Rows are font 0, CPI 1, LPI 2, columns 3, rows 4 and paper
    // size 5, which has no toggle. The add order does not matter, since gridx and gridy fix each
    // cell.
    jPIgnore.add(jCoBLPI,
               new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                      GridBagConstraints.HORIZONTAL,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jCoBCPI,
               new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                      GridBagConstraints.HORIZONTAL,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jLPrinterRows,
               new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jTFPrinterRows,
               new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                                      GridBagConstraints.HORIZONTAL,
                                      ConfDlgGUIConstants.stdIns, 0, 0));

    jPIgnore.add(jLPaperSize,
                 new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jCoBPaperSize,
                 new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.EAST,
                                        GridBagConstraints.HORIZONTAL,
                                        ConfDlgGUIConstants.stdIns, 0, 0));

    jPIgnore.add(jLPrinterCols,
               new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jLLPI,
               new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jLCPI,
               new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jTFPrinterCols,
               new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                      GridBagConstraints.HORIZONTAL,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jChBIgnoreCPI,
               new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jChBIgnoreLPI,
               new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jChBIgnorePrinterCols,
               new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    // The only jPIgnore entry with weighty 1.0, so any extra height of that group goes to its row.
    jPIgnore.add(jChBIgnorePrinterRows,
               new GridBagConstraints(2, 4, 1, 1, 0.0, 1.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jLPrinterFont,
               new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    jPIgnore.add(jCoBPrinterFont,
               new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                      GridBagConstraints.HORIZONTAL,
                                      ConfDlgGUIConstants.stdIns, 0, 0));
    // The page stacks jPMisc, jPIgnore and jPAS400PT in rows 0 to 2 of a single column. The first
    // two get a 5-pixel bottom inset as spacing.
    add(jPMisc,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 5, 0), 0, 0));
    add(jPIgnore,
        new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 5, 0), 0, 0));
    jPIgnore.add(jChBIgnorePrinterFont,
                 new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    // weighty 1.0 with a NORTH anchor gives all spare page height to this last row, so the three
    // groups stay packed at the top.
    add(jPAS400PT,
        new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 0, 0), 0, 0));
    // jPAS400PT grid: row 0 is the transform toggle across all four columns. Row 1 is custom
    // object and library, row 2 is drawer one and drawer two, and row 3 is the envelope hopper
    // plus the CP899 toggle across columns 2–3.
    jPAS400PT.add(jLCustObj,
                 new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPAS400PT.add(jLDrawer1,
                 new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPAS400PT.add(jLEnvHopper,
                 new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPAS400PT.add(jTFCustObj,
                 new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPAS400PT.add(jLLib,
                 new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPAS400PT.add(jCoBDrawer1,
                 new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPAS400PT.add(jTFLib,
                 new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.EAST,
                                        GridBagConstraints.HORIZONTAL,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPAS400PT.add(jCoBDrawer2,
                 new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.EAST,
                                        GridBagConstraints.HORIZONTAL,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPAS400PT.add(jLDrawer2,
                 new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPAS400PT.add(jCoBEnvHopper,
                 new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPAS400PT.add(jChBCP899,
                 new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    jPAS400PT.add(jChBEnableAS400,
                 new GridBagConstraints(0, 0, 4, 1, 1.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        ConfDlgGUIConstants.stdIns, 0, 0));
    // jPTop has no children added in this class and takes cell (0,0) with no weight and no fill.
    add(jPTop,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                               0, 0));
    // Enable or disable the AS/400 related fields based on the AS/400 setting.
    jLFormFeed.setEnabled(as400);
    // These calls only set a starting state. The AS/400 group listener further down is handed most
    // of the same components and calls enableComps on them afterwards, so it has the last word
    // during init. The form-feed label and combo and the transform toggle itself are not handed to
    // it and keep the value of as400.
    jCoBFormFeed.setEnabled(as400);
    jLCustObj.setEnabled(as400);
    jLDrawer1.setEnabled(as400);
    jLEnvHopper.setEnabled(as400);
    jTFCustObj.setEnabled(as400);
    jLLib.setEnabled(as400);
    jCoBDrawer1.setEnabled(as400);
    jTFLib.setEnabled(as400);
    jCoBDrawer2.setEnabled(as400);
    jLDrawer2.setEnabled(as400);
    jCoBEnvHopper.setEnabled(as400);
    jChBCP899.setEnabled(as400);
    jChBEnableAS400.setEnabled(as400);
    // Link the font, CPI, LPI, column and row fields to their
    // "use host setting" checkboxes.
    ConfDlgEnableOnSelectIL il =
        new ConfDlgEnableOnSelectIL(false, jCoBPrinterFont, jLPrinterFont);
    // Each "use host" link takes the same three steps. It gets the toggle from the ParamGuiComp,
    // registers the listener for later changes, then calls enableComps once with the current
    // selection so the dependent input matches the stored value at once. Without that last call,
    // the starting state would stay as is until the toggle first changes.
    JToggleButton tb =
        ((ParamGuiComp)jChBIgnorePrinterFont).getInputCompAsTogBut();
    tb.addItemListener(il);
    il.enableComps(tb.isSelected());
    il = new ConfDlgEnableOnSelectIL(false, jCoBCPI, jLCPI);
    tb = ((ParamGuiComp)jChBIgnoreCPI).getInputCompAsTogBut();
    tb.addItemListener(il);
    il.enableComps(tb.isSelected());
    il = new ConfDlgEnableOnSelectIL(false, jCoBLPI, jLLPI);
    tb = ((ParamGuiComp)jChBIgnoreLPI).getInputCompAsTogBut();
    tb.addItemListener(il);
    il.enableComps(tb.isSelected());
    il = new ConfDlgEnableOnSelectIL(false, jTFPrinterCols, jLPrinterCols);
    tb = ((ParamGuiComp)jChBIgnorePrinterCols).getInputCompAsTogBut();
    tb.addItemListener(il);
    // The casts to ParamGuiComp here need getGuiRepresentation to have returned a ParamGuiComp for
    // each host toggle.
    il.enableComps(tb.isSelected());
    il = new ConfDlgEnableOnSelectIL(false, jTFPrinterRows, jLPrinterRows);
    tb = ((ParamGuiComp)jChBIgnorePrinterRows).getInputCompAsTogBut();
    tb.addItemListener(il);
    il.enableComps(tb.isSelected());
    //
    // These fields are inactive while the host print transform is on.
    il = new ConfDlgEnableOnSelectIL(false, jChBIgnorePrinterFont,
                                        jCoBCPI, jCoBLPI);
    // This listener collects the font toggle, the CPI and LPI combos, and the CPI and LPI toggles.
    // It is created with false, like the "use host" links, while the AS/400 group listener below
    // is created with true.
    il.addComponent(jChBIgnoreCPI);
    il.addComponent(jChBIgnoreLPI);
    // Hooked up through attachToTogBut rather than addItemListener plus an immediate enableComps
    // call. The same transform toggle also feeds the AS/400 group listener registered at the end
    // of this block.
    il.attachToTogBut( ( (ParamGuiComp) jChBEnableAS400).getInputCompAsTogBut());
    //
    // These fields are inactive if "use AS400 printer" is off.
    enabledOrientations[4] = enabledOrientations[3] = as400;
    il = new ConfDlgEnableOnSelectIL(true, jLCustObj, jTFCustObj,
                                        jLLib, jTFLib);
    il.addComponent(jLDrawer1);
    il.addComponent(jLDrawer2);
    il.addComponent(jCoBDrawer1);
    il.addComponent(jCoBDrawer2);
    il.addComponent(jLEnvHopper);
    il.addComponent(jCoBEnvHopper);
    il.addComponent(jChBCP899);
    // jCoBPrinterFont is also driven by its own host-font link above and by the font action
    // listener below, so its state depends on which of these ran or fired last.
    il.addComponent(jCoBPrinterFont);
    tb = ((ParamGuiComp)jChBEnableAS400).getInputCompAsTogBut();
    tb.addItemListener(il);
    // Same pattern as the "use host" links: register for later changes, then apply once with the
    // toggle's current state.
    il.enableComps(tb.isSelected());

    // Disable CPI if 'Ignore host CPI'
    try
    {
      // Assumes the host-CPI component is a JPanel whose second child is a JComboBox. When the
      // parameter is shown some other way, the ClassCastException is ignored and only the toggle
      // link above applies. Container.getComponent(1) on a panel with fewer than two children
      // throws ArrayIndexOutOfBoundsException, which is not caught here and ends init.
      JComboBox cb = (JComboBox) ((JPanel)jChBIgnoreCPI).getComponent(1);
      ConfDlgDisableOnItemSel ignoreCpiAl =
          new ConfDlgDisableOnItemSel(jCoBCPI, 0, false);
      // The CPI combo is tied to item index 0 of the host-CPI combo. The listener is registered
      // for later choices and then run with the current index so the starting state agrees.
      cb.addActionListener(ignoreCpiAl);
      ignoreCpiAl.enableComps(cb.getSelectedIndex());
    }
    catch (ClassCastException ex)
    {
    }
    // Ignore host LPI
    try
    {
      // Same second-child lookup for the host LPI input, linked to the LPI combo on item index 0.
      JComboBox cb = (JComboBox) ((JPanel)jChBIgnoreLPI).getComponent(1);
      ConfDlgDisableOnItemSel ignoreLpiAl =
          new ConfDlgDisableOnItemSel(jCoBLPI, 0, false);
      cb.addActionListener(ignoreLpiAl);
      ignoreLpiAl.enableComps(cb.getSelectedIndex());
    }
    catch (ClassCastException ex)
    {
    }

    // Disable Fonts if 'Ignore printer font'
    try
    {
      // Same lookup for the host font input, linked to jCoBPrinterFont. This is the last of that
      // combo's several enable links to run during init.
      JComboBox cb = (JComboBox) ((JPanel)jChBIgnorePrinterFont).getComponent(1);
      ConfDlgDisableOnItemSel ignorePrinterFontAl =
          new ConfDlgDisableOnItemSel(jCoBPrinterFont, 0, false);
      cb.addActionListener(ignorePrinterFontAl);
      ignorePrinterFontAl.enableComps(cb.getSelectedIndex());
    }
    catch (ClassCastException ex)
    {
    }
    //
    // Restrict the orientation combo box to the enabled orientations.
    //
    try
    {
      // if not initialized to a valid value
      JComboBox cb = (JComboBox)((ParamGuiComp)jCoBOrientation).getInputComp();
      // The selection is replaced when it is negative (nothing selected), at or past the array
      // length, or on an entry marked false. Example: as400 false and stored index 3, so the loop
      // stops at i = 0 and item 0 is selected; a stored index of 5 with length 5 is replaced the
      // same way.
      if (cb.getSelectedIndex() < 0 ||
          cb.getSelectedIndex() >= enabledOrientations.length ||
          !enabledOrientations[cb.getSelectedIndex()])
      {
        int i;
        // find a good default from the list of enabled orientations then
        for (i = 0; i < enabledOrientations.length; i++)
        {
          if (enabledOrientations[i])
            break;
        }
        // If no entry were true, the loop would end with i equal to the length and the selection
        // would be cleared with -1. With entries 0 to 2 fixed to true, this branch is not reached.
        if (i == enabledOrientations.length)
          i = -1;
        // JComboBox.setSelectedIndex fires the combo's item and action events as a user choice
        // would, so listeners already attached see the substituted default.
        cb.setSelectedIndex(i);
      }
      //now set the disabled-item renderer for the orientation combo
      cb.setRenderer(new ConfDlgDisabledItemRenderer(enabledOrientations));
    }
    catch (ClassCastException cce)
    {
      // the input component is not a combo box
    }
  }
  /*
   *  DISPOSER
   */
  @Override
  public void dispose()
  {
    // Superclass cleanup runs first, then every parameter-backed component gets detachComp. Each
    // cast assumes init finished. A field still holding its placeholder JCheckBox, JComboBox or
    // JTextField would make the cast throw ClassCastException.
    super.dispose();
    ((ParamGuiComp)jChBCP899).detachComp();
    ((ParamGuiComp)jChBEnableAS400).detachComp();
    ((ParamGuiComp)jChBIgnoreCPI).detachComp();
    ((ParamGuiComp)jChBIgnoreLPI).detachComp();
    ((ParamGuiComp)jChBIgnorePrinterCols).detachComp();
    ((ParamGuiComp)jChBIgnorePrinterFont).detachComp();
    ((ParamGuiComp)jChBIgnorePrinterRows).detachComp();
    ((ParamGuiComp)jCoBCPI).detachComp();
    ((ParamGuiComp)jCoBDrawer1).detachComp();
    ((ParamGuiComp)jCoBDrawer2).detachComp();
    ((ParamGuiComp)jCoBEnvHopper).detachComp();
    ((ParamGuiComp)jCoBFormFeed).detachComp();
    ((ParamGuiComp)jCoBLPI).detachComp();
    ((ParamGuiComp)jCoBOrientation).detachComp();
    ((ParamGuiComp)jCoBPrinterFont).detachComp();
    ((ParamGuiComp)jCoBPrinterType).detachComp();
    ((ParamGuiComp)jTFCustObj).detachComp();
    ((ParamGuiComp)jTFLib).detachComp();
    ((ParamGuiComp)jTFPrinterCols).detachComp();
    ((ParamGuiComp)jTFPrinterRows).detachComp();
    // The only detach call without a cast, since the field is already typed ParamGuiComp. A new
    // parameter-backed field needs its own line in this method.
    jCoBPaperSize.detachComp();
  }

}
