package de.zalrono.ftp;

/**
 * FTPFileExtensionFilter.
 */
public class FTPFileFileExtensionFilter implements FTPFileFilter {

    private String acceptedExtension;

    /**
     *
     * @param acceptedExtension acceptedExtension
     */
    public FTPFileFileExtensionFilter(String acceptedExtension) {
        this.acceptedExtension = acceptedExtension;
    }

    /**
     *
     * @param file file
     * @return true, if accept
     */
    public boolean accept(FTPServiceFile file) {
        // Directories are rejected even when their name ends with the extension, and the
        // comparison is case-sensitive.
        return (file.isFile() && file.getName().endsWith(acceptedExtension));
    }
}
