/*
 * Dialog for editing one SSH server application-access entry, made of that instance's command-line
 * and enabled parameters. The constructor builds the content, packs it, centers it and shows it.
 * The nested factory opens one dialog per instance id with the title from the base factory.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AddAppaccessDlg extends AbstractConfDlgBaseDlg {
    public JPanel jPMain;

    public JComboBox jCoBUsername;
    public JLabel jLUsername;
    public JPanel jPUsername;
    public Parameter usernameParam;

    public AddAppaccessDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
        super(pdlg, title);
        init(paramSet, instance);
        pack();
        centerDlg();
        setVisible(true);
    }

    /**
     * Builds the dialog without running init, so jPMain stays null.
     */
    public AddAppaccessDlg() {}

    private void init(ParameterSet ps, int inst) {
        jPMain = new JPanel();

        ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);

        // Both parameters are looked up with the same instance number, so they belong to one
        // entry.
        ppb.addParams(ps.getParameter("network.ssh_server.appaccess%.cmdline", inst),
                      ps.getParameter("network.ssh_server.appaccess%.enabled", inst));
        jPMain.setBorder(BorderFactory.createEmptyBorder(5, 2, 2, 2));
        add(jPMain);
    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // The instance id selects the entry and is also used for the title.
            return new AddAppaccessDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
}
