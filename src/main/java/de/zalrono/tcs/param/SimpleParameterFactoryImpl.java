/*
 * Builds TypedParameter objects from IML elements for ParameterList, choosing GUI attributes or
 * the empty SimpleParameterAttributes from the createWithGuiInfo flag. createTypedParm serves the
 * type-driven parse, where only elements with a type attribute become real parameters and
 * system_setting can be inherited from the parent. createTypedParam serves the value-driven parse,
 * where value or groupvalue decides. Elements without such data become container placeholders
 * unless ignoreContainer is set or they have no parent, and createTypedParameter builds parameters
 * from plain strings.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.Attribute;
import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.Element;
import de.zalrono.iml.IMLServiceIDFinder;
import de.zalrono.iml.TreePath;

import java.util.Collection;
import java.util.HashMap;

/**
 * creates {@link TypedParameter} objects
 */
public class SimpleParameterFactoryImpl extends ParameterFactory {
	
	/**
	 * Scratch copy of the current element's non-null attributes, overwritten by each parse call
	 * and read by getEffectiveValue.
	 */
	private HashMap<String, AttributeValue> tempAttributes = new HashMap<String, AttributeValue>(8);
	private boolean isGroupValue = false;

	public SimpleParameterFactoryImpl(boolean createWithGuiInfo, boolean ignoreContainer) {
		super(createWithGuiInfo, ignoreContainer);
	}
	
	@Override
	public InstanceParamFactory createInstanceParamFactory(Instance instance) {
		// The instance factory shares this factory's ignoreContainer setting.
		return new SimpleInstanceParamFactoryImpl(instance, isIgnoreContainer());
	}
	
	@SuppressWarnings("unchecked")
	public TypedParameter<? extends ParameterAttributes> createTypedParam(Element elem) {
		AttributeValue value = elem.getAttrValueOrNull("value");
		AttributeValue groupvalue = elem.getAttrValueOrNull("groupvalue");
		
		// With neither value nor groupvalue, ignoreContainer or a parentless element yields null,
		// and any other element yields a container placeholder.
		if ((value == null && groupvalue == null)) {
			if (!isIgnoreContainer()) {
				if (elem.getParent() == null) {
					return null;
				}
				// case parsing the array parameters and create current group value:
			    // if the value/currentgroup is empty, check of grouped values exist
		    } else {
		    	return null;
		    }
    		// Placeholders carry null value, default and type, runtime "true", machinespecific and
    		// system_setting "false", and a final true argument, which is false for every
    		// parameter built from a value.
    		TypedParameter<? extends ParameterAttributes>  parameter = new TypedParameter<GroupValueParameterAttributes>(elem.getPathToRoot().subPath(),
        		null, null, new GroupValueParameterAttributes(null, null, null, null, false), "true", "false", Boolean.toString(false),	null, true);
        
    		return parameter;
		}
		
		tempAttributes.clear();
		
		Collection<Attribute> ats = (Collection<Attribute>)elem.getAttributes();
		for (Attribute at : ats) {
			if (at != null && at.getValue() != null) {
				tempAttributes.put(at.getName(), at.getValue());
			}
		}

		TypedParameter<? extends ParameterAttributes> parameter;
		
		if (isCreateWithGuiInfo()) {
			// This branch builds the path with getPathToRootToLower, the other with getPathToRoot;
			// system_setting is always "false" on this path whatever the element says, and the
			// type argument is the decoded value, or the decoded groupvalue when value is absent,
			// which cannot both be null here.
			parameter = new TypedParameter<GroupValueParameterAttributes>(elem.getPathToRootToLower().subPath(), 
					getEffectiveValue(), getAttrValue(tempAttributes.get("defaultvalue")),
					new GroupValueParameterAttributes(tempAttributes.get("displayname"), tempAttributes.get("tooltip"), 
							tempAttributes.get("range"), IMLServiceIDFinder.findServiceID(elem), isGroupValue()),
							getAttrValue(tempAttributes.get("runtime")), getAttrValue(tempAttributes.get("machinespecific")), Boolean.toString(false),
							value != null ?	value.getDecodedValue() : groupvalue.getDecodedValue(), false);
		} else {
			parameter = new TypedParameter<SimpleParameterAttributes>(elem.getPathToRoot().subPath(), 
					getEffectiveValue(), getAttrValue(tempAttributes.get("defaultvalue")),
					new SimpleParameterAttributes(),
					getAttrValue(tempAttributes.get("runtime")), getAttrValue(tempAttributes.get("machinespecific")), Boolean.toString(false),
					value != null ?	value.getDecodedValue() : groupvalue.getDecodedValue(), false);
		}
		
		return parameter;
  }

  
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
 

 @SuppressWarnings("unchecked")
	public TypedParameter<? extends ParameterAttributes> createTypedParm(Element elem, boolean systemSettingParent) {
	// Only an element with a type attribute becomes a real parameter; its value comes from value
	// alone and groupvalue is not consulted.
	AttributeValue type = elem.getAttrValueOrNull("type");

	if (type != null) {      
		tempAttributes.clear();
        
		Collection<Attribute> ats = (Collection<Attribute>)elem.getAttributes();
		for (Attribute at : ats) {
			if (at != null && at.getValue() != null) {
				tempAttributes.put(at.getName(), at.getValue());
			}
		}
		// containsKey sees only attributes with a non-null value, so an element whose
		// system_setting has no value inherits like one without it.
		boolean systemSettingFromParentIsOverwritten = false;
		if (tempAttributes.containsKey("system_setting")) {
			systemSettingFromParentIsOverwritten = true;
		}
        
		TypedParameter<? extends ParameterAttributes> parameter;
	        
		if (isCreateWithGuiInfo()) {
			parameter = new TypedParameter<SimpleParameterAttributesWithGuiInfo>(elem.getPathToRootToLower().subPath(), 
					getAttrValue(tempAttributes.get("value")), getAttrValue(tempAttributes.get("defaultvalue")),
					new SimpleParameterAttributesWithGuiInfo(tempAttributes.get("displayname"), 
							tempAttributes.get("tooltip"), tempAttributes.get("range"), IMLServiceIDFinder.findServiceID(elem)),
							getAttrValue(tempAttributes.get("runtime")), getAttrValue(tempAttributes.get("machinespecific")),
							getAttrValue(tempAttributes.get("system_setting")),
							type.getDecodedValue(), false);
		} else {
			parameter = new TypedParameter<SimpleParameterAttributes>(elem.getPathToRoot().subPath(), 
					getAttrValue(tempAttributes.get("value")), getAttrValue(tempAttributes.get("defaultvalue")),
					new SimpleParameterAttributes(),
					getAttrValue(tempAttributes.get("runtime")), getAttrValue(tempAttributes.get("machinespecific")),
					getAttrValue(tempAttributes.get("system_setting")),
					type.getDecodedValue(), false);
		}
		// Example: under a parent flagged as system setting, a typed element without its own
		// system_setting gets true here, while one with system_setting="false" keeps false;
		// ParameterList reads isSystemSetting of the result to pass the flag on to the children.
		if (!systemSettingFromParentIsOverwritten) {
			parameter.setSystemSetting(systemSettingParent);
		}

		return parameter;
	} else {
		if (!isIgnoreContainer()) {
			if (elem.getParent() == null) {
				return null;
			}
			boolean systemSetting = false;
			AttributeValue systemSettingAttrVal = elem.getAttrValueOrNull("system_setting");
			if (systemSettingAttrVal != null) {
				// Boolean.parseBoolean yields true only for "true" in any letter case; any other
				// text gives false rather than inheriting.
				systemSetting = Boolean.parseBoolean(systemSettingAttrVal.getValue());
			}
			else {
				systemSetting = systemSettingParent;
			}
		    // case parsing the array parameters and create current group value:
		    // if the value/currentgroup is empty, check of grouped values exist
			TypedParameter<? extends ParameterAttributes> parameter = new TypedParameter<SimpleParameterAttributesWithGuiInfo>(elem.getPathToRoot().subPath(),
	        		null, null, new SimpleParameterAttributesWithGuiInfo(null, null, null, null), "true", "false", Boolean.toString(systemSetting),	null, true);
	        
			return parameter;
		}
	}
	
	// Reached for an untyped element when ignoreContainer is set; ParameterList then works out the
	// system setting from the element itself.
	return null;
}

 
 
	/**
	 * Create a new TypedParameter object, with gui infos if the factory creates them
	 * 
	 * @param subPath full path to parameter
	 * @param value value
	 * @param defaultvalue defaultvalue
	 * @param groupvalue grouped value
	 * @param userValue user value
	 * @param userGroupValue grouped user value
	 * @param runtime "true" or "false"
	 * @param machinespecific "true" or "false"
	 * 
	 * @return TypedParameter
	 */
	public TypedParameter<? extends ParameterAttributes> createTypedParameter(TreePath subPath, String value, String defaultvalue, String groupvalue,
			String userValue, String userGroupValue, String runtime, String machinespecific, String system_setting, String decodedType,
			AttributeValue displayName, AttributeValue tooltip, AttributeValue range) {
		TypedParameter<? extends ParameterAttributes> param;
		
		// The service id is null because no element is available to look it up.
		if (isCreateWithGuiInfo()) {
			param = new TypedParameter<SimpleParameterAttributesWithGuiInfo>(subPath, value, defaultvalue,
					new SimpleParameterAttributesWithGuiInfo(displayName, tooltip, range, null),
					runtime, machinespecific, system_setting, decodedType, false);
		} else {
			param = new TypedParameter<SimpleParameterAttributes>(subPath, value, defaultvalue, new SimpleParameterAttributes(),				
					runtime, machinespecific, system_setting, decodedType, false);
		}
		
		return param;
	}	
}
