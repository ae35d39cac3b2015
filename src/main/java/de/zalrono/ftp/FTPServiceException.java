package de.zalrono.ftp;

/**
 * Failure of an FTPService operation, optionally with the FTP reply code of the server.
 */
public class FTPServiceException extends Exception {

    /**
     * Exceptions are serializable, and a fixed id keeps serialized instances readable as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The FTP reply code, or -1 if the failure has none.
     */
    private final int replyCode;

    /**
     *
     * @param message message
     */
    public FTPServiceException(String message) {
        super(message);
        // -1 means the failure has no server reply code, and callers of getReplyCode test for it.
        this.replyCode = -1;
    }

    /**
     *
     * @param message message
     * @param replyCode the FTP reply code of the server
     */
    public FTPServiceException(String message, int replyCode) {
        super(message);
        this.replyCode = replyCode;
    }

    /**
     *
     * @param cause cause
     */
    public FTPServiceException(Throwable cause) {
        super(cause);
        this.replyCode = -1;
    }

    /**
     *
     * @param message message
     * @param cause cause
     */
    public FTPServiceException(String message, Throwable cause) {
        super(message, cause);
        this.replyCode = -1;
    }

    /**
     *
     * @return the FTP reply code, or -1 if there is none
     */
    public int getReplyCode() {
        return replyCode;
    }
}
