package de.zalrono.rm.confdlg.events;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

/**
 * 
 * This class represents an instance event which will be instantiated during
 * executing instance related operations (ADD, REMOVE, MODIFY, SELECT, SAVE) on
 * other instances or on the instance list itself.
 * 
 * 
 */
public class InstanceEvent extends AbstractConfDlgEvent {

	public static enum InstanceEventType {
		ADD, MODIFY, REMOVE, SELECT, SAVE
	};

	// the id of the selected instance
	private int instanceID = Integer.MIN_VALUE;

	// the type of the instance event
	private InstanceEventType type;

	// the descriptor of selected instance
	private ConfDlgPageDescriptor descriptor;
	
	/**
	 * Stays null when the three-argument constructor is used, so callers must check before reading
	 * it.
	 */
	private String[] paramNames;


	
	public InstanceEvent(Object source, int instanceID,
			InstanceEventType type, String[] paramNames) {
		// Chains to the three-argument form so that source, id and type are set in one place.
		this(source, instanceID, type);
		this.paramNames = paramNames;
	}

	public InstanceEvent(Object source, int instanceID,
			InstanceEventType type) {
		super(source);
		this.instanceID = instanceID;
		this.type = type;
	}

	/**
	 * @return the type according the enumeration {@link InstanceEventType}
	 */
	public InstanceEventType getType() {
		return type;
	}

	/**
	 * @return the selected instance id
	 */
	public int getInstanceID() {
		return this.instanceID;
	}

	/**
	 * sets the selected instance id
	 */
	public void setInstanceID(int instanceID) {
		this.instanceID = instanceID;
	}

	/**
	 * sets the {@link ConfDlgPageDescriptor} for the event's instance
	 */
	public void setPageDescriptor(ConfDlgPageDescriptor descriptor) {
		// The descriptor is not set by any constructor; it stays null until this is called.
		this.descriptor = descriptor;
	}

	/**
	 * @return the instance's {@link ConfDlgPageDescriptor}
	 */
	public ConfDlgPageDescriptor getPageDescriptor() {
		return descriptor;
	}
	
	/**
	 * @return the <code>paramNames</code>
	 */
	public String[] getParamNames() {
		return paramNames;
	}



}
