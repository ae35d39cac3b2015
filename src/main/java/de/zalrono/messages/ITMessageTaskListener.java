package de.zalrono.messages;

/**
 * Implement to reveive mesages from an running task
 *
 */
public interface ITMessageTaskListener {

    /**
     * This method is called, when the task is finished
     *
     * @param result
     */
    void finished(boolean result);

    /**
     * Reports a description and a progress value while the task is running.
     */
    public void progressChanged(String description, float progress);

    public void canceled();
}
