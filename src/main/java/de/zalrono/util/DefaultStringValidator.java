/*
 * Accepts every string with 0, and returns 3 only when a given maximum length is exceeded.
 */
package de.zalrono.util;

public class DefaultStringValidator implements StringValidator {

	public int validate(String str) {
		return 0;
	}

	public int validate(String str, int maxLength) {
		if (str.length() > maxLength) {
			return 3;
		}
		return 0;
	}

}
