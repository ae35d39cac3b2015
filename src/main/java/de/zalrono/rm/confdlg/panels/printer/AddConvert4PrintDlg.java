/*
 * Dialog that edits the settings of one convert4print printer entry. The constructor lets init
 * fill the content panel with parameters picked by key pattern and instance number, then packs,
 * centers and shows the dialog. The nested factory builds one such dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.JPanel;

/**
 * Editor for one convert4print printer: printer type and device, the console names and the port.
 */
public class AddConvert4PrintDlg extends ConfDlgOkCancelDlg {
    /**
     * Field initializers run after the super constructor returns and before the constructor body,
     * so this panel already exists when init fills it.
     */
    private JPanel panel = new JPanel(new GridBagLayout());

    /**
     * The dialog is built, packed, centered and shown inside the constructor; a failure while
     * building is only printed.
     */
    public AddConvert4PrintDlg(Window pdlg, String title, ParameterSet ps, int instance) {
        super(pdlg, title);
        // If init throws, packing and showing are skipped, so the caller still gets the dialog
        // object but it is never shown.
        try {
            init(ps, instance);
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init(ParameterSet ps, int inst) throws Exception {
        ParamPanelBuilder builder = new ParamPanelBuilder(panel, true);

        ParamPanelBuilder ppbPrinter = new ParamPanelBuilder(builder.addPanel(false));
        // Each key holds a % and is looked up together with inst, so all seven fields belong to
        // the same printer entry.
        ppbPrinter.addParams(
                ps.getParameter("print.convert4print.printer%.type", inst),
                ps.getParameter("print.convert4print.printer%.device", inst),
                ps.getParameter("print.convert4print.printer%.device_is_serial", inst),
                ps.getParameter("print.convert4print.printer%.pjl", inst));

        ParamPanelBuilder ppbConsole = new ParamPanelBuilder(builder.addPanel());
        ppbConsole.addParams(
                ps.getParameter("print.convert4print.printer%.console_name", inst),
                ps.getParameter("print.convert4print.printer%.backup_console_name", inst),
                ps.getParameter("print.convert4print.printer%.port", inst));

        // The filled panel must be in the dialog before pack in the constructor, so that pack
        // sizes the dialog to it.
        add2MainPanel(panel);
    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // addDlg only feeds the title; parent and paramSet come from the base factory.
            return new AddConvert4PrintDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
}
