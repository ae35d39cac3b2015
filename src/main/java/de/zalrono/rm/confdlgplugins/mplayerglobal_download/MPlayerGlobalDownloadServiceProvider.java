/*
 * Creates a new MPlayerGlobalDownloadService, with this provider's plugin ID, on every getService
 * call.
 */
package de.zalrono.rm.confdlgplugins.mplayerglobal_download;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class MPlayerGlobalDownloadServiceProvider extends AbstractConfDlgServiceProvider {

	@Override
	public IConfDlgService getService() {
		return new MPlayerGlobalDownloadService(getPluginID());
	}

}
