/*
 * Options for ParamList.add that hide parts of a parameter or change how it is handled.
 */
package de.zalrono.rm.confdlg.param.core;

public enum ParamQualifier {
	NOT_VISIBLE, LABEL_NOT_VISIBLE, VALUE_NOT_VISIBLE,
	NO_INSTANCE_PARAM, 
	IGNORE_ON_VISIBILITYCHECK;
}
