/*
 * Creates a new RGB gamma service on every request, passing the plugin ID as the service ID.
 */
package de.zalrono.rm.confdlgplugins.rgbGamma;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class RGBGammaServiceProvider extends AbstractConfDlgServiceProvider {

	@Override
	public IConfDlgService getService() {
		return new RGBGammaService(getPluginID());
	}

}
