/*
 * Each getService call returns a new KeyboardCharacterRepeatService with this provider's plugin ID
 * as its service ID.
 */
package de.zalrono.rm.confdlgplugins.KeyboardCharacterRepeat;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgServiceProvider;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;

public class KeyboardCharacterRepeatServiceProvider extends
	AbstractConfDlgServiceProvider {

    public IConfDlgService getService() {
	return new KeyboardCharacterRepeatService(getPluginID());
    }

}
