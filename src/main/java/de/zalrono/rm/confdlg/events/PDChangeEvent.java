package de.zalrono.rm.confdlg.events;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

/**
 * 
 * An AppliocationEvent which will be supposed when in a Tree-Instance-Panel 
 * the model will be changed, i.e. by the add- or remove-events.
 * @see {@link InstanceTreePanel}
 * @see {@link DSATreeModel}
 * 
 *
 */
public class PDChangeEvent extends AbstractConfDlgEvent {
	
	/**
	 * The source is typed as a page descriptor because ConfDlgPDEventListener casts getSource() to
	 * ConfDlgPageDescriptor.
	 */
	public PDChangeEvent(ConfDlgPageDescriptor source) {
		super(source);
	}
	
}
