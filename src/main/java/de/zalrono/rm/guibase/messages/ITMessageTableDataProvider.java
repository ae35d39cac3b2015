/*
 * Supplies the display data for one row of the message table.
 */
package de.zalrono.rm.guibase.messages;

public interface ITMessageTableDataProvider
{
    ITMessageData getMessageData();
}
