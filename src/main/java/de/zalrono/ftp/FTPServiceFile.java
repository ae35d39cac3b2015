package de.zalrono.ftp;

import org.apache.commons.net.ftp.FTPFile;

/**
 * An entry listed by an FTPService, with the directory it was found in.
 */
public class FTPServiceFile {

    private final FTPService service;

    private final FTPFile file;

    /**
     * The constructor does not set it, so it stays null until setParentFile is called. Until then
     * getAbsolutePath yields only the name.
     */
    private FTPServiceFile parentFile;

    /**
     *
     * @param service the service that listed the entry
     * @param file the listed entry
     */
    public FTPServiceFile(FTPService service, FTPFile file) {
        this.service = service;
        this.file = file;
    }

    /**
     *
     * @param parentFile the directory the entry was found in
     */
    public void setParentFile(FTPServiceFile parentFile) {
        this.parentFile = parentFile;
    }

    /**
     *
     * @return the name of the entry
     */
    public String getName() {
        return file.getName();
    }

    /**
     * The path of the parent followed by the name, e.g. "/updates/lx/file.bin"; without a parent,
     * the name alone.
     *
     * @return the path on the server
     */
    public String getAbsolutePath() {
        if (parentFile == null) {
            return getName();
        }
        // The path is built by recursion up the parent chain, so the chain must end in an entry
        // without a parent.
        String parentPath = parentFile.getAbsolutePath();
        // A parent that ends in a slash, such as "/", gets no second slash: "/" plus "lx" gives
        // "/lx", not "//lx".
        if (parentPath.endsWith("/")) {
            return parentPath + getName();
        }
        return parentPath + "/" + getName();
    }

    /**
     *
     * @return true, if directory
     */
    public boolean isDirectory() {
        return file.isDirectory();
    }

    /**
     *
     * @return true, if file
     */
    public boolean isFile() {
        return file.isFile();
    }
}
