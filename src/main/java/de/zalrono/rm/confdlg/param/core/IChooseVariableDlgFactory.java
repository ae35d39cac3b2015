/*
 * Creates a variable chooser dialog for a parameter under a parent window; ComponentType names the
 * kind of input component it fills.
 */
package de.zalrono.rm.confdlg.param.core;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;

import java.awt.Window;

public interface IChooseVariableDlgFactory {

	IChooseVariableDlg createDlg(Window parent, String paramName,
			ComponentType componentType, Parameter param);
	
	enum ComponentType {
		StringComponent, BooleanComponent, IntegerStringComponent, StringRangeComponent
	}
}
