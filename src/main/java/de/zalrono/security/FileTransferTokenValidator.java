/*
 * Accepts a candidate token only when its user equals the system token's user and its time exactly
 * equals the system's actual or previous time. Every other case logs a warning and returns false.
 * Age is not checked here; it is handled when the system token is refreshed.
 */
package de.zalrono.security;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileTransferTokenValidator {

    private static final Log log = LogFactory.getLog(FileTransferTokenValidator.class);


    /**
     * Reference token whose two times form the set of accepted passwords.
     */
    private FileTransferToken systemToken;


    public FileTransferTokenValidator(FileTransferToken systemToken) {
        this.systemToken = systemToken;

    }

    public boolean isValidToken(FileTransferToken token) {
        boolean retVal = false;
        if (log.isDebugEnabled()) {
            log.debug("system token = " + systemToken);
        }
        if (systemToken.getUser().equals(token.getUser())) {
            long actualSystemTokenTime = systemToken.getActualTokenTime();
            long previousSystemTokenTime = systemToken.getPreviousTokenTime();

            // Exact equality only, with no tolerance window around the stored times.
            if (actualSystemTokenTime == token.getActualTokenTime()) {
                retVal = true;
            } else if (previousSystemTokenTime == token.getActualTokenTime()) {
                retVal = true;
            } else {
                log.warn("token is not valid " + token);
            }

        } else {
            log.warn("system token user does not match current token user " +
                    token.getUser());
        }
        return retVal;
    }

}
