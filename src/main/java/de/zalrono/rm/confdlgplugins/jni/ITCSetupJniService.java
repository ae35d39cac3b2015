/*
 * An interface with a single greeting method that takes and returns a string.
 */
package de.zalrono.rm.confdlgplugins.jni;

public interface ITCSetupJniService
{
	public String sayHello(String names);

}
