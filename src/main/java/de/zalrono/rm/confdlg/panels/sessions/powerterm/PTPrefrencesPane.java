/*
 * Builds the preferences page for one terminal session instance. Each control is a Parameter
 * fetched from the given ParameterSet by key and instance, and each label comes from a parameter
 * display name or a ConfDlgData label key. The constructor runs init once. init sets layouts and
 * borders on the sub-panels, replaces the placeholder field components with the parameters' GUI
 * representations, then places everything with GridBagConstraints. The page is a grid of grouped
 * panels: file-open and exit settings on top, history and session-exit options below, then
 * language and URL hotspots.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgUIUtil;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * In diesem Panel werden Einstellungen betreffend der Hotspotkennzeichnung sowie des Verhaltens der
 * PowerTermSession gemacht.
 */
public class PTPrefrencesPane extends AbstractConfDlgPanel {
  /** Layout für die gesamte Page. */
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  /** Layout für die jPPTExit Panel. */
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  /** Layout für das jPHistBuff Panel. */
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  /** Layout für das jPDevice Panel. */
  private GridBagLayout gridBagLayout4 = new GridBagLayout();
  /** Layout für das jPLanguage Panel. */
  private GridBagLayout gridBagLayout5 = new GridBagLayout();
  /** Layout für das jPHistBuffSessExit Panel. */
  private GridBagLayout gridBagLayout6 = new GridBagLayout();
  /** Layout für das jPSessionExit Panel. */
  private GridLayout gridLayoutSessionExit = new GridLayout();
  /** OnExitConfirmDisconnect Parameter. */
  private JComponent jChBConfirm = new JCheckBox();
  /** AutoSavesizePosition Parameter. */
  private JComponent jChBAutosave = new JCheckBox();
  /** ExitOnPTSessionTermination Parameter. */
  private JComponent jChBExitProgramm = new JCheckBox();
  /** AutoReconnect Parameter. */
  private JComponent jChBReconnect = new JCheckBox();
  /** Parameter fuer print & copy. */
  private JComponent jCoBFileOpen = new JComboBox<String>();
  /** Parameter für die Zeilen im History Buffer. */
  private JComponent jCoBHistBuff = new JComboBox<Integer>();
  /** Parameter für die Verzögerung bis zum Beenden des Emulators. */
  private JComponent jTFPExitTimeout = new JTextField();
  /** Label für ExitTimeout. */
  private JLabel jLExitTimeout = new JLabel();
  /** Label für FileOpenConnectionType. */
  private JLabel jLFileOpen = new JLabel();
  /** Label für HistBuff. */
  private JLabel jLHistBuff = new JLabel();
  /** Label für das Verhalten beim Beenden von PowerTerm. */
  private JLabel jLPTExit = new JLabel();
  /** Label für das Ausführungsverhalten beim beenden der PowerTerm Session. */
  private JLabel jLSessionExit = new JLabel();
  /** Panel für device settings (print & copy) */
  private JPanel jPDevice = new JPanel();
  /** Fuellpanel. */
  private JPanel jPFill = new JPanel();
  /** Panel für HistBuff. */
  private JPanel jPHistBuff = new JPanel();
  /** Panel für das Verhalten beim Beenden von PowerTerm und ExitEmulatorTimeout. */
  private JPanel jPPTExit = new JPanel();
  /** Panel für das Ausführungsverhalten beim schließen der PowerTerm Session. */
  private JPanel jPSessionExit = new JPanel();
  /** Panel für die Language. */
  private JPanel jPLanguage = new JPanel();
  /** Panel für die Einstellungen bezüglich der Url Hotspots. */
  private JPanel jPUrlHotspots = new JPanel();
  /** Label für die Language. */
  private JLabel jLLanguage;
  /** Panel für HistBuff und ExitOnPTSessionTermination. */
  private JPanel jPHistBuffSessExit = new JPanel();
  /** Dropdown für die Sprache. */
  private ParamGuiComp jCoBLanguage;

  /**
   * Konstruktor.
   * @param ps
   *          Das jeweilige Parameterset.
   * @param instance
   *          Die Instanz, für die die Page erzeugt wird.
   * @param pageDescriptor
   *          Der ConfDlgPageDescriptor.
   */
  public PTPrefrencesPane(final ParameterSet ps, final int instance, final ConfDlgPageDescriptor pageDescriptor) {
    // init runs inside the constructor, so an exception from it would leave the page partly built;
    // the catch keeps construction from failing and reports the error instead.
    try {
      init(ps, instance, pageDescriptor);
    } catch (Exception ex) {
      // The error dialog is given the configuration window found at runtime as its parent.
      Window parent = ConfDlgUIUtil.findConfWindow();
      ConfDlgErrorHandler.showError(ex, parent);
    }
  }

  /**
   * Initialisierungsmethode für das PowerTermPrefrencesPanel.
   * @param ps
   *          Das jeweilige Parameterset.
   * @param inst
   *          Die Instanz, für die die Page erzeugt wird.
   * @param pageDescriptor
   *          Der ConfDlgPageDescriptor.
   */
  private void init(final ParameterSet ps, final int inst, final ConfDlgPageDescriptor pageDescriptor) {
    // Preferred width passed to getGuiRepresentation for the exit-timeout field and the file-open
    // combo; the other controls use the default overload.
    int prefSize = 50;
    Border border1 = ConfDlgGUIConstants.border;
    Border borderTop = ConfDlgGUIConstants.borderTopPanel;
    Border borderSpacing = BorderFactory.createCompoundBorder(ConfDlgGUIConstants.border, BorderFactory
        .createEmptyBorder(0, 5, 0, 5));
    // Layouts and borders are set before any child is added; the top-row and history panels get
    // the top-panel border, and the language, URL hotspot and combined lower panels get the plain
    // border.
    setLayout(gridBagLayout1);
    jPPTExit.setLayout(gridBagLayout2);
    jPDevice.setLayout(gridBagLayout4);
    jPDevice.setBorder(borderTop);
    jPPTExit.setBorder(borderTop);
    jPSessionExit.setBorder(borderSpacing);
    jPSessionExit.setBorder(borderTop);
    jPSessionExit.setLayout(gridLayoutSessionExit);
    jPHistBuff.setLayout(gridBagLayout3);
    jPHistBuff.setBorder(borderTop);
    jPLanguage.setLayout(gridBagLayout5);
    jPLanguage.setBorder(border1);
    jPUrlHotspots.setLayout(new GridBagLayout());
    jPUrlHotspots.setBorder(border1);
    jPHistBuffSessExit.setLayout(gridBagLayout6);
    jPHistBuffSessExit.setBorder(border1);
    // One column of three rows matches the three components added to jPSessionExit later, the
    // heading label and two check boxes, each stretched to a full row.
    gridLayoutSessionExit.setColumns(1);
    gridLayoutSessionExit.setRows(3);
    // The two group headings take their text from ConfDlgData labels, while every other label uses
    // the display name of its Parameter.
    ConfDlgData cdd = ps.getCdd();
    // Each lookup uses the key and the session instance; the placeholder components created in the
    // field initializers are replaced here before anything is added, so they never reach the
    // screen.
    Parameter param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.autoreconnect", inst);
    jChBReconnect = param.getGuiRepresentation();
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.exitonsessiontermination", inst);
    jChBExitProgramm = param.getGuiRepresentation();
    jLPTExit.setText(cdd.getLabel("powertermsession.onptexit"));
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.historysize", inst);
    jLHistBuff.setText(param.getDisplayName());
    jCoBHistBuff = param.getGuiRepresentation();
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.exitemulationtimeout", inst);
    jLExitTimeout.setText(param.getDisplayName());
    jTFPExitTimeout = param.getGuiRepresentation(prefSize);
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.fileopenconnectiontype", inst);
    jLFileOpen.setText(param.getDisplayName());
    jCoBFileOpen = param.getGuiRepresentation(prefSize);
    jLSessionExit.setText(cdd.getLabel("powertermsession.onsessexit"));
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.onexitconfirmdisconnect", inst);
    jChBConfirm = param.getGuiRepresentation();
    // The auto-save parameter keeps its own variable because its availability is checked later,
    // after param has been reused for the language lookup.
    Parameter paramAutoSaveSizePosition = ps.getParameter("sessions.powerterm%.emu.autosavesizeposition", inst);
    jChBAutosave = paramAutoSaveSizePosition.getGuiRepresentation();
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.language", inst);
    jCoBLanguage = param.getGuiRepresentation();
    jLLanguage = new JLabel(param.getDisplayName());
    // The history panel and the session-exit panel sit side by side in row 1 of their shared
    // container, both taking extra width equally through weightx 1.0.
    jPHistBuffSessExit.add(jPHistBuff, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
    jPHistBuffSessExit.add(jPSessionExit, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
    // Page grid: row 0 holds the device panel and the exit panel, row 1 the combined history and
    // session-exit panel across both columns, row 2 the language panel and row 3 the URL hotspot
    // panel; gridx and gridy decide placement, not the order of the add calls.
    add(jPHistBuffSessExit, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
    add(jPDevice, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(5, 5, 0, 0), 0, 0));
    add(jPPTExit, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(5, 5, 0, 5), 0, 0));
    add(jPLanguage, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(5, 5, 0, 5), 0, 0));
    add(jPUrlHotspots, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
    // jPPTExit rows: 0 heading, 1 auto-save box, 2 confirm-disconnect box, 3 timeout label and
    // field.
    jPPTExit.add(jLPTExit, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // The auto-save box is added only when its parameter is available; otherwise row 1 holds
    // nothing and GridBagLayout gives it no height, so the heading sits directly above the confirm
    // box.
    if (paramAutoSaveSizePosition.isParamAvailable()) {
      jPPTExit.add(jChBAutosave, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    }
    jPPTExit.add(jLExitTimeout, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPPTExit.add(jTFPExitTimeout, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPHistBuff.add(jLHistBuff, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    // The history combo sits under its label with weighty 1.0 and a NORTHWEST anchor, so extra
    // panel height collects below it and both stay at the top.
    jPHistBuff.add(jCoBHistBuff, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    // Same label-over-control pattern as the history panel, here for the file-open connection
    // type.
    jPDevice.add(jLFileOpen, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPDevice.add(jCoBFileOpen, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // Null constraints suit GridLayout, which fills its cells in add order: heading, reconnect,
    // exit program.
    jPSessionExit.add(jLSessionExit, null);
    jPSessionExit.add(jChBReconnect, null);
    jPSessionExit.add(jChBExitProgramm, null);
    // The label is anchored west and the combo east in a single row, so they sit at opposite sides
    // of the panel.
    jPLanguage.add(jLLanguage, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPLanguage.add(jCoBLanguage, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // ParamPanelBuilder lays out the URL hotspot parameter inside jPUrlHotspots with top
    // alignment, so this panel needs no hand-written constraints.
    ParamPanelBuilder ppbUrlHotspots = new ParamPanelBuilder(jPUrlHotspots,
        new ParamPanelBuilder.BuilderConfig[] {ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
    ppbUrlHotspots.addParam(ps.getParameter("sessions.powerterm%.emu.terminalsettings.url-hotspots", inst));
    // Added last but placed at row 2, between the auto-save box and the timeout row, because
    // GridBagLayout orders by gridy.
    jPPTExit.add(jChBConfirm, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // jPFill is the only page child with weighty 1.0, so any extra page height goes to row 3
    // rather than being spread over the setting groups.
    add(jPFill, new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
  }
}
