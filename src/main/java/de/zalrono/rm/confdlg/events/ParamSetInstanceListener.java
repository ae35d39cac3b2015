package de.zalrono.rm.confdlg.events;

import java.util.EventListener;

/**
 * Listener for parameter manager used in {@link ParamSetInstancePanel}.
 * 
 *
 */
public interface ParamSetInstanceListener extends EventListener {

	/**
	 * Called for each ADD, REMOVE or SAVE on a parameter set instance.
	 */
	void paramSetInstanceChanged(ParamSetInstanceEvent evt);

}
