/*
 * Numbers a page's display name and icon ID by its instance, counting from one. Instance ID 0
 * yields the base name plus " 1" and the base icon ID plus "|index_1".
 */
package de.zalrono.rm.confdlg.model.specialDescriptors;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

public class InstanceNodeNamePageDesc extends ConfDlgPageDescriptor {
    @Override
    public String getDisplayName() {
        StringBuffer baseName = new StringBuffer(super.getDisplayName());
        baseName.append(" ").append(getInstanceID()+1);
        return baseName.toString();
    }

    @Override
    public String getIconId() {
    	StringBuffer iconId = new StringBuffer(super.getIconId());
    	iconId.append("|index_").append(getInstanceID()+1);
		return iconId.toString();
	}
    
}
