/*
 * Base service provider that only stores the plugin ID pushed in through setPluginID.
 */
package de.zalrono.rm.confdlg.plugins;

public abstract class AbstractConfDlgServiceProvider implements IConfDlgServiceProvider {
	private String pluginID;
	
	public void setPluginID(String pluginID) {
		this.pluginID = pluginID;
	}

	public String getPluginID() {
		return pluginID;
	}

}
