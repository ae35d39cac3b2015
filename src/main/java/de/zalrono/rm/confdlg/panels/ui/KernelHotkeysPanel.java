/*
 * Lays out the kernel hotkey daemon page as three bordered panels stacked in one GridBag column.
 * The top panel holds the mode selector, the middle one the setup hotkey and its action, and the
 * bottom one the custom hotkey and its action. Each input component is taken from its parameter
 * through getGuiRepresentation and replaces the placeholder set in the field initializers. All
 * components must be fetched before the add calls, or the placeholders would be placed instead.
 * The nested factory creates the page and calls init once.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class KernelHotkeysPanel extends AbstractConfDlgPanel {

    /**
     * The three sub-panels get their layouts and borders in init, before any component is added to
     * them.
     */
    private JPanel jPEnableHotkey = new JPanel();
    private JPanel jPSetupHotkey = new JPanel();
    private JPanel jPCustomHotkey = new JPanel();
    private JLabel jLEnableHotkey = new JLabel();
    private JLabel jLSetupHotkey = new JLabel();
    /**
     * A placeholder only; init overwrites it with the parameter's own component before it is added
     * to the layout. The same applies to the other input fields.
     */
    private JComponent jTFSetupHotkey = new JTextField();
    private JLabel jLSetupHotkeyAction = new JLabel();
    private JComponent jTFSetupHotkeyAction = new JTextField();
    private JLabel jLCustomHotkey = new JLabel();
    private JComponent jTFCustomHotkey = new JTextField();
    private JLabel jLCustomHotkeyAction = new JLabel();
    private JComponent jTFCustomHotkeyAction = new JTextField();
    /**
     * The JComboBox initializer is also a placeholder; it is replaced by the mode parameter's
     * representation in init.
     */
    private JComponent jCoBEnableHotkey = new JComboBox();

    @Override
    protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor)
            throws Exception {
        super.init(params, descriptor);

        // Hotkey fields get width hint 30 and action fields get 180, because actions are longer
        // command strings than key names.
        int prefSizeSmall = 30;
        int prefSizeBig = 180;

        Parameter param;

        this.setLayout(new GridBagLayout());

        // Panel which contains the parts of the page
        jPEnableHotkey.setLayout(new GridBagLayout());
        jPCustomHotkey.setLayout(new GridBagLayout());
        jPCustomHotkey.setBorder(ConfDlgGUIConstants.border);
        jPSetupHotkey.setLayout(new GridBagLayout());
        jPSetupHotkey.setBorder(ConfDlgGUIConstants.border);

        // Panel that belongs to the kernel.hotkeyd.mode
        jPEnableHotkey.setBorder(ConfDlgGUIConstants.borderTopPanel);

        // getParameter results are used without a null check. Each of the five parameters must
        // exist, or a NullPointerException ends init.
        param = params.getParameter("kernel.hotkeyd.mode");
        jLEnableHotkey.setText(param.getDisplayName());
        jCoBEnableHotkey = param.getGuiRepresentation();

        param = params.getParameter("kernel.hotkeyd.setup_hotkey");
        jLSetupHotkey.setText(param.getDisplayName());
        jTFSetupHotkey = param.getGuiRepresentation(prefSizeSmall);

        param = params.getParameter("kernel.hotkeyd.setup_hotkey_action");
        jLSetupHotkeyAction.setText(param.getDisplayName());
        jTFSetupHotkeyAction = param.getGuiRepresentation(prefSizeBig);

        param = params.getParameter("kernel.hotkeyd.custom_hotkey");
        jLCustomHotkey.setText(param.getDisplayName());
        jTFCustomHotkey = param.getGuiRepresentation(prefSizeSmall);

        param = params.getParameter("kernel.hotkeyd.custom_hotkey_action");
        jLCustomHotkeyAction.setText(param.getDisplayName());
        jTFCustomHotkeyAction = param.getGuiRepresentation(prefSizeBig);


        ////////////////////////////////////////////////////
        // Add panels in gridbag to page panel of kernel.hotkeyd
        ////////////////////////////////////////////////////
        add(jPEnableHotkey, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));
        // Rows 0 to 2 stack the panels. Only the last row has weighty 1.0, so it takes all extra
        // height; with fill HORIZONTAL and anchor NORTH, every row stays packed at the top. For
        // example, with 300 spare pixels, rows 0 and 1 get 0 and row 2 gets all 300.
        add(jPSetupHotkey, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));
        add(jPCustomHotkey, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));

        ////////////////////////////////////////////////////
        // Add components in gridbag to panel jPEnableHotkey
        ////////////////////////////////////////////////////
        jPEnableHotkey.add(jLEnableHotkey, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        // Both columns have weightx 1.0, so spare width is split evenly. Fill NONE keeps preferred
        // sizes, with labels anchored WEST and inputs EAST, which pushes the two apart.
        jPEnableHotkey.add(jCoBEnableHotkey, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        ////////////////////////////////////////////////////
        // Add components in gridbag to panel jPSetupHotkey
        ////////////////////////////////////////////////////
        jPSetupHotkey.add(jLSetupHotkey, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        jPSetupHotkey.add(jTFSetupHotkey, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        // gridy 1 places the action label and field on the row under the hotkey, in the same two
        // columns.
        jPSetupHotkey.add(jLSetupHotkeyAction, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        jPSetupHotkey.add(jTFSetupHotkeyAction, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        ////////////////////////////////////////////////////
        // Add components in gridbag to panel jPCustomHotkey
        ////////////////////////////////////////////////////
        jPCustomHotkey.add(jLCustomHotkey, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        jPCustomHotkey.add(jTFCustomHotkey, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        // The custom panel repeats the setup panel's two-row grid, so both blocks line up the same
        // way.
        jPCustomHotkey.add(jLCustomHotkeyAction, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        jPCustomHotkey.add(jTFCustomHotkeyAction, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
    }

    /**
     * Uses the two-argument init; this page takes no instance ID.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            KernelHotkeysPanel p = new KernelHotkeysPanel();
            p.init(params, getPageDescriptor());
            return p;
        }
    }

}
