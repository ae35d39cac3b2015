/*
 * Turns a throwable into display text. It localizes the text when a resource key is found, masks
 * the value of one named request parameter and breaks lines longer than 100 characters.
 */
package de.zalrono.util;

import de.zalrono.exceptions.ITLocalizedExceptionResourceKey;
import de.zalrono.resources.ITMessageSource;
import de.zalrono.xml.ServerException;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;

/**
 * Build error message
 */
public class ErrorMessageComposer {
	/**
	 * Build error message from Exception.
	 * @param e localizable exception with resource key
	 * @param defaultMessageSource localizer
	 * @param passwordParameter to hide
	 * @return error msg
	 */
	public static StringBuffer composeErrorMessage(Throwable e, ITMessageSource defaultMessageSource, String passwordParameter) {
		final int maxLen = 100;
		StringBuffer msg;
		if (e instanceof ServerException) {
			final String orgininalMsg = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
			String prefix = null;
			final String tmp = " " + ITLocalizedExceptionResourceKey.class.getName();
			// Server messages that start with one of these two class names carry a resource key
			// after the name.
			if (orgininalMsg.startsWith(tmp)) {
				prefix = tmp;
			} else if (orgininalMsg.startsWith(" de.zalrono.rm.LocalizedError")) {
				prefix = " de.zalrono.rm.LocalizedError";
			}

			if (prefix != null) {
				try {
					// Skips the prefix and two more characters, so " de.zalrono.rm.LocalizedError:
					// some.key" yields "some.key".
					final String key = orgininalMsg.substring(prefix.length() + 2); //Klasse noch durch spaces anagetrennt " " und ": "
					final Object args[] = ((ServerException) e).getArgs();
					if (args != null) {
						msg = new StringBuffer(MessageFormat.format(defaultMessageSource.getString(key), args));
					} else {
						msg = new StringBuffer(defaultMessageSource.getString(key));
					}
				} catch (final MissingResourceException e2) {
					msg = new StringBuffer(orgininalMsg);
				}
			} else {
				msg = new StringBuffer(hidePassword(orgininalMsg, passwordParameter));
			}
		} else if (e instanceof ITLocalizedExceptionResourceKey) {
			msg = new StringBuffer(hidePassword(defaultMessageSource.getMessage(e.getMessage()), passwordParameter));
		} else {
			msg = new StringBuffer(hidePassword(e.getLocalizedMessage(), passwordParameter));
		}
		// Scans line by line. A segment up to the next newline that is longer than 100 characters
		// gets a newline at pos+100, and the scan resumes after it. A shorter segment is skipped.
		// The last segment is split the same way, so 250 characters with no newline become lines
		// of 100, 100 and 50.
		int pos = 0;
		while (pos < msg.length()) {
			final int newlineIndex = msg.indexOf("\n", pos) - pos;
			if (newlineIndex > maxLen) {
				msg.insert(pos + maxLen, '\n');
				pos = pos + maxLen + 1;
			} else if (newlineIndex >= 0) {
				pos = pos + newlineIndex + 1;
			} else {
				if (msg.length() - pos > maxLen) {
					msg.insert(pos + maxLen, '\n');
					pos = pos + maxLen + 1;
				} else {
					pos = msg.length();
				}
			}

		}
		return msg;
	}

	/**
	 * hide pass/user credentials given as argument in the request line
	 * @param httpRequest request line
	 * @param passwordParameter ie pass, user, etc.
	 * @return string without credentialparams
	 */
	private static String hidePassword(String httpRequest, String passwordParameter) {
		// A null message becomes empty, so the StringBuffer can still be built.
		if (httpRequest == null) {
			return "";
		}
		// Finds the first "name=". For pass and "a?pass=xyz&b=1", pwi ends up on the x.
		int pwi = httpRequest.indexOf(passwordParameter + '=');
		if (pwi != -1) {
			pwi += passwordParameter.length() + 1;
		} else {
			return httpRequest;
		}

		// The value ends at the next '&', and that '&' and the rest are kept, so "pass=xyz&b=1"
		// becomes "pass=***&b=1".
		int end = httpRequest.indexOf('&', pwi);

		String postfix;
		if (end == -1) {
			end = httpRequest.length() + 1;
			postfix = "";
		} else {
			postfix = httpRequest.substring(end);
		}

		char[] stars = new char[end - pwi];
		Arrays.fill(stars, '*');
		return httpRequest.substring(0, pwi) + new String(stars) + postfix;
	}
}
