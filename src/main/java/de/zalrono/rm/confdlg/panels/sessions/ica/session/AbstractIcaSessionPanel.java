/*
 * Common base for the ICA session pages. It adds nothing of its own and only passes the page
 * descriptor up to AbstractIcaPanel.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.session;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.AbstractIcaPanel;

public class AbstractIcaSessionPanel extends AbstractIcaPanel {

    protected AbstractIcaSessionPanel() {
    }

    protected AbstractIcaSessionPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }
}
