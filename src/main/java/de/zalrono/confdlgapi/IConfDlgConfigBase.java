package de.zalrono.confdlgapi;

import de.zalrono.config.ConfigParam;

/**
 * A simple interface to set values to configuration objects.
 * 
 */
public interface IConfDlgConfigBase<T extends ConfigParam> {

	/**
	 * Sets val as value of str_param. If val is null the parameter will be
	 * removed.
	 * 
	 * @param str_param
	 * @param val
	 */
	void setValue(T str_param, String val);

	/**
	 * 
	 * @param int_param
	 * @param val
	 */
	void setValue(T int_param, int val);

	/**
	 * Sets val
	 * 
	 * @param bool_param
	 * @param val
	 */
	void setValue(T bool_param, boolean val);

}
