/*
 * An operating-system condition whose conditionFulfilled returns false when the platform flags of
 * the parameter set's property object match the given system, and true otherwise.
 */
package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;

import java.io.Serializable;

public class NecessaryAbsentOperatingSystem implements Serializable {

	public enum OperatingSystem {RM, LX, XP, CE}

	private OperatingSystem requiredOperatingSystem = OperatingSystem.CE; 

	public NecessaryAbsentOperatingSystem(OperatingSystem requiredOperatingSystem) {
		this.requiredOperatingSystem = requiredOperatingSystem;
	}

	public OperatingSystem getOperatingSystem() {
		return requiredOperatingSystem;
	}

	/**
	 * The check uses the necOS argument rather than the stored field; on a CE platform it returns
	 * false for necOS CE and true for LX unless the Linux flag is also set.
	 */
	public boolean conditionFulfilled(ParameterSet params, OperatingSystem necOS) {
		boolean isCE = params.getPropObj().isCE();
		boolean isLinux = params.getPropObj().isLinux();
		boolean isWinXP = params.getPropObj().isWinXP();
		boolean isRM = params.getPropObj().isRM();

		if (isCE && necOS.toString().equals("CE"))
			return false;

		if (isWinXP && necOS.toString().equals("XP"))
			return false;

		if (isLinux && necOS.toString().equals("LX"))
			return false;

		if (isRM && necOS.toString().equals("RM"))
			return false;

		return true;
	}

}
