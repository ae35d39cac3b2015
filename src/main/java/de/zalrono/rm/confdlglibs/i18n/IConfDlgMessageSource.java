package de.zalrono.rm.confdlglibs.i18n;

/**
 * Interface to provide a message source.
 */
public interface IConfDlgMessageSource {

	/**
	 * The message from the resource bundle
	 * If none was found or if an error occurred the msgKey is returned.
	 * Same as getMessage(msgKey)
	 * @param msgKey the key to search for in the resource bundle
	 * @return The message or the key if not found or an error happened
	 */
	public String getString(String msgKey);

	/**
	 * Checks if the given key exists in the resource bundle.
	 * In contrast to {@link IConfDlgMessageSource#getString(String)} there's no default value in case of an error
	 * @param key the key
	 * @return The message for the key from the resource or null if an error happens (e.g. key does not exist)
	 */
	public String existsKey(String key);

	/**
	 * Does parameter substitution according to {@link java.text.MessageFormat}.
	 * @param msgKey the key to the resource bundle
	 * @param arguments the arguments to insert into the message
	 * @return the message with inserted arguments
	 */
	public String getString(String msgKey, Object... arguments);

	/**
	 * Returns the message, or the key itself when no bundle has it.
	 */
	public String getMessage(String msgKey);

	/**
	 * Like getString with arguments: the message or the key is run through MessageFormat with
	 * args.
	 */
	public String getMessage(String msgKey, Object... args);

}
