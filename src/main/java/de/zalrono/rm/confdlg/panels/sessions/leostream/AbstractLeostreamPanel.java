/*
 * Shared base for the Leostream configuration panels. Both constructors only forward to
 * AbstractConfDlgPanel, one without a page descriptor and one with it.
 */
package de.zalrono.rm.confdlg.panels.sessions.leostream;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

public abstract class AbstractLeostreamPanel extends AbstractConfDlgPanel {

    protected AbstractLeostreamPanel() {
	super();
    }

    protected AbstractLeostreamPanel(ConfDlgPageDescriptor pageDescriptor) {
	super(pageDescriptor);
    }

}
