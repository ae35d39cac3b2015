package de.zalrono.rm.confdlg.events;

/**
 * The interface has to be implemented for
 * classes interested in handling notification about the parameter's values
 * being set or unset.
 * 
 */
public interface ParamEventListener {

	/**
	 * is called when a parameter has been initialized and its value has 
	 * been set
	 */
	void handleParamEvent(ParamEvent event);
}
