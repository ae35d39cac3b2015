/*
 * Hands the configuration dialog a new MouseSpeedService, tagged with this provider's plugin ID,
 * on each request.
 */
package de.zalrono.rm.confdlgplugins.MouseSpeed;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class MouseSpeedServiceProvider extends AbstractConfDlgServiceProvider {

	@Override
	public IConfDlgService getService() {
		return new MouseSpeedService(getPluginID());
	}

}
