package de.zalrono.rm.confdlgplugins.snapshot_download;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

/**
 * Offers a service with a button to call snapshot download.
 */
public class SnapshotDownloadServiceProvider extends AbstractConfDlgServiceProvider
{
    /**
     * Each call returns a new service that carries this plugin's ID.
     */
    @Override
    public IConfDlgService getService()
    {
        return new SnapshotDownloadService(getPluginID());
    }
}
