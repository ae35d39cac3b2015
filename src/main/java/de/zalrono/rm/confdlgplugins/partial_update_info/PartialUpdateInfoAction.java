/*
 * Launches a program that lists installed partial update packages, without saving the
 * configuration first. The install directory comes from the igel_install_dir system property,
 * falling back to a fixed path. gupdchk.exe is preferred and started with the -l option; otherwise
 * partialUpdateList.exe is started without arguments; if neither exists and is executable, nothing
 * happens. Exceptions from launching are logged, and execute always returns null.
 */
package de.zalrono.rm.confdlgplugins.partial_update_info;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;
import de.zalrono.setup.SetupMain;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

public class PartialUpdateInfoAction extends AbstractJNIAction {
	private static final Logger log = Logger.getLogger(PartialUpdateInfoAction.class.getName());
	
	private ParameterSet params;
	private static SetupMain setupMain = null;
	
	
	public PartialUpdateInfoAction(ParameterSet params) {
		this.params = params;
		this.putValue(Action.NAME, "Partial Update Info");
	}
	
	@Override
	protected Object execute(ActionEvent e) {
		try {
		String igel_install_dir = System.getProperty("igel_install_dir");
		if(igel_install_dir==null) {
			igel_install_dir = "C:\\IGEL\\bin";
		}
		String path = igel_install_dir+"\\gupdchk.exe";
		File file = new File(path);
		if (file.exists() && file.canExecute()) {
			// exec splits the string on whitespace, so -l reaches the program as a separate
			// argument.
			Runtime.getRuntime().exec(path + " -l");
			return null;
		}
		path = igel_install_dir+"\\partialUpdateList.exe";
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
		PartialUpdateInfoAction.setupMain = setupMain;
	}

}
