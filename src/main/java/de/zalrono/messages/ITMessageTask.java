/*
 * Declares a task that can be cancelled, marked deleted and described, can show its result, and
 * notifies registered listeners.
 */
package de.zalrono.messages;

public interface ITMessageTask {

    void setDeleted(final boolean isDeleted);

    boolean isCancellable();

    void setCanceled();

    String getDescription();

    void showResult();

    void addMessageTaskListener(ITMessageTaskListener listener);

    void removeMessageTaskListener(ITMessageTaskListener listener);
}
