package de.zalrono.ftp;

/**
 * FTPFileFilter.
 */
public interface FTPFileFilter {

    /**
     *
     * @param file file
     * @return true, if accept
     */
    boolean accept(FTPServiceFile file);
}
