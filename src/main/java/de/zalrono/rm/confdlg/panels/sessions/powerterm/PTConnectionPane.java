/*
 * Builds a Swing settings page for the connection options of one numbered terminal session, where
 * each input widget comes from a Parameter looked up in the shared ParameterSet by key and
 * instance number. A session type combo box drives two card layouts: one shows the parameter panel
 * for the chosen type, and the other shows or hides the security options. A set of allowed combo
 * indexes is shared with the combo's renderer. The show* methods narrow that set, and switchView
 * moves the selection onto an allowed entry. Security radio buttons write a default port into the
 * shared port parameter and enable their option panels. The constructor builds everything once
 * through init, and makingVisible rebuilds the service or terminal-name sub panel each time the
 * page is shown.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterChangeEvent;
import de.zalrono.rm.confdlg.guiparam.param.ParameterChangeListener;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisabledListItemRenderer;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.CardLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.BitSet;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

public class PTConnectionPane extends AbstractConfDlgPanel {
    /**
     * Card names for jPParameters; sessionTypeChanged compares the selected item's value against
     * these same strings to pick the card, so a new session type needs a matching constant, card
     * and check there.
     */
    private static final String TELNET = "telnet";
    private static final String COM = "com";
    /**
     * Card name shown in either card layout when a session type has no parameter panel or no
     * security section.
     */
    private static final String EMPTY = "EMPTY";
    private static final String MSSNA = "mssna";
    private static final String TN5250 = "tn5250";
    private static final String TN3270 = "tn3270";
    private static final String NSVT = "nsvt";

    /**
     * Default port strings written into paramPortNumber by the security type listener in init, one
     * per security type.
     */
    private static final String PORT_UNSECURED = "23";
    private static final String PORT_SSL = "992";
    private static final String PORT_SSH = "22";
    private static final String PORT_KERBEROS = "23";
    /**
     * Card name of jPSecurityPresent in the security card layout; it must equal the literal used
     * in jPSecurity.add in init.
     */
    private static final String PRESENT = "present";

    /**
     * Bits are combo box indexes of the session type combo: bit n set means entry n may be
     * selected. The object is never replaced, only cleared and re-enabled, because the renderer
     * built in init holds this same instance and so sees each change.
     */
    private PTSessionType enabledSessionTypes = new PTSessionType();


    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JPanel jPSessionType = new JPanel();
    private JPanel jPTelnet = new JPanel();
    private JPanel jPNSVT = new JPanel();
    private JPanel jPParameters = new JPanel();
    private JPanel jPServiceTerminalName;
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private JLabel jLSessionType = new JLabel();
    private JLabel jLParameters = new JLabel();
    private JComponent jCoBSessionType = new JComboBox();
    private JComponent jCoBBaudRate = new JComboBox();
    private JComponent jCoBParity = new JComboBox();
    private JComponent jCoBStopBits = new JComboBox();
    private JComponent jCoBFlowCtrl = new JComboBox();
    private JComponent jCoBPort = new JComboBox();
    private JComponent jTFScriptFileCom = new JTextField();
    private CardLayout cardLayoutParams = new CardLayout();
    private CardLayout cardLayoutSecurity = new CardLayout();
    private JPanel jPCom = new JPanel();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    private JLabel jLParametersCom = new JLabel();
    private JLabel jLBaudRate = new JLabel();
    private JLabel jLParity = new JLabel();
    private JLabel jLStopBits = new JLabel();
    private JLabel jLFlowCtrl = new JLabel();
    private JLabel jLPort = new JLabel();
    private JLabel jLScriptFileCom = new JLabel();
    private JPanel jPEmpty2 = new JPanel();
    private JPanel jPEmpty3 = new JPanel();
    private JPanel jPSecurityPresent = new JPanel();
    private JPanel jPSecurity = new JPanel();
    private JLabel jLSecurityType = new JLabel();
    private GridBagLayout gridBagLayout5 = new GridBagLayout();
    private JRadioButton jRBUnsecured = new JRadioButton();
    private JRadioButton jRBSSL = new JRadioButton();
    private JRadioButton jRBSSH = new JRadioButton();
    private JLabel jLSSLVersion = new JLabel();
    private JLabel jLSSLCertSettings = new JLabel();
    private JLabel jLSSHVersion = new JLabel();
    private JComponent jCoBSSLVersion = new JComboBox();
    private JComponent jCoBSSLCertSettings = new JComboBox();
    private JComponent jCoBSSHVersion = new JComboBox();
    private ButtonGroup bGSecType = new ButtonGroup();
    private ConfDlgEnableOnSelectIL secTypeCtrlIl = new ConfDlgEnableOnSelectIL(true);
    /**
     * Control check box obtained from the security type parameter; every radio button added by
     * addRB is registered with secTypeCtrlIl, which follows this box's item state.
     */
    private RedGreenCheckBox secTypeCtrl;
    private JPanel jPTN5250 = new JPanel();
    private JPanel jPTN3270 = new JPanel();
    private JLabel jLParameter5250 = new JLabel();
    private JLabel jLParameter3270 = new JLabel();
    private JPanel jPMSSNA = new JPanel();
    private GridBagLayout gridBagLayout8 = new GridBagLayout();
    private JLabel jLParameterMSSNA = new JLabel();
    private JComponent jChBUseLU = new JCheckBox();
    private JLabel jLLUNameMSSNA = new JLabel();
    private JLabel jLScriptFileMSSNA = new JLabel();
    private JComponent jTFLUNameMSSNA = new JTextField();
    private JComponent jTFScriptFileMSSNA = new JTextField();
    private JRadioButton jRBKerberos = new JRadioButton();
    private JPanel jPKerberosOptions = new JPanel();
    private GridBagLayout gridBagLayout9 = new GridBagLayout();
    private JLabel jLUser = new JLabel();
    private JComponent jChBForwardTicket = new JCheckBox();
    private JComponent jTFRealm = new JTextField();
    private JComponent jTFUser = new JTextField();
    private JComponent jTFUserId = new JTextField();
    private JLabel jLRealm = new JLabel();
    private JLabel jLUserId = new JLabel();
    /**
     * Parameter that secTypeChanged and init set to "false" or an empty string depending on
     * whether the unsecured button is selected.
     */
    private Parameter paramEnableSSH;
    private JLabel jLParameterNSVT = new JLabel();
    private JComponent jTFServiceNSVT = new JTextField(80);
    private JLabel jLServiceNSVT = new JLabel();
    private JLabel jLHostNameNSVT = new JLabel();
    private JComponent jTFHostNameNSVT = new JTextField(80);
    private JComponent jTFScriptFileNSVT = new JTextField(80);
    private JLabel jLScriptFileNSVT = new JLabel();
    private JComponent jChLoginDlgEnableNSVT = new JCheckBox();
    private JComponent jChLoginDlgSaveUserNSVT = new JCheckBox();
    /**
     * Holds the SSL version and certificate settings rows; enabled together by the SSL radio
     * button's listener set up in addRB.
     */
    private JPanel jPSSLOptions = new JPanel(new GridBagLayout());

    /**
     * Shared insets (top 5, bottom 0) used for most rows of the COM, NSVT and main panels.
     */
    private static final Insets INSETS = new Insets(5, 5, 0, 5);
    /**
     * Kept so setIsPrinterTerminal can show or hide these rows after init has placed them in the
     * 3270 and 5250 panels.
     */
    private LabeledParamGuiComp luassoiatedLPGC;
    private LabeledParamGuiComp messagequeueLPGC;
    private LabeledParamGuiComp messagelibraryLPGC;

    /**
     * Fetched first in init because the security listener and the telnet, 5250 and 3270 panels all
     * use this one parameter for their port field.
     */
    private Parameter paramPortNumber;
    private Parameter paramSecurityType;
    /**
     * Stored so makingVisible can rebuild the service or terminal-name panel with the same set and
     * instance.
     */
    private ParameterSet ps;
    private int inst;

    /**
     * Marks combo indexes 0 and 1 as allowed before init, so the renderer and action listener
     * created in init start with that set. Any exception from init is printed and not rethrown, so
     * the constructor still returns.
     */
    public PTConnectionPane(ParameterSet ps, int instance, ConfDlgPageDescriptor pageDescriptor) {
        super();
        this.ps = ps;
        inst = instance;
        try {
            enabledSessionTypes.clear();
            enabledSessionTypes.enable(1);
            enabledSessionTypes.enable(0);


            init(ps, instance, pageDescriptor);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses fields assigned in initPTN3270Panel and initPTN5250Panel, so it may only be called
     * after construction has completed init.
     */
    public void setIsPrinterTerminal(boolean isPT) {
        messagelibraryLPGC.setVisible(isPT);
        messagequeueLPGC.setVisible(isPT);
        luassoiatedLPGC.setVisible(isPT);
    }

    /**
     * Keeps the combo selection within the allowed set: when nothing is selected or the selected
     * index's bit is clear, it selects the lowest set bit and refreshes the cards. Example:
     * allowed {2} and selection 0 gives bit 0 clear, so nextSetBit(0) returns 2 and index 2 is
     * selected. With no bits set, nextSetBit gives -1, which clears the selection, and
     * sessionTypeChanged then shows the EMPTY cards.
     */
    private void switchView(PTSessionType sessionType) {
        try {
            JComboBox cb = (JComboBox) ((ParamGuiComp) jCoBSessionType).getInputComp();
            int selectedIndex = cb.getSelectedIndex();
            BitSet enabledTypes = sessionType.getSessionTypes();
            if (selectedIndex < 0 || !enabledTypes.get(selectedIndex)) {
                int firstEnabled = enabledTypes.nextSetBit(0);
                cb.setSelectedIndex(firstEnabled);
                sessionTypeChanged(cb);
            }
        } catch (ClassCastException cce) {
            return;
        }

    }

    /**
     * Allows indexes 0 and 1 again and moves the selection if it now sits on a disallowed entry.
     */
    public void showDefault() {
        enabledSessionTypes.clear();
        enabledSessionTypes.enable(1);
        enabledSessionTypes.enable(0);
        switchView(enabledSessionTypes);
    }

    /**
     * Adds index 4 to the default pair, but only updates the allowed set; the current selection
     * and cards stay as they are.
     */
    public void showHp700() {
        enabledSessionTypes.clear();
        enabledSessionTypes.enable(1);
        enabledSessionTypes.enable(0);
        enabledSessionTypes.enable(4);
    }

    /**
     * Restricts the combo to index 2 alone, so switchView forces that entry unless it is already
     * selected.
     */
    public void showIbm3270() {
        enabledSessionTypes.clear();
        enabledSessionTypes.enable(2);
        switchView(enabledSessionTypes);
    }

    public void showIbm5250() {
        enabledSessionTypes.clear();
        enabledSessionTypes.enable(3);
        switchView(enabledSessionTypes);
    }

    /**
     * Builds every sub panel and wires the listeners. Widgets are taken from parameters before the
     * panels that hold them are laid out, and the combo is wired last so that its initial
     * sessionTypeChanged call finds every card registered.
     */
    private void init(final ParameterSet ps, int inst, ConfDlgPageDescriptor pageDescriptor) {
        // Preferred width handed to getGuiRepresentation for the text fields and check boxes
        // created here.
        final int prefSize = 140;
        final Border border1 = ConfDlgGUIConstants.border;
        final Border borderTop = ConfDlgGUIConstants.borderTopPanel;
        setLayout(gridBagLayout1);
        jPNSVT.setLayout(gridBagLayout2);
        jPSessionType.setLayout(gridBagLayout3);
        jPSecurity.setLayout(cardLayoutSecurity);
        jPSecurity.setBorder(border1);
        jPSessionType.setBorder(borderTop);
        jPParameters.setLayout(cardLayoutParams);
        jPParameters.setBorder(border1);
        jPCom.setLayout(gridBagLayout4);
        jPSecurityPresent.setLayout(gridBagLayout5);
        jPMSSNA.setLayout(gridBagLayout8);
        jPKerberosOptions.setLayout(gridBagLayout9);

        paramPortNumber = ps.getParameter("sessions.powerterm%.emu.portnumber", inst);

        Parameter param = ps.getParameter("sessions.powerterm%.emu.commtype", inst);
        jLSessionType.setText(param.getDisplayName());
        // Replaces the placeholder JComboBox from the field initializer with the parameter's own
        // component; later code reaches the real combo through ParamGuiComp.getInputComp.
        jCoBSessionType = param.getGuiRepresentation(false, false);

        param = ps.getParameter("sessions.powerterm%.emu.hostname", inst);
        jLHostNameNSVT.setText(param.getDisplayName());
        jTFHostNameNSVT = param.getGuiRepresentation(prefSize, true);

        jLParametersCom.setText(getMessage("Parameters"));
        jLParameterMSSNA.setText(getMessage("Parameters"));
        jLParameterNSVT.setText(getMessage("Parameters"));
        // The three headings use a bold version of jLParameters' font, which has not yet been made
        // bold here, so they are bold once rather than twice.
        jLParametersCom.setFont(jLParameters.getFont().deriveFont(Font.BOLD));
        jLParameterMSSNA.setFont(jLParameters.getFont().deriveFont(Font.BOLD));
        jLParameterNSVT.setFont(jLParameters.getFont().deriveFont(Font.BOLD));


        param = ps.getParameter("sessions.powerterm%.emu.ssltype", inst);
        jLSSLVersion.setText(param.getDisplayName());
        jCoBSSLVersion = param.getGuiRepresentation(120);
        param = ps.getParameter("sessions.powerterm%.emu.terminalsettings.sslcertificatesettings", inst);
        jLSSLCertSettings.setText(param.getDisplayName());
        jCoBSSLCertSettings = param.getGuiRepresentation(60);
        param = ps.getParameter("sessions.powerterm%.emu.sshtype", inst);
        jLSSHVersion.setText(param.getDisplayName());
        jCoBSSHVersion = param.getGuiRepresentation();
        param = ps.getParameter("sessions.powerterm%.emu.kerbname", inst);
        jLUser.setText(param.getDisplayName());
        jTFUser = param.getGuiRepresentation(prefSize);
        param = ps.getParameter("sessions.powerterm%.emu.kerbrealm", inst);
        jLRealm.setText(param.getDisplayName());
        jTFRealm = param.getGuiRepresentation(prefSize);
        param = ps.getParameter("sessions.powerterm%.emu.kerbuserid", inst);
        jLUserId.setText(param.getDisplayName());
        jTFUserId = param.getGuiRepresentation(prefSize);
        param = ps.getParameter("sessions.powerterm%.emu.kerbforwardticket", inst);
        jChBForwardTicket = param.getGuiRepresentation(prefSize);
        // Kerberos grid: user and realm on row 0 in columns 0 to 3, user id on row 1 with the
        // forward-ticket box in column 3. Fields get weightx 1 but fill NONE, so they keep their
        // preferred width.
        jPKerberosOptions.add(jLUser, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPKerberosOptions.add(jTFUser, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPKerberosOptions.add(jLRealm, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPKerberosOptions.add(jTFRealm, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPKerberosOptions.add(jLUserId, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
        jPKerberosOptions.add(jTFUserId, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPKerberosOptions.add(jChBForwardTicket, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPKerberosOptions.setBorder(BorderFactory.createTitledBorder(""));

        paramSecurityType = ps.getParameter("sessions.powerterm%.emu.securitytype", inst);
        jLSecurityType.setText(paramSecurityType.getDisplayName());
        jLSecurityType.setToolTipText(paramSecurityType.getToolTip());
        secTypeCtrl = paramSecurityType.getCtrlCB();
        try {
            // If the security type parameter is not a StringrangeParameter, the ClassCastException
            // below skips building every radio button, and the fields keep their initial
            // JRadioButton objects.
            StringrangeParameter paramSR = (StringrangeParameter) paramSecurityType;
            paramEnableSSH = ps.getParameter("sessions.powerterm%.emu.enablessh", inst);
            // Each addRB call places its button in column 0 of jPSecurityPresent at rows 1 to 4;
            // the option panels are placed later in column 1 on the same rows.
            jRBUnsecured = addRB("unsecured", paramSR, null, null, 0, 1);
            // Only the unsecured button gets this listener; it keeps paramEnableSSH in step with
            // that button through secTypeChanged.
            jRBUnsecured.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    secTypeChanged(e);
                }
            });
            jPSSLOptions.add(jLSSLVersion, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
            jPSSLOptions.add(jCoBSSLVersion, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
            jPSSLOptions.add(jLSSLCertSettings, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
            jPSSLOptions.add(jCoBSSLCertSettings, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
            jPSSLOptions.setBorder(BorderFactory.createTitledBorder(""));
            jRBSSL = addRB("ssl", paramSR, jPSSLOptions, null, 0, 2);
            jRBSSH = addRB("ssh", paramSR, jLSSHVersion, jCoBSSHVersion, 0, 3);
            jRBKerberos = addRB("kerberos", paramSR, jPKerberosOptions, null, 0, 4);
            // Brings paramEnableSSH into line with the current selection at build time, since the
            // item listener only fires on later changes.
            if (!jRBUnsecured.isSelected()) {
                paramEnableSSH.setCurrentContent("");
            }

        } catch (ClassCastException ex) {
        }
        // On every change of the security type, overwrites the port parameter with that type's
        // default, comparing case-insensitively. Example: choosing "ssl" sets the port to 992 in
        // the shared port field of the telnet, 5250 and 3270 panels. An unknown value empties it,
        // and a port typed by hand is replaced on the next change.
        paramSecurityType.addParameterChangeListener(new ParameterChangeListener() {

            public void parameterChanged(ParameterChangeEvent evt) {
                String curSecurityType = ((StringrangeItem) paramSecurityType.getCurContent()).getValue();
                if (curSecurityType.equalsIgnoreCase("unsecured")) {
                    paramPortNumber.setCurrentContent(PORT_UNSECURED);
                } else if (curSecurityType.equalsIgnoreCase("ssl")) {
                    paramPortNumber.setCurrentContent(PORT_SSL);
                } else if (curSecurityType.equalsIgnoreCase("ssh")) {
                    paramPortNumber.setCurrentContent(PORT_SSH);
                } else if (curSecurityType.equalsIgnoreCase("kerberos")) {
                    paramPortNumber.setCurrentContent(PORT_KERBEROS);
                } else {
                    paramPortNumber.setCurrentContent("");
                }
            }
        });

        // Registers the listener and applies the control box's current state at once, so the radio
        // buttons start out enabled or disabled to match before any click.
        secTypeCtrl.addItemListener(secTypeCtrlIl);
        secTypeCtrlIl.enableComps(secTypeCtrl.isSelected());

        // One loginscript parameter backs separate components on the COM, MSSNA and NSVT cards,
        // because a Swing component can sit in only one container.
        param = ps.getParameter("sessions.powerterm%.emu.loginscript", inst);
        jLScriptFileCom.setText(param.getDisplayName());
        jTFScriptFileCom = param.getGuiRepresentation(prefSize, true);
        jLScriptFileCom.setText(param.getDisplayName());
        jLScriptFileMSSNA.setText(param.getDisplayName());
        jTFScriptFileMSSNA = param.getGuiRepresentation(prefSize);
        jTFScriptFileNSVT = param.getGuiRepresentation(prefSize, true);
        jLScriptFileNSVT.setText(param.getDisplayName());

        param = ps.getParameter("sessions.powerterm%.emu.baudrate", inst);
        jLBaudRate.setText(param.getDisplayName());
        jCoBBaudRate = param.getGuiRepresentation(true);
        param = ps.getParameter("sessions.powerterm%.emu.parity", inst);
        jLParity.setText(param.getDisplayName());
        jCoBParity = param.getGuiRepresentation(true);
        param = ps.getParameter("sessions.powerterm%.emu.stopbits", inst);
        jLStopBits.setText(param.getDisplayName());
        jCoBStopBits = param.getGuiRepresentation(true);
        param = ps.getParameter("sessions.powerterm%.emu.flowcontrol", inst);
        jLFlowCtrl.setText(param.getDisplayName());
        jCoBFlowCtrl = param.getGuiRepresentation(true);
        param = ps.getParameter("sessions.powerterm%.emu.comport", inst);
        jLPort.setText(param.getDisplayName());
        jCoBPort = param.getGuiRepresentation(true);

        param = ps.getParameter("sessions.powerterm%.emu.luname", inst);
        jLLUNameMSSNA.setText(param.getDisplayName());
        jTFLUNameMSSNA = param.getGuiRepresentation(prefSize);

        // The use-available-LU check box is wired after the MSSNA panel is built, at the end of
        // init, to enable or disable the LU name label and field.
        param = ps.getParameter("sessions.powerterm%.emu.useavailablelu", inst);
        jChBUseLU = param.getGuiRepresentation();


        param = ps.getParameter("sessions.powerterm%.emu.nsvt_service", inst);
        jLServiceNSVT.setText(param.getDisplayName());
        jTFServiceNSVT = param.getGuiRepresentation(prefSize, true);

        param = ps.getParameter("sessions.powerterm%.logindialog.enable", inst);
        jChLoginDlgEnableNSVT = param.getGuiRepresentation(prefSize);

        param = ps.getParameter("sessions.powerterm%.logindialog.saveuser", inst);
        jChLoginDlgSaveUserNSVT = param.getGuiRepresentation(prefSize);


        // Card names here must match the strings sessionTypeChanged passes to
        // cardLayoutParams.show.
        jPParameters.add(jPTelnet, PTConnectionPane.TELNET);
        jPParameters.add(jPCom, PTConnectionPane.COM);
        jPParameters.add(jPTN5250, PTConnectionPane.TN5250);
        jPParameters.add(jPTN3270, PTConnectionPane.TN3270);
        jPParameters.add(jPMSSNA, PTConnectionPane.MSSNA);
        jPParameters.add(jPNSVT, PTConnectionPane.NSVT);

        // Security card names used by sessionTypeChanged: PRESENT shows the security controls and
        // EMPTY shows a blank panel.
        jPSecurity.add(jPSecurityPresent, "present");
        jPSecurity.add(jPEmpty2, PTConnectionPane.EMPTY);
        jPSecurity.add(jPEmpty3, PTConnectionPane.EMPTY);
        // Main column: session type on row 0, parameter cards on row 1, security cards on row 2.
        // Row 3 is an empty panel with weighty 1 that absorbs extra height, so the rows above stay
        // at the top.
        add(jPSessionType,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                        , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
        add(jPParameters, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
        add(jPSecurity, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, INSETS, 0, 0));
        add(new JPanel(), new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0
                , GridBagConstraints.NORTH, GridBagConstraints.BOTH, INSETS, 0, 0));

        //jPSessionType
        jPSessionType.add(jLSessionType, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPSessionType.add(jCoBSessionType, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));

        //jPSecurityPresent
        JPanel jPSecType = new JPanel();
        jPSecType.setLayout(new GridBagLayout());
        jPSecType.add(secTypeCtrl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPSecType.add(jLSecurityType, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPSecurityPresent.add(jPSecType, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

        // addRB returns null when the parameter offers no such value, in which case the matching
        // option panel is left out of the layout.
        if (jRBSSL != null) {
            jPSecurityPresent.add(jPSSLOptions, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        }
        if (jRBSSH != null) {
            JPanel sshOptionPanel = new JPanel(new GridBagLayout());
            sshOptionPanel.add(jLSSHVersion, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns
                    , 0, 0));
            sshOptionPanel.add(jCoBSSHVersion, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns
                    , 0, 0));
            jPSecurityPresent.add(sshOptionPanel, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        }
        // Kerberos options go on row 4, beside the Kerberos radio button placed by addRB.
        jPSecurityPresent.add(jPKerberosOptions, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        initTelnetPanel(ps, inst);
        initCOMPanel();
        initPTN5250Panel(ps, inst);
        initPTN3270Panel(ps, inst);
        initMSSNAPanel();
        initNSVTPanel();

        // Built here because jChBUseLU and the LU widgets are created above; the initial
        // enableComps call matches the saved check box state.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(false, jLLUNameMSSNA, jTFLUNameMSSNA);
        JToggleButton tb = ((ParamGuiComp) jChBUseLU).getInputCompAsTogBut();
        tb.addItemListener(listener);
        listener.enableComps(tb.isSelected());


        // Wires the session type combo last. The renderer receives the enabledSessionTypes object
        // itself, so later show* calls change how entries are drawn. The explicit
        // sessionTypeChanged call shows the cards for the stored value without waiting for an
        // event.
        try {
            JComboBox cb = (JComboBox) ((ParamGuiComp) jCoBSessionType).getInputComp();
            cb.addActionListener(new PTConnectionPaneSessionTypeAl(this, enabledSessionTypes.getSessionTypes(), cb.getSelectedIndex()));
            cb.setRenderer(new ConfDlgDisabledListItemRenderer(cb, enabledSessionTypes));
            sessionTypeChanged(cb);
        } catch (ClassCastException cce) {
            return;
        }
    }


    /**
     * Two-column grid: labels in column 0 and fields in column 1. The script row has weighty 1, so
     * spare height collects below it instead of spreading the rows apart.
     */
    private void initMSSNAPanel() {
        jPMSSNA.add(jLParameterMSSNA, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPMSSNA.add(jChBUseLU, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPMSSNA.add(jLLUNameMSSNA, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPMSSNA.add(jLScriptFileMSSNA, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPMSSNA.add(jTFLUNameMSSNA, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPMSSNA.add(jTFScriptFileMSSNA, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
                , GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    }

    /**
     * ParamPanelBuilder places heading, host name, LU name, LU-associated, port, keepalive, login
     * script and TN3270E rows in order. Port and keepalive become integer text fields.
     */
    private void initPTN3270Panel(ParameterSet ps, int inst) {
        ParamPanelBuilder ppbPTN3270 = new ParamPanelBuilder(jPTN3270, true);
        jLParameter3270.setText(getMessage("Parameters"));
        jLParameter3270.setFont(jLParameters.getFont().deriveFont(Font.BOLD));
        ppbPTN3270.addComponent(jLParameter3270);
        ppbPTN3270.addParams(ps.getParameter("sessions.powerterm%.emu.hostname", inst)
                , ps.getParameter("sessions.powerterm%.emu.luname", inst));
        // The returned labelled component is stored so setIsPrinterTerminal can toggle this row.
        luassoiatedLPGC = ppbPTN3270.addParam(ps.getParameter("sessions.powerterm%.emu.luassociated", inst));

        ppbPTN3270.addParamAsIntegerTextField(paramPortNumber);
        ppbPTN3270.addParamAsIntegerTextField(ps.getParameter("sessions.powerterm%.emu.keepalive", inst));
        ppbPTN3270.addParam(ps.getParameter("sessions.powerterm%.emu.loginscript", inst));
        ppbPTN3270.addParam(ps.getParameter("sessions.powerterm%.emu.usetn3270e", inst));
    }

    /**
     * Same builder pattern as the 3270 panel, with a device name and two message rows, which are
     * stored for setIsPrinterTerminal.
     */
    private void initPTN5250Panel(ParameterSet ps, int inst) {
        ParamPanelBuilder ppbPTN5250 = new ParamPanelBuilder(jPTN5250, true);
        jLParameter5250.setText(getMessage("Parameters"));
        jLParameter5250.setFont(jLParameters.getFont().deriveFont(Font.BOLD));

        ppbPTN5250.addComponent(jLParameter5250);
        ppbPTN5250.addParams(ps.getParameter("sessions.powerterm%.emu.hostname", inst)
                , ps.getParameter("sessions.powerterm%.emu.devicename", inst));
        messagequeueLPGC = ppbPTN5250.addParam(ps.getParameter("sessions.powerterm%.emu.messagequeue", inst));
        messagelibraryLPGC = ppbPTN5250.addParam(ps.getParameter("sessions.powerterm%.emu.messagelibrary", inst));
        ppbPTN5250.addParamAsIntegerTextField(paramPortNumber);
        ppbPTN5250.addParamAsIntegerTextField(ps.getParameter("sessions.powerterm%.emu.keepalive", inst));
        ppbPTN5250.addParam(ps.getParameter("sessions.powerterm%.emu.loginscript", inst));
    }


    /**
     * Labels go in column 0 (rows 1 to 6), selectors in column 1, and an empty panel in column 2
     * with weightx 1 takes spare width, so the inputs stay next to their labels.
     */
    private void initCOMPanel() {
        jPCom.add(jLParametersCom, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPCom.add(jLBaudRate, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        // Adding a component that is already in the container moves it, so these INSETS
        // constraints for the heading and baud-rate label are the ones that apply.
        jPCom.add(jLParametersCom, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0));
        jPCom.add(jLBaudRate, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0));
        jPCom.add(jLParity, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0));
        jPCom.add(jLStopBits, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0));
        jPCom.add(jLFlowCtrl, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0));
        jPCom.add(jLPort, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0));
        jPCom.add(jLScriptFileCom, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0));
        jPCom.add(jCoBBaudRate, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0));
        jPCom.add(jCoBParity, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0));
        jPCom.add(jCoBStopBits, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0));
        jPCom.add(jCoBFlowCtrl, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0));
        jPCom.add(jCoBPort, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0));
        jPCom.add(jTFScriptFileCom, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                , GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0));
        jPCom.add(new JPanel(), new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0));
    }

    /**
     * Elements are laid out two per row through host name, port, the service or terminal-name
     * panel, keepalive and the two login dialog boxes, then one per row from the login script on.
     */
    private void initTelnetPanel(ParameterSet ps, int inst) {
        ParamPanelBuilder ppbTelnet = new ParamPanelBuilder(jPTelnet, true);
        jLParameters.setText(getMessage("Parameters"));
        jLParameters.setFont(jLParameters.getFont().deriveFont(Font.BOLD));
        ppbTelnet.addComponent(jLParameters);

        ppbTelnet.setElementColumnCount(2);
        ppbTelnet.addParam(ps.getParameter("sessions.powerterm%.emu.hostname", inst));
        ppbTelnet.addParamAsIntegerTextField(paramPortNumber);

        // The panel is kept in a field because makingVisible refills this same instance later.
        jPServiceTerminalName = new JPanel();
        jPServiceTerminalName = addServiceTerminalName(ps, inst, jPServiceTerminalName);
        ppbTelnet.addComponentFilled(jPServiceTerminalName);
        ppbTelnet.addParamAsIntegerTextField(ps.getParameter("sessions.powerterm%.emu.keepalive", inst));
        LabeledParamGuiComp enableLPGC = ppbTelnet.addParam(ps.getParameter("sessions.powerterm%.logindialog.enable", inst));
        LabeledParamGuiComp saveuserPLGC = ppbTelnet.addParam(ps.getParameter("sessions.powerterm%.logindialog.saveuser", inst));
        ppbTelnet.setElementColumnCount(1);
        LabeledParamGuiComp lognscriptLPGC = ppbTelnet.addParam(ps.getParameter("sessions.powerterm%.emu.loginscript", inst));
        ppbTelnet.addParams(ps.getParameter("sessions.powerterm%.emu.setwindowsize", inst)
                , ps.getParameter("sessions.powerterm%.emu.forcebinarymode", inst));
        // The login dialog enable box drives two listeners with opposite flags: one on the
        // save-user row, one on the login script row. Each is synced to the box's current state
        // right away.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, saveuserPLGC);
        JToggleButton tb = enableLPGC.getInputCompAsTogBut();
        il.attachToTogBut(tb);
        il.enableComps(tb.isSelected());
        il = new ConfDlgEnableOnSelectIL(false, lognscriptLPGC);
        tb = enableLPGC.getInputCompAsTogBut();
        il.attachToTogBut(tb);
        il.enableComps(tb.isSelected());
    }

    /**
     * Rows: 0 heading, 1 host name, 2 service, 3 script, 4 login dialog enable, 5 save user.
     * Fields sit in column 1, and a filler at column 2 row 5 with weights 1 takes spare space.
     */
    private void initNSVTPanel() {
        jPNSVT.add(jLParameterNSVT, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNSVT.add(jLHostNameNSVT, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0));
        jPNSVT.add(jLServiceNSVT, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0));
        jPNSVT.add(jChLoginDlgEnableNSVT, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNSVT.add(jChLoginDlgSaveUserNSVT, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNSVT.add(jLScriptFileNSVT, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNSVT.add(jTFHostNameNSVT, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNSVT.add(jTFServiceNSVT, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNSVT.add(jTFScriptFileNSVT, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNSVT.add(new JPanel(), new GridBagConstraints(2, 5, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
        // Same pairing as on the telnet card: the enable box drives save-user with one flag and
        // the script label and field with the other, each synced at once.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jChLoginDlgSaveUserNSVT);
        JToggleButton tb = ((ParamGuiComp) jChLoginDlgEnableNSVT).getInputCompAsTogBut();
        il.attachToTogBut(tb);
        il.enableComps(tb.isSelected());
        il = new ConfDlgEnableOnSelectIL(false, jLScriptFileNSVT, jTFScriptFileNSVT);
        tb = ((ParamGuiComp) jChLoginDlgEnableNSVT).getInputCompAsTogBut();
        il.attachToTogBut(tb);
        il.enableComps(tb.isSelected());

    }


    /**
     * Gets the radio button for one security value and places it at the given grid cell. The
     * button group keeps the choice exclusive, and secTypeCtrlIl lets the control check box enable
     * or disable it. Up to two option components are enabled by this button's selection. Example:
     * the ssh call passes the SSH version label and combo, so both follow jRBSSH. Returns null
     * when the parameter has no such value, and then nothing is added.
     */
    private JRadioButton addRB(String selVal, StringrangeParameter ttParam, JComponent enableComp1
            , JComponent enableComp2, int xgrid, int ygrid) {
        JRadioButton rb = ttParam.getSelItemAsRB(selVal);
        if (rb != null) {
            jPSecurityPresent.add(rb, new GridBagConstraints(xgrid, ygrid, 1, 1, 0.0, 0.0
                    , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
            bGSecType.add(rb);
            secTypeCtrlIl.addComponent(rb);
            if (enableComp1 != null) {
                ConfDlgEnableOnSelectIL il1 = new ConfDlgEnableOnSelectIL(true, enableComp1);
                if (enableComp2 != null) {
                    il1.addComponent(enableComp2);
                }
                rb.addItemListener(il1);
                // Applies the button's current selection at once, so the options of a preselected
                // type start enabled.
                il1.enableComps(rb.isSelected());
            }
        }
        return rb;
    }

    /**
     * Package-private and called from init and switchView. Picks the parameter card by the
     * selected value and shows security only for types other than nsvt, com and mssna. Example:
     * "com" shows the COM card and the EMPTY security card; "telnet" shows TELNET and PRESENT; an
     * unlisted value shows EMPTY parameters but still PRESENT security.
     */
    void sessionTypeChanged(JComboBox cb) {
        StringrangeItem selItem = (StringrangeItem) cb.getSelectedItem();
        if (selItem != null) {
            String selVal = selItem.getValue();
            if (NSVT.equals(selVal) || COM.equals(selVal) || TELNET.equals(selVal) ||
                    MSSNA.equals(selVal) || TN5250.equals(selVal) || TN3270.equals(selVal)) {
                cardLayoutParams.show(jPParameters, selVal);
            } else {
                cardLayoutParams.show(jPParameters, EMPTY);
            }
            if (!NSVT.equals(selVal) && !COM.equals(selVal) && !MSSNA.equals(selVal)) {
                cardLayoutSecurity.show(jPSecurity, PRESENT);
            } else {
                cardLayoutSecurity.show(jPSecurity, EMPTY);
            }

        } else {
            cardLayoutParams.show(jPParameters, EMPTY);
            cardLayoutSecurity.show(jPSecurity, EMPTY);
        }
    }

    /**
     * Clears the panel first so repeated calls replace the single row instead of stacking rows.
     * Reads the current emulation type and adds the tandem_service field when it equals "tandem
     * 6530", ignoring case, or the terminalid field otherwise. Returns the same panel it was
     * given.
     */
    private JPanel addServiceTerminalName(ParameterSet ps, int inst, JPanel panel) {
        panel.removeAll();
        ParamPanelBuilder ppb = new ParamPanelBuilder(panel, new ParamPanelBuilder.BuilderConfig[]
                {ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});
        Parameter paramEmulationtype = ps.getParameter("sessions.powerterm%.emu.terminalsettings.emulationtype", inst);
        String emulationType = ((StringrangeItem) paramEmulationtype.getCurContent()).getValue();
        if (emulationType.equalsIgnoreCase("tandem 6530")) {
            ppb.addParam(ps.getParameter("sessions.powerterm%.emu.tandem_service", inst));
        } else {
            ppb.addParam(ps.getParameter("sessions.powerterm%.emu.terminalid", inst));
        }
        return panel;
    }

    /**
     * Rebuilds the service or terminal-name row each time the page is shown, because the emulation
     * type it depends on is read from the parameter set and can have changed since the last build.
     */
    @Override
    public void makingVisible() {
        addServiceTerminalName(ps, inst, jPServiceTerminalName);
    }

    /**
     * In this class it is only called from the unsecured button's item listener: paramEnableSSH
     * becomes "false" while that button is selected and is emptied when it is deselected.
     */
    void secTypeChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            paramEnableSSH.setCurrentContent(Boolean.FALSE.toString());
        } else {
            paramEnableSSH.setCurrentContent("");
        }
    }

}
