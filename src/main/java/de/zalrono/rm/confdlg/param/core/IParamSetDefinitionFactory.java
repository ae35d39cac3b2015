/*
 * Supplies parameter set definitions: all sets for an instance type, two fixed sets, any set by
 * name, and an instance type's parameter list.
 */
package de.zalrono.rm.confdlg.param.core;

import java.util.Collection;
import java.util.List;

public interface IParamSetDefinitionFactory {

	Collection<IParamSetDefinition> getInstanceSetDefinitions(
			IInstanceType it);

	IParamSetDefinition getServiceInformationEnabled();

	IParamSetDefinition getPsdRsh();

	IParamSetDefinition getParamSetDefinition(String paramSetName);
	
	List<String> getInstanceParameterList(IInstanceType it);
	
}
