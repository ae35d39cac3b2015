/*
 * Decides whether a user name and password pair is the license transfer login, with a password
 * that must be a millisecond timestamp written as a decimal string. The stored system token is
 * loaded through a FileTransferTokenPersistence. If the token is unset or older than half an hour,
 * it is refreshed and saved back. It is then passed to FileTransferTokenValidator, which accepts
 * the password if it equals either the current or the previous stored time. The nested builder
 * copies a token and changes its times, because the token has no setters.
 */
package de.zalrono.security;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Represents the file transfer token that can be generated and verified
 * against. The token represents a username and a token that together grant
 * access to the system.
 */
public class FileTransferToken {

    private static final Log log = LogFactory.getLog(FileTransferToken.class);

    public static final String LICENSE_TRANSFER_USER = "licensetransfer";

    /**
     * Shared token with a null user and both times at -1.
     */
    public static final FileTransferToken NOT_INITIALIZED_TOKEN =
            new FileTransferToken();

    /**
     * 1/2 hour
     */
    private static long TOKEN_DURATION_TIME_MS = 30 * 60 * 1000L;

    /**
     * Marks a time as never set; isNotInitialized checks only the actual time against it.
     */
    private static final long NOT_INITIALIZED_TIME = -1L;

    private String user;

    private long actualTokenTime = NOT_INITIALIZED_TIME;

    private long previousTokenTime = NOT_INITIALIZED_TIME;

    private FileTransferTokenPersistence persistence;

    public FileTransferToken() {
        this(null, NOT_INITIALIZED_TIME, NOT_INITIALIZED_TIME);
    }

    public FileTransferToken(String user, long time) {
        this(user, time, NOT_INITIALIZED_TIME);
    }

    public FileTransferToken(String user, long actualTokenTime, long
            previousTokenTime) {
        this.user = user;
        this.actualTokenTime = actualTokenTime;
        this.previousTokenTime = previousTokenTime;
    }

    public static FileTransferToken
    loadAndUpdateSystemTokenIfNecessary(
            FileTransferTokenPersistence persistence) {
        // Whatever persistence returns here becomes the base for the freshness checks below.
        FileTransferToken systemToken = persistence.loadFromPrefs();
        long now = now();
        // On first use both slots are set to now, so the previous slot also holds a real time and
        // validation can match either one.
        if (systemToken.isNotInitialized()) {
            log.info("file transfer token is not intialized yet");
            FileTransferTokenBuilder builder = FileTransferTokenBuilder
                    .fromToken(systemToken);
            builder.withActualTime(now).withPreviousTime(now);
            systemToken = builder.build();
            persistence.saveToPrefs(systemToken);
        } else if (!systemToken.isStillValid()) {
            log.info("actual file transfer token time is not valid: " +
                    systemToken.getActualTokenTime());
            FileTransferTokenBuilder builder = FileTransferTokenBuilder
                    .fromToken(systemToken);
            // Rotation keeps the old time one more period: with actual 1000000 and now 3000000
            // (2000000 ms apart, above 1800000), previous becomes 1000000 and actual becomes
            // 3000000, so password "1000000" is still accepted.
            builder.withPreviousTime(systemToken.getActualTokenTime())
                    .withActualTime(now);
            systemToken = builder.build();
            persistence.saveToPrefs(systemToken);
        }
        return systemToken;
    }

    public static boolean
    isFileTransferUser(String user, String password,
                       FileTransferTokenPersistence persistence) {
        try {
            // The user check comes first, so any other user returns false without touching
            // persistence.
            if (!isFileTransferUser(user)) {
                return false;
            }
            // A non-numeric password such as "abc" throws NumberFormatException, which the catch
            // below turns into false.
            long time = parseTokenToPassword(password);
            FileTransferToken token =
                    new FileTransferToken(user, time);
            // Loading can rotate and save the system token, so a login attempt may change the
            // stored times.
            FileTransferToken systemToken = loadAndUpdateSystemTokenIfNecessary
                    (persistence);
            FileTransferTokenValidator validator = new
                    FileTransferTokenValidator(systemToken);
            return validator.isValidToken(token);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static long parseTokenToPassword(String token) {
        return Long.parseLong(token);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private boolean isNotInitialized() {
        return actualTokenTime == NOT_INITIALIZED_TIME;
    }

    private boolean isStillValid() {
        long now = now();
        // The absolute value makes a stored time in the future count as valid too, as long as it
        // is less than 30 minutes away in either direction.
        long diff = Math.abs(now - actualTokenTime);
        return diff < TOKEN_DURATION_TIME_MS;
    }

    public String getUser() {
        return user;
    }

    /**
     * Yields the actual time as a decimal string, the same form parseTokenToPassword reads back.
     */
    public String getToken() {
        return Long.toString(actualTokenTime);
    }

    public long getActualTokenTime() {
        return actualTokenTime;
    }

    public long getPreviousTokenTime() {
        return previousTokenTime;
    }

    @Override
    public String toString() {
        return "FileTransferToken{" +
                "user='" + user + '\'' +
                ", actualTokenTime=" + actualTokenTime +
                ", previousTokenTime=" + previousTokenTime +
                '}';
    }

    /**
     * Used only inside this class to derive a changed copy of a stored token.
     */
    private static class FileTransferTokenBuilder {
        private String user;

        private long actualTokenTime = NOT_INITIALIZED_TIME;

        private long previousTokenTime = NOT_INITIALIZED_TIME;

        public FileTransferTokenBuilder withActualTime(long time) {
            actualTokenTime = time;
            return this;
        }

        public FileTransferTokenBuilder withPreviousTime(long time) {
            previousTokenTime = time;
            return this;
        }

        private FileTransferTokenBuilder withUser(String user) {
            this.user = user;
            return this;
        }

        public FileTransferToken build() {
            return new FileTransferToken(user, actualTokenTime, previousTokenTime);
        }

        /**
         * Copies user and both times so that callers override only the fields they set.
         */
        public static FileTransferTokenBuilder
        fromToken(FileTransferToken token) {
            FileTransferTokenBuilder builder = new
                    FileTransferTokenBuilder();
            builder.withActualTime(token.getActualTokenTime())
                    .withPreviousTime(token.getPreviousTokenTime())
                    .withUser(token.getUser());
            return builder;
        }
    }

    public static boolean isFileTransferUser(String user) {
        // Calling equals on the constant makes a null user give false.
        return LICENSE_TRANSFER_USER.equals(user);
    }
}
