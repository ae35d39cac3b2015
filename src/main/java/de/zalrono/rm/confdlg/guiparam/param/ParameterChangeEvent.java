package de.zalrono.rm.confdlg.guiparam.param;

import java.util.EventObject;

/**
 * <code>ParameterChangeEvent</code> is an event which indicates that a parameter has changed its value in GUI representation.
 */
public class ParameterChangeEvent extends EventObject {

	/**
	 * The new value from the GUI; currentValue holds the value the parameter had as current.
	 */
	private String value;
	private String currentValue;

	public ParameterChangeEvent(Parameter source, String value, String currentValue) {
		super(source);
		this.value = value;
		this.currentValue = currentValue;
	}

	public String getValue() {
		return value;
	}

	public String getCurrentValue() {
		return currentValue;
	}
}
