package de.zalrono.dmncom;

import de.zalrono.iml.AttributeValue;

import java.io.IOException;
import java.io.Reader;

/**
 * Lese das Ergebnis des Kommandos als String aus dem Socket.
 * Das Ergebnis wird dekodiert. 
 */
public class StringResultCommand extends Command<String> {

	/**
	 * Constructor String Commando.
	 * 
	 * @param cmdString see super class
	 * @param cmdArgs see super class
	 */
	public StringResultCommand(String cmdString, String... cmdArgs) {
		super(cmdString, cmdArgs);
	}
	
	/* (non-Javadoc)
	 * @see de.zalrono.dmncom.Command#readResult(java.io.Reader)
	 */
	public String readResult(Reader in) throws IOException, ProtocolException {
		// The raw token is decoded before it is returned.
		String res = readToken(in);
		return AttributeValue.decode(res);
	}
}
