package de.zalrono.rm.confdlglibs.uicomp;

/**
 * Provides methods to deliver all parameters to sets the range
 * 
 *
 */
// ---------------------------------------------------------------------------------------------
public interface IConfDlgRangeIndex
{
	
	/**
	 * @return the range.
	 */
	// ---------------------------------------------------------------------------------------------
	public String[] getRange();
	
	/**
	 * The value from the value-list-text for which an id is asked.
	 */
	// ---------------------------------------------------------------------------------------------
	public int getIndex4Value(String value);
	
	/**
	 * The values from the value-list-text for which ids are asked.
	 */
	// ---------------------------------------------------------------------------------------------
	public Integer[] getIndizes4Values(String[] values);
	
	/**
	 * @return the size of the range.
	 */
	// ---------------------------------------------------------------------------------------------
	public int getRangeSize();
}
