/*
 * Concrete FTP service that overrides the createFTP hook declared by AbstractFTPService and
 * returns a plain commons-net FTPClient. That client keeps the default socket factory, so it opens
 * direct sockets rather than going through ITProxySocketFactory.
 */
package de.zalrono.ftp;

import de.zalrono.util.FTPParamsHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTPClient;

public class FTPServiceImpl extends AbstractFTPService implements FTPService
{
    private static final Log log = LogFactory.getLog( FTPServiceImpl.class );

    public FTPServiceImpl( FTPParamsHandler ftpParamsHandler )
    {
        super( ftpParamsHandler );
    }

    /**
     * isTargetFtp is passed on to the superclass unchanged.
     */
    public FTPServiceImpl( boolean isTargetFtp, FTPParamsHandler ftpParamsHandler )
    {
        super( isTargetFtp, ftpParamsHandler );
    }

    @Override
    protected FTPClient createFTP()
    {
        return new FTPClient();
    }

}
