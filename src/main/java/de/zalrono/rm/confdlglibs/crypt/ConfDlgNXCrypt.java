package de.zalrono.rm.confdlglibs.crypt;

import de.zalrono.confdlgapi.IConfDlgEncrypter;
import de.zalrono.util.NXCrypt;

/**
 * Access point for legacy interface to NXCrypt
 */
public class ConfDlgNXCrypt {

  /**
   * Access point to {@link NXCrypt#getInstance()}
   *
   * @return {@link IConfDlgEncrypter}
   */
  public static IConfDlgEncrypter getInstance() {
    // Returns the NXCrypt instance unchanged, typed as the dialog encrypter interface.
    return NXCrypt.getInstance();
  }
}
