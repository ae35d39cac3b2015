package de.zalrono.rm.confdlg.panels.display;

import java.awt.Dimension;

/**
 * Lets screens be added, removed and counted, and a resolution set for each screen by index.
 */
public interface IBlockPuzzle {
	
	/** adds a screen to the puzzle. */
	public void addScreen() ; 

	/** removes a screen from the puzzle. */
	public void removeScreen();
	
	public int getNumberOfScreens();
	
	public void setResolution(int screenIndex, Dimension resolution);
}
