/*
 * Getter and setter contract for three string values (group, user-group and user value),
 * implemented by AllValueParameterAttributes.
 */
package de.zalrono.tcs.param;

public interface AllValuesParamAttributes extends ParameterAttributes {

	public abstract String getGroupvalue();

	public abstract String getUserGroupValue();

	public abstract String getUserValue();

	public abstract void setGroupvalue(String groupvalue);

	public abstract void setUserGroupValue(String userGroupValue);

	public abstract void setUserValue(String userValue);

}
