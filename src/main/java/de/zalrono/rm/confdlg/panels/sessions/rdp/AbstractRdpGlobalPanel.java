/*
 * Abstract RDP panel layer that passes the page descriptor to AbstractRdpPanel and adds no
 * behaviour of its own.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

public abstract class AbstractRdpGlobalPanel extends AbstractRdpPanel {
    public AbstractRdpGlobalPanel(final ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }
}
