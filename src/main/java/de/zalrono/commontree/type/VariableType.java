/*
 * Lists the possible value types of a variable value, and shows each as a label read by key from
 * one resource bundle shared by all constants.
 */
package de.zalrono.commontree.type;

import de.zalrono.resources.ResourceBundleWrapper;

/**
 * enum-Class defining the possible types of the value of a VariableValue
 */
public enum VariableType {
	StringType,
	BooleanType,
	IntegerType,
	FloatType;

	
	private static ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.resources.ResIgellibs");
	
	/**
	 * Expects the constant's exact name, such as IntegerType, not the label from toString, so the
	 * labels do not parse back; unknown names throw IllegalArgumentException.
	 */
	public static VariableType getType(String typeName) {	
		return VariableType.valueOf(typeName);
	}
	
	@Override
	public String toString() {
		switch (this) {
		
		case BooleanType:
			return res.getString("variablevalue_type_boolean.label");
			
		case StringType:
			return res.getString("variablevalue_type_string.label");
		
		case IntegerType:
			return res.getString("variablevalue_type_integer.label");
			
		case FloatType:
			return res.getString("variablevalue_type_float.label");
			
		default:
			return "";
		}
	}
}
