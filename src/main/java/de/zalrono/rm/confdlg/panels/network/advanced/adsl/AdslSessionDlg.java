/*
 * A dialog for one ADSL session instance that builds, packs, centers and shows itself inside its
 * constructor. The nested DialogFactory creates one such dialog per createDlg call, passing its
 * parent window, its parameter set and a title taken from getTitle for the instance id and add
 * flag.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

public class AdslSessionDlg extends AbstractConfDlgBaseDlg {

    /**
     * If init throws, the stack trace is printed and pack, centerDlg and setVisible are skipped,
     * so the dialog object exists but is not shown.
     */
    public AdslSessionDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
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
    }
    

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }
        
        /**
         * addDlg only affects the title chosen by getTitle; the instance id is passed straight
         * through to the dialog.
         */
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            return new AdslSessionDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
}
