package de.zalrono.rm.confdlg.events;

/**
 * Instances of this event are being published in {@link ParamSetInstancePanel}.
 * 
 * 
 */
public class ParamSetInstanceEvent extends AbstractConfDlgEvent {

	public static enum EventType {
		ADD, REMOVE, SAVE
	};
	
	// the id of the selected instance
	private int instanceID = Integer.MIN_VALUE;

	// the type of the instance event
	private EventType type;
	
	// part part of the profile to be loaded
	private String templateName;
	
	// variable names to be used
	private String[] paramNames;
	
	
	/**
	 * @param source
	 * @param instanceID
	 * @param type
	 */
	public ParamSetInstanceEvent(Object source, EventType type, int instanceID,
			String templateName) {
		super(source);
		this.instanceID = instanceID;
		this.type = type;
		this.templateName = templateName;
	}

	/**
	 * Repeats the other constructor's assignments instead of chaining to it; a new field must be
	 * set in both.
	 */
	public ParamSetInstanceEvent(Object source, EventType type, int instanceID,
			String templateName, String[] paramNames) {
		super(source);
		this.instanceID = instanceID;
		this.type = type;
		this.templateName = templateName;
		this.paramNames = paramNames;
	}

	/**
	 * @return the type according {@link EventType}
	 */
	public EventType getType() {
		return type;
	}

	/**
	 * @return the instanceID
	 */
	public int getInstanceID() {
		return instanceID;
	}
	
	/**
	 * @return the templateType name
	 */
	public String getTemplateName() {
		return templateName;
	}

	/**
	 * @return the variable names
	 */
	public String[] getParamNames() {
		return paramNames;
	}

}
