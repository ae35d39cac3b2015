/*
 * Provides a component factory that creates FF2CommonParams for one session instance, with the
 * same prefix and false flag that Firefox2SessionDlg's hidden mode passes.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ff2;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;

public class Firefox2SingleSessionPanel {

    public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {

        @Override
        public IProductFactory createProductFactory() {
            int instance = getInstanceID();
            return new FF2CommonParams(getParams(), instance, "sessions.browser%.", false, getParentWindow(), getPageDescriptor());
        }
    }
}
