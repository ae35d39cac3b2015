/*
 * Each getService call creates a new HardwareInfoService identified by this provider's plugin ID.
 */
package de.zalrono.rm.confdlgplugins.HardwareInfo;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class HardwareInfoServiceProvider extends AbstractConfDlgServiceProvider {

    public IConfDlgService getService() {
	return new HardwareInfoService(getPluginID());
    }

}
