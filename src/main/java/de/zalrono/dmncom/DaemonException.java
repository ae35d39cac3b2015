package de.zalrono.dmncom;

/**
 * Generic exception class within the daemoncommunicator scope.
 */
public class DaemonException extends Exception {

	/**
	 * Checked exception carrying only a message, with no cause.
	 */
	public DaemonException(String msg) {
		super(msg);
	}

}
