/*
 * Holds a parameter's displayname, tooltip, range and service id attribute values for parameters
 * built with GUI information; the localised-collection getters return an empty list instead of
 * null.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.LocalisedValue;

import java.util.Collection;
import java.util.Collections;

public class SimpleParameterAttributesWithGuiInfo implements ParamAttributesWithGuiInfo {
	private AttributeValue displayname;
	private AttributeValue tooltip;
	private AttributeValue range;
	private AttributeValue serviceId;
	
	/**
	 * Package-private, so instances come from the factories in this package.
	 */
	SimpleParameterAttributesWithGuiInfo(AttributeValue displayname, AttributeValue tooltip, AttributeValue range, AttributeValue serviceId) {
		this.displayname = displayname;
		this.tooltip = tooltip;
		this.range = range;
		this.serviceId = serviceId;
		
		// A non-empty range without an en_us localisation gets its raw value stored as en_us; this
		// changes the passed AttributeValue itself, so other holders of it see the entry too.
		if (range != null && range.getValue() != null && range.getValue().length() > 0) {
			if (range.getLocalisedValue("en_us") == null) {
				range.setLocValue(range.getValue(), "en_us");
			}
		}
	}

	public AttributeValue getDisplayname() {
		return displayname;
	}

	public AttributeValue getTooltip() {
		return tooltip;
	}

	public AttributeValue getRange() {
		return range;
	}

	/**
	 * Returns the unlocalised range string, or null when no range was given.
	 */
	public String getRangeValues() {
		return range == null ? null : range.getValue();
	}
	
	public Collection<LocalisedValue> getRangeNames() {
		if (range == null || range.getLocalisedValues() == null) {
			return Collections.emptyList();
		}
		
		return range.getLocalisedValues();
	}

	public Collection<LocalisedValue> getTooltips() {
		if (tooltip == null || tooltip.getLocalisedValues() == null) {
			return Collections.emptyList();
		}
		
		return tooltip.getLocalisedValues();
	}

	public Collection<LocalisedValue> getDisplaynames() {
		if (displayname == null || displayname.getLocalisedValues() == null) {
			return Collections.emptyList();
		}
		
		return displayname.getLocalisedValues();
	}
	
	/**
	 * Get the service id
	 * 
	 * @return AttributeValue
	 */
	public AttributeValue getServiceId() {
		return serviceId;
	}
		
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
