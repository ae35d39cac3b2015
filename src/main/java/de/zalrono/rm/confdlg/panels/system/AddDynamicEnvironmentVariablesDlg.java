/*
 * Ok/cancel dialog that edits the name and value of one dynamic environment variable instance. The
 * constructor builds the content, packs it, centers it and shows it. An exception from any of
 * these steps is printed and swallowed, so the caller still gets a dialog object. Dispose detaches
 * both parameter components after the superclass has disposed the window.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

/**
 * The dialog that is shown to add or modify a dynamic parameter for the users
 * environment.
 */
public class AddDynamicEnvironmentVariablesDlg extends ConfDlgOkCancelDlg {

    /**
     * Created together with the object, so init can hand it to the builder right away.
     */
    private JPanel jPMain = new JPanel();

    /**
     * Kept as fields so dispose can detach them.
     */
    private LabeledParamGuiComp nameLPGC;
    private LabeledParamGuiComp valueLPGC;

    public AddDynamicEnvironmentVariablesDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
        super(pdlg, title);
        try {
            init(paramSet, instance);
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            // The exception is printed and not passed on, so the factory still returns this
            // dialog.
            ex.printStackTrace();
        }
    }

    private void init(ParameterSet ps, int inst) throws Exception {
        ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);

        nameLPGC = ppb.addParam(ps.getParameter("system.environment_variables.dynamicvariable%.name", inst));
        valueLPGC = ppb.addParam(ps.getParameter("system.environment_variables.dynamicvariable%.value", inst));

        add2MainPanel(jPMain);
    }

    @Override
    public void dispose() {
        // The window is disposed first; the two components are detached afterwards.
        super.dispose();
        nameLPGC.getComp().detachComp();
        valueLPGC.getComp().detachComp();
    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // The title comes from the base factory for this instance and the add/edit flag.
            return new AddDynamicEnvironmentVariablesDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }

}
