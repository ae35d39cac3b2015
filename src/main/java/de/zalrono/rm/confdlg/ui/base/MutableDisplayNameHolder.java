/*
 * Lets callers register and remove PropertyChangeListeners for display-name changes, singly or all
 * at once.
 */
package de.zalrono.rm.confdlg.ui.base;

import java.beans.PropertyChangeListener;

public interface MutableDisplayNameHolder {
	public void addDisplayNameListener(PropertyChangeListener listener);
	public void removeDisplayNameListener(PropertyChangeListener listener);
	public void removeDisplayNameListeners();
}
