package de.zalrono.rm.confdlglibs.util;

/**
 * These are utility methods to simplify some operations with the parameters of
 * the configuration dialog.
 *
 */
public abstract class ConfDlgParamUtil {

    /**
     * Decodes the entities &amp;lt, &amp;gt, &amp;lb, &amp;rb and &amp;amp in a String.
     */
    public static String decode(String in) {
        // Text with no '&' is returned as is, without copying.
        if (in == null) {
            return null;
        }

        if (in.indexOf('&') == -1) {
            return in;
        }

        StringBuilder out = new StringBuilder(in.length());
        char c;
        for (int i = 0; i < in.length(); i++) {
            c = in.charAt(i);
            if (c == '&') {
                try {
                    // Two-letter entities are checked first; every entity here has no trailing
                    // ';'. Example: "a&ltb" becomes "a<b".
                    if ("lt".equals(in.substring(i + 1, i + 3))) {
                        out.append('<');
                        i += 2;
                    } else if ("gt".equals(in.substring(i + 1, i + 3))) {
                        out.append('>');
                        i += 2;
                    } else if ("lb".equals(in.substring(i + 1, i + 3))) {
                        out.append('[');
                        i += 2;
                    } else if ("rb".equals(in.substring(i + 1, i + 3))) {
                        out.append(']');
                        i += 2;
                    } else if ("amp".equals(in.substring(i + 1, i + 4))) {
                        out.append('&');
                        i += 3;
                    }
                } catch (IndexOutOfBoundsException ex) {
                    // incomplete entity at the end of the input is dropped
                }
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
