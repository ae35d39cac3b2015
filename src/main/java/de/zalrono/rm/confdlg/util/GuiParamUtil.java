/*
 * Derives template names from parameter names, where '%' marks a template.
 */
package de.zalrono.rm.confdlg.util;

public class GuiParamUtil {

	/**
	 * "col%2" gives "col%"; names without '%' come back unchanged.
	 */
	public static String getTemplateName(String paramName) {
		int percentIndex = paramName.indexOf('%');
		if (percentIndex == -1) {
			return paramName;
		} else {
			return paramName.substring(0, percentIndex+1);
		}
	}

	public static boolean isTemplate(String name) {
		if (name == null) {
		    return false;
		}
		return name.contains("%");
	}

}
