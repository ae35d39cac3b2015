/*
 * Plugs the remote management service into the dialog; getService builds a new service on each
 * call, named with this plugin's ID.
 */
package de.zalrono.rm.confdlgplugins.system_allow_remotemanagement;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

/**
 * A plugin that offers the remote management setting
 *
 */
public class AllowRemotemanagementServiceProvider extends AbstractConfDlgServiceProvider {
    
    public AllowRemotemanagementServiceProvider() {
        super();
    }
    
    @Override
    public IConfDlgService getService() {
        return new AllowRemotemanagementService(getPluginID());
    }
    
}
