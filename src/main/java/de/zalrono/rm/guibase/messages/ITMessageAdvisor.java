/*
 * Gives access to a message's result, its display data and its task.
 */
package de.zalrono.rm.guibase.messages;

import de.zalrono.messages.ITMessageResult;
import de.zalrono.messages.ITMessageTask;

public interface ITMessageAdvisor
{

    ITMessageResult getMessageResult();

    ITMessageData getMessageData();

    ITMessageTask getMessageTask();

}
