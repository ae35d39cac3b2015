/*
 * Base panel for the winconnect session pages; both constructors only hand their arguments to
 * AbstractConfDlgPanel and add nothing.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

public class AbstractRDPWinconnectPanel extends AbstractConfDlgPanel {

	
	
	public AbstractRDPWinconnectPanel() {
		super();
	}

	
	
	public AbstractRDPWinconnectPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	
}
