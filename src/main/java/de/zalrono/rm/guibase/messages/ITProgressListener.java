package de.zalrono.rm.guibase.messages;

import java.util.EventListener;

/**
 * Listener Interface for the progress of an asynchronous process executed in a
 * WorkerThread.
 * 
 * 
 */
public interface ITProgressListener 
	extends EventListener 
{

    /**
     * Events come in order: started, any number of increments, then ended.
     */
    void progressStarted(ITProgressEvent event);

    void progressEnded(ITProgressEvent event);

    void progressIncremented(ITProgressEvent event);

}
