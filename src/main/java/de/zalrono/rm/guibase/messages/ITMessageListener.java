package de.zalrono.rm.guibase.messages;

import java.util.EventListener;

/**
 * Listener Interface für Message Events, die von den laufenden asynchronen
 * Task/WorkerThread erzeugt werden.
 * 
 */
public interface ITMessageListener 
	extends EventListener 
{

    /**
     * sent to registered listeners if a message come from a running asynchronous
     * task represented by the WorkerThread
     * 
     * @param event
     * the <code>ITMessageEvent</code> wrapping the message
     */
    void message(ITMessageEvent event);

}
