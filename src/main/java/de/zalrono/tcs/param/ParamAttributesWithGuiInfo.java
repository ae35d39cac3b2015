/*
 * Attribute set that adds display name, tooltip, range and service information;
 * Parameter.hasGuiInfo reports whether a parameter's attributes implement it.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.LocalisedValue;

import java.util.Collection;

public interface ParamAttributesWithGuiInfo extends ParameterAttributes {
	public AttributeValue getDisplayname();
	public AttributeValue getTooltip();
	public AttributeValue getRange();
    public String getRangeValues();
    public Collection<LocalisedValue> getRangeNames();
    public Collection<LocalisedValue> getTooltips();
    public Collection<LocalisedValue> getDisplaynames();
    public AttributeValue getServiceId();
}
