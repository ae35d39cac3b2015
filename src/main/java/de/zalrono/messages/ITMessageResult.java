package de.zalrono.messages;

/**
 * Implement MessageResult
 * 
 */
public interface ITMessageResult {

    /**
     * If an error thrown, get it
     *
     * @return The thrown error
     */
    Throwable getError();

    /**
     * If an error message a available, get it
     *
     * @return The error message
     */
    String getErrorMessage();

    /**
     * Check if operation was successful
     * @return True if okay
     */
    boolean isSuccessFull();


    /**
     * Check if operation was cancelled
     * @return True if cancelled
     */
    boolean isCancelled();

    /*
     * If a task was acknowledged by the user - this method returns true. See setAcknowledged to check.
     */
    boolean isAcknowledged();

    /*
     * Change the value for acknowledged.
     */
    void setAcknowledged(boolean acknowledged);

    /**
     * Get the message text from this result node
     * @return The message text
     */
    String getMessage();


}
