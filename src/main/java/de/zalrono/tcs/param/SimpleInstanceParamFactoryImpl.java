/*
 * Turns elements belonging to one template instance into InstanceParameter objects tied to the
 * instance given at construction. Both creation methods copy the element's non-null attributes
 * into one shared scratch map and read the parameter fields from it. createParm uses only the
 * value attribute. createParam lets groupvalue win through getEffectiveValue, which also sets the
 * flag that isGroupValue reports, so each call overwrites what the previous one left.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.Attribute;
import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.Element;
import de.zalrono.iml.IMLServiceIDFinder;
import de.zalrono.iml.TreePath;

import java.util.Collection;
import java.util.HashMap;

public class SimpleInstanceParamFactoryImpl extends InstanceParamFactory {
	/**
	 * Scratch map from attribute name to value for the element being converted; it is cleared and
	 * refilled per call, so getEffectiveValue reads whichever element was processed last.
	 */
	private HashMap<String, AttributeValue> tempAttributes = new HashMap<String, AttributeValue>(8);
	private boolean isGroupValue = false;

	public SimpleInstanceParamFactoryImpl(Instance inst, boolean ignoreContainer) {
		super(inst, ignoreContainer);
	}
	
	public InstanceParameter<? extends ParameterAttributes> createParm(Element elem) {
		// case parsing the simpleinstance parameters
		AttributeValue value = elem.getAttrValueOrNull("value");
		
		TreePath paramName = createParamName(elem);
		
		// An element without a value is dropped when the instance is deleteable or the template
		// defines no parameter of that name; otherwise it still yields a parameter whose value is
		// null.
		if (value == null && (inst.isDeleteable() || !existsTemplateParameter(paramName.toString()))) {
			return null;
		}
		
		tempAttributes.clear();

		// Attributes with a null value are skipped, so a later get returns null for them exactly
		// as for a missing attribute.
		Collection<Attribute> ats = (Collection<Attribute>) elem.getAttributes();
		for (Attribute at : ats) {
			if (at != null && at.getValue() != null) {
				tempAttributes.put(at.getName(), at.getValue());
			}
		}

		InstanceParameter<? extends ParameterAttributes> parameter;

		if (isCreateWithGuiInfo()) {
			parameter = new InstanceParameter<SimpleParameterAttributesWithGuiInfo>(paramName, value == null ? null : value.getValue(), 
					getAttrValue(tempAttributes.get("defaultvalue")), new SimpleParameterAttributesWithGuiInfo(tempAttributes.get("displayname"), 
							tempAttributes.get("tooltip"), tempAttributes.get("range"), IMLServiceIDFinder.findServiceID(elem)),
					getAttrValue(tempAttributes.get("runtime")), getAttrValue(tempAttributes.get("machinespecific")),
					getAttrValue(tempAttributes.get("system_setting")),
					inst);
		} else {
			parameter = new InstanceParameter<SimpleParameterAttributes>(paramName, value == null ? null : value.getValue(), 
					getAttrValue(tempAttributes.get("defaultvalue")), new SimpleParameterAttributes(),
					getAttrValue(tempAttributes.get("runtime")), getAttrValue(tempAttributes.get("machinespecific")),
					getAttrValue(tempAttributes.get("system_setting")),
					inst);
		}
		
		return parameter;
	}

	/**
	 * Prefers groupvalue over value: with groupvalue="7" and value="5" it returns "7" and sets the
	 * flag to true, and with only value="5" it returns "5" and sets it to false; it must run after
	 * the map is filled.
	 */
	public String getEffectiveValue() {
		String groupvalue = getAttrValue(tempAttributes.get("groupvalue"));
		
		if (groupvalue == null) {
			isGroupValue = false;
			return getAttrValue(tempAttributes.get("value"));
		}
		else {
			isGroupValue = true;
			return groupvalue;
		}
	}
	
	 public boolean isGroupValue() {
			return isGroupValue;
		}
	 
	public InstanceParameter<? extends ParameterAttributes> createParam(Element elem) {
		
		// a container without value/groupvalue still yields an empty parameter
		AttributeValue value = elem.getAttrValueOrNull("value");
		AttributeValue groupvalue = elem.getAttrValueOrNull("groupvalue");
		TreePath paramName = createParamName(elem);
		
		// Unlike createParm, a value-less element here becomes an empty placeholder with runtime
		// "true" and the other two flags "false" instead of null.
		if ((value == null && groupvalue == null) && (inst.isDeleteable() || !existsTemplateParameter(paramName.toString()))) {
			InstanceParameter<? extends ParameterAttributes> parameter = new InstanceParameter<GroupValueParameterAttributes>(paramName, null, 
					null, new GroupValueParameterAttributes(null, null, null, null, false), "true", "false", "false", inst);
    	  
			return parameter;
		}

		tempAttributes.clear();

		Collection<Attribute> ats = (Collection<Attribute>) elem.getAttributes();
		for (Attribute at : ats) {
			if (at != null && at.getValue() != null) {
				tempAttributes.put(at.getName(), at.getValue());
			}
		}

		InstanceParameter<? extends ParameterAttributes> parameter;

		if (isCreateWithGuiInfo()) {
			// Arguments are evaluated left to right, so getEffectiveValue runs before isGroupValue
			// and the flag describes this element.
			parameter = new InstanceParameter<GroupValueParameterAttributes>(paramName, getEffectiveValue(), 
					getAttrValue(tempAttributes.get("defaultvalue")), new GroupValueParameterAttributes(tempAttributes.get("displayname"), 
							tempAttributes.get("tooltip"), tempAttributes.get("range"), IMLServiceIDFinder.findServiceID(elem),
							isGroupValue()),
							getAttrValue(tempAttributes.get("runtime")),
							getAttrValue(tempAttributes.get("machinespecific")),
							getAttrValue(tempAttributes.get("system_setting")),
					inst);
		} else {
			parameter = new InstanceParameter<SimpleParameterAttributes>(paramName, getEffectiveValue(), 
					getAttrValue(tempAttributes.get("defaultvalue")), new SimpleParameterAttributes(),
					getAttrValue(tempAttributes.get("runtime")), getAttrValue(tempAttributes.get("machinespecific")),
					getAttrValue(tempAttributes.get("system_setting")),
					inst);
		}
		
		return parameter;
	}  
	
}
