package de.zalrono.resources;

/**
 * The Interface ITMessageSource.
 */
public interface ITMessageSource {

	  /**
  	 * Exists key.
  	 *
  	 * @param key the key
  	 * @return the matching value or null if the key does not exist
  	 */
  	String existsKey(String key);

	  /**
	   * Gets the string given a key from the properties
	   *
	   * @param key the key
	   * @return the localized string
	   */
	  String getString(final String key);

	  /**
	   * Gets the string given a key from the properties with argument substitution.
	   *
	   * @param key the key
	   * @return the localized and substituted string
	   */
	  String getString(final String key, Object...arguments);
	  
	  
		  /**
		   * Gets the message.
		   *
		   * @param code the code
		   * @return the message
		   */
		  String getMessage(final String code);



		  /**
		   * Gets the message.
		   *
		   * @param code the code
		   * @param args the args
		   * @return the message
		   */
		  String getMessage(final String code, final Object...args);

}
