/*
 * Instance list panel whose add and remove toolbar buttons are hidden, leaving modify and copy.
 */
package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;

public class InstanceListPanelWithEnabledButtons extends InstanceListPanel {


    public InstanceListPanelWithEnabledButtons(ConfDlgData pCDD,
            DialogFactory pDlgFac, String pTitle, Instances pInstances) {
        super(pCDD, pDlgFac, pTitle, pInstances);

        // The buttons are hidden, not disabled, so those actions stay in the table's context menu.
        showNewAction(false);
        showRemoveAction(false);

    }

}
