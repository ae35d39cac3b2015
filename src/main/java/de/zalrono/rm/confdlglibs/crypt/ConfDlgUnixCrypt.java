package de.zalrono.rm.confdlglibs.crypt;

import de.zalrono.util.UnixCrypt;

/**
 * Access point for legacy interface to UnixCrypt
 */
public class ConfDlgUnixCrypt {

    /**
     * Access point to {@link UnixCrypt#crypt(java.lang.String) }
     * @param original original
     * @return unixcrypt encrypted String
     */
    public static String crypt(String original) {
        // Output format and null handling are those of UnixCrypt.crypt.
        return (UnixCrypt.crypt(original));
    }
}
