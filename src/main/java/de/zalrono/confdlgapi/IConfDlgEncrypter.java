package de.zalrono.confdlgapi;

import de.zalrono.util.Encrypter;

/**
 * Interface that must be implemented to encrypt confdlg passwords.
 * 
 */
public interface IConfDlgEncrypter extends Encrypter {
}
