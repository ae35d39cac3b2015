package de.zalrono.util;

/**
 * Interface to validate strings
 */
public interface StringValidator {

	/**
	 * Results of validate: VALID is 0, and every other code names why the input was rejected.
	 */
	public final static int VALID=0;
	public final static int CUSTOM=1;
	public final static int EMPTY=2;
	public final static int TOO_LONG=3;
	public final static int NOT_ALLOWED_CHARACTERS=4;
	/** reserved word */
	public final static int NOT_ALLOWED_KEYWORD=5;
	
	public int validate(String input);
	/**
	 * with individual settings
	 */
	public int validate(String input, int settings);
}
