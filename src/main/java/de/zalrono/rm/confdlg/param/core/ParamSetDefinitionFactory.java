/*
 * Gives the single IParamSetDefinitionFactory, which is taken from the Spring context by bean name
 * on the first call and then kept in a static field.
 */
package de.zalrono.rm.confdlg.param.core;

import de.zalrono.rm.confdlg.util.SpringContextWrapper;

public class ParamSetDefinitionFactory {
	
	private static IParamSetDefinitionFactory instance;
	
	public static IParamSetDefinitionFactory getInstance() {
		if (instance == null) {
			instance = (IParamSetDefinitionFactory) SpringContextWrapper
					.getBean("confdlgParamSetDefinitionFactory");
		}
		return instance;
	}
}
