/*
 * A named parameter set: its ConfDlgParameter entries, class names, label parameters and resource
 * strings, with lookup by name.
 */
package de.zalrono.rm.confdlg.param.core;

import java.util.Collection;

public interface IParamSetDefinition {

	Collection<ConfDlgParameter> getParams();

	String[] getParamClassnames();

	ConfDlgParameter getParameter(String name);

	boolean containsParamName(String param);

	String[] getLabelParams();

	String[] getResourceStrings();

	String name();
}
