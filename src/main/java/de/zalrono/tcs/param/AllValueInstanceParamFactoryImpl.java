/*
 * Turns one IML element of an instance into an InstanceParameter holding a value plus group,
 * user-group and user values, optionally with GUI display name, tooltip, range and service id. An
 * element without a "value" attribute yields a placeholder when the instance is deletable or no
 * template parameter of that name exists. Otherwise non-null attributes are gathered by name and
 * passed as constructor arguments.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.Attribute;
import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.Element;
import de.zalrono.iml.IMLServiceIDFinder;
import de.zalrono.iml.TreePath;

import java.util.Collection;
import java.util.HashMap;

public class AllValueInstanceParamFactoryImpl extends InstanceParamFactory {

	/**
	 * Scratch map reused by each call on this factory. It is cleared at the start of every call so
	 * that attributes of an earlier element never carry into the next.
	 */
	private HashMap<String, AttributeValue> tempAttributes = new HashMap<String, AttributeValue>(8);

	public AllValueInstanceParamFactoryImpl(Instance inst, boolean ignoreContainer) {
		super(inst, ignoreContainer);
	}

	@Override
	public InstanceParameter<? extends ParameterAttributes> createParm(Element elem) {

		AttributeValue value = elem.getAttrValueOrNull("value");

		TreePath paramName = this.createParamName(elem);

		if (value == null) {
			if (inst.isDeleteable() || !existsTemplateParameter(paramName.toString())) {
				// The placeholder has no value, default or attribute values. "true", "false",
				// "false" sit where the other branches pass runtime, machinespecific and
				// system_setting.
				InstanceParameter<? extends ParameterAttributes> parameter = new InstanceParameter<ParameterAttributes>(paramName, null, null,
						new AllValueParameterAttributesWithGuiInfo(null, null, null, null, null, null, null), "true",
						"false", "false", inst);
				return parameter;
			}
		}

		tempAttributes.clear();
		Collection<Attribute> ats = elem.getAttributes();
		// Null attributes and attributes without a value are skipped. A later attribute with the
		// same name replaces an earlier one.
		for (Attribute at : ats) {
			if (at != null)
				if (at.getValue() != null)
					tempAttributes.put(at.getName(), at.getValue());
		}

		InstanceParameter<? extends ParameterAttributes> parameter;

		if (isCreateWithGuiInfo()) {

			// Display name, tooltip and range stay AttributeValue objects rather than plain
			// strings, and the service id is looked up from the element.
			parameter = new InstanceParameter<AllValueParameterAttributesWithGuiInfo>(paramName,
					value == null ? null : value.getValue(),
							this.getAttrValue(tempAttributes.get("defaultvalue")),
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
                            inst
            );

		} else {
			parameter = new InstanceParameter<AllValueParameterAttributes>(paramName, value == null ? null : value.getValue(),
					this.getAttrValue(tempAttributes.get("defaultvalue")),
					new AllValueParameterAttributes(
							this.getAttrValue(tempAttributes.get("groupvalue")),
							this.getAttrValue(tempAttributes.get("usergroupvalue")),
							this.getAttrValue(tempAttributes.get("uservalue")))
					, this.getAttrValue(tempAttributes.get("runtime")),
					this.getAttrValue(tempAttributes.get("machinespecific")),
					this.getAttrValue(tempAttributes.get("system_setting")),
					inst);
		}

		return parameter;
	}

}
