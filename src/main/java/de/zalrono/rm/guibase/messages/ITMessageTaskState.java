/*
 * Tracks one of four task states in a single field, starting idle. Each boolean setter moves to
 * its state on true and back to idle on false. So setBusy(false) also clears a finished or
 * cancelled state.
 */
package de.zalrono.rm.guibase.messages;

public class ITMessageTaskState
{
    public enum ITMessageStateValue {
        MESSAGE_IDLE, MESSAGE_BUSY, MESSAGE_FINISHED, MESSAGE_CANCELLED
    };

    private ITMessageStateValue messageState = ITMessageStateValue.MESSAGE_IDLE;

    public ITMessageStateValue getMessageState()
    {
        return messageState;
    }

    public void setMessageState(ITMessageStateValue messageState)
    {
        this.messageState = messageState;
    }

    public boolean isBusy()
    {
        return ITMessageStateValue.MESSAGE_BUSY.equals(messageState);
    }

    public void setFinished(boolean finished)
    {
        if (finished) {
            messageState = ITMessageStateValue.MESSAGE_FINISHED;
        } else {
            messageState = ITMessageStateValue.MESSAGE_IDLE;
        }
    }

    public void setBusy(boolean busy)
    {
        if (busy) {
            messageState = ITMessageStateValue.MESSAGE_BUSY;
        } else {
            messageState = ITMessageStateValue.MESSAGE_IDLE;
        }
    }

    public void setCancelled(boolean cancelled)
    {
        if (cancelled) {
            messageState = ITMessageStateValue.MESSAGE_CANCELLED;
        } else {
            messageState = ITMessageStateValue.MESSAGE_IDLE;
        }
    }

    public boolean isFinished()
    {
        // Cancelled counts as finished. After setCancelled(true), both isCanceled and isFinished
        // return true, and isBusy returns false.
        return ITMessageStateValue.MESSAGE_FINISHED.equals(messageState) || isCanceled();
    }

    public boolean isCanceled()
    {
        return ITMessageStateValue.MESSAGE_CANCELLED.equals(messageState);
    }

}
