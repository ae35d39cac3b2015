package de.zalrono.setup.param;

/**
 * Immutable holder for a template name, instance id and GUID, all set once in the constructor and
 * only read through the getters.
 */
public class SavedInstances {
	
	private String templateName;
	private int instId;
	private String guid;
	
	public SavedInstances(String templateName, int instID, String guid) {
		super();
		this.templateName = templateName;
		this.instId = instID;
		this.guid = guid;
	}

	public String getTemplateName() {
		return templateName;
	}

	public int getInstId() {
		return instId;
	}

	public String getGuid() {
		return guid;
	}
}
