package de.zalrono.config;

/**
 * A basic interface which provides default members of a confdlg param normally
 * declared as enum.
 * 
 */
public interface ConfigParam {

	public String name();

	/**
	 * May return null, which the config getters treat as having no default.
	 */
	public Object getDefaultValue();

}
