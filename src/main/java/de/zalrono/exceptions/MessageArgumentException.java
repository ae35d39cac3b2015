/*
 * Lets an exception expose the arguments that go with its message.
 */
package de.zalrono.exceptions;

public interface MessageArgumentException {
	Object[] getArgs();
}
