package de.zalrono.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The password query checks the entered password against the stored hash, which the password
 * pages write as DES crypt or as SHA-512 crypt.
 */
class UnixCryptTest {

	@Test
	void desHashOfTheTraditionalCryptIsAcceptedForItsPasswordOnly() {
		assertTrue(UnixCrypt.matches("abJnggxhB/yWI", "password"));
		// The comparison is case sensitive.
		assertFalse(UnixCrypt.matches("abJnggxhB/yWI", "Password"));
		String hash = UnixCrypt.crypt("admin");
		// Traditional DES crypt is 2 salt characters plus 11 hash characters, 13 in all.
		assertEquals(13, hash.length());
		assertTrue(UnixCrypt.matches(hash, "admin"));
	}

	@Test
	void sha512HashIsAcceptedForItsPasswordOnly() {
		String hash = Sha512Crypt.sha512_crypt("geheim");
		// The $6$ prefix marks SHA-512 crypt.
		assertTrue(hash.startsWith("$6$"), hash);
		assertTrue(UnixCrypt.matches(hash, "geheim"));
		assertFalse(UnixCrypt.matches(hash, "geheim2"));
	}

	@Test
	void missingOrMalformedHashNeverMatches() {
		assertFalse(UnixCrypt.matches(null, "x"));
		// An empty or "*" hash matches nothing, not even an empty password.
		assertFalse(UnixCrypt.matches("", ""));
		assertFalse(UnixCrypt.matches("*", "x"));
	}
}
