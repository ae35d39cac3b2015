/*
 * A JavaBeans property editor that turns text into a parameter set definition through a factory
 * and shows a value as its toString.
 */
package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.param.core.IParamSetDefinitionFactory;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.beans.PropertyEditorSupport;

public class ParamSetDefinitionEditor extends PropertyEditorSupport {
	
	private IParamSetDefinitionFactory psdFactory;

	public IParamSetDefinitionFactory getPsdFactory() {
		return psdFactory;
	}

	public void setPsdFactory(IParamSetDefinitionFactory psdFactory) {
		this.psdFactory = psdFactory;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setAsText(String text) throws IllegalArgumentException {
		// When no factory was injected, the Spring bean "confdlgParamSetDefinitionFactory" is
		// looked up on the first conversion and kept for later calls.
		if (psdFactory == null) {
			psdFactory = (IParamSetDefinitionFactory) SpringContextWrapper.getBean("confdlgParamSetDefinitionFactory");
		}
		setValue(psdFactory.getParamSetDefinition(text));
	}

	@Override
	public String getAsText() {
		// Falls back to the superclass text only when no value is set.
		if (getValue() != null) {
			return getValue().toString();
		}
		return super.getAsText();
	}

}
