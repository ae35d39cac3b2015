/*
 * Intermediate base for the global TwoX pages; both constructors only forward to
 * AbstractTwoxPanel, with or without a page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.twox.global;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.twox.AbstractTwoxPanel;

public class AbstractTwoxGlobalPanel extends AbstractTwoxPanel {
	
	protected AbstractTwoxGlobalPanel() {
		super();
	}

	protected AbstractTwoxGlobalPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}
}
