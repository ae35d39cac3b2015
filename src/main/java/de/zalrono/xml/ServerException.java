/*
 * Checked exception that carries a message plus optional message arguments.
 */
package de.zalrono.xml;

/**
 * Exception mit optionalen Argumenten zur Meldung.
 */
public class ServerException extends Exception {

	private String[] args;
	
	
	public ServerException (String msg) {
		super(msg);
	}
	
	public ServerException (String msg,String[] args) {
		super(msg);
		// A null or empty array leaves args null, so getArgs returns null, never an empty array.
		if (args != null && args.length > 0){
			this.args = args;
		}
	}
	
	public String[] getArgs() {
		return args;
	}

}
