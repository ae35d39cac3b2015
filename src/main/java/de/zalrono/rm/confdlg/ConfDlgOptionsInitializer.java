package de.zalrono.rm.confdlg;

import de.zalrono.rm.confdlg.model.ConfDlgOptions;

/**
 * Holds the default option values for the confiuration dialog.
 * 
 * Use this to configure confdlg from the client-application
 *
 */
public interface ConfDlgOptionsInitializer {

	/**
	 * Inits the standard options.
	 */
    void initStandardOptions(ConfDlgOptions options);

	/**
	 * Inits the low performance standard options.
	 * (trading animations and nice views for performance and stability)
	 */
	void initLowPerformanceOptions(ConfDlgOptions options);
	
	/**
	 * Inits the full animation options.
	 * (permitting animations and nice views)
	 */
	void initFullAnimationOptions(ConfDlgOptions options);
	
}
