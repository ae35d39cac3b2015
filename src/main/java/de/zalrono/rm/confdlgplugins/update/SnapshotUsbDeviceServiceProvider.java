/*
 * Plugs the USB device snapshot service into the dialog; each getService call returns a new
 * service named with this plugin's ID.
 */
package de.zalrono.rm.confdlgplugins.update;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

/**
 * Offers a service to snapshot USB devices.
 */
public class SnapshotUsbDeviceServiceProvider extends AbstractConfDlgServiceProvider {
    
    public SnapshotUsbDeviceServiceProvider() {
        super();
    }
    
    @Override
    public IConfDlgService getService() {
        return new SnapshotUsbDeviceService(getPluginID());
    }
}
