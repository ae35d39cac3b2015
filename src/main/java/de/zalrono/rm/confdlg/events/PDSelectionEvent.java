package de.zalrono.rm.confdlg.events;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import org.springframework.context.ApplicationEvent;

/**
 * 
 * An ApplicationEvent which will be supposed when the selected page descriptor
 * in the DetailsViewPanel is changing
 *
 */
public class PDSelectionEvent extends ApplicationEvent {
	
	/**
	 * Unlike the other events, this extends ApplicationEvent directly, yet the listener still
	 * casts its source to ConfDlgPageDescriptor.
	 */
	public PDSelectionEvent(ConfDlgPageDescriptor source) {
		super(source);
	}
	
}
