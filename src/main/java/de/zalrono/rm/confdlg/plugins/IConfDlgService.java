package de.zalrono.rm.confdlg.plugins;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * Interface fuer ConfDlgService
 */
public interface IConfDlgService extends PropertyChangeListener {
	
	/**
	 * Parameter:
	 *   context ist die Referenz auf den Context des Frameworks
	 *   params sind die Parameter fuer die Initialisierung
	 */
	void initialize(IConfDlgPluginContext context, Object params);
	
	/**
	 * Methode zum Abfragen der Komponente, die in der ConfDlg-GUI angezeigt werden soll.
	 * Wird i.d.R. implementiert als <code>return this;</code>.
	 *
	 */
	JComponent getComponent();
	
	/**
	 * A service is itself a listener and can also take further listeners; release must remove
	 * them, since this interface has no remove method.
	 */
	void addPropertyChangeListener(PropertyChangeListener listener);
	
	// Methode zum Freigeben aller Ressourcen (Listener etc.)
	// Muss explizit aufgerufen werden
	void release();

}
