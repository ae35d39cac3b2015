/*
 * Dialog for editing one SSH server access entry. It shows a username picked from a fixed list,
 * followed by the hostname and deny parameters of the same instance. The constructor builds the
 * content, packs it, centers it and shows it. The username combo box is not bound to its
 * parameter: dispose copies the selected item into the parameter before the superclass disposal
 * runs.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AddAccessDlg extends AbstractConfDlgBaseDlg {
    public JPanel jPMain;
    public JPanel jPUsername;
    public JComboBox jCoBUsername;
    public JLabel jLUsername;
    /**
     * Kept as a field because dispose writes the combo box selection back into it.
     */
    public Parameter usernameParam;

    public AddAccessDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
        super(pdlg, title);
        init(paramSet, instance);
        pack();
        centerDlg();
        setVisible(true);
    }

    /**
     * Builds the dialog without running init, so every public field stays null.
     */
    public AddAccessDlg() {}

    private void init(ParameterSet ps, int inst) {
        jPMain = new JPanel();
        jPUsername = new JPanel();
        jPUsername.setLayout(new GridBagLayout());
        usernameParam = ps.getParameter("network.ssh_server.access%.user",
                                        inst);
        // The label text is the parameter's display name.
        String username = usernameParam.getDisplayName();
        jLUsername = new JLabel(username);
        jPUsername.add(jLUsername,
                       new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                              GridBagConstraints.WEST,
                                              GridBagConstraints.HORIZONTAL,
                                              new Insets(5, 0, 5, 5), 0, 0));

        String[] contentCoB = { "root", "user", "ruser" };
        jCoBUsername = new JComboBox(contentCoB);
        // Editing is on only while the start value is set. A non-editable JComboBox ignores
        // setSelectedItem for an object outside its list, so a stored name such as "admin" would
        // not show. Turning editing off afterwards limits the user to the three entries.
        jCoBUsername.setEditable(true);
        // An empty stored value selects index 0, which is "root".
        if (usernameParam.getCurContent().toString().equals("")) {
            jCoBUsername.setSelectedIndex(0);
        } else {
            jCoBUsername.setSelectedItem(usernameParam.getCurContent().toString());
        }
        jCoBUsername.setEditable(false);
        jPUsername.add(jCoBUsername,
                       new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                              GridBagConstraints.EAST,
                                              GridBagConstraints.HORIZONTAL,
                                              new Insets(5, 5, 5, 5), 0, 0));


        ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
        // The username row goes in first, so hostname and deny appear below it.
        ppb.addComponent(jPUsername);
        ppb.addParams(ps.getParameter("network.ssh_server.access%.hostname",
                                      inst),
                      ps.getParameter("network.ssh_server.access%.deny",
                                      inst));
        jPMain.setBorder(BorderFactory.createEmptyBorder(5, 2, 2, 2));
        add(jPMain);
    }

    @Override
    public void dispose() {
        // Whatever the combo box shows, either the stored name or the user's choice, is written
        // into the parameter as a string.
        usernameParam.setCurrentContent(jCoBUsername.getSelectedItem().toString());
        super.dispose();
    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // The title comes from the base factory for this instance and the add/edit flag.
            return new AddAccessDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
}
