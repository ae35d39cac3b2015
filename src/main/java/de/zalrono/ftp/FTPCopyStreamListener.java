package de.zalrono.ftp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.io.CopyStreamEvent;
import org.apache.commons.net.io.CopyStreamListener;

/**
 * Listens for notification of the progress of copying a stream.
 *
 */
public class FTPCopyStreamListener implements CopyStreamListener {

    private static final Log log = LogFactory.getLog(FTPCopyStreamListener.class);


    /**
     * Called to indicate that transfer of a block of data has occurred.
     *
     * @param bytesTransferred bytesTransferred
     * @param totalBytesTransferred totalBytesTransferred
     * @param streamSize streamSize
     */
    public void bytesTransferred(long totalBytesTransferred, int bytesTransferred, long streamSize) {
    }

    /*
     * (non-Javadoc)
     * @see org.apache.commons.net.io.CopyStreamListener#bytesTransferred(org.apache.commons.net.io.CopyStreamEvent)
     */
    /**
     *
     * @param event event
     */
    public void bytesTransferred(CopyStreamEvent event) {
        // Each event is logged at debug level; the three-argument overload does nothing.
        log.debug(event);
    }

}
