/*
 * Extends SimpleParameterAttributesWithGuiInfo with one mutable flag, isGroupValue. The flag is
 * set at construction and can be changed later, while the four GUI values go unchanged to the
 * superclass.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.AttributeValue;

public class GroupValueParameterAttributes extends SimpleParameterAttributesWithGuiInfo {

	protected boolean isGroupValue;

	public GroupValueParameterAttributes(AttributeValue displayname, AttributeValue tooltip, AttributeValue range, AttributeValue serviceId, boolean isGroupValue) {
		super(displayname, tooltip, range, serviceId);
		this.isGroupValue = isGroupValue;
	}

	public boolean isGroupValue() {
		return isGroupValue;
	}

	public void setGroupValue(boolean groupValue) {
		isGroupValue = groupValue;
	}
}
