/*
 * Creates a new partial-update-info service on every request, using the plugin ID as the service
 * ID.
 */
package de.zalrono.rm.confdlgplugins.partial_update_info;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class PartialUpdateInfoServiceProvider extends AbstractConfDlgServiceProvider {
	@Override
	public IConfDlgService getService() {
		return new PartialUpdateInfoService(getPluginID());
	}
}
