package de.zalrono.rm.confdlg.plugins;

import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Stand-in service for a plugin ID that has no bean: ignores all events and shows an empty panel.
 */
public class DefaultConfDlgService extends AbstractConfDlgService {

	public DefaultConfDlgService() {
		// This service has no service ID.
		super(null);
	}

	@Override
	protected void doInitialize(Object data) {
	}

	@Override
	protected JComponent doGetComponent() {
		// Each call returns a new, empty panel.
		return new JPanel();
	}

	/**
	 * Also ignores its own events coming back through the context.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
	}
}
