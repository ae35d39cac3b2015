package de.zalrono.rm.confdlglibs.uicomp;

import java.awt.Component;

/**
 * This interface should be implemented if a component contains child-components.
 *
 */
// ---------------------------------------------------------------------------------------------
public interface IConfDlgGUIComponentContainer
{
	/**
	 * 
	 * @return array of children component
	 */
	// ---------------------------------------------------------------------------------------------
	Component[] getComponents();
	
}
