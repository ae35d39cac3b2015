/*
 * Builds the color settings page for one session, showing a block of terminal options, a
 * color-model parameter and a list of color elements next to an editor for the selected element.
 * Three list models are filled once during construction from three key arrays, and the switch
 * methods only change which model the list shows. A selection in the list reaches
 * jLstColors_valueChanged through the listener class, which swaps the editor for the selected
 * parameter's GUI representation. The editor field is shared between init and that handler, and
 * the handler casts it to ParamGuiComp, so init must leave it holding a parameter's GUI
 * representation.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamDisplaynameLCR;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;

/**
 * Panel to configure the color settings of one session.
 */
public class PTColorsPane extends AbstractConfDlgPanel {
  /**
   * Used only to warn when a color key has no parameter in the set.
   */
  private static final Logger log = Logger.getLogger(PTColorsPane.class
      .getName());

  /**
   * Places the editor in column 1, row 0, to the right of the scroll pane in column 0. The same
   * constraints are reused each time the editor is swapped, so every new editor lands in the same
   * cell, and NONE keeps it at its preferred size.
   */
  private static final GridBagConstraints colorsGbc = new GridBagConstraints(
      1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
      GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0);

  /**
   * Color keys for the default (non-IBM) emulation, given as foreground/background pairs. Each key
   * is looked up together with the session instance, the array order becomes the list order, and
   * element 0 also supplies the placeholder editor in init.
   */
  private static String[] nonibmColorElements = {
      "sessions.powerterm%.emu.colors.normalfg",
      "sessions.powerterm%.emu.colors.normalbg",
      "sessions.powerterm%.emu.colors.blinkfg",
      "sessions.powerterm%.emu.colors.blinkbg",
      "sessions.powerterm%.emu.colors.reversefg",
      "sessions.powerterm%.emu.colors.reversebg",
      "sessions.powerterm%.emu.colors.reverseblinkfg",
      "sessions.powerterm%.emu.colors.reverseblinkbg",
      "sessions.powerterm%.emu.colors.underlinefg",
      "sessions.powerterm%.emu.colors.underlinebg",
      "sessions.powerterm%.emu.colors.underlineblinkfg",
      "sessions.powerterm%.emu.colors.underlineblinkbg",
      "sessions.powerterm%.emu.colors.underlinereversefg",
      "sessions.powerterm%.emu.colors.underlinereversebg",
      "sessions.powerterm%.emu.colors.underlinereverseblinkfg",
      "sessions.powerterm%.emu.colors.underlinereverseblinkbg",
      "sessions.powerterm%.emu.colors.boldfg",
      "sessions.powerterm%.emu.colors.boldbg",
      "sessions.powerterm%.emu.colors.boldblinkfg",
      "sessions.powerterm%.emu.colors.boldblinkbg",
      "sessions.powerterm%.emu.colors.boldreversefg",
      "sessions.powerterm%.emu.colors.boldreversebg",
      "sessions.powerterm%.emu.colors.boldreverseblinkfg",
      "sessions.powerterm%.emu.colors.boldreverseblinkbg",
      "sessions.powerterm%.emu.colors.boldunderlinefg",
      "sessions.powerterm%.emu.colors.boldunderlinebg",
      "sessions.powerterm%.emu.colors.boldunderlineblinkfg",
      "sessions.powerterm%.emu.colors.boldunderlineblinkbg",
      "sessions.powerterm%.emu.colors.boldunderlinereversefg",
      "sessions.powerterm%.emu.colors.boldunderlinereversebg",
      "sessions.powerterm%.emu.colors.boldunderlinereverseblinkfg",
      "sessions.powerterm%.emu.colors.boldunderlinereverseblinkbg",
      "sessions.powerterm%.emu.colors.defaultansifg",
      "sessions.powerterm%.emu.colors.defaultansibg",
      "sessions.powerterm%.emu.colors.framefg",
      "sessions.powerterm%.emu.colors.framebg"
  };

  /**
   * Color keys shown after switch2IBM3270, in list order; here each pair puts background before
   * foreground.
   */
  private static String[] ibm3270ColorElements = {
      "sessions.powerterm%.emu.colors.backgroundbg",
      "sessions.powerterm%.emu.colors.backgroundfg",
      "sessions.powerterm%.emu.colors.bluebg",
      "sessions.powerterm%.emu.colors.bluefg",
      "sessions.powerterm%.emu.colors.defaultbg",
      "sessions.powerterm%.emu.colors.defaultfg",
      "sessions.powerterm%.emu.colors.framebg",
      "sessions.powerterm%.emu.colors.framefg",
      "sessions.powerterm%.emu.colors.greenbg",
      "sessions.powerterm%.emu.colors.greenfg",
      "sessions.powerterm%.emu.colors.pinkbg",
      "sessions.powerterm%.emu.colors.pinkfg",
      "sessions.powerterm%.emu.colors.powerguibuttonbg",
      "sessions.powerterm%.emu.colors.powerguibuttonfg",
      "sessions.powerterm%.emu.colors.powerguieditbg",
      "sessions.powerterm%.emu.colors.powerguieditfg",
      "sessions.powerterm%.emu.colors.protectedintensedbg",
      "sessions.powerterm%.emu.colors.protectedintensedfg",
      "sessions.powerterm%.emu.colors.protectednormalbg",
      "sessions.powerterm%.emu.colors.protectednormalfg", "sessions.powerterm%.emu.colors.redbg",
      "sessions.powerterm%.emu.colors.redfg", "sessions.powerterm%.emu.colors.statusbg",
      "sessions.powerterm%.emu.colors.statusfg", "sessions.powerterm%.emu.colors.turquoisebg",
      "sessions.powerterm%.emu.colors.turquoisefg", "sessions.powerterm%.emu.colors.unprotectedintensedbg",
      "sessions.powerterm%.emu.colors.unprotectedintensedfg",
      "sessions.powerterm%.emu.colors.unprotectednormalbg",
      "sessions.powerterm%.emu.colors.unprotectednormalfg", "sessions.powerterm%.emu.colors.whitebg",
      "sessions.powerterm%.emu.colors.whitefg", "sessions.powerterm%.emu.colors.yellowbg",
      "sessions.powerterm%.emu.colors.yellowfg", "sessions.powerterm%.emu.colors.f0neutralbgbg",
      "sessions.powerterm%.emu.colors.f0neutralbgfg", "sessions.powerterm%.emu.colors.f1bluebg",
      "sessions.powerterm%.emu.colors.f1bluefg", "sessions.powerterm%.emu.colors.f2redbg",
      "sessions.powerterm%.emu.colors.f2redfg", "sessions.powerterm%.emu.colors.f3pinkbg",
      "sessions.powerterm%.emu.colors.f3pinkfg", "sessions.powerterm%.emu.colors.f4greenbg",
      "sessions.powerterm%.emu.colors.f4greenfg", "sessions.powerterm%.emu.colors.f5turquoisebg",
      "sessions.powerterm%.emu.colors.f5turquoisefg", "sessions.powerterm%.emu.colors.f6yellowbg",
      "sessions.powerterm%.emu.colors.f6yellowfg", "sessions.powerterm%.emu.colors.f7neutralfgbg",
      "sessions.powerterm%.emu.colors.f7neutralfgfg", "sessions.powerterm%.emu.colors.f8blackbg",
      "sessions.powerterm%.emu.colors.f8blackfg", "sessions.powerterm%.emu.colors.f9deepbluebg",
      "sessions.powerterm%.emu.colors.f9deepbluefg", "sessions.powerterm%.emu.colors.faorangebg",
      "sessions.powerterm%.emu.colors.faorangefg", "sessions.powerterm%.emu.colors.fbpurplebg",
      "sessions.powerterm%.emu.colors.fbpurplefg", "sessions.powerterm%.emu.colors.fcpalegreenbg",
      "sessions.powerterm%.emu.colors.fcpalegreenfg", "sessions.powerterm%.emu.colors.fdpaleturquoisebg",
      "sessions.powerterm%.emu.colors.fdpaleturquoisefg", "sessions.powerterm%.emu.colors.fegraybg",
      "sessions.powerterm%.emu.colors.fegrayfg", "sessions.powerterm%.emu.colors.ffwhitebg",
      "sessions.powerterm%.emu.colors.ffwhitefg"
  };

  /**
   * Color keys shown after switch2IBM5250, in list order, with foreground before background in
   * each pair.
   */
  private static String[] ibm5250ColorElements = {
      "sessions.powerterm%.emu.colors.20greenfg", "sessions.powerterm%.emu.colors.20greenbg",
      "sessions.powerterm%.emu.colors.21greenreversefg",
      "sessions.powerterm%.emu.colors.21greenreversebg", "sessions.powerterm%.emu.colors.22whitefg",
      "sessions.powerterm%.emu.colors.22whitebg", "sessions.powerterm%.emu.colors.23whitereversefg",
      "sessions.powerterm%.emu.colors.23whitereversebg",
      "sessions.powerterm%.emu.colors.24greenunderscorefg",
      "sessions.powerterm%.emu.colors.24greenunderscorebg",
      "sessions.powerterm%.emu.colors.25greenunderscorereversefg",
      "sessions.powerterm%.emu.colors.25greenunderscorereversebg",
      "sessions.powerterm%.emu.colors.26whiteunderscorefg",
      "sessions.powerterm%.emu.colors.26whiteunderscorebg", "sessions.powerterm%.emu.colors.28redfg",
      "sessions.powerterm%.emu.colors.28redbg", "sessions.powerterm%.emu.colors.29redreversefg",
      "sessions.powerterm%.emu.colors.29redreversebg", "sessions.powerterm%.emu.colors.2aredblinkfg",
      "sessions.powerterm%.emu.colors.2aredblinkbg",
      "sessions.powerterm%.emu.colors.2bredblinkreversefg",
      "sessions.powerterm%.emu.colors.2bredblinkreversebg",
      "sessions.powerterm%.emu.colors.2credunderscorefg",
      "sessions.powerterm%.emu.colors.2credunderscorebg",
      "sessions.powerterm%.emu.colors.2dredunderscorereversefg",
      "sessions.powerterm%.emu.colors.2dredunderscorereversebg",
      "sessions.powerterm%.emu.colors.2eredunderscoreboldfg",
      "sessions.powerterm%.emu.colors.2eredunderscoreboldbg",
      "sessions.powerterm%.emu.colors.30turquoisecolsepfg",
      "sessions.powerterm%.emu.colors.30turquoisecolsepbg",
      "sessions.powerterm%.emu.colors.31turquoisecolsepreversefg",
      "sessions.powerterm%.emu.colors.31turquoisecolsepreversebg",
      "sessions.powerterm%.emu.colors.32yellowcolsepfg",
      "sessions.powerterm%.emu.colors.32yellowcolsepbg",
      "sessions.powerterm%.emu.colors.33yellowcolsepreversefg",
      "sessions.powerterm%.emu.colors.33yellowcolsepreversebg",
      "sessions.powerterm%.emu.colors.34turquoisecolsepunderscorefg",
      "sessions.powerterm%.emu.colors.34turquoisecolsepunderscorebg",
      "sessions.powerterm%.emu.colors.35turquoisecolsepunderscorereversefg",
      "sessions.powerterm%.emu.colors.35turquoisecolsepunderscorereversebg",
      "sessions.powerterm%.emu.colors.36yellowcolsepunderscorefg",
      "sessions.powerterm%.emu.colors.36yellowcolsepunderscorebg", "sessions.powerterm%.emu.colors.38pinkfg",
      "sessions.powerterm%.emu.colors.38pinkbg", "sessions.powerterm%.emu.colors.39pinkreversefg",
      "sessions.powerterm%.emu.colors.39pinkreversebg", "sessions.powerterm%.emu.colors.3abluefg",
      "sessions.powerterm%.emu.colors.3abluebg", "sessions.powerterm%.emu.colors.3bbluereversefg",
      "sessions.powerterm%.emu.colors.3bbluereversebg", "sessions.powerterm%.emu.colors.3cpinkunderscorefg",
      "sessions.powerterm%.emu.colors.3cpinkunderscorebg",
      "sessions.powerterm%.emu.colors.3dpinkunderscorereversefg",
      "sessions.powerterm%.emu.colors.3dpinkunderscorereversebg",
      "sessions.powerterm%.emu.colors.3eblueunderscorefg",
      "sessions.powerterm%.emu.colors.3eblueunderscorebg", "sessions.powerterm%.emu.colors.framefg",
      "sessions.powerterm%.emu.colors.framebg", "sessions.powerterm%.emu.colors.statusfg",
      "sessions.powerterm%.emu.colors.statusbg", "sessions.powerterm%.emu.colors.backgroundfg",
      "sessions.powerterm%.emu.colors.backgroundbg",
      "sessions.powerterm%.emu.colors.powerguibuttonfg",
      "sessions.powerterm%.emu.colors.powerguibuttonbg",
      "sessions.powerterm%.emu.colors.powerguieditfg",
      "sessions.powerterm%.emu.colors.powerguieditbg"
  };

  /**
   * Panel for misc settings.
   */
  private JPanel jPMisc = new JPanel();

  /**
   * Panel for color model settings.
   */
  private JPanel jPColorModel = new JPanel();

  /**
   * Panel for color settings.
   */
  private JPanel jPColors = new JPanel();

  /**
   * Scroll pane for {@link #jLstColors}
   */
  private JScrollPane jScPColors = new JScrollPane();

  /**
   * List to choose the color to edit.
   */
  private JList jLstColors = new JList();

  /**
   * Used to layout {@link #jPColors}
   *
   * @see #jPColors
   */
  private GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * Color chooser.
   */
  private JComponent jCoBColors = new JComboBox();

  /**
   * Model shown at start and after switch2Default; entries are Parameter objects, not strings.
   */
  private DefaultListModel nonibmModel = new DefaultListModel();
  /**
   * Filled from ibm3270ColorElements, shown by switch2IBM3270.
   */
  private DefaultListModel ibm3270Model = new DefaultListModel();
  /**
   * Filled from ibm5250ColorElements, shown by switch2IBM5250.
   */
  private DefaultListModel ibm5250Model = new DefaultListModel();

  /**
   * Layout of this panel.
   */
  private GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Creates GUI for color settings.<br>
   *
   * @param ps       parameter set which contains all parameters
   * @param instance session the panel is for
   */
  public PTColorsPane(ParameterSet ps, int instance, ConfDlgPageDescriptor pageDescriptor) {
    // Any exception from init is printed and swallowed, so the panel can end up partly built. For
    // example, a missing first default color key makes param null at the placeholder lookup, and
    // the resulting NullPointerException stops init after only the layout and border are set.
    try
    {
      // Builds everything; the list listener is registered only at the end of init.
      init(ps, instance, pageDescriptor);
    } catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * All three models are filled up front, so the switch methods later only swap models and never
   * touch the parameter set. The default model is installed so the list has content before any
   * switch call.
   */
  private void initColList(ParameterSet ps, int inst, ConfDlgPageDescriptor pageDescriptor) {
    initColListMdl(ps, inst, pageDescriptor, nonibmColorElements, nonibmModel);
    initColListMdl(ps, inst, pageDescriptor, ibm3270ColorElements, ibm3270Model);
    initColListMdl(ps, inst, pageDescriptor, ibm5250ColorElements, ibm5250Model);

    jLstColors.setModel(nonibmModel);
    // The list holds Parameter objects, so a dedicated renderer draws them instead of their
    // toString output.
    jLstColors.setCellRenderer(new ParamDisplaynameLCR());
    // The selection handler reads only getSelectedValue, so multiple selection would have no
    // meaning here.
    jLstColors.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
  }

  /**
   * Appends to lstMdl in array order without clearing it, so calling this twice for one model
   * would duplicate entries. Example: if 2 of the 36 default keys resolve to null, the default
   * model ends up with 34 entries.
   */
  private void initColListMdl(ParameterSet ps, int inst, ConfDlgPageDescriptor pageDescriptor, String[] paramNames, DefaultListModel lstMdl)
  {
    Parameter param;
    for (int i = 0; i < paramNames.length; i++) {
      param = ps.getParameter(paramNames[i], inst);
      // A key with no parameter is logged and skipped, while a parameter that reports
      // paramNotAvailable is skipped without a warning.
      if (param == null) {
        log.warning("param " + paramNames[i] + " is not available");
      } else if (!param.paramNotAvailable()) {
        lstMdl.addElement(param);
      }
    }
  }

  /**
   * Creates the GUI.
   *
   * @param inst instance of the session
   */
  private void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pageDescriptor)
  {
    Parameter param;
    // The shared dialog border sits outside, with 5 pixels of empty padding inside on every side.
    Border borderSpacing = BorderFactory.createCompoundBorder(ConfDlgGUIConstants.border, BorderFactory.createEmptyBorder(5, 5, 5, 5));

    this.setLayout(gridBagLayout1);
    this.jPColors.setLayout(gridBagLayout2);
    this.jPColors.setBorder(borderSpacing);

    // The first default key (normalfg) supplies a placeholder editor so the cell beside the list
    // is filled before any selection. The handler later detaches whatever is in jCoBColors, so
    // this must be a real parameter GUI and not the initial plain combo box.
    param = ps.getParameter(nonibmColorElements[0], inst);
    jCoBColors = (JComponent) param.getGuiRepresentation();

    // Kept disabled until the user picks an element in the list.
    jCoBColors.setEnabled(false);

    // get the color elements to show
    initColList(ps, inst, pageDescriptor);

    // initialize the misc elements panel
    ParamPanelBuilder ppbMisc = new ParamPanelBuilder(jPMisc,
        ParamPanelBuilder.BuilderConfig.REMOVE_SPACE_NA_PARAMS,
        ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
    // Lays out the five terminal settings below in two columns.
    ppbMisc.setElementColumnCount(2);
    ppbMisc.addParams(
        ps.getParameter(
            "sessions.powerterm%.emu.terminalsettings.enableunderline", inst),
        ps.getParameter("sessions.powerterm%.emu.terminalsettings.enableblink", inst),
        ps.getParameter("sessions.powerterm%.emu.terminalsettings.disablehostcolors", inst),
        ps.getParameter("sessions.powerterm%.emu.terminalsettings.useframecolor", inst),
        ps.getParameter("sessions.powerterm%.emu.terminalsettings.8coloransi", inst)
    );

    // This panel receives only the color-model parameter.
    ParamPanelBuilder ppbColorModel = new ParamPanelBuilder(jPColorModel,
        ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
    ppbColorModel.addParam(ps.getParameter(
            "sessions.powerterm%.emu.terminalsettings.colors", inst));

    // The panels stack in column 0, rows 0 to 2. The first two have horizontal weight only, so all
    // extra height goes to the colors panel in row 2.
    this.add(jPMisc, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        ConfDlgGUIConstants.stdIns, 0, 0));
    this.add(jPColorModel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        ConfDlgGUIConstants.stdIns, 0, 0));

    // Weight 1.0 in both directions with BOTH fill lets the colors panel take all remaining space.
    this.add(jPColors, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        ConfDlgGUIConstants.stdIns, 0, 0));

    // The internal padding of 126 by 65 pixels is added to the scroll pane's minimum size, so the
    // list keeps a visible area even when the dialog is small.
    jPColors.add(this.jScPColors, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 0), 126, 65));
    // Uses the shared colorsGbc, which the selection handler reuses when it swaps the editor.
    jPColors.add(this.jCoBColors, colorsGbc);
    // Sets the list as the viewport view so it scrolls when it has more entries than fit.
    jScPColors.getViewport().add(this.jLstColors, null);

    // Registered last, so the handler only runs on selection changes after the panel is fully
    // built.
    this.jLstColors.addListSelectionListener(new PTColorsPaneColorElemListLSL(this));
  }

  /**
   * JList.setModel clears the selection, so if an element was selected the handler receives a null
   * value and disables the current editor.
   */
  public void switch2IBM3270() {
    jLstColors.setModel(ibm3270Model);
  }

  public void switch2IBM5250() {
    jLstColors.setModel(ibm5250Model);
  }

  public void switch2Default() {
    jLstColors.setModel(nonibmModel);
  }

  /**
   * Change the color chooser when the color element is changed.
   *
   * @param e list selection event.
   */
  void jLstColors_valueChanged(ListSelectionEvent e) {
    // Skips intermediate events while a selection is still changing, for example during a mouse
    // drag; only the final value is handled.
    if (e.getValueIsAdjusting())
    { // Ignore extra messages.
      return;
    }
    // This value is null when the selection is cleared, for example after a model switch.
    Parameter pa = (Parameter) jLstColors.getSelectedValue();
    if (pa == null)
    {
      // The previous editor stays in place but is disabled, so no edits apply to a stale element.
      jCoBColors.setEnabled(false);
    } else
    {
      // The old editor must be removed and detached before the field is reassigned, because
      // afterwards the old component is no longer reachable.
      jPColors.remove(jCoBColors);
      ((ParamGuiComp) jCoBColors).detachComp();
      // The new editor belongs to the selected parameter and is added with the same constraints as
      // the old one, so the layout does not shift.
      jCoBColors = (JComponent) pa.getGuiRepresentation();
      jPColors.add(jCoBColors, colorsGbc);
      ((ParamGuiComp) jCoBColors).getCtrlComp().setEnabled(((ParamGuiComp) jCoBColors).getCtrlComp().isEnabled());
      // Revalidation is needed because a child was replaced after layout; without it the new
      // editor would not be laid out or shown.
      jPColors.revalidate();
    }
  }
}
