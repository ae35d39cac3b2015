package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import javax.swing.Icon;

/**
 * Encapsulates the summary information for a page instance
 */
public class ConfDlgSessionDescriptor {

	private ConfDlgPageDescriptor descriptor;
	
	public ConfDlgSessionDescriptor(ConfDlgPageDescriptor descriptor) {
		this.descriptor = descriptor;
	}
	
	
	/**
	 * All accessors pass straight through to the wrapped page descriptor.
	 */
	public String getType() {
		return descriptor.getInstanceType();
	}

	public String getName() {
		return descriptor.getDisplayName();
	}

	public Icon getIcon() {
		return descriptor.getLargeIcon();
	}
	
	public String getIconId() {
		return descriptor.getIconId();
	}
	
	public ConfDlgPageDescriptor getPageDescriptor() {
		return descriptor;
	}
	
	/**
	 * A profile instance?
	 * @return true for a profile, false else.
	 */
	public boolean isProfileSession() {
		return descriptor.isProfileInstance();
	}
}
