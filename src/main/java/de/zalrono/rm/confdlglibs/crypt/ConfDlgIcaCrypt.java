package de.zalrono.rm.confdlglibs.crypt;

import de.zalrono.confdlgapi.IConfDlgEncrypter;
import de.zalrono.util.IcaCrypt;

/**
 * Access point for legacy interface to IcaCrypt
 */
public abstract class ConfDlgIcaCrypt {

  /**
   * Access point to {@link IcaCrypt#getDefaultInstance()}
   *
   * @return {@link IConfDlgEncrypter}
   */
  public static IConfDlgEncrypter getDefaultInstance() {
    // The returned object comes from IcaCrypt itself, so any shared state is that class's.
    return IcaCrypt.getDefaultInstance();
  }

  /**
   * Access point to {@link IcaCrypt#appendPadded(StringBuffer, String, int, char)}
   *
   * @param dest destination buffer
   * @param src string to be appended
   * @param minWidth width
   * @param padChar pad characters
   */
  public static void appendPadded(StringBuffer dest, String src, int minWidth, char padChar) {
    // Appends to dest in place; padding behaviour is whatever IcaCrypt defines for minWidth and
    // padChar.
    IcaCrypt.appendPadded(dest, src, minWidth, padChar);
  }

  /**
   * Access point to {@link IcaCrypt#byteArrayToHexString(byte[])}
   *
   * @param src bytearray
   * @return hex encoded ByteArray
   */
  public static String byteArrayToHexString(byte[] src) {
    // Pure pass-through, so the hex format follows IcaCrypt.
    return IcaCrypt.byteArrayToHexString(src);
  }

  /**
   * Access point to {@link IcaCrypt#toBytes(String)}
   *
   * @param src source
   * @return decoded ByteArray
   */
  public static byte[] toBytes(String src) {
    // Decoding follows IcaCrypt.toBytes.
    return IcaCrypt.toBytes(src);
  }
}
