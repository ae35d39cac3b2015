package de.zalrono.rm.confdlgplugins.snapshot_upload;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

/**
 * Offers a service with a button to call snapshot upload.
 */
public class SnapshotUploadServiceProvider extends AbstractConfDlgServiceProvider
{
    /**
     * Returns a new service on each call, passing the plugin ID as the service ID.
     */
    @Override
    public IConfDlgService getService()
    {
        return new SnapshotUploadService(getPluginID());
    }
}
