/*
 * Swing action labelled "MPlayer Download" that, when run, asks the shared SetupMain to save the
 * parameter set given at construction, from the main window. setSetupMain must be called before
 * execute, because execute reads the static field directly. Any exception is printed, and execute
 * returns null.
 */
package de.zalrono.rm.confdlgplugins.mplayerglobal_download;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;
import de.zalrono.setup.SetupMain;
import de.zalrono.setup.util.SaveMode;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MPlayerGlobalDownloadAction extends AbstractJNIAction {

	private ParameterSet params;
	private static SetupMain setupMain = null;

    public MPlayerGlobalDownloadAction(ParameterSet params) {
        this.params = params;
        putValue(Action.NAME, "MPlayer Download");
    }

    @Override
    protected Object execute(ActionEvent e) {
    	try {
    		// SaveMode.save with false asks for a save rather than a close; failures end here and
    		// do not reach the caller.
    		setupMain.saveOrCloseChanges(setupMain.getMainFrame().getWindow(), params, SaveMode.save, false);
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
        return null;
    }
    
    public static void setSetupMain(SetupMain setupMain) {
		MPlayerGlobalDownloadAction.setupMain = setupMain;	
	}
}
