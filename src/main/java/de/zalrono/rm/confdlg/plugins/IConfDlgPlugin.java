package de.zalrono.rm.confdlg.plugins;

/**
 * Interface fuer Plugins.
 */
public interface IConfDlgPlugin {
	/**
	 * Implementations in this package return the Spring bean name, which is null before
	 * setBeanName.
	 */
	String getPluginID();
	
	/**
	 * Initialisierung des Plugins.
	 * Muss von den aufrufenden Programm
	 * aufgerufen werden.
	 */
	void initialize();
	
	/**
	 * Ueber diese Methode wird der Service-Provider angefordert,
	 * der spaeter den Service selbst erstellt und zurueckgibt.
	 */
	IConfDlgServiceProvider getServiceProvider();
}
