/*
 * Maps the two supported encoding names to their Charset, which is resolved once when the enum is
 * initialized, and lets callers look up a constant by name through parse. seemsUTF8 is a separate
 * check that tests whether a byte array follows the UTF-8 pattern of lead and continuation bytes.
 */
package de.zalrono.rm.confdlglibs.constants;

import java.nio.charset.Charset;

public enum ConfDlgEncoding {

    ISO_8859_1("ISO-8859-1"),
    UTF_8("UTF-8");

    private String name;
    private Charset charset;

    ConfDlgEncoding(String name) {
        this.name = name;
        charset = Charset.forName(name);
    }

    public String getName() {
        return this.name;
    }

    public Charset getCharset() {
        return this.charset;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The match ignores case, so "utf-8" yields UTF_8. A null or unknown name never matches, so
     * the loop ends in the IllegalArgumentException.
     */
    public static ConfDlgEncoding parse(String encodingName) {
        for (ConfDlgEncoding encoding : ConfDlgEncoding.values()) {
            if (encoding.getName().equalsIgnoreCase(encodingName)) {
                return encoding;
            }
        }
        throw new IllegalArgumentException("Invalid encoding name");
    }

    /**
     * Determines if the given bytes are UTF-8 encoded or not.
     *
     * @param textBytes
     *            the text bytes to check
     * @return true when the given byte array has UTF-8 encoding
     */
    public static boolean seemsUTF8(byte[] textBytes) {
        int i, strLen = textBytes.length;
        byte aByte;
        int j, numBytes4Char;
        // Each lead byte decides how many continuation bytes must follow. For example, 0xC3
        // matches 110xxxxx, so one byte must follow, and 0xA9 passes as 10xxxxxx, so {0xC3, 0xA9}
        // is accepted. An empty array skips the loop and returns true.
        for (i = 0; i < strLen; i++) {
            aByte = textBytes[i];
            if ((aByte & 0x80) == 0) {
                numBytes4Char = 0;
            } else if ((aByte & 0xE0) == 0xC0) {
                numBytes4Char = 1;
            } else if ((aByte & 0xF0) == 0xE0) {
                numBytes4Char = 2;
            } else if ((aByte & 0xF8) == 0xF0) {
                numBytes4Char = 3;
            } else if ((aByte & 0xFC) == 0xF8) {
                numBytes4Char = 4;
            } else if ((aByte & 0xFE) == 0xFC) {
                numBytes4Char = 5;
            } else {
                return false;
            }
            for (j = 0; j < numBytes4Char; j++) {
                // Advancing i here consumes the continuation bytes, so the outer loop resumes at
                // the next lead byte. A sequence cut short by the end of the array returns false.
                if (++i == strLen || (textBytes[i] & 0xC0) != 0x80) {
                    return false;
                }
            }
        }
        return true;
    }

}
