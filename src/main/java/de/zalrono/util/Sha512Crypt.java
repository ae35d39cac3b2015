package de.zalrono.util;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.Sha2Crypt;

/**
 * SHA-512 password hashes in the crypt(3) format "$6$salt$hash"; hands on to commons-codec.
 */
public class Sha512Crypt {

	private Sha512Crypt() {
	}

	/**
	 * Hashes a password (as UTF-8) with a random 8-character salt and the default 5000 rounds.
	 *
	 * @param password the password
	 * @return the hash, starting with "$6$"
	 */
	public static String sha512_crypt(String password) {
		return Sha2Crypt.sha512Crypt(password.getBytes(StandardCharsets.UTF_8));
	}
}
