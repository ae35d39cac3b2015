/*
 * Wraps a page descriptor as a tree node's user object and exposes its instance-free ID and its
 * display name; toString returns the display name, so the tree shows it as the node label.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

public class UserPagePermissionTreeNodeData  {

	private ConfDlgPageDescriptor pageDescriptor;
	
	public UserPagePermissionTreeNodeData(ConfDlgPageDescriptor pageDescriptor) {
		this.pageDescriptor = pageDescriptor;
		
	}
	
	
	public String getDescriptorID() {
		return pageDescriptor.getIdWithoutInstance();
	}
	
	
	public String getDisplayName() {
		return pageDescriptor.getDisplayName();
	}

	
	public String toString() {
		return getDisplayName();
	}


	public ConfDlgPageDescriptor getPageDescriptor() {
		return pageDescriptor;
	}

}
