package de.zalrono.rm.confdlg.ui.listener;

import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shared base for adding instances; subclasses call prepareAdd themselves and then hand over to
 * showDialogFactory.
 */
@SuppressWarnings("serial")
public class AddInstanceAL implements ActionListener {
 
    private ParamMultiColumnList instList;
    private DialogFactory dlgfac;
    private boolean showDlgFactory;
    
    /**
     * Creates the listener; showDlgFactory controls whether the instance
     * dialog is opened when an instance is added.
     */
    public AddInstanceAL(
    		final ParamMultiColumnList instanceList, 
    		final DialogFactory dlgfactory,
    		final boolean showDlgFactory)    {
        instList = instanceList;
        dlgfac = dlgfactory;
        this.showDlgFactory = showDlgFactory;
    }

    /**
     * Creates the listener without opening the instance dialog on add.
     */
    public AddInstanceAL(
    		final ParamMultiColumnList instanceList, 
    		final DialogFactory dlgfactory)    {
        instList = instanceList;
        dlgfac = dlgfactory;
        showDlgFactory = false;
    }
        
    public void actionPerformed(ActionEvent e) {
        Instances instModel = (Instances) instList.getModel();
        // prepareAdd reserves the new instance id; every path through showDialogFactory must end
        // in exactly one commitAdd call, or the pending add is left open.
        int instId = instModel.prepareAdd();
        showDialogFactory(instModel, instId);
    }	
    
	/**
	 * This method shows the DialogFactory if showing of the DialogFactory is 
	 * configured.
	 */
	public void showDialogFactory(Instances instModel, int instId) {
		if (showDlgFactory) {
            IConfDlgCancelableDialog dlg = dlgfac.createDlg(instId, true);
            // A cancelled dialog commits with false, so the prepared instance is discarded instead
            // of kept.
            if (!dlg.wasCanceled()) {
                instModel.commitAdd(true);
                
                // inform the title panel about changes
                Parameter p = dlgfac.getTitleParameter(instId);
                if(p != null) p.setParameterChanged();
            } else {
                instModel.commitAdd(false);
            }
        } else {
            instModel.commitAdd(true);
        }
	}

	public ParamMultiColumnList getInstList() {
		return instList;
	}

	public DialogFactory getDlgfac() {
		return dlgfac;
	}

	public boolean isShowDlgFactory() {
		return showDlgFactory;
	}
	
}
