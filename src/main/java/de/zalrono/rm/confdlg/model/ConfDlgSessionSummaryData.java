/*
 * Carries one session's summary for display (title, tooltip, origin, status and instance number)
 * together with its instance-list descriptor. That descriptor supplies the type, the icon and the
 * session's own page descriptor, so setDescriptor must run before those getters.
 */
package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;

/**
 * Zusammenfassende Informationen über eine Session.
 */
public class ConfDlgSessionSummaryData {
	private ConfDlgPageDescriptor descriptor;
	private int instanceID;
	private String title;
	private String origin;
	private String toolTip;
	private ConfDlgPageStatus status;

	/**
	 * @return Name der Session
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return Instanz-ID einer Session.
	 */
	public int getInstanceID() {
		return instanceID;
	}
	
	/**
	 * @return true Indiziert dass die Session zum Profil gehört.
	 */
	public boolean isProfileSession() {
		// Only the exact, case-sensitive origin "profile" counts; a null origin gives false.
		return ("profile".equals(origin));
	}

	/**
	 * @return Name der Session in Plain - Text.
	 */
	public String getToolTip() {
		return toolTip;
	}

	public ConfDlgPageStatus getStatus() {
		return status;
	}

	public void setInstanceID(int instanceID) {
		this.instanceID = instanceID;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}

	public void setStatus(ConfDlgPageStatus status) {
		this.status = status;
	}

	public ConfDlgPageDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * Deskriptor der Instanz-Liste.
	 * @param descriptor
	 */
	public void setDescriptor(ConfDlgPageDescriptor descriptor) {
		// Rejects any descriptor that is not an instance list; a null argument fails with a
		// NullPointerException before the check.
		if (!descriptor.isInstanceList()) {
			throw new IllegalArgumentException("INTERNAL ERROR !!! descriptor "
					+ descriptor.getId() + " is not an instance list");
		}
		this.descriptor = descriptor;
	}

	public String getInstanceType() {
		return descriptor.getInstanceType();
	}

	public String getIconId() {
		return descriptor.getIconId();
	}

	public ConfDlgPageDescriptor getSessionPageDescriptor()	throws ConfDlgPageDescriptorException {
		// The instance page list is requested first and its result discarded; the page for this
		// session's instance ID is looked up afterwards.
		descriptor.getInstancePageList();
		return descriptor.getDescriptor4Instance(getInstanceID());
	}
}
