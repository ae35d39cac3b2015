package de.zalrono.rm.confdlglibs.uicomp;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A general interface for GUI components, that have a input/value component and/or a label.
 *
 */
// ---------------------------------------------------------------------------------------------
public interface IConfDlgLabeledGuiComponent
{
	
	/**
	 * Return the lable of this gui name
	 * 
	 * @return label component
	 */
	// ---------------------------------------------------------------------------------------------
	public JLabel getLabel();
	
	/**
	 * Return the comp of this gui name
	 * 
	 * @return input component
	 */
	// ---------------------------------------------------------------------------------------------
	public JComponent getComp();
	
}
