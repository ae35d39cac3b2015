/*
 * Supplies the configuration dialog with a new PCSCService, tagged with this provider's plugin ID,
 * on each request.
 */
package de.zalrono.rm.confdlgplugins.PCSC;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class PCSCServiceProvider extends AbstractConfDlgServiceProvider {

	@Override
	public IConfDlgService getService() {
		return new PCSCService(getPluginID());
	}

}
