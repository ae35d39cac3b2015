/*
 * Plugs the snapshot path selection service into the dialog, creating a new service with this
 * plugin's ID on each request.
 */
package de.zalrono.rm.confdlgplugins.update;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class SelectSnapshotPathServiceProvider extends AbstractConfDlgServiceProvider {
    
    @Override
    public IConfDlgService getService() {
        return new SelectSnapshotPathService(getPluginID());
    }
    
}
