/*
 * Saves the pending configuration through the shared SetupMain, then launches a partial-update
 * checker from the install directory. The directory comes from the igel_install_dir system
 * property, or a fixed path if the property is unset. gupdchk.exe is tried first and
 * PartialupdateCheck.exe second; if neither exists and is executable, nothing runs. setSetupMain
 * must be called before the action fires, because a null field makes the save call throw, and that
 * exception is only logged.
 */
package de.zalrono.rm.confdlgplugins.partial_update_check;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;
import de.zalrono.setup.SetupMain;
import de.zalrono.setup.util.SaveMode;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

public class PartialUpdateCheckAction extends AbstractJNIAction {
	private static final Logger log = Logger.getLogger(PartialUpdateCheckAction.class.getName());
	
	private ParameterSet params;
	private static SetupMain setupMain = null;
	
	
	public PartialUpdateCheckAction(ParameterSet params) {
		this.params = params;
		this.putValue(Action.NAME, "Partial Update Check");
	}
	
	@Override
	protected Object execute(ActionEvent e) {
		try {
		// Saving runs before either launch, so an exception while saving skips both executables
		// and goes to the log below.
		setupMain.saveOrCloseChanges(setupMain.getMainFrame().getWindow(), params, SaveMode.save, false);
		String igel_install_dir = System.getProperty("igel_install_dir");
		if(igel_install_dir==null) {
			igel_install_dir = "C:\\IGEL\\bin";
		}
		String path = igel_install_dir+"\\gupdchk.exe";
		File file = new File(path);
		if (file.exists() && file.canExecute()) {
			Runtime.getRuntime().exec(path);
			return null;
		}
		path = igel_install_dir+"\\PartialupdateCheck.exe";
		file = new File(path);
		if (file.exists() && file.canExecute()) {
			Runtime.getRuntime().exec(path);
			return null;
		}
		}
		catch (Exception ex) {
			log.log(Level.SEVERE, "Executing the command caused an exception", ex);
		}
		return null;
	}

	public static void setSetupMain(SetupMain setupMain) {
		PartialUpdateCheckAction.setupMain = setupMain;
	}

}
