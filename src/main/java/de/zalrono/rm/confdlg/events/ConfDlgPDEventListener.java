package de.zalrono.rm.confdlg.events;

import de.zalrono.rm.confdlg.components.IPDSelectionHandler;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

/**
 * 
 * Listener for application events.
 * @see event dispatch mechanism in {@link ConfDlgPageDescriptor}
 * @see {@link PDSelectionEvent}
 * @see {@link PDChangeEvent}
 * @see {@link InstanceEvent}
 * 
 *
 */
public class ConfDlgPDEventListener implements ApplicationListener {
	
	/**
	 * instance of {@link IPDSelectionHandler} to be notified on the event occurance
	 */
	private IPDSelectionHandler selectionHandler;

	/**
	 * notifies an instance of {@link IPDSelectionHandler} on instances of
	 * {@link PDSelectionEvent} and {@link PDChangeEvent}
	 * 
	 * {@inheritDoc}
	 */
	public void onApplicationEvent(ApplicationEvent event) {
		
		// With no handler set, every event is ignored; the casts below rely on PDSelectionEvent
		// and PDChangeEvent always carrying a ConfDlgPageDescriptor as source.
		if (selectionHandler != null) {
			if (event instanceof PDSelectionEvent)
				selectionHandler.handlePDSelection((ConfDlgPageDescriptor) event
						.getSource());
			else if (event instanceof PDChangeEvent)
				selectionHandler.handlePDChange((ConfDlgPageDescriptor) event
						.getSource());
			else if (event instanceof InstanceEvent)
				selectionHandler.handleInstanceEvent((InstanceEvent) event);
			else if (event instanceof ParamEvent) {
				// ParamEvents reach only handlers that also implement ParamEventListener; others
				// never see them.
				if (selectionHandler instanceof ParamEventListener)
					((ParamEventListener) selectionHandler)
							.handleParamEvent((ParamEvent) event);
			}
		}
		
	}

	/**
	 * sets an instance of {@link IPDSelectionHandler}
	 */
	public void setSelectionHandler(IPDSelectionHandler selectionHandler) {
		this.selectionHandler = selectionHandler;

	}

}
