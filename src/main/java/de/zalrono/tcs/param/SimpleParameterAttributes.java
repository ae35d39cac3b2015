/*
 * Carries no data; the attribute type for parameters built without GUI information.
 */
package de.zalrono.tcs.param;

public class SimpleParameterAttributes implements ParameterAttributes {
	
	public SimpleParameterAttributes() {
		
	}
	
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}	

}
