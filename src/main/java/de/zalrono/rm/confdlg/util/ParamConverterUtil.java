/*
 * Parses strings to numbers, logging failures and returning a default instead of throwing.
 */
package de.zalrono.rm.confdlg.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class ParamConverterUtil {

    private static final Log log = LogFactory.getLog(ParamConverterUtil.class);

    public static int convertStringToInt(String in) {
		return convertStringToInt(in, 0);
    }

    /**
     * Any exception, including one from null input, is caught: "12" gives 12, "abc" gives
     * defaultValue.
     */
    public static int convertStringToInt(String in, int defaultValue) {
		int retVal = defaultValue;
		try {
		    retVal = Integer.valueOf(in);
		} catch (Exception e) {
			log.error(e.getLocalizedMessage());
		}
		return retVal;
	}

    public static float convertStringToFloat(String in, float defaultValue) {
		float retVal = defaultValue;
		try {
		    retVal = Float.parseFloat(in);
		} catch (Exception e) {
			log.error(e.getLocalizedMessage());
		}
		return retVal;
	}
}
