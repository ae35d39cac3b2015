package de.zalrono.util;

/**
 * Simple interface for string encrypter/decrypter classes
 */
public interface Encrypter {
	/**
	 * Decrypt the string.
	 * @param src to be decrypted
	 * @return decrypted string
	 */
	public String decrypt(String src);

	/**
	 * Encrypt the string.
	 * @param src to be encrypted
	 * @return encrypted string
	 */
	public String encrypt(String src);
}
