/*
 * Provides the firmware update button, whose action is built from the parameter set handed to
 * doInitialize; the button is hidden during an emergency boot.
 */
package de.zalrono.rm.confdlgplugins.UpdateFirmware;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.beans.PropertyChangeEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Dieses Plugin ist für die Erzeugung des "Update Firmware" Buttons zuständig.
 */
public class UpdateFirmwareService extends AbstractConfDlgService {

	private UpdateFirmwareAction updateFirmwareAction;
	private ParameterSet parameterSet;

	public UpdateFirmwareService(String serviceID) {
		super(serviceID);
	}

	/**
	 * Welche Komponente soll angezeigt werden?
	 */
	@Override
	protected JComponent doGetComponent() {

		ResourceBundle res = ResourceBundle
				.getBundle("de.zalrono.setup.Res");

		// A new action is made on each call with the current parameter set, which is null before
		// doInitialize.
		updateFirmwareAction = new UpdateFirmwareAction(parameterSet);

		JButton jBUpdateFirmware = new JButton(updateFirmwareAction);
		// This overrides the "Update Firmware" name that the action gave the button.
		jBUpdateFirmware.setText(res.getString("update_firmware"));

		// Needs UpdateFirmwareAction.setSetupMain to have run first, or this throws a
		// NullPointerException.
		boolean emerBoot = UpdateFirmwareAction.getSetupMain()
				.isEmergencyBoot();

		if (emerBoot) {
			jBUpdateFirmware.setVisible(false);
		}

		return jBUpdateFirmware;
	}

	/**
	 * Die Übergebenen Daten
	 */
	protected void doInitialize(Object data) {
		this.parameterSet = (ParameterSet) data;
	}

	public void propertyChange(PropertyChangeEvent evt) {

	}
}
