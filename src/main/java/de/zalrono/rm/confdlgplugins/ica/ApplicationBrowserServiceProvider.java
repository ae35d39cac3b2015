/*
 * Creates a new ApplicationBrowserService on each getService call, using the plugin id as its
 * service id.
 */
package de.zalrono.rm.confdlgplugins.ica;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class ApplicationBrowserServiceProvider  extends AbstractConfDlgServiceProvider
{

	@Override
	public IConfDlgService getService()
	{
		return new ApplicationBrowserService(getPluginID());
	}
}
