/*
 * Decides whether a dialog page is enabled, based on its descriptor.
 */
package de.zalrono.rm.confdlg.pageenabler;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

public interface IPageEnabler {
    boolean isEnabled();

    void setPageDescriptor(ConfDlgPageDescriptor descriptor);
}
