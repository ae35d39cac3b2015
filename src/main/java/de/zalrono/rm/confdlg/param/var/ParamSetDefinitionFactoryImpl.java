/*
 * Implements IParamSetDefinitionFactory so that code working with the core interfaces can reach
 * the concrete parameter-set definitions without referring to the ParamSetDefinition type itself.
 */
package de.zalrono.rm.confdlg.param.var;

import de.zalrono.rm.confdlg.param.core.IInstanceType;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinitionFactory;

import java.util.Collection;
import java.util.List;

public class ParamSetDefinitionFactoryImpl implements IParamSetDefinitionFactory {

	
	public Collection<IParamSetDefinition> getInstanceSetDefinitions (
			IInstanceType instanceType) {
		
		// Every method here passes straight through to the ParamSetDefinition in
		// de.zalrono.rm.confdlg.param.
		return de.zalrono.rm.confdlg.param.ParamSetDefinition.getInstanceSetDefinitions (instanceType);
	}

	
	/**
	 * Returns a static field, so every call hands back the same object as long as that field is
	 * not reassigned, and getPsdRsh works the same way.
	 */
	public IParamSetDefinition getServiceInformationEnabled () {
		return de.zalrono.rm.confdlg.param.ParamSetDefinition.servicesServiceInformationEnabled;
	}

	
	public IParamSetDefinition getPsdRsh () {
		return de.zalrono.rm.confdlg.param.ParamSetDefinition.remoteaccess_rsh;
	}
	
	public IParamSetDefinition getParamSetDefinition(String name) {
		return de.zalrono.rm.confdlg.param.ParamSetDefinition.valueOf(name);
	}

	
	public List<String> getInstanceParameterList(IInstanceType it) {
		return de.zalrono.rm.confdlg.param.ParamSetDefinition.getInstanceParameterList(it);
	}

}
