/*
 * Mutable holder of three optional strings (group value, user-group value and user value), read
 * and written through the AllValuesParamAttributes contract.
 */
package de.zalrono.tcs.param;

public class AllValueParameterAttributes implements ParameterAttributes, AllValuesParamAttributes {

	protected String groupvalue;
	protected String userGroupValue;
	protected String userValue;

	public AllValueParameterAttributes(String groupvalue, String userGroupValue, String userValue) {
		this.groupvalue = groupvalue;
		this.userGroupValue = userGroupValue;
		this.userValue = userValue;
	}

	@Override
	public String getGroupvalue() {
		return groupvalue;
	}

	@Override
	public void setGroupvalue(String groupvalue) {
		this.groupvalue = groupvalue;
	}

	@Override
	public String getUserGroupValue() {
		return userGroupValue;
	}

	@Override
	public void setUserGroupValue(String userGroupValue) {
		this.userGroupValue = userGroupValue;
	}

	@Override
	public String getUserValue() {
		return userValue;
	}

	@Override
	public void setUserValue(String userValue) {
		this.userValue = userValue;
	}

	/**
	 * Delegates to Object.clone, whose copy shares the three string references.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
