/*
 * Encrypts UTF-8 strings with DES in ECB mode with PKCS5 padding, producing hex text, and decrypts
 * that hex text back. The key and the Cipher are built once in the constructor and reused. Both
 * public methods are synchronized because each one reinitializes the shared Cipher.
 */
package de.zalrono.util;

import de.zalrono.constants.Encoding;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * implements a simple DES encryption
 */
public class DESEncrypter implements Encrypter {

	/** string coding scheme */
	private static final Encoding STRING_ENCODING = Encoding.UTF_8;

	private SecretKey key;
	private Cipher cipher;

	/**
	 * Create a DES encryptor that encrypts/decrypts using the key
	 * specified as a byte array. Shorter key material is padded with zeros.
	 * 
	 * @param keymaterial
	 * @throws GeneralSecurityException
	 */
	public DESEncrypter(final byte[] keymaterial) throws GeneralSecurityException {
		// Key material under 8 bytes is padded with zeros, so {1,2,3} becomes {1,2,3,0,0,0,0,0},
		// and null becomes eight zero bytes. Longer material is passed on unchanged, and
		// DESKeySpec takes its first 8 bytes.
		byte[] properKeymaterial = keymaterial;
		if (keymaterial == null || keymaterial.length < 8) {
			properKeymaterial = new byte[8];
			if (keymaterial != null) {
				System.arraycopy(keymaterial, 0, properKeymaterial, 0, keymaterial.length);
			}
		}

		final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		key = keyFactory.generateSecret(new DESKeySpec(properKeymaterial));
		cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
	}

	public synchronized String decrypt(final String src) {
		try {
			final byte[] srcB = IcaCrypt.toBytes(src);
			cipher.init(Cipher.DECRYPT_MODE, key);
			final byte[] retB = cipher.doFinal(srcB);
			return new String(retB, STRING_ENCODING.getName());
		} catch (Exception e) {
			// Any failure, such as bad hex or wrong padding, is rethrown as
			// IllegalArgumentException.
			throw new IllegalArgumentException(src + " cannot be decrypted", e);
		}
	}

	public synchronized String encrypt(final String src) {
		try {
			final byte[] srcB = src.getBytes(STRING_ENCODING.getName());
			cipher.init(Cipher.ENCRYPT_MODE, key);
			final byte[] retB = cipher.doFinal(srcB);
			return IcaCrypt.byteArrayToHexString(retB);
		} catch (Exception e) {
			// Unlike decrypt, a failure here prints the stack trace and returns null to the
			// caller.
			e.printStackTrace();
			return null;
		}
	}
}
