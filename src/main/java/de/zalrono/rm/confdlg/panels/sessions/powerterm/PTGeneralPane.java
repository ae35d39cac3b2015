/*
 * Builds a Swing settings page for one PowerTerm session instance with three alternative cards in
 * a CardLayout: a general card (terminal ID, NRC and UPS sets, keypad, cursor keys, status line),
 * an IBM display card and an IBM printer card. The constructor runs init, which reads each setting
 * from the ParameterSet by key and instance number, takes the control that Parameter supplies, and
 * places it with GridBagLayout or GridLayout. Callers then pick the visible card and the matching
 * terminal-ID or host code-page control through the show and setTID methods, and pass in the ANSI
 * state through ansiTerminalWasSelected. Item listeners keep dependent controls enabled or
 * disabled as checkboxes change.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/*******************************************************************************
**
**  PTGeneralPane - PowerTerm Generel Settings
**
*******************************************************************************/
public class PTGeneralPane extends AbstractConfDlgPanel
{

  // ------------------------- Definition ------------------------------
  public static final String DEFAULT = "default";
  /**
   * Card names for the IBM display and IBM printer cards; each is used both when the card is added
   * in init and when it is shown, so the two uses must stay equal.
   */
  public static final String IBMDISPLAY = "display";
  public static final String IBMPRINTER = "printer";

  /**
   * Set only through ansiTerminalWasSelected and read by c8BitSelectionChanged, where it gates the
   * 8-bit controls row together with the 8-bit checkbox.
   */
  private boolean ansiTerminal = false;
  // ------------------------------ UI --------------------------------
  private CardLayout cardLayoutMain = new CardLayout();
  /**
   * Each layout object is given to exactly one panel in init; a GridBagLayout cannot be shared
   * between containers, so every panel needs its own.
   */
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private GridBagLayout gridBagLayout10 = new GridBagLayout();
  private GridBagLayout gridBagLayout11 = new GridBagLayout();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private GridBagLayout gridBagLayout4 = new GridBagLayout();
  private GridBagLayout gridBagLayout5 = new GridBagLayout();
  private GridBagLayout gridBagLayout6 = new GridBagLayout();
  private GridBagLayout gridBagLayout7 = new GridBagLayout();
  private GridBagLayout gridBagLayout8 = new GridBagLayout();
  private GridBagLayout gridBagLayout9 = new GridBagLayout();
  private GridLayout gridLayoutCursorCoupling = new GridLayout();
  private GridBagLayout gridBagLayoutCursorKeys = new GridBagLayout();
  private GridLayout gridLayoutGeneral2 = new GridLayout();
  private GridLayout gridLayoutKeyPad = new GridLayout();
  private GridBagLayout gridBagLayoutStatusLine = new GridBagLayout();
  /**
   * Fields typed JComponent are assigned again in init from Parameter.getGuiRepresentation, so the
   * components created here are not the ones added to the panels. Code that casts them to
   * ParamGuiComp depends on that reassignment.
   */
  private JComponent jChB8Bit = new JCheckBox();
  private JComponent jChBApperance = new JCheckBox();
  private JComponent jChBEnableSize = new JCheckBox();
  private JComponent jChBKeysLocked = new JCheckBox();
  private JComponent jChBNewLine = new JCheckBox();
  private JComponent jChBOnline = new JCheckBox();
  private JComponent jChBPage = new JCheckBox();
  private JComponent jChBReponseTime = new JCheckBox();
  private JComponent jChBUnscaledScreen = new JCheckBox();
  private JComponent jChBVertical = new JCheckBox();
  private JComponent jCoBHost3270 = new JComboBox<>();
  private JComponent jCoBHost5250 = new JComboBox<>();
  private JComponent jCoBHostP3270 = new JComboBox<>();
  private JComponent jCoBHostP5250 = new JComboBox<>();
  private JComponent jCoBID3270 = new JComboBox<>();
  private JComponent jCoBID5250 = new JComboBox<>();
  private JComponent jCoBNRC = new JComboBox<>();
  private JComponent jCoBPC = new JComboBox<>();
  private JComponent jCoBPCP = new JComboBox<>();
  private JComponent jTF5250kbdtype = new JTextField();
  private JComponent jTF5250charset = new JTextField();
  /**
   * Reassigned in init with the model of the emulation type parameter; it sits in the same grid
   * cell as the four terminal-ID combos, and the setTID methods show exactly one of the five.
   */
  private CoBValLabel jCoBTerminalId = new CoBValLabel();
  private JComponent jCoBTerminalIdTandem = new JComboBox<>();
  private JComponent jCoBTerminalIdHP = new JComboBox<>();
  private JComponent jCoBTerminalIdDG = new JComboBox<>();
  private JComponent jCoBTerminalIdVT = new JComboBox<>();
  private JComponent jCoBUPS = new JComboBox<>();
  private JComponent jCoBKeypad = new JComboBox<>();
  private JComponent jCoBCursorKeys = new JComboBox<>();
  private JComponent jCoBStatusLine = new JComboBox<>();
  private JLabel jLApperance = new JLabel();
  private JLabel jLCodePage = new JLabel();
  private JLabel jLCodePageP = new JLabel();
  private JLabel jLEncoding = new JLabel();
  private JLabel jLCols = new JLabel();
  private JLabel jLCursorCoupling = new JLabel();
  private JLabel jLCursorKeys = new JLabel();
  private JLabel jLHLLAPIName = new JLabel();
  private JLabel jLHost = new JLabel();
  private JLabel jLHostP = new JLabel();
  private JLabel jLID = new JLabel();
  private JLabel jLKeypad = new JLabel();
  private JLabel jLLong = new JLabel();
  private JLabel jLNRC = new JLabel();
  private JLabel jLPC = new JLabel();
  private JLabel jLPCP = new JLabel();
  private JLabel jL5250kbdtype = new JLabel();
  private JLabel jL5250charset = new JLabel();
  private JLabel jLRows = new JLabel();
  private JLabel jLShort = new JLabel();
  private JLabel jLSize = new JLabel();
  private JLabel jLStatusLine = new JLabel();
  private JLabel jLTerminalId = new JLabel();
  private JLabel jLUPS = new JLabel();
  private JPanel jPApperace = new JPanel();
  private JPanel jPCodePage = new JPanel();
  private JPanel jPCursorCoupling = new JPanel();
  private JPanel jPCursorKeys = new JPanel();
  private JPanel jPDummy = new JPanel();
  private JPanel jPDummy2 = new JPanel();
  private JPanel jPDummy3 = new JPanel();
  private JPanel jPGeneral1 = new JPanel();
  private JPanel jPGeneral2 = new JPanel();
  private JPanel jPGeneralDefault = new JPanel();
  private JPanel jPGeneralIBM = new JPanel();
  private JPanel jPGeneralIBM1 = new JPanel();
  private JPanel jPGeneralIBMEncoding = new JPanel(new GridBagLayout());
  private JPanel jPGeneralIBMPrinter = new JPanel();
  private JPanel jPHLLAPI = new JPanel();
  private JPanel jPIBMPrinterCodePage = new JPanel();
  private JPanel jPKeypad = new JPanel();
  private JPanel jPSize = new JPanel();
  private JPanel jPStatusLine = new JPanel();
  private JPanel jPPanel = new JPanel();
  private JComponent jTFCols = new JTextField();
  private JComponent jTFLong = new JTextField();
  private JComponent jTFRows = new JTextField();
  private JComponent jTFShort = new JTextField();
  private PTCursorPane jPCursor = new PTCursorPane();
  private PTCursorRulerPanel jPCursorRuler = new PTCursorRulerPanel();
  private JLabel jL8BitCtrls = new JLabel();
  private JComponent jCoB8BitCtrls = new JComboBox<>();
  private JComponent jChBUseNumlock = new JCheckBox();
  /**
   * Declared as ParamGuiComp and set only in init; it stays null until then, so it must not be
   * used before init has run.
   */
  private ParamGuiComp jChBLabelsLine;


  // -------------------------------------------------------------------
  // Konstruktor
  // -------------------------------------------------------------------
  /**
   *
   * @param ps getted Parameter
   * @param inst Instance
   * @param pageDescriptor PageDescriptor
   */
  public PTGeneralPane(ParameterSet ps, int inst,
          ConfDlgPageDescriptor pageDescriptor)
  {
    // Any exception thrown while building the page is printed and the constructor still returns,
    // so a failure part-way leaves the page with only the controls placed before the failing step.
    try
    {
      this.init(ps, inst, pageDescriptor);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  } // PTGeneralPane()


  // -------------------------------------------------------------------
  // Initialisierung
  // -------------------------------------------------------------------
  /**
   * Initialisierung.<BR>
   *
   * @param ps ParameterSet
   * @param inst Instance ID
   * @param pageDescriptor PageDescriptor
   */
  private void init(ParameterSet ps, final int inst,
          ConfDlgPageDescriptor pageDescriptor)
  {

    //Standard-Maße der Controls
    final int prefSize = 100;
    // Passed as the size argument to getGuiRepresentation: 100 for the HLLAPI name fields and the
    // cursor-keys control, 50 for the alternate rows and columns fields.
    final int prefSizeSmall = 50;
    // Compound border with ConfDlgGUIConstants.border outside and an empty inner border of 0 top,
    // 5 left, 0 bottom and 5 right, so content of the cursor panes sits 5 pixels in from the
    // sides.
    Border borderSpacing
            = BorderFactory.createCompoundBorder(ConfDlgGUIConstants.border,
                    BorderFactory.createEmptyBorder(0, 5, 0, 5));
    Border border
            = ConfDlgGUIConstants.border;
    Border borderTop
            = ConfDlgGUIConstants.borderTopPanel;


    // Main
    this.setLayout(cardLayoutMain);
    // Only layouts and borders are set up here; the panels are filled once their controls have
    // been fetched from the parameters below.
    jPGeneralDefault.setLayout(gridBagLayout1);
    jPGeneralIBM.setLayout(gridBagLayout3);
    jPGeneralIBM1.setBorder(border);
    jPGeneralIBM1.setLayout(gridBagLayout4);
    jPApperace.setBorder(border);
    jPApperace.setLayout(gridBagLayout5);
    jPHLLAPI.setBorder(border);
    jPHLLAPI.setLayout(gridBagLayout6);
    jPCodePage.setBorder(border);
    jPCodePage.setLayout(gridBagLayout7);
    jPGeneralIBMEncoding.setBorder(border);
    jPSize.setBorder(border);
    jPSize.setLayout(gridBagLayout8);
    jPPanel.setBorder(border);
    jPPanel.setLayout(gridBagLayout11);
    jPGeneralIBMPrinter.setLayout(gridBagLayout9);
    jPIBMPrinterCodePage.setLayout(gridBagLayout10);
    jPIBMPrinterCodePage.setBorder(border);
    // The default card is the first one added, so CardLayout shows it until showIBM3270P,
    // showIBM3270D, showIBM5250P or showIBM5250D picks another card.
    this.add(jPGeneralDefault, DEFAULT);



    // General
    jPStatusLine.setBorder(border);
    // The second setBorder replaces the first, so the status-line panel ends up with borderTop;
    // the cursor-keys, keypad and cursor-coupling panels below follow the same pattern.
    jPStatusLine.setBorder(borderTop);
    jPStatusLine.setLayout(gridBagLayoutStatusLine);
    jPCursorCoupling.setLayout(gridLayoutCursorCoupling);
    jPKeypad.setLayout(gridLayoutKeyPad);
    jPCursorKeys.setLayout(gridBagLayoutCursorKeys);
    // One column by three rows: the keypad panel receives the label, the keypad combo and the Num
    // Lock checkbox, and the cursor-coupling panel receives its label and two checkboxes, filling
    // each grid exactly.
    gridLayoutKeyPad.setColumns(1);
    gridLayoutKeyPad.setRows(3);
    gridLayoutCursorCoupling.setColumns(1);
    gridLayoutCursorCoupling.setRows(3);
    // Four rows for the four checkboxes online, new line, 8-bit and keys locked, added in that
    // order.
    jPGeneral2.setLayout(gridLayoutGeneral2);
    jPGeneral1.setLayout(gridBagLayout2);
    gridLayoutGeneral2.setColumns(1);
    gridLayoutGeneral2.setRows(4);

    // Panes
    jPCursor = new PTCursorPane(ps, inst);
    // Both cursor panes are rebuilt here with the parameter set and instance so they edit the same
    // session instance as this page; the field values created at declaration are dropped.
    jPCursorRuler = new PTCursorRulerPanel(ps, inst);
    jPCursorRuler.setBorder(borderSpacing);
    jPCursor.setBorder(borderSpacing);

    Parameter param;

    // Komponenten undzuordnen
    // -------------------------------------------------
    // IBM3270 und 5250 Display================================================
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.3270terminalid", inst);
    // Display names come from the Parameter, while the group headings below use getMessage with a
    // key; changing a label means changing the matching source.
    jLID.setText(param.getDisplayName());
    // Every key is looked up with the same instance number; the control returned by
    // getGuiRepresentation is the one added to the layout.
    jCoBID3270 = param.getGuiRepresentation();

    // No label is fetched for the 5250 terminal ID because the 3270 and 5250 combos share one cell
    // and the single jLID label set above.
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.5250terminalid", inst);
    jCoBID5250 = param.getGuiRepresentation();

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.unscaledscreen", inst);
    jChBUnscaledScreen = param.getGuiRepresentation();

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.showresponsetime", inst);
    jChBReponseTime = param.getGuiRepresentation();

    jLApperance.setText(this.getMessage("Appearance"));
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.displaypowergui", inst);
    jChBApperance = param.getGuiRepresentation();

    jLHLLAPIName.setText(this.getMessage("HLLAPI_Names"));
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.hllapilongname", inst);
    jLLong.setText(param.getDisplayName());
    jTFLong = param.getGuiRepresentation(prefSize);

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.hllapishortname", inst);
    jLShort.setText(param.getDisplayName());
    jTFShort = param.getGuiRepresentation(prefSize);

    jLCodePage.setText(this.getMessage("Code_Page"));
    jLCodePageP.setText(this.getMessage("Code_Page"));

    jLEncoding.setText(this.getMessage("Encoding"));

    // One charset parameter supplies two separate controls, one for the display card and one for
    // the printer card, because a Swing component can only sit in one container at a time. The
    // same label text is set on both host labels.
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.3270charset", inst);
    jLHost.setText(param.getDisplayName());
    jLHostP.setText(param.getDisplayName());
    jCoBHost3270 = param.getGuiRepresentation(true);
    jCoBHostP3270 = param.getGuiRepresentation(true);

    // As with the 3270 charset, the 5250 code page gives one control per IBM card; the show
    // methods decide which of each pair is visible.
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.5250codepage", inst);
    jCoBHost5250 = param.getGuiRepresentation(true);
    jCoBHostP5250 = param.getGuiRepresentation(true);


    jLSize.setText(this.getMessage("Alternate_Size"));
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.enablealtsize", inst);
    jChBEnableSize = param.getGuiRepresentation();


    // Rows and columns use the small size; they are enabled or disabled by the alternate-size
    // checkbox through the listener installed at the end of init.
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.altrows", inst);
    jLRows.setText(param.getDisplayName());
    jTFRows = param.getGuiRepresentation(prefSizeSmall, true);

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.altcols", inst);
    jLCols.setText(param.getDisplayName());
    jTFCols = param.getGuiRepresentation(prefSizeSmall, true);

    // The PC code page parameter yields two controls and two labels with the same text: jLPC and
    // jCoBPC end up on the display card, jLPCP and jCoBPCP on the printer card.
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.pccodepage", inst);
    jLPCP.setText(param.getDisplayName());
    jLPC.setText(param.getDisplayName());
    jCoBPC = param.getGuiRepresentation(true);
    jCoBPCP = param.getGuiRepresentation(true);

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.5250kbdtype", inst);
    jL5250kbdtype.setText(param.getDisplayName());
    jTF5250kbdtype = param.getGuiRepresentation(true);

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.5250charset", inst);
    jL5250charset.setText(param.getDisplayName());
    jTF5250charset = param.getGuiRepresentation(true);

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.statusline", inst);
    jLStatusLine.setText(param.getDisplayName());
    jCoBStatusLine = param.getGuiRepresentation();

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.labelsline", inst);
    // The returned value is stored as ParamGuiComp and is added directly to the status-line panel.
    jChBLabelsLine = param.getGuiRepresentation();




    // Alle Emualtationen==================================================
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.terminalid", inst);
    jLTerminalId.setText(param.getDisplayName());
    jCoBTerminalIdVT = param.getGuiRepresentation(true);

    // If the emulation type parameter is not a StringrangeParameter the cast fails, the exception
    // is swallowed and the model stays null; the label built from it then always reports an empty
    // string.
    ComboBoxModel defTermidModel = null;
    try
    {
      defTermidModel
              = ((StringrangeParameter) ps.getParameter("sessions.powerterm%.emu.terminalsettings.emulationtype", inst)).getModel();
    }
    catch (ClassCastException ex)
    {
    }
    // The label reads its text live from the model's selected item, so it shows the current
    // emulation type value without a listener.
    jCoBTerminalId = new CoBValLabel(defTermidModel);


    // Only the VT terminal-ID combo starts visible; the other four share its cell and stay hidden
    // until a setTID method swaps them.
    jCoBTerminalId.setVisible(false);

    //TANDEM
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.tandemterminalid", inst);
    // Tandem, HP and DG combos are built without a size or flag argument, unlike the VT combo,
    // which is requested with true.
    jCoBTerminalIdTandem = param.getGuiRepresentation();

    jCoBTerminalIdTandem.setVisible(false);

    //HP
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.hpterminalid", inst);
    jCoBTerminalIdHP = param.getGuiRepresentation();

    jCoBTerminalIdHP.setVisible(false);

    //DG
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.dgterminalid", inst);
    jCoBTerminalIdDG = param.getGuiRepresentation();

    jCoBTerminalIdDG.setVisible(false);

    //NRC
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.nrcset", inst);
    jLNRC.setText(param.getDisplayName());
    jCoBNRC = param.getGuiRepresentation(true);

    //UPS
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.upsset", inst);
    jLUPS.setText(param.getDisplayName());
    jCoBUPS = param.getGuiRepresentation(true);


    //Sonstige Komponenten==========================================================
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.terminalonline", inst);
    // These four checkboxes go into the four-row GridLayout of jPGeneral2 in this order.
    jChBOnline = param.getGuiRepresentation();

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.terminalnewline", inst);
    jChBNewLine = param.getGuiRepresentation();

    // This checkbox drives c8BitSelectionChanged: it enables UPS and the 8-bit controls row and
    // disables NRC.
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.use8bitdatacharacters", inst);
    jChB8Bit = param.getGuiRepresentation();

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.terminaludflocked", inst);
    jChBKeysLocked = param.getGuiRepresentation();

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.verticalcoupling", inst);
    jChBVertical = param.getGuiRepresentation();

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.pagecoupling", inst);
    jChBPage = param.getGuiRepresentation();

    // Heading for the cursor-coupling group; the two checkboxes under it are the vertical and page
    // coupling options fetched just above.
    jLCursorCoupling.setText(this.getMessage("Cursor_Coupling"));

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.applicationkeypad", inst);
    jLKeypad.setText(param.getDisplayName());
    jCoBKeypad = param.getGuiRepresentation();

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.applicationcursorkeys", inst);
    jLCursorKeys.setText(param.getDisplayName());
    jCoBCursorKeys = param.getGuiRepresentation(prefSize);

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.pccp8bitcontrols", inst);
    jL8BitCtrls.setText(param.getDisplayName());
    // The 8-bit controls row is enabled only when both the 8-bit checkbox is selected and
    // ansiTerminal is true.
    jCoB8BitCtrls = param.getGuiRepresentation(true);

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.keypadusenumlock", inst);
    // Added to the keypad panel at the end of init as its third row, after the keypad label and
    // combo.
    jChBUseNumlock = param.getGuiRepresentation();


    // Panels zuordnen
    //------------------------------
    jPCursorKeys.setBorder(borderSpacing);
    // As for the status line, the later setBorder call wins, so these three panels end with
    // borderTop.
    jPCursorKeys.setBorder(borderTop);
    jPKeypad.setBorder(borderSpacing);
    jPKeypad.setBorder(borderTop);
    jPCursorCoupling.setBorder(borderSpacing);
    jPCursorCoupling.setBorder(borderTop);


    // General card row 0: jPGeneral1 in columns 0 and 1 with the terminal ID, NRC, UPS and 8-bit
    // controls rows, jPGeneral2 in columns 2 and 3 with the four checkboxes.
    jPGeneralDefault.add(jPGeneral2,
            new GridBagConstraints(2, 0, 2, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(5, 0, 5, 5), 0, 0));
    jPGeneralDefault.add(jPGeneral1,
            new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(5, 5, 5, 5), 0, 0));
    // Row 1 of the general card holds jPPanel with four equally weighted groups side by side:
    // cursor keys, keypad, cursor coupling and status line.
    jPPanel.add(jPCursorKeys,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
    jPPanel.add(jPKeypad,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 5, 5), 0, 0));
    jPPanel.add(jPCursorCoupling,
            new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 5, 5), 0, 0));
    jPPanel.add(jPStatusLine,
            new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
    // jPPanel spans all four columns so it lines up under both halves of row 0.
    jPGeneralDefault.add(jPPanel,
            new GridBagConstraints(0, 1, 4, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 5, 5), 0, 0));

    // jPGeneral1 uses rows 0 to 3: terminal ID, NRC, UPS and, added near the end of init, the
    // 8-bit controls.
    jPGeneral1.add(jLTerminalId,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    // Tandem, HP, DG and VT combos all go into cell (1,0); because only one is visible at a time,
    // they look like a single control whose content follows the terminal type.
    jPGeneral1.add(jCoBTerminalIdTandem,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneral1.add(jCoBTerminalIdHP,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneral1.add(jCoBTerminalIdDG,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneral1.add(jCoBTerminalIdVT,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneral1.add(jLNRC,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneral1.add(jLUPS,
            new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    // The value label also goes into cell (1,0) with weightx 0.0; it is the control shown by
    // setTIDDefault.
    jPGeneral1.add(jCoBTerminalId,
            new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0,
                    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneral1.add(jCoBNRC,
            new GridBagConstraints(1, 1, 1, 1, 0.0, 1.0,
                    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneral1.add(jCoBUPS,
            new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0,
                    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));

    // GridLayout ignores constraints, so null is passed and the position comes from the order of
    // adding.
    jPGeneral2.add(jChBOnline, null);
    jPGeneral2.add(jChBNewLine, null);
    jPGeneral2.add(jChB8Bit, null);
    jPGeneral2.add(jChBKeysLocked, null);
    jPCursorCoupling.add(jLCursorCoupling, null);
    jPCursorCoupling.add(jChBVertical, null);
    jPCursorCoupling.add(jChBPage, null);
    jPKeypad.add(jLKeypad, null);
    jPKeypad.add(jCoBKeypad, null);

    jPCursorKeys.add(jLCursorKeys,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(5, 5, 0, 0), 0, 0));
    jPCursorKeys.add(jCoBCursorKeys,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(5, 0, 0, 0), 0, 0));
    // An empty panel in row 2 keeps the cursor-keys group three rows high like the status-line
    // group next to it.
    jPCursorKeys.add(new JPanel(),
            new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
    jPStatusLine.add(jLStatusLine,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(5, 5, 0, 0), 0, 0));
    jPStatusLine.add(jCoBStatusLine,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(5, 0, 0, 0), 0, 0));
    jPStatusLine.add(jChBLabelsLine,
            new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(5, 0, 0, 0), 0, 0));

    // This filler in row 2 takes all vertical weight (weighty 1.0), pushing the two rows above to
    // the top of the card.
    jPGeneralDefault.add(jPDummy,
            new GridBagConstraints(0, 2, 4, 1, 1.0, 1.0,
                    GridBagConstraints.NORTH, GridBagConstraints.VERTICAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));

    // IBM Display
    // -------------------------------------------------------------
    this.add(jPGeneralIBM, IBMDISPLAY);

    // IBM display card row 0: terminal ID group, cursor ruler, cursor pane and appearance group in
    // columns 0 to 3.
    jPGeneralIBM.add(jPGeneralIBM1,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
    jPGeneralIBM.add(jPCursorRuler,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
    jPGeneralIBM.add(jPCursor,
            new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
    jPGeneralIBM.add(jPApperace,
            new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));

    jPApperace.add(jLApperance,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPApperace.add(jChBApperance,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

    // Row 1: HLLAPI names in column 0, code pages across columns 1 and 2, alternate size in column
    // 3.
    jPGeneralIBM.add(jPHLLAPI,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));

    jPHLLAPI.add(jLHLLAPIName,
            new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPHLLAPI.add(jLShort,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPHLLAPI.add(jTFShort,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPHLLAPI.add(jLLong,
            new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPHLLAPI.add(jTFLong,
            new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));

    // The code page group spans two columns so it sits below both the cursor ruler and the cursor
    // pane.
    jPGeneralIBM.add(jPCodePage,
            new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(5, 5, 0, 0), 0, 0));

    jPCodePage.add(jLCodePage,
            new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(5, 5, 5, 5), 0, 0));
    jPCodePage.add(jLHost,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    new Insets(5, 5, 5, 5), 0, 0));
    // The 5250 and 3270 host combos share cell (1,1); showIBM3270D and showIBM5250D make one
    // visible and hide the other.
    jPCodePage.add(jCoBHost5250,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                    new Insets(5, 5, 5, 5), 0, 0));
    jPCodePage.add(jCoBHost3270,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                    new Insets(5, 5, 5, 5), 0, 0));
    // These two components are added again to the printer code page panel further down, which
    // moves them there; jPCodePage gets jLPC and jCoBPC in the same cells at the end of init.
    jPCodePage.add(jLPCP,
            new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPCodePage.add(jCoBPCP,
            new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));

    // Right insets of 5 here, unlike the other row 1 groups, leave a margin at the right edge of
    // the card.
    jPGeneralIBM.add(jPSize,
            new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(5, 5, 0, 5), 0, 0));

    jPSize.add(jLSize,
            new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPSize.add(jChBEnableSize,
            new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(5, 5, 5, 5), 0, 0));
    jPSize.add(jLRows,
            new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));

    // The 3270 and 5250 terminal-ID combos share cell (1,0) under the one jLID label; the display
    // show methods switch between them.
    jPGeneralIBM1.add(jLID,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneralIBM1.add(jCoBID3270,
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneralIBM1.add(jCoBID5250,
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneralIBM1.add(jChBUnscaledScreen,
            new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneralIBM1.add(jChBReponseTime,
            new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));


    // Rows and columns fields sit in column 1 of rows 2 and 3 next to their labels; the cols row
    // carries weighty 1.0 so extra height falls below it.
    jPSize.add(jTFRows,
            new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPSize.add(jLCols,
            new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    new Insets(5, 5, 0, 0), 0, 0));
    jPSize.add(jTFCols,
            new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));

    // Row 2 column 0 holds the encoding group with the 5250 keyboard type and charset controls;
    // this panel got its GridBagLayout when the field was created.
    jPGeneralIBM.add(jPGeneralIBMEncoding,
            new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
    jPGeneralIBMEncoding.add(jLEncoding,
            new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

    jPGeneralIBMEncoding.add(jL5250kbdtype,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPGeneralIBMEncoding.add(jTF5250kbdtype,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPGeneralIBMEncoding.add(jL5250charset,
            new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    jPGeneralIBMEncoding.add(jTF5250charset,
            new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));

    // Filler spanning the four columns in row 3 with weighty 1.0 keeps the display card's content
    // at the top.
    jPGeneralIBM.add(jPDummy2,
            new GridBagConstraints(0, 3, 4, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));


    // IBM Printer
    // -------------------------------------------------------------
    this.add(jPGeneralIBMPrinter, IBMPRINTER);

    // The printer card has only the code page group and a filler below it.
    jPGeneralIBMPrinter.add(jPIBMPrinterCodePage,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));

    jPIBMPrinterCodePage.add(jLCodePageP,
            new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPIBMPrinterCodePage.add(jLHostP,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    // 3270 and 5250 printer host combos share cell (1,1); the print show methods pick one.
    jPIBMPrinterCodePage.add(jCoBHostP3270,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPIBMPrinterCodePage.add(jCoBHostP5250,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    // Re-adding jLPCP and jCoBPCP here takes them out of jPCodePage, because a Swing component has
    // one parent; the printer card therefore owns the PC code page pair.
    jPIBMPrinterCodePage.add(jLPCP,
            new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));
    jPIBMPrinterCodePage.add(jCoBPCP,
            new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                    ConfDlgGUIConstants.stdIns, 0, 0));

    // The filler in row 1 with weighty 1.0 pushes the code page group to the top of the printer
    // card.
    jPGeneralIBMPrinter.add(jPDummy3,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTH, GridBagConstraints.NONE,
                    ConfDlgGUIConstants.stdIns, 0, 0));

    // Fills cells (0,2) and (1,2) of the display code page group with the second PC code page
    // pair, since jLPCP and jCoBPCP were moved to the printer card.
    jPCodePage.add(jLPC,
            new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    new Insets(5, 5, 5, 5), 0, 0));
    jPCodePage.add(jCoBPC,
            new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                    new Insets(5, 5, 5, 5), 0, 0));

    // Row 3 of jPGeneral1 for the 8-bit controls; these are added after the other rows, so their
    // place comes from the grid coordinates, not the order.
    jPGeneral1.add(jL8BitCtrls, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPGeneral1.add(jCoB8BitCtrls, new GridBagConstraints(1, 3, 1, 1, 0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 5), 0, 0));
    jPKeypad.add(jChBUseNumlock, null);

    //LISTENERS

    //Enable coponents for alternate screen size
    ConfDlgEnableOnSelectIL il
            = new ConfDlgEnableOnSelectIL(true, jLRows, jLCols, jTFCols, jTFRows);

    // The cast assumes the parameter returned a ParamGuiComp; if not, a ClassCastException ends
    // init and is printed by the constructor. The item listener receives the two labels and two
    // fields for the alternate size.
    JToggleButton tb = ((ParamGuiComp) jChBEnableSize).getInputCompAsTogBut();
    tb.addItemListener(il);
    // The listener only reacts to later changes, so it is called once with the loaded checkbox
    // state to bring the rows and columns controls into line before the page is shown.
    il.enableComps(tb.isSelected());

    // Every change of the 8-bit checkbox recomputes the dependent enable states.
    tb = ((ParamGuiComp) jChB8Bit).getInputCompAsTogBut();
    tb.addItemListener(new ItemListener()
    {
      @Override
      public void itemStateChanged(ItemEvent e)
      {
        c8BitSelectionChanged();
      }
    });
    // Called once to set the enable states from the loaded values; ansiTerminal is still false
    // here, so the 8-bit controls row starts disabled until ansiTerminalWasSelected(true) is
    // called.
    c8BitSelectionChanged();


  } // init


  // -------------------------------------------------------------------
  // Merkt sich, ob ein ANSI-Terminal gewählt ist
  // -------------------------------------------------------------------
  public void ansiTerminalWasSelected(final boolean selected)
  {
    // The flag alone changes nothing on screen, so the enable states are recomputed right after it
    // is stored.
    ansiTerminal = selected;
    c8BitSelectionChanged();

  } // ansiTerminalWasSelected()


  // -------------------------------------------------------------------
  // Quasi Setter für Terminaltyp VT (Sonderfall )
  // -------------------------------------------------------------------
  public void setTIDVT()
  {
    // Shows the VT terminal-ID combo and hides the other four controls sharing cell (1,0) of
    // jPGeneral1; each setTID method sets all five flags so the result does not depend on the
    // previous call.
    jCoBTerminalId.setVisible(false);
    jCoBTerminalIdTandem.setVisible(false);
    jCoBTerminalIdHP.setVisible(false);
    jCoBTerminalIdDG.setVisible(false);
    jCoBTerminalIdVT.setVisible(true);

  } // setTIDVT()


  // -------------------------------------------------------------------
  // Quasi Setter für Terminaltyp Tandem (Sonderfall )
  // -------------------------------------------------------------------
  public void setTIDTandem()
  {
    // Same five-way switch as setTIDVT, leaving only the Tandem combo visible.
    jCoBTerminalId.setVisible(false);
    jCoBTerminalIdTandem.setVisible(true);
    jCoBTerminalIdHP.setVisible(false);
    jCoBTerminalIdDG.setVisible(false);
    jCoBTerminalIdVT.setVisible(false);

  } // setTIDTandem()


  // -------------------------------------------------------------------
  // Quasi Setter für Terminaltyp HP (Sonderfall )
  // -------------------------------------------------------------------
  public void setTIDHP()
  {
    // Same five-way switch, leaving only the HP combo visible.
    jCoBTerminalId.setVisible(false);
    jCoBTerminalIdTandem.setVisible(false);
    jCoBTerminalIdHP.setVisible(true);
    jCoBTerminalIdDG.setVisible(false);
    jCoBTerminalIdVT.setVisible(false);

  } // setTIDHP()


  // -------------------------------------------------------------------
  // Quasi Setter für Terminaltyp DG (Sonderfall )
  // -------------------------------------------------------------------
  public void setTIDDG()
  {
    // Same five-way switch, leaving only the DG combo visible.
    jCoBTerminalId.setVisible(false);
    jCoBTerminalIdTandem.setVisible(false);
    jCoBTerminalIdHP.setVisible(false);
    jCoBTerminalIdDG.setVisible(true);
    jCoBTerminalIdVT.setVisible(false);

  } // setTIDDG()


  // -------------------------------------------------------------------
  // Standard für alle
  // -------------------------------------------------------------------
  public void setTIDDefault()
  {
    // Shows the read-only label with the selected emulation type value in place of any terminal-ID
    // combo.
    jCoBTerminalId.setVisible(true);
    jCoBTerminalIdTandem.setVisible(false);
    jCoBTerminalIdHP.setVisible(false);
    jCoBTerminalIdDG.setVisible(false);
    jCoBTerminalIdVT.setVisible(false);

  } // setTIDDefault()


  // -------------------------------------------------------------------
  // Print 3270
  // -------------------------------------------------------------------
  public void showIBM3270P()
  {
    // Switches to the printer card and shows the 3270 host combo; the display-card controls are
    // left as they were.
    cardLayoutMain.show(this, IBMPRINTER);
    jCoBHostP3270.setVisible(true);
    jCoBHostP5250.setVisible(false);

  } // showIBM3270P()


  // -------------------------------------------------------------------
  // Display 3270
  // -------------------------------------------------------------------
  public void showIBM3270D()
  {
    // Switches to the display card and shows the 3270 pair of host code page and terminal ID,
    // hiding the 5250 pair that shares the same cells.
    cardLayoutMain.show(this, IBMDISPLAY);
    jCoBHost3270.setVisible(true);
    jCoBHost5250.setVisible(false);
    jCoBID3270.setVisible(true);
    jCoBID5250.setVisible(false);

  } // showIBM3270D


  // -------------------------------------------------------------------
  // Print 5250
  // -------------------------------------------------------------------
  public void showIBM5250P()
  {
    // Switches to the printer card and shows the 5250 host combo in the shared cell.
    cardLayoutMain.show(this, IBMPRINTER);
    jCoBHostP3270.setVisible(false);
    jCoBHostP5250.setVisible(true);

  } // showIBM5250P()


  // -------------------------------------------------------------------
  // Display 5250
  // -------------------------------------------------------------------
  public void showIBM5250D()
  {
    // Switches to the display card and shows the 5250 host code page and terminal ID, hiding the
    // 3270 pair.
    cardLayoutMain.show(this, IBMDISPLAY);
    jCoBHost3270.setVisible(false);
    jCoBHost5250.setVisible(true);
    jCoBID3270.setVisible(false);
    jCoBID5250.setVisible(true);

  } // showIBM5250D()


  // -------------------------------------------------------------------
  // switch default
  // -------------------------------------------------------------------
  public void showDefault()
  {
    // Switches back to the general card without changing which terminal-ID control is visible;
    // that is up to the setTID methods.
    cardLayoutMain.show(this, DEFAULT);

  } // showDefault()


  //  -------------------------------------------------------------------
  //   Label, das den gewählten Wert eines ComboBoxModels anzeigt
  //  -------------------------------------------------------------------
  private class CoBValLabel
          extends JLabel
  {

    /**
     * Label whose text is always taken from the selected item of a ComboBoxModel instead of from
     * setText. The model stays null for the no-argument constructor.
     */
    private ComboBoxModel model = null;


    /**
     * Leaves the model null, so getText returns an empty string.
     */
    public CoBValLabel()
    {
    }


    /**
     * Keeps a reference to the model, not a copy, so later selection changes in it show up on the
     * next getText call.
     */
    public CoBValLabel(ComboBoxModel coModel)
    {
      model = coModel;

    } // CoBValLabel(ComboBoxModel)


    /**
     * getText is called by Swing whenever it paints or measures the label, so the shown value
     * follows the model without listeners.
     */
    @Override
    public String getText()
    {
      try
      {
        // Works only when the selected item is a StringrangeItem; its getValue result is returned.
        return ((StringrangeItem) model.getSelectedItem()).
                getValue();
      }
      catch (Exception ex)
      {
        // Any exception, such as a null model, no selection or an item of another type, gives an
        // empty string, so painting never fails.
        return "";
      }

    } // getText()


  }; // Of class CoBValLabel


  // ---------------------------------------------------------------
  // Beobachte Selektionsän derung
  // ---------------------------------------------------------------
  private void c8BitSelectionChanged()
  {
    // Reads the state from the inner toggle button of the 8-bit checkbox; both the item listener
    // and ansiTerminalWasSelected call this method.
    boolean selected = ((ParamGuiComp) jChB8Bit).getInputCompAsTogBut().isSelected();
    // Enabled only when both conditions hold: with 8-bit selected and ansiTerminal false, the
    // 8-bit controls stay disabled; with ansiTerminal true they become enabled. The bitwise & on
    // booleans gives the same result as &&.
    jL8BitCtrls.setEnabled(selected & ansiTerminal);
    jCoB8BitCtrls.setEnabled(selected & ansiTerminal);
    // UPS follows the checkbox directly: enabled when 8-bit data is selected.
    jLUPS.setEnabled(selected);
    jCoBUPS.setEnabled(selected);
    // NRC is the opposite of UPS, so with 8-bit selected NRC is disabled and UPS enabled, and with
    // it cleared NRC is enabled and UPS disabled.
    jLNRC.setEnabled(!selected);
    jCoBNRC.setEnabled(!selected);

  } // c8BitSelectionChanged()


}  // Of class PTGeneralPane
