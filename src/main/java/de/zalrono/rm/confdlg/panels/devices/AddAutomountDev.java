/*
 * Builds an OK/Cancel dialog that edits one automount entry: an enabled toggle, a name field with
 * its own control checkbox, a device combo and a filesystem combo, laid out on a GridBag grid.
 * jbInit replaces the placeholder components from the field initializers with components bound to
 * the parameters of the given instance, and it wires two enable listeners. dispose detaches those
 * bound components again, which relies on jbInit having replaced them. The nested factory creates
 * one dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class AddAutomountDev extends ConfDlgOkCancelDlg {

    /**
     * Passed to getLabel as the second argument for the "device.autofslabel" key; the result is
     * the label text shown between the name checkbox and the name field.
     */
    public static final String AUTOFS = "/autofs/";
    private JPanel jPMain = new JPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * This placeholder, like jTFDevName, jCoBDevice and jCoBFilesystem, is replaced in jbInit by a
     * parameter-bound component. dispose casts these fields to ParamGuiComp or DetachFromModel,
     * types the plain Swing placeholders do not have.
     */
    private JComponent jChBEnabled = new JCheckBox();
    private JLabel jLName = new JLabel();
    private JLabel jLDevice = new JLabel();
    private JLabel jLFilesystem = new JLabel();
    private JLabel jLAutofs = new JLabel();
    private JComponent jTFDevName = new JTextField();
    private JComponent jCoBDevice = new JComboBox();
    private JComponent jCoBFilesystem = new JComboBox();
    private JPanel jPRGChBox = new JPanel();
    private ParameterSet ps;
    private RedGreenCheckBox devNameCtrl;
    private int inst;

    public AddAutomountDev(Window pdlg, String title, ParameterSet paramSet,
                           int instance) {
        super(pdlg, title);

        ps = paramSet;
        inst = instance;

        // An exception from building, packing or centering is only printed. The constructor still
        // returns, and the dialog is then not shown.
        try {
            jbInit();
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void dispose() {

        super.dispose();

        // detach named GUI-Components from parameter
        ((ParamGuiComp) jChBEnabled).detachComp();
        ((DetachFromModel) jTFDevName).detachFromModel();
        // The name's control checkbox is bound to the parameter separately from the name input
        // field, so it is detached on its own.
        devNameCtrl.detachFromModel();
        ((ParamGuiComp) jCoBDevice).detachComp();
        ((ParamGuiComp) jCoBFilesystem).detachComp();

    }

    private void jbInit() throws Exception {

        jPMain.setLayout(gridBagLayout1);

        Parameter param = ps.getParameter("devices.autofs.automount%.name", inst);
        jLName.setText(param.getDisplayName());
        jTFDevName = param.getGuiInputComp();
        jTFDevName.setPreferredSize(new Dimension(100, 30));
        // The name parameter's RedGreenCheckBox goes into its own small panel; while it is
        // unchecked, the listener il keeps the name field disabled.
        devNameCtrl = param.getCtrlCB();
        jPRGChBox.add(devNameCtrl);
        final ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jTFDevName);
        devNameCtrl.addItemListener(il);
        // Listeners only react to later changes, so the field's state is synced once here to the
        // checkbox's current state.
        il.enableComps(devNameCtrl.isSelected());

        param = ps.getParameter("devices.autofs.automount%.device", inst);
        jLDevice.setText(param.getDisplayName());
        jCoBDevice = param.getGuiRepresentation(true);

        param = ps.getParameter("devices.autofs.automount%.filesystemtype", inst);
        jLFilesystem.setText(param.getDisplayName());
        jCoBFilesystem = param.getGuiRepresentation(true);

        param = ps.getParameter("devices.autofs.automount%.enabled", inst);
        jChBEnabled = param.getGuiRepresentation();
        // This listener enables or disables the labels, the device and filesystem combos and the
        // name control checkbox together with the enabled toggle.
        ConfDlgEnableOnSelectIL itemListener = new ConfDlgEnableOnSelectIL(
                true, jLName, jLAutofs, jLDevice);
        itemListener.addComponent(jLFilesystem).addComponent(jCoBDevice).addComponent(devNameCtrl).addComponent(jCoBFilesystem);
        final JToggleButton cb = ((ParamGuiComp) jChBEnabled).getInputCompAsTogBut();
        cb.addItemListener(itemListener);
        // A second listener on the same toggle recomputes the name field. The field is enabled
        // only when both the enabled toggle and the name checkbox are selected; for example,
        // enabled on and name checkbox off leaves the field disabled.
        cb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                il.enableComps(cb.isSelected() && devNameCtrl.isSelected());
            }
        });
        // Applies both enable rules once for the initial toggle and checkbox states, since neither
        // listener has fired yet.
        itemListener.enableComps(cb.isSelected());
        il.enableComps(cb.isSelected() && devNameCtrl.isSelected());

        jLAutofs.setText(ps.getCdd().getLabel("device.autofslabel", AUTOFS));

        add2MainPanel(jPMain);

        //Enabled
        jPMain.add(jChBEnabled, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        //Name
        jPMain.add(jLName, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        //Device
        jPMain.add(jLDevice, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        //Filesystem
        jPMain.add(jLFilesystem, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        //Label autofs
        jPMain.add(jLAutofs, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));

        // Grid layout: rows 0 to 3 hold the enabled toggle, name, device and filesystem. On the
        // name row, column 1 is the control checkbox, column 2 the autofs label and column 3 the
        // field, so the input components all sit in column 3.
        jPMain.add(jTFDevName, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 0, 5, 5), 0, 0));

        jPMain.add(jCoBDevice, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 0, 5, 5), 0, 0));

        jPMain.add(jCoBFilesystem, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 0, 5, 5), 0, 0));

        //		add name control checkbox:
        // -------------------------
        jPMain.add(jPRGChBox, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));

    }


    // ====================================================================================
    // =                                 DIALOG FACTORY                                   =
    // ====================================================================================


    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {

            super(parameterSet, parentDlg, titleParameterName);
        }


        /**
         * Each call builds and shows a new dialog for the given instance id.
         */
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {

            return new AddAutomountDev(parent, getTitle(instId, addDlg),
                    paramSet, instId);
        }
    }
}
