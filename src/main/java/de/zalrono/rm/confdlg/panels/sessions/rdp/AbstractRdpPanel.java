/*
 * Abstract base for RDP pages that passes the page descriptor to the AbstractConfDlgPanel
 * constructor and adds nothing else.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

public abstract class AbstractRdpPanel extends AbstractConfDlgPanel {
    public AbstractRdpPanel(final ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }
}
