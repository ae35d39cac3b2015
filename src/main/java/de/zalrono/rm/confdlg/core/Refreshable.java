package de.zalrono.rm.confdlg.core;

/**
 * Interface for all Objects which can be updated. 
 */
public interface Refreshable {
	/**
	 * May throw any exception; callers must handle failures of the update.
	 */
	public void refresh() throws Exception;
}
