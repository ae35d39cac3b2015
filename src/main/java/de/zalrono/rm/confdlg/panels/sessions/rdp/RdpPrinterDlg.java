/*
 * Shows a dialog for editing one RDP printer-mapping entry of a ParameterSet, chosen by an
 * instance id. The constructor builds the whole GUI in init, then packs, centres and shows the
 * window. The nested DialogFactory is how callers open it for a given instance. Most widgets come
 * from Parameter objects. The printer choice is an editable combo filled from the enabled
 * print.lpd.printcap entries and written back to its parameter on selection or focus loss.
 * Choosing a manufacturer rebuilds the driver-list combo from a parameter named after that
 * manufacturer, and dispose detaches every parameter widget.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.PComboBox;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * Holds the widgets for one printer instance; ps, inst, printerParam and paramManufacturer are
 * shared by init, manufacturerChanged, initPrinterCoB and dispose.
 */
public class RdpPrinterDlg extends ConfDlgOkCancelDlg {

    private static final Logger log = Logger.getLogger(RdpPrinterDlg.class.getName());

    /**
     * Action command set on the manufacturer combo in init; ManufacturerChangedAl ignores any
     * event that does not carry it.
     */
    public final static String MANU_CHANGED = "manu_changed";

    // parameterset
    private ParameterSet ps;

    // instance id
    private int inst;

    // layout
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();

    // GUI-Komponenten
    private JComponent jChBEnablePrinterMapping = new JCheckBox();
    private JComponent jChBUserDefined = new JCheckBox();
    /**
     * These initial Swing objects are only placeholders: init overwrites each with the component
     * returned by its parameter, and dispose casts them to ParamGuiComp, so init must have
     * replaced them before dispose runs.
     */
    private JComponent jCoBManufacturer = new JComboBox<>();
    private JComponent jCoBPrinter = new JComboBox<>();
    /**
     * Rebuilt on every manufacturer change and set to null when building the driver combo fails,
     * which is why dispose checks it before detaching.
     */
    private JComponent jCoBPrinterOfManufacturer = new JComboBox<>();
    private JComponent jTFPrinterDriver = new JTextField();
    private JComponent jTFPrinterName = new JTextField();

    private JLabel jLManufacturer = new JLabel();
    private JLabel jLPrinter = new JLabel();
    private JLabel jLPrinterDriver = new JLabel();
    private JLabel jLPrinterList = new JLabel();
    private JLabel jLPrinterName = new JLabel();
    private JLabel jLPrinterOfManufacturer = new JLabel();

    private JPanel jPMain = new JPanel();
    private JPanel jPPrinterMapping = new JPanel();
    private JPanel jPPrinterType = new JPanel();
    private JPanel jPUserDefined = new JPanel();

    /**
     * The editable combo wrapped inside jCoBPrinter; its items come from the printcap instances
     * and its selection is copied into printerParam.
     */
    private PComboBox jCoBAvailPrinter = new PComboBox();
    private Parameter printerParam;

    private Parameter paramManufacturer;
    /**
     * Toggle buttons of the two parameter checkboxes, kept as fields so manufacturerChanged can
     * bind each newly built driver combo to them.
     */
    private JToggleButton jTgBEnablePrinterMapping;
    private JToggleButton jTgBUserdefined;

    /**
     * dialog constructor
     * 
     * @param pdlg
     * @param caption
     * @param ps
     * @param inst
     */
    public RdpPrinterDlg(Window pdlg, String caption, ParameterSet ps, int inst) {
        // Everything after super runs in one try block. A failure in init skips pack, centring and
        // showing, and only prints the stack trace.
        super(pdlg, caption);
        this.ps = ps;
        this.inst = inst;

        try {
            init();
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * init gui
     */
    private void init() {
        // Each parameter is fetched for this dialog's instance id, and its own component replaces
        // the placeholder field before any panel receives it. The layout code below therefore adds
        // the real widgets.
        Border border1 = ConfDlgGUIConstants.border;
        jPMain.setLayout(gridBagLayout1);
        add2MainPanel(jPMain);

        jPPrinterMapping.setLayout(gridBagLayout2);
        jPPrinterMapping.setBorder(border1);
        jPUserDefined.setBorder(border1);
        jPUserDefined.setLayout(gridBagLayout3);
        jPPrinterType.setLayout(gridBagLayout4);
        jPPrinterType.setBorder(border1);

        // default width of input fields
        int prefSize = 250;
        // Mapping enabled checkbox

        Parameter param = ps.getParameter("rdp.winconnect.printer%.enabled", inst);
        jChBEnablePrinterMapping = param.getGuiRepresentation();

        // printer choice combo box
        printerParam = ps.getParameter("rdp.winconnect.printer%.printer", inst);
        jLPrinter.setText(printerParam.getDisplayName());
        // Must run after printerParam is set, because initPrinterCoB reads its tooltip, control
        // and current content.
        initPrinterCoB(ps);

        // printer name used for mapping
        param = ps.getParameter("rdp.winconnect.printer%.printername", inst);
        jLPrinterName.setText(param.getDisplayName());
        // prefSize, 250, is the preferred width handed to both the printer-name and the
        // printer-driver text fields.
        jTFPrinterName = param.getGuiRepresentation(prefSize, true);

        // manufacturer combo box
        paramManufacturer = ps.getParameter("rdp.winconnect.printer%.manufacturer", inst);
        jLManufacturer.setText(paramManufacturer.getDisplayName());
        jCoBManufacturer = paramManufacturer.getGuiRepresentation(true);

        jLPrinterList.setFont(jLPrinterList.getFont().deriveFont(Font.BOLD));

        jLPrinterList.setText(ps.getCdd().getLabel("winconnectgl.printer.listlabel"));

        // user definied checkbox
        param = ps.getParameter("rdp.winconnect.printer%.userdefined", inst);
        jChBUserDefined = param.getGuiRepresentation();

        // printer driver textfield
        param = ps.getParameter("rdp.winconnect.printer%.printerdriver", inst);
        jLPrinterDriver.setText(param.getDisplayName());
        jTFPrinterDriver = param.getGuiRepresentation(prefSize);

        // jPMain stacks four rows: enable checkbox, mapping panel, printer-type panel and
        // user-defined panel. Only the last row has weighty 1.0, so it takes any extra height.
        jPMain.add(jChBEnablePrinterMapping, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));

        jPMain.add(jPPrinterMapping, new GridBagConstraints(0, 1, 1, 1, 1, 0.0, GridBagConstraints.NORTH,
                GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));

        jPMain.add(jPPrinterType, new GridBagConstraints(0, 2, 1, 1, 1, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
        jPMain.add(jPUserDefined, new GridBagConstraints(0, 3, 1, 1, 1, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));

        jPPrinterMapping.add(jLPrinter, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPPrinterMapping.add(jLPrinterName, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        jPPrinterType.add(jLPrinterList, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPPrinterType.add(jLManufacturer, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPPrinterType.add(jLPrinterOfManufacturer, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPPrinterType.add(jCoBManufacturer, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        jPPrinterMapping.add(jTFPrinterName, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        jPPrinterMapping.add(jCoBPrinter, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        jPUserDefined.add(jChBUserDefined, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPUserDefined.add(jLPrinterDriver, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPUserDefined.add(jTFPrinterDriver, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        // One listener, built with true, ties all three sub-panels to the printer-mapping toggle
        // button.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jPPrinterType, jPUserDefined, jPPrinterMapping);
        jTgBEnablePrinterMapping = ((ParamGuiComp) jChBEnablePrinterMapping).getInputCompAsTogBut();
        il.attachToTogBut(jTgBEnablePrinterMapping);

        il = new ConfDlgEnableOnSelectIL(true, jLPrinterDriver, jTFPrinterDriver);
        il.attachToTogBut(((ParamGuiComp) jChBUserDefined).getInputCompAsTogBut());

        // Built with false rather than true and bound to the user-defined toggle, the same toggle
        // that drives the driver label and field with true.
        il = new ConfDlgEnableOnSelectIL(false, jPPrinterType);

        jTgBUserdefined = ((ParamGuiComp) jChBUserDefined).getInputCompAsTogBut();

        il.attachToTogBut(jTgBUserdefined);

        // Both toggle fields must be assigned before this call, since manufacturerChanged attaches
        // listeners to them. Passing true skips removing an old combo and revalidating.
        manufacturerChanged(true); // call method to fill the PrinterOfManufacturer CoB dynamically

        // The listener is added only after the first fill, so the initial driver combo is not
        // built through it. If the input is not a JComboBox, no listener is added and the driver
        // list stays as first built.
        try {
            JComboBox cbox = (JComboBox) ((ParamGuiComp) jCoBManufacturer).getInputComp();
            cbox.setActionCommand(MANU_CHANGED);
            cbox.addActionListener(new ManufacturerChangedAl());
        } catch (ClassCastException exc) {
            // input component is not a combo box
        }

    }

    /**
     * overide
     * 
     * @see de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg#dispose()
     */
    @Override
    public void dispose() {
        // make sure all listener and gc-roots are cleared (leaks!!!)
        super.dispose();
        ((ParamGuiComp) jChBEnablePrinterMapping).detachComp();
        ((ParamGuiComp) jChBUserDefined).detachComp();
        ((ParamGuiComp) jCoBManufacturer).detachComp();
        ((ParamGuiComp) jCoBPrinter).detachComp();
        // A failed driver-list build leaves this field null, hence the check.
        if (jCoBPrinterOfManufacturer != null) {
            ((ParamGuiComp) jCoBPrinterOfManufacturer).detachComp();
        }
        ((ParamGuiComp) jTFPrinterDriver).detachComp();
        ((ParamGuiComp) jTFPrinterName).detachComp();

        ps = null;
    }

    /**
     * Swaps the driver combo for one matching the manufacturer now held in paramManufacturer.
     * Outside init, the old combo is first detached and removed from jPPrinterType.
     */
    private void manufacturerChanged(boolean calledFromInit) {

        if (!calledFromInit && jCoBPrinterOfManufacturer != null) {
            ((ParamGuiComp) jCoBPrinterOfManufacturer).detachComp();
            jPPrinterType.remove(jCoBPrinterOfManufacturer);
        }

        // The name ends in the lower-cased current manufacturer, e.g. content Foo yields
        // rdp.winconnect.printer%.drivers.foo, looked up for this dialog's instance.
        String paramPOMName = "rdp.winconnect.printer%.drivers." + paramManufacturer.getCurContent().toString().toLowerCase();

        Parameter paramPOM = ps.getParameter(paramPOMName, inst);
        try {

            // Each new combo gets two fresh listeners, one on the mapping toggle with true and one
            // on the user-defined toggle with false, matching how jPPrinterType is wired in init.
            jCoBPrinterOfManufacturer = paramPOM.getGuiRepresentation(true);

            // Config for (de)activatable comps
            ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jCoBPrinterOfManufacturer);
            il.attachToTogBut(jTgBEnablePrinterMapping);

            il = new ConfDlgEnableOnSelectIL(false, jCoBPrinterOfManufacturer);
            il.attachToTogBut(jTgBUserdefined);

            jLPrinterOfManufacturer.setText(paramPOM.getDisplayName());

            // Placed at row 2, column 1, next to jLPrinterOfManufacturer.
            jPPrinterType.add(jCoBPrinterOfManufacturer, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        } catch (Exception e) {

            // Any exception while building, wiring or adding the combo is logged with the
            // manufacturer, and the field is set to null so later detaching skips it.
            log.log(Level.SEVERE, "No Printerlist for Manufacturer " + paramManufacturer.getCurContent().toString(), e);
            jCoBPrinterOfManufacturer = null;
        }
        // Only changes after init need revalidating; during init the dialog is packed afterwards
        // anyway.
        if (!calledFromInit)
            jPMain.revalidate();
    }

    /**
     * create our own CoB with parameter "print.lpd.printcap%.name". It must contain all enabled printers from the lpd list.
     * 
     * @param ps parameter set
     */
    private void initPrinterCoB(ParameterSet ps) {
        jCoBAvailPrinter.setToolTipText(printerParam.getToolTip());
        // Wrapping the combo in a ParamGuiComp lets dispose detach it like the other parameter
        // widgets.
        jCoBPrinter = new ParamGuiComp(jCoBAvailPrinter, 2, printerParam.getCtrlCB());

        DefaultComboBoxModel model = new DefaultComboBoxModel<>();
        try {
            // get instance id's of parameters. No mather what exactly we search for, it will be the printcap-entries!
            Iterator<Integer> instIds = ps.getAllInstanceIds("print.lpd.printcap%.name");
            while (instIds.hasNext()) {
                int instId = instIds.next().intValue();
                if (instId >= 0) { // Instanzen ausser WEDEFAULTINSTANCE beachten
                    // Get 'enabled' param of instance
                    Parameter param = ps.getParameter("print.lpd.printcap%.enabled", instId);
                    // The content is cast to Boolean. A non-Boolean or null value throws, and the
                    // catch outside the loop ends the scan, keeping only the entries added so far.
                    if ((Boolean) param.getCurContent()) { // add to comboBox
                        // The element added is the Parameter object itself, not its string
                        // content.
                        model.addElement(ps.getParameter("print.lpd.printcap%.name", instId));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Editable, so a printer not among the enabled entries can be typed. The current content
        // string is preselected even if it matches no list item.
        jCoBAvailPrinter.setEditable(true);
        jCoBAvailPrinter.setModel(model);
        jCoBAvailPrinter.setSelectedItem(printerParam.getCurContent().toString());

        jCoBAvailPrinter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                printerChanged();
            }
        });

        // Copying on focus loss as well as on action events means the parameter is updated by
        // either route.
        jCoBAvailPrinter.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                printerChanged();
            }

            @Override
            public void focusGained(FocusEvent e) {
            }
        });
    }

    private void printerChanged() {
        // Stores the toString of the selected item, so a typed string and a listed Parameter both
        // end up as text. A null selection throws here.
        printerParam.setCurrentContent(jCoBAvailPrinter.getSelectedItem().toString());
    }

    /**
     * Opens one dialog per instance id; createDlg returns a dialog that is already visible,
     * because the constructor shows it.
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            return new RdpPrinterDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }

    /**
     * Rebuilds the driver list when the manufacturer combo fires an event carrying MANU_CHANGED.
     */
    private class ManufacturerChangedAl implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            if (e.getActionCommand().equals(MANU_CHANGED)) {
                manufacturerChanged(false);
            }
        }
    }

}
