/*
 * Resolves a service by bean name in the plugin application context. Falls back to a
 * DefaultConfDlgService when no such bean is defined.
 */
package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlg.plugins.DefaultConfDlgService;
import de.zalrono.rm.confdlg.plugins.IConfDlgPlugin;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.plugins.IConfDlgServiceProvider;

import org.springframework.context.ApplicationContext;

public abstract class ConfDlgPluginUtil {

    public static IConfDlgService getService(String serviceSelector) {
        IConfDlgService retval = new DefaultConfDlgService();
        ApplicationContext context = SpringContextWrapper.getPluginContext();
        if (isServiceDefined(serviceSelector)) {
            // A bean under the selector must be an IConfDlgPlugin; the service comes from its
            // provider.
            IConfDlgPlugin plugin = (IConfDlgPlugin)context.getBean(serviceSelector);
            IConfDlgServiceProvider sp = plugin.getServiceProvider();
            return sp.getService();
        }
        return retval;
    }

	public static boolean isServiceDefined(String serviceID) {
		boolean retVal = false;
		ApplicationContext context = SpringContextWrapper.getPluginContext();
		// Without a plugin context, no service counts as defined.
		if (context != null) {
		    retVal = context.containsBean(serviceID);
		}
		return retVal;
	}
}
