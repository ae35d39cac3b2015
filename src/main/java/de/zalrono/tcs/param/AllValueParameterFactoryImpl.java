/*
 * Builds TypedParameter objects from IML elements and creates the matching instance factory.
 * createTypedParm returns a full parameter for an element with a "type" attribute, a pseudo
 * container for an untyped element when containers are not ignored, and null otherwise. The
 * system-setting flag comes from the parent unless the element sets its own. createTypedParameter
 * builds the same two typed kinds from values already pulled out as strings.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.Attribute;
import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.Element;
import de.zalrono.iml.IMLServiceIDFinder;
import de.zalrono.iml.TreePath;

import java.util.Collection;
import java.util.HashMap;

public class AllValueParameterFactoryImpl extends ParameterFactory {

	/**
	 * Scratch map reused by each call and cleared before use, so no attribute from an earlier
	 * element remains.
	 */
	private HashMap<String, AttributeValue> tempAttributes = new HashMap<String, AttributeValue>(8);

	public AllValueParameterFactoryImpl(boolean createWithGuiInfo,
			boolean ignoreContainer) {
		super(createWithGuiInfo, ignoreContainer);
	}

	@Override
	public InstanceParamFactory createInstanceParamFactory(Instance instance) {
		// The instance factory gets this factory's ignoreContainer setting.
		return new AllValueInstanceParamFactoryImpl(instance, isIgnoreContainer());
	}

	@Override
	public TypedParameter<? extends AllValueParameterAttributes> createTypedParm(
			Element elem, boolean systemSettingParent) {

		AttributeValue type = elem.getAttrValueOrNull("type");
		if (type != null) {

			tempAttributes.clear();
			Collection<Attribute> ats = elem.getAttributes();
			for (Attribute at : ats) {
				if (at != null)
					if (at.getValue() != null)
						tempAttributes.put(at.getName(), at.getValue());
			}

			// The map holds only attributes whose value object is not null, so a system_setting
			// attribute without a value counts as absent and the parent's flag applies.
			boolean systemSettingFromParentIsOverwritten = false;
			if (tempAttributes.containsKey("system_setting")) {
				systemSettingFromParentIsOverwritten = true;
			}

			TypedParameter<? extends AllValueParameterAttributes> parameter;
			// With GUI info the path comes from getPathToRootToLower, and without it from
			// getPathToRoot. Both branches pass the decoded type and false as the last flag.
			if (isCreateWithGuiInfo())
				parameter = new TypedParameter<AllValueParameterAttributesWithGuiInfo>(
						elem.getPathToRootToLower().subPath(),
						getAttrValue(tempAttributes.get("value")),
						getAttrValue(tempAttributes.get("defaultvalue")),
						new AllValueParameterAttributesWithGuiInfo(
								this.getAttrValue(tempAttributes.get("groupvalue")),
								this.getAttrValue(tempAttributes.get("usergroupvalue")),
								this.getAttrValue(tempAttributes.get("uservalue")),
								tempAttributes.get("displayname"),
								tempAttributes.get("tooltip"),
								tempAttributes.get("range"), IMLServiceIDFinder.findServiceID(elem)
                        ),
                        this.getAttrValue(tempAttributes.get("runtime")),
                        this.getAttrValue(tempAttributes.get("machinespecific")),
                        this.getAttrValue(tempAttributes.get("system_setting")),
                        type.getDecodedValue(), false
                );

			else
				parameter = new TypedParameter<AllValueParameterAttributes>(
						elem.getPathToRoot().subPath(),
						this.getAttrValue(tempAttributes.get("value")),
						this.getAttrValue(tempAttributes.get("defaultvalue")),
						new AllValueParameterAttributes(
								this.getAttrValue(tempAttributes.get("groupvalue")),
								this.getAttrValue(tempAttributes.get("usergroupvalue")),
								this.getAttrValue(tempAttributes.get("uservalue"))),
								this.getAttrValue(tempAttributes.get("runtime")),
								this.getAttrValue(tempAttributes.get("machinespecific")),
								this.getAttrValue(tempAttributes.get("system_setting")),
								type.getDecodedValue(),
								false
						);

			// This runs after construction, so the parent's flag replaces whatever the constructor
			// set from a missing system_setting.
			if (!systemSettingFromParentIsOverwritten) {
				parameter.setSystemSetting(systemSettingParent);
			}
			return parameter;
		}

		if (!isIgnoreContainer()) {
			boolean systemSetting = false;
			AttributeValue systemSettingAttrVal = elem.getAttrValueOrNull("system_setting");
			if(systemSettingAttrVal != null) {
				// Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or
				// "1" mean false.
				systemSetting = Boolean.parseBoolean(systemSettingAttrVal.getValue());
			}
			else {
				systemSetting = systemSettingParent;
			}
			// Create Parameter Pseudo Container
			TypedParameter<? extends AllValueParameterAttributes> parameter = new TypedParameter<AllValueParameterAttributesWithGuiInfo>(
					elem.getPathToRoot().subPath(),
					null,
					null,
					new AllValueParameterAttributesWithGuiInfo(
							null,
							null,
							null,
							null, null, null, null
                    ),
                    "true",
                    "false",
                    Boolean.toString(systemSetting),
                    null,
                    true
            );
			return parameter;
		}
		// An untyped element is reached here only when containers are ignored, so callers must
		// handle the null.
		return null;
	}

	@Override
	public TypedParameter<? extends AllValueParameterAttributes> createTypedParameter(
			TreePath subPath, String value, String defaultvalue,
			String groupvalue, String userValue,
			String userGroupValue, String runtime, String machinespecific,
			String system_setting, String decodedType,
			AttributeValue displayName, AttributeValue tooltip,
			AttributeValue range) {

		TypedParameter<? extends AllValueParameterAttributes> param;
		if(isCreateWithGuiInfo()) {
			// The service id is always null here, unlike createTypedParm, which looks it up from
			// the element.
			param = new TypedParameter<AllValueParameterAttributesWithGuiInfo>(
					subPath, value, defaultvalue,
					new AllValueParameterAttributesWithGuiInfo(groupvalue, userGroupValue, userValue, displayName, tooltip, range, null),
					runtime, machinespecific, system_setting, decodedType, false);
		} else {
			param = new TypedParameter<AllValueParameterAttributes>(
					subPath, value, defaultvalue,
					new AllValueParameterAttributes(groupvalue, userGroupValue, userValue),
					runtime, machinespecific, system_setting, decodedType, false);
		}

		return param;
	}
}
