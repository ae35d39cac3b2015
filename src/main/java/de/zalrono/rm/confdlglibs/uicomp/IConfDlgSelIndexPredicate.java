package de.zalrono.rm.confdlglibs.uicomp;

/**
 * An interface to check selection status of an index.
 * 
 * 
 */
// ---------------------------------------------------------------------------------------------
public interface IConfDlgSelIndexPredicate
{
	/**
	 * determines if an index is selected
	 * 
	 * @param index
	 *            the index to check
	 * @return if the index is selected
	 */
	// ---------------------------------------------------------------------------------------------
	boolean isTrue(int index);
	
}
