/*
 * Declares one operation: adding a named, typed value to a session.
 */
package de.zalrono.dmncom;

import de.zalrono.iml.Element;

public interface IDaemonCommunicatorMock {

	public abstract Element addParameter(String sessionId, String name, String value, String Type);

}
