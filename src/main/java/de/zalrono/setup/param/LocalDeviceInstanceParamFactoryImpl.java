/*
 * Builds one instance parameter from an element's attributes, carrying the plain value plus the
 * group, user-group and user values in an AllValueParameterAttributes. An element that sets none
 * of these four attributes yields no parameter, so callers must handle null.
 * LocalDeviceParamFactoryImpl creates one of these for each instance.
 */
package de.zalrono.setup.param;

import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.Element;
import de.zalrono.tcs.param.AllValueInstanceParamFactoryImpl;
import de.zalrono.tcs.param.AllValueParameterAttributes;
import de.zalrono.tcs.param.Instance;
import de.zalrono.tcs.param.InstanceParameter;
import de.zalrono.tcs.param.ParameterAttributes;
import de.zalrono.tcs.param.ParameterFactory;

public class LocalDeviceInstanceParamFactoryImpl extends AllValueInstanceParamFactoryImpl {

	public LocalDeviceInstanceParamFactoryImpl(Instance inst,
											   boolean ignoreContainer)	{
		super(inst, ignoreContainer);
	}


	@Override
	public InstanceParameter<? extends ParameterAttributes> createParm(Element elem) {
		AttributeValue valueOrNull = elem.getAttrValueOrNull("value");
		AttributeValue groupValueOrNull = elem.getAttrValueOrNull("groupvalue");
		AttributeValue userValueOrNull = elem.getAttrValueOrNull("uservalue");
		AttributeValue usergroupValueOrNull = elem.getAttrValueOrNull("usergroupvalue");

		// defaultvalue, runtime and the other flags alone do not create a parameter; only the four
		// value attributes count.
		if (valueOrNull == null && groupValueOrNull == null && usergroupValueOrNull == null && userValueOrNull == null) {
			return null;
		}

		// Each absent value attribute becomes null. The attributes object takes group, user-group
		// and user, in that order, which differs from the order they are read. Example: an element
		// with only groupvalue="x" gives value null and group value "x".
		InstanceParameter<? extends ParameterAttributes> p = 
			new InstanceParameter<ParameterAttributes>(
				createParamName(elem),
				valueOrNull != null ? valueOrNull.getValue() : null,
				ParameterFactory.getAttrValueAsString(elem, "defaultvalue"),
				new AllValueParameterAttributes(
					groupValueOrNull != null ? groupValueOrNull.getValue() : null,
					usergroupValueOrNull != null ? usergroupValueOrNull.getValue() : null,
					userValueOrNull != null ? userValueOrNull.getValue() : null),
				ParameterFactory.getAttrValueAsString(elem, "runtime"),
				ParameterFactory.getAttrValueAsString(elem, "machinespecific"),
				ParameterFactory.getAttrValueAsString(elem, "system_setting"),
				inst);

		return p;
	}
}
