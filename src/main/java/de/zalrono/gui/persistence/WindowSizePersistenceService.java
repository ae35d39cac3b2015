package de.zalrono.gui.persistence;

import java.awt.Window;

/**
 * Interface for Persistence Service to save and restore Window-Sizes.
 * 
 *
 */
public interface WindowSizePersistenceService
{
	/**
	 * Read the Window Size from a persistence service and apply
	 * it to the Window
	 * @param wnd
	 */
	public void readNApplyWndSize(Window wnd);
	
	/**
	 * Writes the Window Size to the persistence service
	 * @param wnd
	 */
	public void saveWndSize(Window wnd);
}
