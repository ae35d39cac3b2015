/*
 * Loads and stores the system transfer token for FileTransferToken.
 */
package de.zalrono.security;

public interface FileTransferTokenPersistence {

    public FileTransferToken loadFromPrefs();

    public void saveToPrefs(FileTransferToken token);

}
