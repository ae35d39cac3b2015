/*
 * Holds the display state of one message row: a timestamp, a text, a task state and an 18x18
 * progress indicator created along with the bean. The busy, finished and cancelled accessors all
 * delegate to the one ITMessageTaskState, so setting one of those states replaces any other.
 */
package de.zalrono.rm.guibase.messages;

import java.awt.Dimension;

public class ITMessageBean
    implements ITMessageData
{
    private String timeStamp;

    /**
     * Starts idle. Replacing it through setMessageState sends all later state calls to the new
     * object.
     */
    private ITMessageTaskState messageState = new ITMessageTaskState();

    private MessageProgressIndicator busyLabel;

    /**
     * Starts empty, not null, so getMessageText never returns null unless null is set.
     */
    private String messageText = "";

    public ITMessageBean()
    {
        busyLabel = new MessageProgressIndicator(new Dimension(18, 18));
        // Opaque, so the indicator paints its own background.
        busyLabel.setOpaque(true);
    }

    public MessageProgressIndicator getMessageProgressIndicator()
    {
        return busyLabel;
    }

    public String getTimeStamp()
    {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public ITMessageTaskState getMessageState()
    {
        return messageState;
    }

    public void setMessageState(ITMessageTaskState messageState)
    {
        this.messageState = messageState;
    }

    public boolean isBusy()
    {
        return messageState.isBusy();
    }

    public void setFinished(boolean finished)
    {
        messageState.setFinished(finished);
    }

    public void setBusy(boolean busy)
    {
        messageState.setBusy(busy);
    }

    public void setCancelled(boolean cancelled)
    {
        messageState.setCancelled(cancelled);
    }

    public String getMessageText()
    {
        return messageText;
    }

    public void setMessageText(String messageText)
    {
        this.messageText = messageText;
    }

    public boolean isFinished()
    {
        return messageState.isFinished();
    }

    public boolean isCanceled()
    {
        return messageState.isCanceled();
    }

}
