/*
 * Keeps a static map from page ids without the instance part to whether that page's instance has
 * children. Entries are added, removed or cleared explicitly. getStatus answers NOT_REGISTRED for
 * unknown ids.
 */
package de.zalrono.rm.confdlg.util;

import java.util.HashMap;
import java.util.Map;

public class ConfDlgInstanceRegistry {

	private static Map<String, InstanceRegistryStatus> instanceCache = new HashMap<>();

	public enum InstanceRegistryStatus {
		HAS_CHILDREN,
		HAS_NO_CHILDREN,
		NOT_REGISTRED
	}

	public static void addInstanceStatus(String pageIDWithoutInstanceID, InstanceRegistryStatus status) {
		instanceCache.put(pageIDWithoutInstanceID, status);
	}

	public static void removeInstanceStatus(String pageIDWithoutInstanceID) {
		instanceCache.remove(pageIDWithoutInstanceID);
	}

	public static InstanceRegistryStatus getStatus(String pageIDWithoutInstanceID) {
		InstanceRegistryStatus retVal = InstanceRegistryStatus.NOT_REGISTRED;

		// A key that was stored with a null status returns null rather than NOT_REGISTRED.
		if (instanceCache.containsKey(pageIDWithoutInstanceID)) {
			retVal = instanceCache.get(pageIDWithoutInstanceID);
		}
		return retVal;
	}

	public static void clearCache() {
		instanceCache.clear();
	}



}
