package de.zalrono.config;

/**
 * Helper class to store and return param value pairs (config data)
 *
 */
public class ParamValuePair<T extends ConfigParam> {

	public T param;

	/**
	 * Any object is allowed; setValues stores its toString text, and null removes the parameter.
	 */
	public Object value;

	public ParamValuePair(T param, Object value) {
		this.param = param;
		this.value = value;
	}
}
