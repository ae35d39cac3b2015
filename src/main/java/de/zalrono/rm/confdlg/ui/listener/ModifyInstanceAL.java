/*
 * Opens the editing dialog for the instance in the list's selected row, or only selects that
 * instance when the model reports it as a tree instance. Around the dialog the model is told
 * twice: prepareModify before it opens and commitModify afterwards, which receives the dialog's
 * cancel state, the instance id and the row index.
 */
package de.zalrono.rm.confdlg.ui.listener;

import de.zalrono.rm.confdlg.guiparam.param.AbstractInstanceListTableModel;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("serial")
public class ModifyInstanceAL implements ActionListener {
    private ParamMultiColumnList instList;
    private DialogFactory dlgfac;
    
    public ModifyInstanceAL(ParamMultiColumnList instanceList, DialogFactory dlgfactory)    {
        this.instList = instanceList;
        this.dlgfac = dlgfactory;
    }

    public void actionPerformed(ActionEvent e) {
        modifyInstance();
    }
    	
    public void modifyInstance() {
        AbstractInstanceListTableModel instModel = (AbstractInstanceListTableModel) instList.getModel();
        int index = instList.getSelectedRow();
        // With no row selected getSelectedRow gives -1, and nothing is done.
        if (index < 0) return;
        
        int instid = instModel.getInstId(index);
        if (instModel.isTreeInstance(instid)) {
        	instModel.selectInstance(instid);
        	
        } else {
            instModel.prepareModify(instid);
            IConfDlgCancelableDialog dlg = dlgfac.createDlg(instid, false);
            instModel.commitModify(dlg.wasCanceled(), instid, index);
        }
    }
}
