/*
 * Abstract base for ICA session panels; it only forwards either nothing or a page descriptor to
 * the shared configuration panel base.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

public abstract class AbstractIcaPanel extends AbstractConfDlgPanel {
    protected AbstractIcaPanel() {
    }

    protected AbstractIcaPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }
}
