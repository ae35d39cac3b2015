/*
 * Abstract Spring ApplicationEvent base that several dialog events in this package extend.
 */
package de.zalrono.rm.confdlg.events;

import org.springframework.context.ApplicationEvent;

/**
 * Superclass for {@link ConfDlgPageDescriptor} events.
 * 
 * 
 */
public abstract class AbstractConfDlgEvent extends ApplicationEvent {
	
	public AbstractConfDlgEvent(Object source) {
		// The source is passed through unchanged; a null source is rejected by EventObject.
		super(source);
	}

}
