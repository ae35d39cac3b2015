/*
 * Builds an identifier string from a java.rmi.server.UID followed by the local host's IP address.
 */
package de.zalrono.rm.confdlglibs.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.server.UID;

/**
 * This class is used to generate GUIDs.
 *
 */
public abstract class ConfDlgGuidFactory {

    public static String getGuid() {
        UID uid = new UID();
        // Stays empty when the host cannot be resolved, so only the UID string remains.
        String ipAddr = "";

        try {
            ipAddr = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException ex) {
        }
        return uid.toString() + ipAddr;
    }
}
