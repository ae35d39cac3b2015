package de.zalrono.util;

/**
 * Contains all attribute types for a merkmal.
 * Can be used to parse a value string if you don't know
 * how to format it.
 * Format depends on the type. E.g. date is DateFormat.SHORT
 */
public enum AttributeType {
	StringType,
	NumberType,
	DateType;

	/**
	 * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
	 * for null.
	 */
	public static AttributeType getType(String typeName) {
		return AttributeType.valueOf(typeName);
	}
	
	/**
	 * Returns the constant's name, so getType(t.getValue()) gives t back.
	 */
	public String getValue() {
		switch (this) {
			case StringType:
				return "StringType";
			case NumberType:
				return "NumberType";
			case DateType:
				return "DateType";
		}
		return "";
	}
	   
}
