/*
 * Applies only NXCrypt's numeric encoding, with no padding, reversal or shifting, through its own
 * shared instance.
 */
package de.zalrono.util;

public class NXCryptLight extends NXCrypt {
	private static NXCryptLight instance = new NXCryptLight();
	
	public static NXCryptLight getInstance() {
		return instance;
	}
	
	public String decrypt(String src) {
		return super.decodePassword(src);
	}
	
	public String encrypt(String src) {
		return super.encodePassword(src);
	}
	

}
