/*
 * Common base for the TwoX configuration pages; both constructors only forward to the base panel,
 * with or without a page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.twox;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

public abstract class AbstractTwoxPanel extends AbstractConfDlgPanel {

	protected AbstractTwoxPanel() {
	}
	
	protected AbstractTwoxPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}
}
