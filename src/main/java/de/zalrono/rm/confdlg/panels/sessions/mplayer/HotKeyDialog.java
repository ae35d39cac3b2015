/*
 * Shows an OK/Cancel dialog that edits one hotkey instance: its key, its action and an enabled
 * flag. Each of the three is fetched from the parameter set with the same instance index and shown
 * through the component the parameter supplies. The constructor builds the layout in init, then
 * packs, centres and shows the dialog, so a new instance is already visible when the constructor
 * returns. The enable checkbox drives the enabled state of the panel that holds key and action,
 * and dispose detaches all three parameter components. The nested DialogFactory creates one such
 * dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class HotKeyDialog extends ConfDlgOkCancelDlg {

    /**
     * Field initializers at the bottom of the class run after super returns and before init, so
     * init finds its panels and layouts already set. If init throws, the stack trace is printed
     * and pack, centring and display are skipped, so the dialog is never shown.
     */
    public HotKeyDialog(Window pdlg, String title, ParameterSet paramSet, int instance) {
        super(pdlg, title);
        try {
            init(paramSet, instance);
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init(ParameterSet ps, int inst) throws Exception {
        Parameter pKey = ps.getParameter("mplayer.input.hotkey%.key", inst);
        Parameter pAction = ps.getParameter("mplayer.input.hotkey%.action", inst);
        Parameter pEnable = ps.getParameter("mplayer.input.hotkey%.enabled", inst);
        panel.setLayout(gridBagLayout1);

        Border b1 = ConfDlgGUIConstants.border;
       
        jPanel2.setLayout(gridBagLayout3);
        jLAction.setText(pAction.getDisplayName());
        // The combo box from the field initializer is replaced here and is never added; dispose
        // casts the replacement to ParamGuiComp, so the parameter must supply that type.
        jCoBAction = pAction.getGuiRepresentation();

        jPanel2.setBorder(b1);
        jLKey.setText(pKey.getDisplayName());
        jCoBKey = pKey.getGuiRepresentation();
        jChBEnable = pEnable.getGuiRepresentation();

        // Labels go in column 0 and take all the horizontal weight, while their inputs sit in
        // column 1; row 0 holds the key and row 1 the action.
        jPanel2.add(jLKey, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jLAction, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jCoBKey, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jCoBAction, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        panel.add(jChBEnable, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
        // A y weight of 1.0 with a NORTH anchor keeps the inner panel at the top and leaves any
        // spare height below it.
        panel.add(jPanel2, new GridBagConstraints(0, 1, 3, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        add2MainPanel(panel);
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jPanel2);
        il.attachToTogBut(((ParamGuiComp) jChBEnable).getInputCompAsTogBut());
    }

    @Override
    public void dispose() {
        super.dispose();
        ((ParamGuiComp) jCoBKey).detachComp();
        ((ParamGuiComp) jCoBAction).detachComp();
        ((ParamGuiComp) jChBEnable).detachComp();
    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }
        
        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            return new HotKeyDialog(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
    
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JPanel jPanel2 = new JPanel();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private JLabel jLAction = new JLabel();
    private JLabel jLKey = new JLabel();
    private JComponent jCoBKey = new JComboBox<String>();
    private JComponent jCoBAction = new JComboBox<String>();
    private JComponent jChBEnable = new JCheckBox();
    private JPanel panel = new JPanel();
}
