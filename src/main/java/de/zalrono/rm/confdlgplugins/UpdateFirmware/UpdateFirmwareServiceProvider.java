package de.zalrono.rm.confdlgplugins.UpdateFirmware;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

/**
 * Diese Klasse ist für die Bereitstellung der Services des Plugins verantwortlich.
 */

public class UpdateFirmwareServiceProvider extends
		AbstractConfDlgServiceProvider {
	@Override
	public IConfDlgService getService() {
		// Every call creates a new service with the plugin's ID.
		return new UpdateFirmwareService(getPluginID());
	}
}
