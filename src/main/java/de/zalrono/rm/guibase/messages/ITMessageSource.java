package de.zalrono.rm.guibase.messages;

/**
 * Interface for MessageSource providing the register operations for 
 * the MessageListener. 
 * 
 */
public interface ITMessageSource 
{
    /**
     * Adds the specified {@code ITMessageListener} to receive events from
     * this component.
     * 
     * @param l
     * the {@code ITMessageListener} to be added
     */
    void addMessageListener(ITMessageListener l);

    /**
     * Removes the specified {@code ITMessageListener}, so that
     * it no longer receives events from this component.
     * 
     * @param l
     * the {@code ITMessageListener} to be removed
     */
    void removeMessageListener(ITMessageListener l);

    /**
     * Returns an array of all the {@code ITMessageListener}s added
     * to this component.
     * 
     * @return all of the component's {@code ITMessageListener}s or an empty
     * array if no message listeners are currently registered
     */
    ITMessageListener[] getMessageListeners();
}
