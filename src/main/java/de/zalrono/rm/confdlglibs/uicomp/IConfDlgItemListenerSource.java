package de.zalrono.rm.confdlglibs.uicomp;

import javax.swing.JComboBox;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

public interface IConfDlgItemListenerSource
{
	
	/**
	 * the JTextComponent is the input field component for an input gui component
	 */
	public JTextComponent getInputCompAsTextComp();
	
	/**
	 * Like getInputCompAsTextComp, returns the input component typed as a toggle button;
	 * getInputCompAsComboBox does the same for a combo box.
	 */
	public JToggleButton getInputCompAsTogBut();
	
	public JComboBox getInputCompAsComboBox();
	
}
