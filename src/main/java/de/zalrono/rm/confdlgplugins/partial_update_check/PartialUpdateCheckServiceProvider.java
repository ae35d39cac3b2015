/*
 * Creates a new partial-update-check service on every request, using the plugin ID as the service
 * ID.
 */
package de.zalrono.rm.confdlgplugins.partial_update_check;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class PartialUpdateCheckServiceProvider extends AbstractConfDlgServiceProvider {
	@Override
	public IConfDlgService getService() {
		return new PartialUpdateCheckService(getPluginID());
	}
}
