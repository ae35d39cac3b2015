/*
 * Builds and shows a dialog for one Thinprint printer instance in which the user picks one of
 * three printer types: LPD, shared network or local port. init binds each field to a parameter
 * looked up for the given instance and puts the three type buttons into one ButtonGroup. It stacks
 * four panels: the type choice, the common name, port and enable fields, the shared-network
 * credentials, and the LPD queue settings. Enable-on-select listeners link the shared-network and
 * LPD panels to their buttons, while item events from the shared and local buttons relabel the
 * port field through printerTypeChanged. dispose detaches the parameter components after disposing
 * the window.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * CE Printer dialog
 */
public class CEAddThinprinter extends AbstractConfDlgBaseDlg implements ItemListener {

	// Border used by the sub panels
    private Border b1 = ConfDlgGUIConstants.border;
  
    // Declaration of components
    
    private ButtonGroup bGPrinterType = new ButtonGroup();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    private GridBagLayout gridBagLayout5 = new GridBagLayout();
    /**
     * Placeholders: init replaces each JComponent field with the component its parameter returns,
     * and dispose later casts them to ParamGuiComp.
     */
    private JComponent jChBActiv = new JCheckBox();
    private JComponent jPFPassword = new JPasswordField();
    private JComponent jRBLPD = new JRadioButton();
    private JComponent jTFFilter = new JTextField();
    private JComponent jTFJobDelay = new JTextField();
    private JComponent jTFJobTimeout = new JTextField();
    private JComponent jTFPrinterName = new JTextField();
    private JComponent jTFPrinterPort = new JTextField();
    private JComponent jTFQueue = new JTextField();
    private JComponent jTFUserName = new JTextField();
    private JLabel jLFilter = new JLabel();
    private JLabel jLJobDelay = new JLabel();
    private JLabel jLJobTimeout = new JLabel();
    private JLabel jLLDPSettings = new JLabel();
    private JLabel jLPassword = new JLabel();
    private JLabel jLPrinterName = new JLabel();
    /**
     * Its default font is the base for boldFont, so this field must be declared before boldFont;
     * field initializers run in declaration order, and a later declaration would leave the label
     * null there.
     */
    private JLabel jLPrinterPort = new JLabel();
    private JLabel jLQueue = new JLabel();
    private JLabel jLSharedNetworkSttings = new JLabel();
    private JLabel jLUserName = new JLabel();
    private JPanel jPCommon = new JPanel();
    private JPanel jPLPD = new JPanel();
    private JPanel jPMain = new JPanel();
    private JPanel jPPrinterType = new JPanel();
    private JPanel jPSharedNetwork = new JPanel();
    /**
     * Plain Swing buttons with no parameter behind them; init selects one of them from the device
     * value.
     */
    private JRadioButton jRBLocal = new JRadioButton();
    private JRadioButton jRBSharedNetwork = new JRadioButton();

    /**
     * The device parameter's display name, saved so printerTypeChanged can show it when Local is
     * selected.
     */
    private String printerPortLabel;
    
    // get a bold font
    private Font boldFont = jLPrinterPort.getFont().deriveFont(Font.BOLD);
    
    
    /**
     * Constructor
     * 
     * @param pdlg
     * @param title
     * @param ps
     * @param instId
     */
    public CEAddThinprinter(Window pdlg, String title, ParameterSet ps, int instId) {
        super(pdlg, title);

        // init must build the panels before pack measures them, and setVisible comes last; any
        // exception is only printed, so the constructor still returns.
        try {
            init(ps, instId);
            add2MainPanel(jPMain);	// add to panel
            pack();
            centerDlg();
            setVisible(true);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    
    /**
     * Initialize
     * 
     * @param ps
     * @param inst
     */
    private void init(ParameterSet ps, int inst) {
    	
    	// Set layout and default settings
    	
        jPMain.setLayout(gridBagLayout1);
        add2MainPanel(jPMain);
        jPPrinterType.setLayout(gridBagLayout2);
        jPCommon.setBorder(b1);
        jPCommon.setLayout(gridBagLayout3);
        jPSharedNetwork.setBorder(b1);
        jPSharedNetwork.setLayout(gridBagLayout4);
        jLSharedNetworkSttings.setFont(boldFont);
        jLSharedNetworkSttings.setText("Shared Network Printer Settings");
        jPLPD.setBorder(b1);
        jPLPD.setLayout(gridBagLayout5);
        jLLDPSettings.setFont(boldFont);
        jLLDPSettings.setText("LPD Printer Settings");
        jPMain.setLayout(gridBagLayout1);
        
        // Build components
        
        int prefSize = 100;

        // The LPD radio button comes from the lpd parameter itself, unlike the other two type
        // buttons.
        Parameter param = ps.getParameter("print.thinprint.printer%.lpd",
                inst);
        jRBLPD = param.getGuiRepresentationRB(null);
        boolean isLPD;
        // If the content is missing or not a Boolean, the cast or unboxing throws, and that case
        // is treated as not LPD.
        try {
        	isLPD = ((Boolean)param.getCurContent()).booleanValue();
        }
        catch (Exception ex) {
        	isLPD = false;
        }

        jRBSharedNetwork.setText(getMessage("Shared_Network"));
        jRBLocal.setText(getMessage("Local_Port_Printer"));
        // All three buttons share one ButtonGroup, so selecting one deselects the others. For LPD,
        // the group holds the parameter component's inner toggle button, not the wrapper.
        bGPrinterType.add(jRBSharedNetwork);
        bGPrinterType.add(jRBLocal);
        bGPrinterType.add(((ParamGuiComp)jRBLPD).getInputCompAsTogBut());

        // The shared-network and local buttons are registered with a listener attached to the LPD
        // control component obtained through getCtrlComp.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,
                new JRadioButton[] { jRBSharedNetwork, jRBLocal });
        il.attachToTogBut((JToggleButton) ((ParamGuiComp)jRBLPD).getCtrlComp());

        param = ps.getParameter("print.thinprint.printer%.name", inst);
        jLPrinterName.setText(param.getDisplayName());
        jTFPrinterName = param.getGuiRepresentation(prefSize);
        param = ps.getParameter("print.thinprint.printer%.device", inst);
        // jLPrinterPort gets its text only from printerTypeChanged, never directly here.
        printerPortLabel = param.getDisplayName();
        jTFPrinterPort = param.getGuiRepresentation(prefSize);
        // When LPD is not set, the type is inferred from the device value. A value starting with a
        // backslash, such as \\server\printer, selects Shared network; anything else selects
        // Local. When LPD is set, neither plain button is selected here.
        if (isLPD == false) {
            if (param.getCurContent().toString().startsWith("\\"))
                jRBSharedNetwork.setSelected(true);
            else
                jRBLocal.setSelected(true);
        }
        param = ps.getParameter("print.thinprint.printer%.enabled",
                inst);
        // Uses the no-argument representation, unlike the text fields, which pass prefSize.
        jChBActiv = param.getGuiRepresentation();

        param = ps.getParameter("print.thinprint.printer%.username",
                inst);
        jLUserName.setText(param.getDisplayName());
        jTFUserName = param.getGuiRepresentation(prefSize);

        param = ps
                .getParameter("print.thinprint.printer%.crypt_password",
                        inst);
        jLPassword.setText(param.getDisplayName());
        jPFPassword = param.getGuiRepresentation(prefSize);

        param = ps.getParameter("print.thinprint.printer%.queue", inst);
        jLQueue.setText(param.getDisplayName());
        jTFQueue = param.getGuiRepresentation(prefSize);

        param = ps
                .getParameter("print.thinprint.printer%.lpddelay", inst);
        jLJobDelay.setText(param.getDisplayName());
        jTFJobDelay = param.getGuiRepresentation(prefSize);

        param = ps.getParameter("print.thinprint.printer%.filter", inst);
        jLFilter.setText(param.getDisplayName());
        jTFFilter = param.getGuiRepresentation(prefSize);

        param = ps.getParameter("print.thinprint.printer%.lpdtimeout",
                inst);
        jLJobTimeout.setText(param.getDisplayName());
        jTFJobTimeout = param.getGuiRepresentation(prefSize);
        
        // Place components into panels
        
        jPPrinterType.add(jRBLPD, new GridBagConstraints(0, 0, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPPrinterType.add(jRBSharedNetwork, new GridBagConstraints(1, 0,
                1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPPrinterType.add(jRBLocal, new GridBagConstraints(2, 0, 1, 1,
                1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // The common panel has name in row 0, port in row 1 and the enable checkbox in row 2
        // spanning both columns; the matching fields are added to column 1 further down.
        jPCommon.add(jLPrinterName, new GridBagConstraints(0, 0, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPCommon.add(jLPrinterPort, new GridBagConstraints(0, 1, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPCommon.add(jChBActiv, new GridBagConstraints(0, 2, 2, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPSharedNetwork.add(jLSharedNetworkSttings,
                new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
        jPSharedNetwork.add(jLUserName, new GridBagConstraints(0, 1, 1,
                1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPSharedNetwork.add(jLPassword, new GridBagConstraints(0, 2, 1,
                1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPCommon.add(jTFPrinterName, new GridBagConstraints(1, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0,
                0));
        jPCommon.add(jTFPrinterPort, new GridBagConstraints(1, 1, 1, 1,
                0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0,
                0));
        // jPMain stacks four panels in rows 0 to 3. Only the LPD panel in row 3 has weighty 1.0,
        // so spare height goes to that last row, and its NORTH anchor keeps it at the top of that
        // space.
        jPMain.add(jPPrinterType, new GridBagConstraints(0, 0, 1, 1,
                1.0, 0.0, GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0,
                0));
        jPMain.add(jPCommon, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 0, 5), 0, 0));
        jPMain.add(jPSharedNetwork, new GridBagConstraints(0, 2, 1, 1,
                1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0,
                0));
        jPSharedNetwork.add(jTFUserName, new GridBagConstraints(1, 1, 1,
                1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0,
                0));
        jPSharedNetwork.add(jPFPassword, new GridBagConstraints(1, 2, 1,
                1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0,
                0));
        // The LPD panel has its title in row 0 spanning four columns, then two label/field pairs
        // per row: queue and filter in row 1, job delay and timeout in row 2.
        jPLPD.add(jLQueue, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPLPD.add(jLJobDelay, new GridBagConstraints(0, 2, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPLPD.add(jLJobTimeout, new GridBagConstraints(2, 2, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPLPD.add(jLFilter, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPLPD.add(jTFQueue, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPLPD.add(jTFJobDelay, new GridBagConstraints(1, 2, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPLPD.add(jTFFilter, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPLPD.add(jTFJobTimeout, new GridBagConstraints(3, 2, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPLPD.add(jLLDPSettings, new GridBagConstraints(0, 0, 4, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPMain.add(jPLPD, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));

        // set the enable state of various components dependent on the selected radio button
        
        il = new ConfDlgEnableOnSelectIL(true, jPLPD);
        // Attaches an enable-on-select listener for the whole LPD panel to the LPD parameter's
        // toggle button.
        il.attachToTogBut(((ParamGuiComp)jRBLPD).getInputCompAsTogBut());

        // Does the same for the shared-network panel and its button; the Local choice has no
        // settings panel of its own.
        il = new ConfDlgEnableOnSelectIL(true, jPSharedNetwork);
        il.attachToTogBut(jRBSharedNetwork);

        // Only the shared and local buttons report to this dialog. Choosing LPD still updates the
        // label, because the ButtonGroup deselects whichever of the two was selected, and that
        // deselection fires an item event.
        jRBSharedNetwork.addItemListener(this);
        jRBLocal.addItemListener(this);

        // Runs once so the port label matches the initial selection, since init sets no text on
        // that label itself.
        printerTypeChanged();
    }

    
    /**
     * Dispose
     */
    public void dispose() {
    	
        // The window is disposed first, then each of the ten parameter-bound components is
        // detached; every cast requires that the parameter returned a ParamGuiComp.
        super.dispose();
        
        ((ParamGuiComp) jChBActiv).detachComp();
        ((ParamGuiComp) jPFPassword).detachComp();
        ((ParamGuiComp) jRBLPD).detachComp();
        ((ParamGuiComp) jTFFilter).detachComp();
        ((ParamGuiComp) jTFJobDelay).detachComp();
        ((ParamGuiComp) jTFJobTimeout).detachComp();
        ((ParamGuiComp) jTFPrinterName).detachComp();
        ((ParamGuiComp) jTFPrinterPort).detachComp();
        ((ParamGuiComp) jTFQueue).detachComp();
        ((ParamGuiComp) jTFUserName).detachComp();
    }


    /**
     * Printer type changed
     */
    public void printerTypeChanged() {
    	
        // Chooses the port label from the current selection. Shared network shows the Network_Path
        // message and Local shows the device parameter's own name. Any other state, with LPD
        // selected or nothing selected, shows the Printer_address message.
        if (jRBSharedNetwork.isSelected())
            jLPrinterPort.setText(getMessage("Network_Path"));
        else if (jRBLocal.isSelected())
            jLPrinterPort.setText(printerPortLabel);
        else
            jLPrinterPort.setText(getMessage("Printer_address"));
    }

    
    /**
     * Handles both selection and deselection events without inspecting the event, so each change
     * of type reruns the label update.
     */
    public void itemStateChanged(ItemEvent e) {
    	
        printerTypeChanged();
    }
    

    /**
     * Factory
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
    	
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // The dialog is built and shown by the constructor; addDlg is used only to build the
            // title.
            return new CEAddThinprinter(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
}
