/*
 * Common base for the MSRDP configuration pages in this package; it adds nothing and only forwards
 * to AbstractConfDlgPanel's constructors.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.msrdp;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

public abstract class AbstractMSRDPConfDlgPanel extends AbstractConfDlgPanel {

	protected AbstractMSRDPConfDlgPanel() {
	}

	protected AbstractMSRDPConfDlgPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

}
