package de.zalrono.rm.confdlgplugins.UpdateFirmware;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;
import de.zalrono.setup.SetupMain;
import de.zalrono.setup.util.SaveMode;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action to perform the "Update Firmware" task.
 * 
 */
public class UpdateFirmwareAction extends AbstractJNIAction {

	private static final Log log = LogFactory
			.getLog(UpdateFirmwareAction.class);
	private ParameterSet params;
	/**
	 * Shared across all instances; must be set through setSetupMain before execute or the
	 * service's component is built.
	 */
	private static SetupMain setupMain = null;

	/**
	 * Creates an <code>UpdateFirmwareAction</code> object
	 * 
	 * @param params
	 *            The parameter set which came from
	 *            <code>doInitialize(Object object)</code> in
	 *            <code>UpdateFirmwareService</code>
	 */
	public UpdateFirmwareAction(ParameterSet params) {

		this.params = params;
		putValue(Action.NAME, "Update Firmware");

	}

	/**
	 * Asks for confirmation, saves the parameters, starts the firmware update and exits; always
	 * returns null.
	 */
	@Override
	protected Object execute(ActionEvent e) {

		try {

			String diagupdate_title = params.getCdd().getLabel(
					"diagupdate.title");
			String diagupdate_message = params.getCdd().getLabel(
					"diagupdate.message");

			int question = JOptionPane.showConfirmDialog(setupMain
					.getMainFrame().getWindow(), diagupdate_message,
					diagupdate_title, JOptionPane.YES_NO_OPTION);

			// If the confirmation of the dialog is "true"
			if (question == 0) {

				// Save the changes
				setupMain.saveOrCloseChanges(setupMain.getMainFrame()
						.getWindow(), params, SaveMode.save, false);

				// Then exec the firmwareupdate command and quit the setup
				Runtime.getRuntime().exec("/config/bin/firmware-update");
				// Exits with status 3.
				setupMain.exitApplication(3);

			}

		} catch (Exception ex) {
			// Any failure, including a missing setupMain, is only logged and the dialog simply
			// returns.
			log.fatal("Executing the command caused an exception", ex);
		}

		return null;
	}

	public static void setSetupMain(SetupMain setupMain) {
		UpdateFirmwareAction.setupMain = setupMain;
	}

	public static SetupMain getSetupMain() {
		return setupMain;
	}

}
