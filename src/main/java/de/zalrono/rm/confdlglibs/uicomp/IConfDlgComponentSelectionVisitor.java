/*
 * Callback that visitors implement: visit receives a component and its selection state and may
 * throw any exception. Two int constants name the selected and unselected cases.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import java.awt.Component;

/**
 * The visitor for the visiting of gui-components.
 *
 */
// ---------------------------------------------------------------------------------------------
public interface IConfDlgComponentSelectionVisitor
{
	
	public static final int	AT_SELECTED		= 0;
	public static final int	AT_UNSELECTED	= 1;
	
	// ---------------------------------------------------------------------------------------------
	public void visit(Component comp, boolean selected) throws Exception;
	
}
