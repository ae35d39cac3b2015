/*
 * Base plugin whose ID is the Spring bean name, copied to an optional service provider; the final
 * initialize only runs the overridable doInitialize hook.
 */
package de.zalrono.rm.confdlg.plugins;

import org.springframework.beans.factory.BeanNameAware;

public abstract class AbstractConfDlgPlugin implements IConfDlgPlugin, BeanNameAware {
	private String pluginID;
	private IConfDlgServiceProvider serviceProvider;	// optional
	
	public void setBeanName(String id) {
		this.pluginID = id;
		// Spring calls this after setter injection, so an injected provider gets the ID here; a
		// later setServiceProvider call does not pass it on.
		if(serviceProvider != null)
			serviceProvider.setPluginID(getPluginID());
	}

	public String getPluginID() {
		return pluginID;
	}

	public final void initialize() {
		doInitialize();
	}
	
	protected void doInitialize() {
		;
	}
	
	public void setServiceProvider(IConfDlgServiceProvider serviceProvider) {
		this.serviceProvider = serviceProvider;
	}
	
	public IConfDlgServiceProvider getServiceProvider() {
		return serviceProvider;
	}

}
