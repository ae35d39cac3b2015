/*
 * Adds GUI data to the three-value attributes: display name, tooltip, range and a service id, all
 * kept as AttributeValue objects. The collection getters return an empty list instead of null when
 * the attribute or its localised values are missing, so callers can iterate without checks.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.LocalisedValue;

import java.util.Collection;
import java.util.Collections;

public class AllValueParameterAttributesWithGuiInfo extends AllValueParameterAttributes implements ParamAttributesWithGuiInfo {

	private AttributeValue displayname;
	private AttributeValue tooltip;
	private AttributeValue range;
	private AttributeValue serviceId;

	public AllValueParameterAttributesWithGuiInfo(String groupvalue, String userGroupValue, String userValue, AttributeValue displayname, AttributeValue tooltip, AttributeValue range, AttributeValue serviceId) {
		super(groupvalue, userGroupValue, userValue);
		this.displayname = displayname;
		this.tooltip = tooltip;
		this.range = range;
		this.serviceId = serviceId;

		// A non-empty range without an "en_us" localisation gets its raw value copied in as that
		// localisation. This changes the passed AttributeValue itself, so any other holder of that
		// object sees the added entry.
		if (range != null && (range.getValue() != null) && (range.getValue().length() > 0) && range.getLocalisedValue("en_us") == null) {
			range.setLocValue(range.getValue(), "en_us");
		}
	}

	@Override
	public AttributeValue getDisplayname() {
		return displayname;
	}

	@Override
	public AttributeValue getTooltip() {
		return tooltip;
	}

	@Override
	public AttributeValue getRange() {
		return range;
	}

	@Override
	public String getRangeValues() {
		return range == null ? null : range.getValue();
	}

	@Override
	@SuppressWarnings("unchecked")
	public Collection<LocalisedValue> getRangeNames() {
		if (range == null || range.getLocalisedValues() == null) {
			return Collections.emptyList();
		} else {
			return range.getLocalisedValues();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public Collection<LocalisedValue> getTooltips() {
		if (tooltip == null || tooltip.getLocalisedValues() == null) {
			return Collections.emptyList();
		}
		return tooltip.getLocalisedValues();
	}

	@Override
	@SuppressWarnings("unchecked")
	public Collection<LocalisedValue> getDisplaynames() {
		if (displayname == null || displayname.getLocalisedValues() == null) {
			return Collections.emptyList();
		}
		return displayname.getLocalisedValues();
	}

	@Override
	public AttributeValue getServiceId() {
		return serviceId;
	}

	/**
	 * The copy from super.clone shares the same AttributeValue objects, so changes made through
	 * one copy's range, tooltip or display name also show in the other.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
