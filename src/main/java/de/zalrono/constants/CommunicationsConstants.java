/*
 * Holds one shared string constant whose value is "password".
 */
package de.zalrono.constants;

public interface CommunicationsConstants {
	public static final String PARAM_PASSWORD="password";

}
