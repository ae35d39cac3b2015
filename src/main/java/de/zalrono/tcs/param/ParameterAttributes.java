/*
 * Parameter attributes that expose clone, so holders can copy them through the interface.
 */
package de.zalrono.tcs.param;

public interface ParameterAttributes extends Cloneable {

	Object clone() throws CloneNotSupportedException;
	
}
