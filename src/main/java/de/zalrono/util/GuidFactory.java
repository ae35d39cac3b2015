/*
 * Builds an identifier from a java.rmi UID string followed by the local host address. If the host
 * cannot be resolved, the UID is used alone.
 */
package de.zalrono.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.server.UID;

public abstract class GuidFactory {

	public static String getGuid() {
		final UID uid = new UID();
		String ipAddr = "";
		try {
			ipAddr = InetAddress.getLocalHost().getHostAddress();
		} catch (final UnknownHostException ex) {
			// nop
		}
		return uid.toString() + ipAddr;
	}
}
