/*
 * Creates a new TCSetupSayHelloService on each getService call, using the plugin id as its service
 * id.
 */
package de.zalrono.rm.confdlgplugins.jni.test;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class TCSetupSayHelloServiceProvider extends AbstractConfDlgServiceProvider
{
	@Override
	public IConfDlgService getService()
	{
		return new TCSetupSayHelloService(getPluginID());
	}
}
