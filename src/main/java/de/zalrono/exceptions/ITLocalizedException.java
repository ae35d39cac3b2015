package de.zalrono.exceptions;

import de.zalrono.resources.ITMessageSource;

public class ITLocalizedException extends Exception {
	
	private ITMessageSource messages;
	private String pattern;
	private String[] args;
	
	/**
	 * Erzeugt eine Exception, deren Meldung ueber die Message-Source
	 * aus Pattern und Argumenten erzeugt wird.
	 */
	public ITLocalizedException(ITMessageSource messages, String pattern, String... args)
	{
		this.messages = messages;
		this.pattern = pattern;
		this.args = args;
	}
	
	/**
	 * Erzeugt eine Exception mit Ursache; getMessage liefert dann die
	 * Standardmeldung.
	 */
	public ITLocalizedException(Throwable cause)
	{
		super(cause);
	}
	
	/**
	 * Without a cause the message comes from the message source; that source is null when the
	 * cause constructor was used.
	 */
	@Override
	public String getMessage() {
		if (this.getCause() == null) {
			return messages.getMessage(this.pattern, this.args);
		}
		else {
			// with a cause present, use the default message
			return super.getMessage();
		}
	}
}
