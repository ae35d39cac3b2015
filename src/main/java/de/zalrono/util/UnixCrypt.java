package de.zalrono.util;

import org.apache.commons.codec.digest.Crypt;

/**
 * Password hashes in the format of crypt(3); hands on to commons-codec.
 */
public class UnixCrypt {

	private UnixCrypt() {
	}

	/**
	 * Hashes a password with the traditional DES crypt and a random two-character salt.
	 *
	 * @param original the password
	 * @return 13 characters: the salt followed by the hash
	 */
	public static String crypt(String original) {
		return org.apache.commons.codec.digest.UnixCrypt.crypt(original);
	}

	/**
	 * Checks a password against a crypt(3) hash. The algorithm and salt are taken from the hash,
	 * so DES hashes and "$6$" SHA-512 hashes (as well as "$1$" and "$5$") are understood.
	 *
	 * @param encrypted the stored hash
	 * @param plain the entered password
	 * @return true, if the password gives the stored hash; false for a hash that is not in
	 *         crypt(3) format
	 */
	public static boolean matches(String encrypted, String plain) {
		if (encrypted == null) {
			return false;
		}
		try {
			return encrypted.equals(Crypt.crypt(plain, encrypted));
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
