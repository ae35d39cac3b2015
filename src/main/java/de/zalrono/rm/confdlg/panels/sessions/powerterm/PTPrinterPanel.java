/*
 * Builds the printer settings page for one terminal session instance, keeping the ParameterSet and
 * instance number so init can fetch each printing Parameter with its GUI representation and
 * display name. init sets layouts and borders, creates the controls, then arranges them: the
 * print-device selector across the top, special-character check boxes below, a bordered strip,
 * then the output-file column and the data-conversion column side by side, with a spacer taking
 * leftover height. dispose releases the parameter set, so init must not run after it.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Das Printer-Panel für die PT-Session-Konfiguration.
 */
public class PTPrinterPanel extends AbstractConfDlgPanel {
  /** Das Parameterset. */
  private ParameterSet ps;
  /** Die jeweilige Sessioninstanz. */
  private int inst;
  /** Layout für das jPDevFileName Panel. */
  private FlowLayout flowLayout1 = new FlowLayout();
  /** Layout für das gesamte Panel. */
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  /** Layout für das jPConversion Panel. */
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  /** Layout für das jPPrintDevice Panel. */
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  /** Layout für das jPfileCreation Panel. */
  private GridBagLayout gridBagLayout4 = new GridBagLayout();
  /** Layout für das jPDevice Panel. */
  private GridLayout gridLayoutDevice = new GridLayout();
  /** Layout für das jPSpecialChars Panel. */
  private GridLayout gridLayoutSpecialChars = new GridLayout();
  /** Label für DevFileName. */
  private JLabel jLDevFileName = new JLabel();
  /** Label für Devices. */
  private JLabel jLDevice = new JLabel();
  /** Label für FileCreation. */
  private JLabel jLFileCreation = new JLabel();
  /** Label für PrintDevice. */
  private JLabel jLPrintDevice = new JLabel();
  /** Label für PrintScreen. */
  private JLabel jLPrintScreenDC = new JLabel();
  /** Label für PrinterCloseDelay. */
  private JLabel jLPrinterCloseDelay = new JLabel();
  /** Label für SlavePrinterDataConversion. */
  private JLabel jLSlavePrinterDC = new JLabel();
  /** Label für SlavePrinterJobDelimiter. */
  private JLabel jLSlavePrinterJD = new JLabel();
  /** Panel für die Auswahl verschiedener Konvertierung-Modes (PrintScreen / SlavePrinter / JobDelimiter / CloseDelay) */
  private JPanel jPConversion = new JPanel();
  /** Panel für DevFileName. */
  private JPanel jPDevFileName = new JPanel();
  /** Panel für Devices. */
  private JPanel jPDevice = new JPanel();
  /** Panel für FileCreation. */
  private JPanel jPFileCreation = new JPanel();
  /** Panel für PrintDevice. */
  private JPanel jPPrintDevice = new JPanel();
  /** Panel für Special Characters (Special Character Handling) */
  private JPanel jPSpecialChars = new JPanel();
  /** Panel für einen Rahmen um das Gesamte Panel. */
  private JPanel jPPanelBorder = new JPanel();
  /** Fuellpanel. */
  private JPanel jPBottomSpacer = new JPanel();

  /**
   * Konstruktor.
   * @param paramSet
   *          Das jeweilige Parameterset.
   * @param instance
   *          Die jeweilige Instanz.
   */
  public PTPrinterPanel(final ParameterSet paramSet, final int instance) {
    // Both fields must be set before init, which reads them for every parameter lookup.
    this.ps = paramSet;
    this.inst = instance;
    // An exception in init is only printed, so the panel may be shown partly built with no message
    // to the user.
    try {
      init();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @SuppressWarnings("checkstyle:methodlength")
  @Override
  public void init() {
    // Preferred width for the file-name field, the file-creation combo and the close-delay field,
    // and the fixed width given to the print-device combo further down.
    int prefSize = 140;
    Border border1 = ConfDlgGUIConstants.border;
    Border borderTop = ConfDlgGUIConstants.borderTopPanel;
    BorderFactory.createCompoundBorder(ConfDlgGUIConstants.border, BorderFactory.createEmptyBorder(0, 5, 0, 5));
    setLayout(gridBagLayout1);
    jPConversion.setLayout(gridBagLayout2);
    jPDevice.setLayout(gridLayoutDevice);
    // jPDevice, jPConversion and jPSpecialChars get only a two-pixel empty border left and right,
    // while jPPrintDevice and jPPanelBorder use the shared border constants.
    jPDevice.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
    jPConversion.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
    jPSpecialChars.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
    jPSpecialChars.setLayout(gridLayoutSpecialChars);
    jPPrintDevice.setLayout(gridBagLayout3);
    jPPrintDevice.setBorder(borderTop);
    jPPanelBorder.setBorder(border1);
    // The device column has six one-column rows; five components are added below, so one cell
    // stays free and every row keeps the same height.
    gridLayoutDevice.setColumns(1);
    gridLayoutDevice.setRows(6);
    gridLayoutSpecialChars.setColumns(1);
    gridLayoutSpecialChars.setRows(3);
    // Every control comes from its Parameter for this instance through the getGuiRepresentation
    // overload chosen here (width, flag or both), and each label takes the parameter display name.
    Parameter param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.useformfeed", inst);
    JComponent jChBFormFeed = param.getGuiRepresentation();
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.crtocrlf", inst);
    JComponent jChBCRLF = param.getGuiRepresentation();
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printgraphicsastext", inst);
    JComponent jChBPrintGraphics = param.getGuiRepresentation();
    // The device heading is the only text read through getMessage rather than from a parameter.
    jLDevice.setText(getMessage("Device"));
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printfilename", inst);
    jLDevFileName.setText(param.getDisplayName());
    JComponent jTFDevFileName = param.getGuiRepresentation(prefSize);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printfileappend", inst);
    jLFileCreation.setText(param.getDisplayName());
    JComponent jCoBFileCreation = param.getGuiRepresentation(prefSize);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printscreendataconversion", inst);
    jLPrintScreenDC.setText(param.getDisplayName());
    JComponent jCoBPrintScreenDC = param.getGuiRepresentation(true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.slaveprinterdataconversion", inst);
    jLSlavePrinterDC.setText(param.getDisplayName());
    JComponent jCoBSlavePrinterDC = param.getGuiRepresentation(true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.slaveprinterjobdelimiter", inst);
    jLSlavePrinterJD.setText(param.getDisplayName());
    JComponent jCoBSlavePrinterJD = param.getGuiRepresentation(true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printerclosedelay", inst);
    jLPrinterCloseDelay.setText(param.getDisplayName());
    JComponent jTFPrinterCloseDelay = param.getGuiRepresentation(prefSize, true);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printdevice", inst);
    jLPrintDevice.setText(param.getDisplayName());
    JComponent jCoBPrintDevice = param.getGuiRepresentation(true);
    // A left-aligned FlowLayout with zero gaps wraps the file-name field, so it keeps its
    // preferred size instead of being stretched to the full GridLayout cell.
    jPDevFileName.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setHgap(0);
    flowLayout1.setVgap(0);
    // jPFileCreation does the same for the file-creation combo through a GridBagLayout with fill
    // NONE.
    jPFileCreation.setLayout(gridBagLayout4);
    // Page grid: row 0 print device across both columns, row 1 special characters, row 2 the
    // bordered jPPanelBorder across both columns, row 3 device and conversion columns side by
    // side, row 4 the spacer.
    add(jPPrintDevice, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
    add(jPSpecialChars, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
    add(jPPanelBorder, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
    add(jPDevice, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
    add(jPConversion, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
    // The spacer is the only child with weighty 1.0 and fills both ways, so leftover height ends
    // up below the settings instead of pushing them apart.
    add(jPBottomSpacer, new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, new Insets(50, 5, 50, 5), 0, 0));
    // GridLayout places these in add order, so the order of the add calls is the visual order from
    // top to bottom.
    jPSpecialChars.add(jChBFormFeed, null);
    jPSpecialChars.add(jChBCRLF, null);
    jPSpecialChars.add(jChBPrintGraphics, null);
    // Heading, file-name label, file-name wrapper, file-creation label and file-creation wrapper,
    // in that order.
    jPDevice.add(jLDevice, null);
    jPDevice.add(jLDevFileName, null);
    jPDevice.add(jPDevFileName, null);
    jPDevice.add(jLFileCreation, null);
    jPDevice.add(jPFileCreation, null);
    jPDevFileName.add(jTFDevFileName, null);
    // Labels go in column 0 with weightx 1.0 and controls in column 1 with weightx 0.0, so extra
    // width widens the label column while the controls share one width at the right.
    jPConversion.add(jLPrintScreenDC, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPConversion.add(jLSlavePrinterDC, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPConversion.add(jLSlavePrinterJD, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPConversion.add(jLPrinterCloseDelay, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPConversion.add(jCoBPrintScreenDC, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.EAST,
        GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
    jPConversion.add(jCoBSlavePrinterDC, new GridBagConstraints(1, 1, 1, 1, 0.0, 1.0, GridBagConstraints.EAST,
        GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
    jPConversion.add(jCoBSlavePrinterJD, new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0, GridBagConstraints.EAST,
        GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
    jPConversion.add(jTFPrinterCloseDelay, new GridBagConstraints(1, 3, 1, 1, 0.0, 1.0, GridBagConstraints.EAST,
        GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
    // The height comes from the preferred size of the no-argument representation of the same
    // parameter, and the width is forced to prefSize; for example a preferred height of 22.0 gives
    // the print-device combo a size of 140 by 22.
    double height = ps.getParameter("sessions.powerterm%.emu.terminalsettings.printdevice", inst).getGuiRepresentation()
        .getPreferredSize().getHeight();
    jCoBPrintDevice.setPreferredSize(new Dimension(prefSize, (int) height));
    jPPrintDevice.add(jLPrintDevice, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
    // Fill NONE together with the fixed preferred size keeps the combo at 140 pixels wide, and the
    // right inset of 10 keeps it away from the panel edge.
    jPPrintDevice.add(jCoBPrintDevice, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 10), 0, 0));
    // Anchored west with zero insets, so the combo sits flush left in its wrapper.
    jPFileCreation.add(jCoBFileCreation,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
  }

  @Override
  public void dispose() {
    // The superclass is disposed first, then the parameter set is released; init reads ps, so
    // calling it after dispose throws a NullPointerException.
    super.dispose();
    ps = null;
  }
}
