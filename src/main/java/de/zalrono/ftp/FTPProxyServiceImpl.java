/*
 * Supplies the FTP service with a client that connects through a proxy whose host, port,
 * credentials and type are read from the parameter handler. Both constructors let the superclass
 * set the server and login values first and then read the proxy settings. The superclass calls
 * createFTP during login, so the proxy fields are set before any connection.
 */
package de.zalrono.ftp;

import de.zalrono.util.FTPParamsHandler;

import org.apache.commons.net.ftp.FTPClient;

/**
 * FTPProxyServiceImpl.
 */
public class FTPProxyServiceImpl extends AbstractFTPService implements FTPService {

    private String proxyHost;

    private int proxyPort;

    private String proxyUser;

    private String proxyPass;

    private FTPProxyType proxyType;

    /**
     *
     * @param ftpParamsHandler ftpParamsHandler
     */
    public FTPProxyServiceImpl(FTPParamsHandler ftpParamsHandler) {
        super(ftpParamsHandler);
        setProxyParameter(ftpParamsHandler);
    }

    /**
     * FTPProxyServiceImpl.
     *
     * @param isTargetFtp isTargetFtp
     * @param ftpParamsHandler ftpParamsHandler
     */
    public FTPProxyServiceImpl(boolean isTargetFtp, FTPParamsHandler ftpParamsHandler) {
        super(isTargetFtp, ftpParamsHandler);
        setProxyParameter(ftpParamsHandler);
    }

    /**
     *
     * @param ftpParamsHandler ftpParamsHandler
     */
    private void setProxyParameter(FTPParamsHandler ftpParamsHandler) {
        this.proxyHost = ftpParamsHandler.getProxyHost();
        this.proxyPort = ftpParamsHandler.getProxyPort();
        this.proxyUser = ftpParamsHandler.getProxyUser();
        this.proxyPass = ftpParamsHandler.getProxyPass();
        String proxyTypeAsString = ftpParamsHandler.getProxyType();
        // A name that matches no constant falls back to SOCKS after the error is logged.
        proxyType = FTPProxyType.parseName(proxyTypeAsString);
    }

    /* (non-Javadoc)
     * @see de.zalrono.ftp.AbstractFTPService#createFTP()
     * @return ITFTPProxyClient
     */
    @Override
    protected FTPClient createFTP() {
        // Proxy credentials are passed only when both user and password are set; otherwise the
        // client is built without them.
        if (this.proxyUser != null && this.proxyPass != null) {
            return new ITFTPProxyClient(this.proxyHost, this.proxyPort, this.proxyUser, this.proxyPass, proxyType);
        } else {
            return new ITFTPProxyClient(this.proxyHost, this.proxyPort, proxyType);
        }
    }
}
