package de.zalrono.ftp;

import de.zalrono.util.FTPParamsHandler;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPListParseEngine;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.io.CopyStreamEvent;
import org.apache.commons.net.io.CopyStreamException;
import org.apache.commons.net.io.CopyStreamListener;
import org.apache.commons.net.io.Util;

/**
 * AbstractFTPService.
 */
public abstract class AbstractFTPService implements FTPService {

    private static final Log log = LogFactory.getLog(AbstractFTPService.class);

    private FTPClient ftp;

    private String host;

    private String user;

    private String password;

    private boolean ftpPassiveModeEnabled;

    private boolean targetFTP;

    private FTPParamsHandler ftpParamsHandler;

    /**
     *
     * @param ftpParamsHandler ftpParamsHandler
     */
    public AbstractFTPService(FTPParamsHandler ftpParamsHandler) {
        // The default server settings are loaded first, so a non-target service always connects
        // with them.
        this.host = ftpParamsHandler.getFTPDefaultServer();
        this.user = ftpParamsHandler.getFTPDefaultUser();
        this.password = ftpParamsHandler.getFTPDefaultPassword();
        this.ftpPassiveModeEnabled = ftpParamsHandler.getUpdateCheckModePassiveEnabled();
        this.ftpParamsHandler = ftpParamsHandler;
    }

    /**
     *
     * @param isTargetFtp  targetFTP
     * @param ftpParamsHandler ftpParamsHandler
     */
    public AbstractFTPService(boolean isTargetFtp, FTPParamsHandler ftpParamsHandler) {
        // The target server, user and password replace the defaults only when isTargetFtp is true;
        // passive mode always comes from the default settings.
        this(ftpParamsHandler);
        this.targetFTP = isTargetFtp;
        if (isTargetFtp == true) {
            this.host = ftpParamsHandler.getFTPTargetServername();
            this.user = ftpParamsHandler.getFTPTargetUsername();
            this.password = ftpParamsHandler.getFTPTargetPassword();
        }
    }

    /**
     * Check target FTP Server.
     * @return true, if target FTP Server.
     */
    public boolean isTargetFTP() {
        return this.targetFTP;
    }

    /**
     *
     * @return ftpParamsHandler
     */
    public FTPParamsHandler getFtpParamsHandler() {
        return this.ftpParamsHandler;
    }

    /**
     *
     * @throws FTPServiceException FTPServiceException
     */
    public void login() throws FTPServiceException {
        login(this.host, user, password);
    }


    /**
     *
     * @param host host
     * @param port port
     * @param user user
     * @param password password
     * @throws FTPServiceException FTPServiceException
     */
    public void login(String host, int port, String user, String password) throws FTPServiceException {
        this.host = host;
        this.user = user;
        this.password = password;
        try {
            // A new client is created on every login, replacing any earlier one without
            // disconnecting it.
            ftp = createFTP();
            connect(host, port);
            log.debug("connected to host@port " + host + "@" + port);
            login(user, password);
            log.debug("login as " + user);
            // Binary type and passive or active mode are set only after login, because they apply
            // to the established session.
            initFTPSettings();
            log.info("connected to ftp server " + host + " as " + user);
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
            throw new FTPServiceException(e.getLocalizedMessage());
        }
    }

    /**
     *
     * @param host host
     * @param user user
     * @param password password
     * @throws FTPServiceException FTPServiceException
     */
    public void login(String host, String user, String password) throws FTPServiceException {
        login(host, FTP.DEFAULT_PORT, user, password);
    }

    /**
     *
     * @param remote remote
     * @param targetPath targetPath
     * @param listener listener
     * @return File
     * @throws FTPServiceException FTPServiceException
     */
    public File retrieveFile(String remote, String targetPath, CopyStreamListener listener)
        throws FTPServiceException {
        FileOutputStream local = null;
        InputStream input = null;
        String pwd = null;
        try {
            // The current directory is saved so the finally block can restore it, since the
            // retrieval changes into the remote file's directory.
            pwd = ftp.printWorkingDirectory();
            File targetFile = new File(targetPath);
            File parentFile = targetFile.getAbsoluteFile().getParentFile();
            // mkdirs and createNewFile return false when the path already exists, so false is
            // logged but is not treated as an error; a relative targetPath is resolved against
            // the working directory first.
            boolean directoriesCreated = parentFile.mkdirs();
            boolean targetFileCreated = targetFile.createNewFile();
            if (log.isDebugEnabled()) {
                String msg = String.format("directories %s created: %b, target file %s created: %b",
                        parentFile.getAbsolutePath(), directoriesCreated, targetFile.getAbsolutePath(),
                        targetFileCreated);
                log.debug(msg);
            }

            File remoteFile = new File(remote);
            String remoteDirecotry = remoteFile.getParent();
            // The remote path is split into parent and name, so for "/a/b/f.bin" this changes into
            // "/a/b" and fetches "f.bin".
            ftp.changeWorkingDirectory(remoteDirecotry);
            log.debug("working directory = " + ftp.printWorkingDirectory());
            local = new FileOutputStream(targetPath);
            input = ftp.retrieveFileStream(remoteFile.getName());
            // retrieveFileStream returns null when the server refuses the transfer; the local
            // target file has already been created and is left behind.
            if (input == null) {
                throw new FTPServiceException("ftp://" + host + "/" + remote + " not found");
            }
            log.debug("start copy file " + remote + " to " + targetPath);
            Util.copyStream(input, local, ftp.getBufferSize(), CopyStreamEvent.UNKNOWN_STREAM_SIZE, listener, false);
            log.debug("file " + remote + " stored in " + targetPath);
            File retVal = new File(targetPath);
            if (retVal.exists() == false) {
                throw new FTPServiceException("file retrieval failed");
            }
            // The transfer is completed only after the copy, because the server's final reply is
            // available only once the data stream has been read.
            if (!completePendingCommandWithTimeout()) {
                throw new FTPServiceException("file retrieval failed");
            }
            return retVal;
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
            throw new FTPServiceException(e);
        } finally {
            closeStream(local);
            closeStream(input);
            if (pwd != null) {
                try {
                    ftp.changeWorkingDirectory(pwd);
                } catch (IOException e) {
                    log.error(e.getLocalizedMessage(), e);
                }
            }
        }
    }

    /**
     *
     */
    public void completePendingCommand() {
        if (!completePendingCommandWithTimeout()) {
            log.error("file retrieval failed");
        }
    }

    /**
     *
     * @return true, if the server reported a successful completion
     */
    private boolean completePendingCommandWithTimeout() {
        int timeout = 0;
        try {
            timeout = ftp.getSoTimeout();
            // A 10000 ms timeout is used while waiting for the final reply, so a silent server
            // cannot block forever; the previous timeout is restored in finally.
            ftp.setSoTimeout(10000); // 10 sec timeout limit
                                        // instead of default infinite
            return ftp.completePendingCommand();
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
            return false;
        } finally {
            try {
                ftp.setSoTimeout(timeout);
            } catch (SocketException e) {
                log.error(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     *
     * @param closeable closeable
     */
    private void closeStream(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                log.error(e.getLocalizedMessage(), e);
            }
        }
    }


    /**
     *
     * @param serverPath serverPath
     * @param targetPath targetPath
     * @return retrieveFile
     * @throws FTPServiceException FTPServiceException
     */
    public File retrieveFile(String serverPath, String targetPath) throws FTPServiceException {
        return retrieveFile(serverPath, targetPath, null);
    }

    /**
     * List File's from current working Directory. If the parameter path is an existing directory, the files in this
     * directory are listed. If the parameter path is a file, then only the name of the file is returned.
     * @param path FTP Host path
     * @return a list of files contained in the given path
     * @throws FTPServiceException FTPServiceException
     */
    public FTPServiceFile[] listFiles(String path) throws FTPServiceException {
        log.debug("listFiles " + path);
        List<FTPServiceFile> retVal = new LinkedList<FTPServiceFile>();
        try {
            // Every listed entry gets a synthetic parent named after the requested path, not a
            // parent read from the server.
            FTPFile root = new FTPFile();
            root.setName(path);
            FTPFile[] files = ftp.listFiles(path);
            log.debug("ftp server list files returned");
            if (files != null) {
                for (FTPFile file : files) {
                    FTPServiceFile ftpServiceFile = new FTPServiceFile(this, file);
                    ftpServiceFile.setParentFile(new FTPServiceFile(this, root));
                    retVal.add(ftpServiceFile);
                }
            }
            log.debug("list files of " + path + " returned " + retVal.size() + " files");
            return retVal.toArray(new FTPServiceFile[retVal.size()]);
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
            throw new FTPServiceException(e.getLocalizedMessage());
        }
    }

    /**
     *
     * @param directory directory
     * @return true, if changeWorkingDirectory
     * @throws FTPServiceException FTPServiceException
     */
    public boolean changeWorkingDirectory(File directory) throws FTPServiceException {
        // Only the last name element is used, so the change is relative to the current remote
        // directory.
        String dirname = directory.getName();
        return changeWorkingDirectory(dirname);
    }

    /**
     *
     * @param directory directory
     * @return true, if changeWorkingDirectory
     * @throws FTPServiceException FTPServiceException
     */
    public boolean changeWorkingDirectory(String directory) throws FTPServiceException {
        try {
            log.debug("changeWorkingDirectory " + directory);
            return ftp.changeWorkingDirectory(directory);
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            throw new FTPServiceException(e);
        }
    }

    /**
     * Creates an engine which parses the response to a LIST command.
     *
     * @return the engine, or null on I/O errors.
     * @throws IOException
     *             on I/O errors
     */
    public FTPListParseEngine initiateListParsing() throws IOException {
        try {
            // An I/O error is logged and null is returned instead of being thrown, despite the
            // declared exception.
            return ftp.initiateListParsing();
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     *
     * @return true, if changeToParentDirectory
     * @throws FTPServiceException FTPServiceException
     */
    public boolean changeToParentDirectory() throws FTPServiceException {
        try {
            return ftp.changeToParentDirectory();
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            throw new FTPServiceException(e);
        }
    }

    /**
     *
     * @return the current working directory
     * @throws FTPServiceException FTPServiceException
     */
    public String printWorkingDirectory() throws FTPServiceException {
        try {
            return ftp.printWorkingDirectory();
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
            throw new FTPServiceException(e);
        }
    }

    /**
     *
     * @throws IOException IOException
     */
    private void initFTPSettings() throws IOException {
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        if (ftpPassiveModeEnabled == true) {
            ftp.enterLocalPassiveMode();
        } else {
            ftp.enterLocalActiveMode();
        }
    }

    /**
     *
     * @param user user
     * @param password password
     * @throws IOException IOException
     */
    private void login(String user, String password) throws IOException {
        // A rejected login logs out, logs an error and raises an IOException, so login()
        // does not return normally while not authenticated.
        if (!ftp.login(user, password)) {
            ftp.logout();
            String msg = "FTP server refused connection.";
            log.error(msg);
            throw new IOException(msg);
        }
    }

    /**
     *
     * @param host host
     * @param port port
     * @throws IOException IOException
     * @throws FTPServiceException FTPServiceException
     */
    private void connect(String host, int port) throws IOException, FTPServiceException {
        try {
            ftp.connect(host, port);
            int reply = ftp.getReplyCode();
            // Any reply other than 2xx after connecting counts as refusal, and the socket is
            // closed before the exception is thrown.
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftp.disconnect();
                String msg = "FTP server refused connection.";
                log.error(msg);
                throw new FTPServiceException(msg);
            }
        }
        catch (IOException e) {
            // On an I/O error a half-open connection is closed before the original exception is
            // rethrown.
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                }
                catch (IOException f) {
                    log.error(e.getLocalizedMessage(), e);
                }
            }
            throw e;
        }
    }


    /* (non-Javadoc)
     * @see de.zalrono.ftp.FTPService#logout()
     */
    public void logout() throws FTPServiceException {
        try {
            if (ftp != null && ftp.isConnected()) {
                ftp.logout();
                log.debug("logout from " + host);
            }
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
            throw new FTPServiceException(e.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see de.zalrono.ftp.FTPService#disconnect()
     */
    public void disconnect() throws FTPServiceException {
        try {
            if (ftp != null) {
                ftp.disconnect();
                log.info("disconnect from ftp server " + host);
            }
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
            throw new FTPServiceException(e.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see de.zalrono.ftp.FTPService#mkdir(java.lang.String)
     */
    public void mkdir(String pathname) throws FTPServiceException {
        try {
            if (log.isDebugEnabled()) {
                // The result is discarded; this call only sends a PWD command while debug logging
                // is on.
                printWorkingDirectory();
                String msg = String.format("mkdir %s...", pathname);
                log.debug(msg);
            }
            // An existing directory is not an error, so mkdir can be repeated safely.
            if (isExistingDirectory(pathname) == false) {
                int reply = ftp.mkd(pathname);
                if (FTPReplyCodes.isSucess(reply) == false) {
                    String replyMsg = FTPReplyCodes.getMessage(reply);
                    throw new FTPServiceException("make directory " + pathname + ": " + replyMsg, reply);
                } else {
                    if (log.isDebugEnabled()) {
                        log.debug("make directory " + pathname + ": " + reply);
                    }
                }
            }
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
            throw new FTPServiceException(e.getMessage());
        }
    }

    /**
     *
     * @param pathname pathname
     * @return true, if isExistingDirectory
     * @throws FTPServiceException FTPServiceException
     * @throws IOException IOException
     */
    private boolean isExistingDirectory(String pathname) throws FTPServiceException, IOException {
        // The test works by trying to change into the path and then returning to the saved
        // directory.
        String pwd = printWorkingDirectory();
        boolean retVal = changeWorkingDirectory(pathname);
        // restore working directory
        changeWorkingDirectory(pwd);
        return retVal;
    }

    /**
     *
     * @param pathname pathname
     * @throws FTPServiceException FTPServiceException
     */
    public void removeDirectory(String pathname) throws FTPServiceException {
        try {
            if (log.isDebugEnabled()) {
                printWorkingDirectory();
                String msg = String.format("removeDirectory %s...", pathname);
                log.debug(msg);
            }
            boolean retVal = ftp.removeDirectory(pathname);
            if (retVal == false) {
                throw new FTPServiceException("remove directory " + pathname + " failed");
            }
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
            throw new FTPServiceException(e.getMessage());
        }
    }

    /**
     *
     * @param source source
     * @param dest dest
     * @throws FTPServiceException FTPServiceException
     */
    public void copyFileToDirectory(File source, String dest) throws FTPServiceException {
        try {
            boolean skip = false;
            FTPFile[] files = ftp.listFiles(dest);
            // The file is skipped when the remote size equals the local length; a different file
            // of the same size is also skipped.
            if (files != null && files.length > 0 && files[0] != null) {
                skip = (files[0].getSize() == source.length()) ? true : false;
            }
            if (skip) {
                if (log.isInfoEnabled()) {
                    String msg = String.format("skip file %s", source.getName());
                    log.info(msg);
                }
            } else {
                FileInputStream sourceStream = new FileInputStream(source);
                try {
                    boolean success = ftp.storeFile(dest, sourceStream);
                    if (success == false) {
                        throw new FTPServiceException("store file " + source.getName() + " to " + dest + ": failed");
                    } else {
                        log.info("store file " + source.getName() + " to " + dest + ": ok");
                    }
                } finally {
                    sourceStream.close();
                }
            }
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
            // A CopyStreamException wraps the underlying I/O failure, which is logged separately
            // so its cause is kept.
            if (e instanceof CopyStreamException ) {
                CopyStreamException cex = (CopyStreamException) e;
                if (null != cex.getIOException()) {
                    log.error("Nested IOException is: " + cex.getLocalizedMessage(), cex.getIOException());
                }
            }
            throw new FTPServiceException(e.getMessage());
        }
    }

    /**
     *
     * @param source source directory
     * @param dest target directory (must exist)
     * @throws FTPServiceException
     */
    public void copyDirectoryToDirectory(File source, String dest) throws FTPServiceException {
        // Subdirectories are created before they are recursed into, because copyFileToDirectory
        // expects the target directory to exist.
        File[] files = source.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    copyFileToDirectory(file, dest + "/" + file.getName());
                } else if (file.isDirectory()) {
                    String subDest = dest + "/" + file.getName();
                    mkdir(subDest);
                    copyDirectoryToDirectory(file, subDest);
                }
            }
        }
    }

    /**
     *
     * @param remote pathname
     * @return InputStream
     * @throws IOException IOException
     */
    public InputStream retrieveFileStream(String remote) throws IOException {
        return ftp.retrieveFileStream(remote);
    }

    /**
     *
     * Returns an array of names of files in a given file path.
     *
     * Important: Since each filename should correspond to an individual list
     * element, the server should return a list in which the filenames are not
     * concatenated by the space character. If you wish to deal with file names
     * containing one or more leading or trailing spaces in their names,
     * consider using the listFiles() methode.
     *
     * @param path  The file path to query.
     * @return The array of names of files in the given file path.
     *              The array will be zero-length if no files are found, or
     *              null if the FTP command returns an error.
     * @throws IOException
     *             on I/O errors
     * @see org.apache.commons.net.ftp.FTPClient#listNames(java.lang.String) FTPClient.listNames(String)
     *
     */
    public String[] listNames(String path) throws IOException {
        return ftp.listNames(path);
    }

    /**
     * @see FTPClient#setListHiddenFiles(boolean)
     *
     * @param listHiddenFiles listHiddenFiles
     */
    public void setListHiddenFiles(boolean listHiddenFiles) {
        ftp.setListHiddenFiles(listHiddenFiles);
    }

    /**
     * Creates an engine which parses a stream provided by the given pathname.
     * @param pathname The file name to be listed, or empty if the current working directory should be listed.
     * @throws IOException on I/O errors
     * @return the engine.
     * @see    org.apache.commons.net.ftp.FTPFileEntryParser FTPFileEntryParser
     * @see    org.apache.commons.net.ftp.FTPClientConfig FTPClientConfig
     */
    public FTPListParseEngine initiateListParsing(String pathname) throws IOException {
        return ftp.initiateListParsing(pathname);
    }

    /**
     * Creates an engine which parses the response to a listInfo command.
     * The parser is resolved from the given key and must implement the
     * {@link org.apache.commons.net.ftp.FTPFileEntryParser FTPFileEntryParser} interface.
     *
     * @param parserKey a key used to resolve the parser classname.
     * @param pathname the file name to be listed, or empty if the current working directory should be listed
     * @return the engine.
     * @throws IOException
     */
    public FTPListParseEngine initiateListParsing(String parserKey, String pathname) throws IOException {
        return ftp.initiateListParsing(parserKey, pathname);
    }

    /**
     *
     * @param ftpListParseEngine ftpListParseEngine
     * @return ftpServiceFiles
     * @throws IOException IOException
     */
    public FTPServiceFile[] getFiles(FTPListParseEngine ftpListParseEngine) throws IOException {
        FTPFile[] ftpFiles = ftpListParseEngine.getFiles();
        // The result array is indexed in the order the engine returned the entries.
        FTPServiceFile[] ftpServiceFiles = new FTPServiceFile[ftpFiles.length];
        int index = 0;
        for (FTPFile file : ftpFiles) {
            ftpServiceFiles[index++] = new FTPServiceFile(this, file);
        }
        return ftpServiceFiles;
    }

    /**
     *
     * @param timeout timeout
     * @throws SocketException SocketException
     */
    public void setSoTimeout(int timeout) throws SocketException {
        ftp.setSoTimeout(timeout);
    }

    /**
     *
     * @return soTimeout
     * @throws SocketException SocketException
     */
    public int getSoTimeout() throws SocketException {
        return ftp.getSoTimeout();
    }

    /**
     *
     * @return FTPClient
     */
    protected abstract FTPClient createFTP();

    /**
     *
     * @return host
     */
    public String getHost() {
        return host;
    }

    /**
     *
     * @return user
     */
    public String getUser() {
        return user;
    }

    /**
     *
     * @return password
     */
    public String getPassword() {
        return password;
    }

    /**
     *
     * @return true, if ftpPassiveModeEnabled
     */
    public boolean isFtpPassiveModeEnabled() {
        return ftpPassiveModeEnabled;
    }

    /**
     * Remove a file from the FTP server
     *
     * @param pathname FTP path to the file
     * @param filename filename to delete
     * @throws FTPServiceException
     * @see de.zalrono.ftp.FTPService#delete(java.lang.String, java.lang.String)
     */
    public void delete(String pathname, String filename) throws FTPServiceException {
        if (log.isDebugEnabled()) {
            String msg = String.format("removing file %s/%s from server %s started",
                    pathname, filename, host);
            log.debug(msg);
        }
        // The connection and arguments are checked before any command is sent to the server.
        if (!ftp.isConnected()) {
            throw new FTPServiceException("no connection to ftp client found");
        }
        if (null == pathname || "".equals(pathname)) {
            throw new FTPServiceException("Invalid pathname");
        }
        if (null == filename || "".equals(filename)) {
            throw new FTPServiceException("Invalid filename");
        }
        try {
            if (!ftp.changeWorkingDirectory(pathname) || !ftp.deleteFile(filename)) {
                throw new FTPServiceException("Error while deleting file");
            }
            // After deleting, the working directory is changed to File.pathSeparator, which is a
            // platform separator string and not a root path.
            ftp.changeWorkingDirectory(File.pathSeparator);
        } catch (IOException ex) {
            throw new FTPServiceException("Error while deleting file", ex);
        }
    }
}
