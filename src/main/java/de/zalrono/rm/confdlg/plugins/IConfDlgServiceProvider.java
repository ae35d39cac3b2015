package de.zalrono.rm.confdlg.plugins;

/**
 * Interface fuer Servicelieferanten.
 */
public interface IConfDlgServiceProvider {
	
	/**
	 * Erzeugt und liefert einen ConfDlgService
	 */
	IConfDlgService getService();
									
	/**
	 * Wird im Framework gesetzt.
	 */
	void setPluginID(String id);

}
