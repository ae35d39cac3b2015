package de.zalrono.dmncom;

import de.zalrono.parser.ParserException;

/**
 * Generic exception class within the daemoncommunicator scope.
 */
public class ProtocolException extends Exception {

	public ProtocolException(String msg) {
		super(msg);
	}
	
	/**
	 * Uses the parser's message as its own and keeps the parser exception as cause.
	 */
	public ProtocolException(ParserException exception) {
		super(exception.getMessage());
		this.initCause(exception);
	}

}
