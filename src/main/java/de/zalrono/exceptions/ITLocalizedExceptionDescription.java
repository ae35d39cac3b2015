/*
 * Holds either a pattern with its arguments or a cause; each constructor sets only its own fields
 * and leaves the others null.
 */
package de.zalrono.exceptions;

public class ITLocalizedExceptionDescription {
	
	private String pattern;
	private String[] args;
	private Throwable cause;
	
	public ITLocalizedExceptionDescription(String pattern, String... args)
	{
		this.pattern = pattern;
		this.args = args;
	}
	
	public ITLocalizedExceptionDescription(Throwable cause)
	{
		this.cause=cause;
	}

	public String getPattern() {
		return pattern;
	}

	public String[] getArgs() {
		return args;
	}

	public Throwable getCause() {
		return cause;
	}
	
	
}
