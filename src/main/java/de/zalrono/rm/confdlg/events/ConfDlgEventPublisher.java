package de.zalrono.rm.confdlg.events;

import java.util.EventObject;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationEvent;

/**
 * Wrapper class for {@link ApplicationContext} to publish
 * {@link ConfgDlgPageDescriptor} related events via the correspondent
 * {@link ApplicationContext} instance.
 * 
 *
 */
public class ConfDlgEventPublisher implements ApplicationContextAware {
	
	private ApplicationContext applicationContext;

	/**
	 * {@inheritDoc}
	 */
	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	/**
	 * Publishes an event
	 * @param event the event to be published
	 */
	public void publishEvent(EventObject event ) {
		// Events are dropped silently until Spring has injected the context, and any EventObject
		// that is not an ApplicationEvent is also ignored.
		if (applicationContext != null && event instanceof ApplicationEvent) {
			applicationContext.publishEvent((ApplicationEvent) event);
		}
	}

}
