package de.zalrono.tcs.param;

import de.zalrono.iml.TreePath;

/**
 * A parameter that carries the data type given by its "type" attribute (e.g. "string", "bool",
 * "range"); containers have no type.
 */
public class TypedParameter<T extends ParameterAttributes> extends Parameter<T> {

	private String dataType;

	public TypedParameter(TreePath name, String value, String defaultvalue, T attributes, String runtime,
			String machinespecific, String system_setting, String dataType, boolean isContainer) {
		// Everything but the data type is held by Parameter.
		super(name, value, defaultvalue, attributes, runtime, machinespecific, system_setting, isContainer);
		// Stored as passed; the type name is not checked here.
		this.dataType = dataType;
	}

	/**
	 * @return the decoded value of the type attribute, null for containers
	 */
	public String getDataType() {
		return dataType;
	}
}
