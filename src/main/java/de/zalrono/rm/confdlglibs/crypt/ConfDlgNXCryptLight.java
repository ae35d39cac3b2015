package de.zalrono.rm.confdlglibs.crypt;

import de.zalrono.confdlgapi.IConfDlgEncrypter;
import de.zalrono.util.NXCryptLight;

/**
 * Access point for legacy interface to NXCryptLight
 */
public abstract class ConfDlgNXCryptLight {

  /**
   * Access point to {@link NXCryptLight#getInstance()}
   * @return {@link IConfDlgEncrypter}
   */
  public static IConfDlgEncrypter getInstance() {
    // Returns the NXCryptLight instance unchanged, typed as the dialog encrypter interface.
    return NXCryptLight.getInstance();
  }
}
