package de.zalrono.messages;

/**
 * Implement this interface to provide a message result as task result
 */
public interface ITMessageTableResultProvider {

    /**
     * May stand in for a task's result in a message table.
     */
    ITMessageResult getResult();
}
