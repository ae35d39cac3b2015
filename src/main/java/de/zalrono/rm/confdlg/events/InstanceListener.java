package de.zalrono.rm.confdlg.events;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.EventListener;

/**
 * Listener for {@link InstanceEvent}s.
 * @see {@link InstanceEvent#InstanceEvent(Object, int, InstanceEvent.InstanceEventType)}
 *
 */
public interface InstanceListener extends EventListener {

	/**
	 * is called by the {@link InstanceEvent} notificator for each listener
	 * registered at this classe's instance
	 */
	void instanceChanged(InstanceEvent event);
	
	/**
	 * returns the id of the current instance list
	 * @return the <code>id</code>
	 */
	public String getId();
	
	/**
	 * returns true if the listener represents an instance list
	 * and false otherwise
	 */
	public boolean isInstanceList();
	
	/**
	 * Returns a page descriptor for the instance of {@link ConfDlgPageDescriptor}
	 * with selected instanceId
	 * @param instanceId the instance ID
	 * @return <code>ConfDlgPageDescriptor</code> a descriptor for
	 * a specific instance
	 */
	public ConfDlgPageDescriptor getDescriptor4Instance(int instanceId) throws ConfDlgPageDescriptorException;
}
