/*
 * Common base for the PN panels that only passes through the two AbstractIcaPanel constructors,
 * with or without a page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.AbstractIcaPanel;

public class AbstractPNPanel extends AbstractIcaPanel {

    public AbstractPNPanel() {
        super();
    }

    public AbstractPNPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }
}
