/*
 * The Java side of the native "tcsetup" library, which is loaded once when the class initializes;
 * the public methods forward to native implementations. icaBrowseApplication turns any Throwable
 * from the native call into a logged FAILURE result with a fixed message.
 */
package de.zalrono.rm.confdlgplugins.jni;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TCSetupJniService implements ITCSetupJniService
{
	private static final Logger log = Logger.getLogger(TCSetupJniService.class.getName());

	static
	{
		System.loadLibrary("tcsetup");
	}

	native String jniSayHello(String names);

	native int giveMeInts(String input);

	native JniResult jniIcaBrowseApplication(Map<String, String> jniParams);

	@Override
	public String sayHello(String name)
	{
		return jniSayHello(name);
	}

	public JniResult icaBrowseApplication(Map<String, String> jniParams)
	{
		try
		{
			return jniIcaBrowseApplication(jniParams);
		}
		catch (Throwable e)
		{
			log.log(Level.SEVERE, e.getLocalizedMessage(),e);
		}
		return new JniResult(JniResult.CommandState.FAILURE, "Exception in method execution.");
	}
}
