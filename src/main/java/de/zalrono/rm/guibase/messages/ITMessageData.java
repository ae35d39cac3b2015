/*
 * Contract for a message row's display data: timestamp, text, progress indicator, and a task state
 * reached through the busy, finished and cancelled accessors.
 */
package de.zalrono.rm.guibase.messages;

public interface ITMessageData
{
    MessageProgressIndicator getMessageProgressIndicator();

    String getTimeStamp();

    void setTimeStamp(String timeStamp);

    ITMessageTaskState getMessageState();

    void setMessageState(ITMessageTaskState messageState);

    boolean isBusy();

    void setFinished(boolean finished);

    void setBusy(boolean busy);

    void setCancelled(boolean cancelled);

    String getMessageText();

    void setMessageText(String messageText);

    boolean isFinished();

    boolean isCanceled();
}
