/*
 * A condition that a named parameter is present or absent, checked against a ParameterSet either
 * at a fixed instance id or at instance -1.
 */
package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;

import java.io.Serializable;

public class NecessaryParameter implements Serializable{

	private static final long serialVersionUID = 1L;

	public enum Type{IS_PRESENT, IS_ABSENT}

	private String name;
	private Type requiredType = Type.IS_PRESENT;


	public NecessaryParameter(String name, Type requiredType) {
		this.name = name;
		this.requiredType = requiredType;
	}

	public String getName() {
		return name;
	}

	public Type getRequiredType() {
		return requiredType;
	}

	@SuppressWarnings("unchecked")
	public boolean conditionFulfilled(ParameterSet params, int fixInstanceID) {
		Parameter param;
		switch(getRequiredType()){
		case IS_PRESENT:
			// Integer.MIN_VALUE means no fixed instance; the parameter is then looked up at
			// instance -1 and counts as present only if it is non-null and available, and as
			// absent otherwise.
			if(fixInstanceID!=Integer.MIN_VALUE){
				return params.existsParamInstance(getName(), fixInstanceID);
			}else{
				param = params.getParameter(getName(), -1);
				return param != null && !param.paramNotAvailable();
			}
		case IS_ABSENT:
			if(fixInstanceID!=Integer.MIN_VALUE){
				return !params.existsParamInstance(getName(), fixInstanceID);
			}else{
				param = params.getParameter(getName(), -1);
				return param == null || param.paramNotAvailable();
			}
		}	
		return true;
	}

	@Override
	public String toString() {
		// Yields, for example, "foo IS_ABSENT".
		return name + " " + requiredType;
	}
}
