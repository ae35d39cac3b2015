/*
 * Each getService call returns a new AttachedStorageDeviceService carrying this provider's plugin
 * ID as its service ID.
 */
package de.zalrono.rm.confdlgplugins.AttachedStorageDevice;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class AttachedStorageDeviceServiceProvider extends
	AbstractConfDlgServiceProvider {

    public IConfDlgService getService() {
	return new AttachedStorageDeviceService(getPluginID());
    }

}
