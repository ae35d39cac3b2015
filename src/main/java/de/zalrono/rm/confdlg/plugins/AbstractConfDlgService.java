package de.zalrono.rm.confdlg.plugins;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

/**
 * Base for plugin services. On initialize the service listens on the context and the context on
 * the service, so events travel both ways between page and service.
 */
public abstract class AbstractConfDlgService implements IConfDlgService {
	private final String serviceID;
	private final PropertyChangeSupport support = new PropertyChangeSupport(this);
	private IConfDlgPluginContext context;

	public AbstractConfDlgService(String serviceID) {
		this.serviceID = serviceID;
	}

	/**
	 * Stores the context even when it is null; release then skips the context part.
	 */
	public final void initialize(IConfDlgPluginContext context, Object params) {
		this.context = context;
		if (context != null) {
			// Two-way link: events the service fires reach the context, which re-fires them to all
			// its listeners, this service included, so a service also receives its own events
			// back.
			context.addPropertyChangeListener(this);
			addPropertyChangeListener(context);
		}
		// Runs after both links exist, so events fired from doInitialize already reach the
		// context.
		doInitialize(params);
	}

	public final JComponent getComponent() {
		return doGetComponent();
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	public void firePropertyChange(PropertyChangeEvent evt) {
		support.firePropertyChange(evt);
	}

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		support.firePropertyChange(propertyName, oldValue, newValue);
	}

	public void release() {
		// getPropertyChangeListeners returns an array, so removing inside the loop does not
		// disturb the iteration. This also drops the context added in initialize.
		for (PropertyChangeListener listener : support.getPropertyChangeListeners()) {
			support.removePropertyChangeListener(listener);
		}
		if (context != null) {
			context.removePropertyChangeListener(this);
			context = null;
		}
	}

	/**
	 * @param data the initialisation data the page passes to initialize
	 */
	protected abstract void doInitialize(Object data);

	/**
	 * Builds the component the page shows for this service.
	 */
	protected abstract JComponent doGetComponent();
}
