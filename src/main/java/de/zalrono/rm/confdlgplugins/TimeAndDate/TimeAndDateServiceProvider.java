package de.zalrono.rm.confdlgplugins.TimeAndDate;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

/**
 * Diese Klasse ist für die Bereitstellung der Services des Plugins verantwortlich.
 */

public class TimeAndDateServiceProvider extends AbstractConfDlgServiceProvider {
	@Override
	public IConfDlgService getService() {
		// Every call creates a new service with the plugin's ID.
		return new TimeAndDateService(getPluginID());
	}
}
