package de.zalrono.rm.confdlg.guiparam.param;

import java.util.EventListener;

/**
 * Notified when a parameter changes its value in its GUI representation.
 */
public interface ParameterChangeListener extends EventListener {

	/**
	 * Called once for each value change of the parameter.
	 */
	void parameterChanged(ParameterChangeEvent evt);
}
