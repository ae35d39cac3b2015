package de.zalrono.rm.confdlglibs.uicomp;

// ---------------------------------------------------------------------------------------------
public interface IConfDlgListItemEnabler
{
	
	/**
	 * checks if list item is enabled
	 * 
	 * @param index
	 *            item index
	 * @return if item is enabled
	 */
	// ---------------------------------------------------------------------------------------------
	public boolean isEnabled(int index);
	
}
