package de.zalrono.rm.confdlg.plugins;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Context shared by a page and the plugin services it initializes: whatever one side fires or
 * receives here reaches every listener registered on the context.
 */
public class ConfDlgPluginContext implements IConfDlgPluginContext {
	/**
	 * Events fired through the three-argument method carry the context as their source.
	 */
	private final PropertyChangeSupport support = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		support.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * Passes events of the services (which have the context as listener) on to all listeners.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// Re-fires the event object unchanged, so its source stays the sending service, and the
		// sender gets it back too. No event goes out when the old and new values are equal and not
		// null.
		support.firePropertyChange(evt);
	}
}
