/*
 * Plugin context contract: it takes property change events itself and lets listeners register and
 * unregister.
 */
package de.zalrono.rm.confdlg.plugins;

import java.beans.PropertyChangeListener;

/**
 * Interface fuer den PluginContext.
 */
public interface IConfDlgPluginContext extends PropertyChangeListener {
	void addPropertyChangeListener(PropertyChangeListener listener);
	void removePropertyChangeListener(PropertyChangeListener listener);
}
