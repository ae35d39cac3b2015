package de.zalrono.constants;

import java.nio.charset.Charset;

public enum Encoding {
	ISO_8859_1("ISO-8859-1"), UTF_8("UTF-8");
	private String name;
	private Charset charset;

	private Encoding(String name) {
		this.name = name;
		// The charset is looked up once here, so an unsupported name fails when the enum class
		// loads.
		charset = Charset.forName(name);
	}

	public String getName() {
		return name;
	}

	public Charset getCharset() {
		return charset;
	}

	public String toString() {
		return name;
	}

	/**
	 * Matching ignores case, so "utf-8" finds UTF_8; an unknown name throws
	 * IllegalArgumentException.
	 */
	public static Encoding parse(String encodingName) {
		for (Encoding encoding : Encoding.values()) {
			if (encoding.getName().equalsIgnoreCase(encodingName)) {
				return encoding;
			}
		}
		throw new IllegalArgumentException("Invalid encoding name");
	}

	/**
	 * Determines whether the given string could be a UTF-8-string in contrast
	 * to ISO-8859-1. The assumption is, that multiple bytes are used for
	 * denoting a character beyond ASCII-7. This is only a weak attempt because
	 * very small strings (equal or less than three bytes) will not exhibit
	 * multiple bytes.
	 * 
	 * @param textBytes
	 *            byte array to be tested
	 * @return true if the given text could be a UTF-8-string
	 */
	public static boolean seemsUTF8(byte[] textBytes) {
		int numBytes4Char;
		int strLen = textBytes.length;
		for (int i = 0; i < strLen; i++) {
			byte aByte = textBytes[i];
			// A lead byte sets how many continuation bytes must follow, e.g. 0xC3 (110xxxxx) needs
			// one.
			if ((aByte & 0x80) == 0) { // one byte means ok
				numBytes4Char = 0; // no additional bytes to follow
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
			for (int j = 0; j < numBytes4Char; j++) {
				// Advancing i here also makes the outer loop skip the continuation bytes already
				// checked.
				if (++i == strLen) { // there ought to be more bytes
					return false;
				}
				aByte = textBytes[i];
				if ((aByte & 0xC0) != 0x80) { // each following byte must
												// start with 10...
					return false;
				}
			}
		}
		// An empty array or pure ASCII passes, so true only means "could be" UTF-8.
		return true;
	}
}
