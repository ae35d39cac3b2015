/*
 * Wraps a given instance list panel in an application-modal OK dialog that blocks every other
 * window of the application.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkDlg;

import java.awt.Dialog;
import java.awt.Window;

/**
 * This class provides a confdlg dialog for manage instances.
 * 
 */
public class ManageInstancesDlg extends ConfDlgOkDlg {
    public ManageInstancesDlg(Window parent, InstanceListPanel instsPanel,
                              String title) {
        super(parent, title, Dialog.ModalityType.APPLICATION_MODAL);
        add2MainPanel(instsPanel);

        // Packed first so the dialog is sized to the panel before centerDlg runs.
        pack();
        centerDlg();
    }
}
