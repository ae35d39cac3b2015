package de.zalrono.rm.confdlg.panels.sessions.ica;

import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;

/**
 * Helpers for the server group suffixes ("(pr)", "(b1)", "(b2)") that ICA server addresses carry.
 */
public abstract class TranslateConstants {

	/**
	 * Returns the value without its server group suffix, or the value itself when it ends with
	 * none of the server groups of {@link AddIcaHttpServerAddr#serverGroups}.
	 */
	public static String cutoffSuffix(String value) {
		// Groups are tried in the order of serverGroups and the first match wins, so "host(pr)"
		// gives "host".
		for (StringrangeItem group : AddIcaHttpServerAddr.serverGroups) {
			String suffix = group.getValue();
			if (value.endsWith(suffix)) {
				// Only one suffix is removed, even if more follow one another.
				return value.substring(0, value.length() - suffix.length());
			}
		}
		return value;
	}
}
