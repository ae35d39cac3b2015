/*
 * A dialog for one image-exception entry: it shows the instance's exception and type parameters in
 * a single panel, then packs, centers and displays itself inside the constructor. DialogFactory
 * creates one such dialog for each instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ff2;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

public class ImageExceptionsDlg extends ConfDlgOkCancelDlg {

    /**
     * Lists the two parameter names the dialog edits, in the same order in which the constructor
     * adds them.
     */
    public static final String[] PARAM_NAMES = {"browserglobal.app.image%.exception","browserglobal.app.image%.type" };

    public ImageExceptionsDlg(Window pdlg, String title, ParameterSet paramSet,
            int instance) {
        super(pdlg, title);

        JPanel main = new JPanel();

        ParamPanelBuilder.addParams(main, paramSet.getParameter("browserglobal.app.image%.exception",
                instance), paramSet.getParameter("browserglobal.app.image%.type",
                instance));

        add2MainPanel(main);

        // Packing before centering gives centerDlg the final size to center on.
        pack();

        centerDlg();
        setVisible(true);
    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg( int instId, boolean addDlg) {
            // The returned dialog has already been shown by its constructor; addDlg only affects
            // the title.
            return new ImageExceptionsDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
}
