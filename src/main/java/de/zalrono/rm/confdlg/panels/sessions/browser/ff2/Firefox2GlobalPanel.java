/*
 * Holds only a nested factory that builds FF2CommonParams for the global browser settings, using
 * instance -1, the browserglobal. prefix, and the current parent window and page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ff2;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;

public class Firefox2GlobalPanel {

    public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {

	@Override
	public IProductFactory createProductFactory() {
	    return new FF2CommonParams(getParams(), -1, "browserglobal.", true, getParentWindow(), getPageDescriptor());
	}

    }
    
    
}
