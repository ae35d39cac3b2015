/*
 * Window that can be switched into a blocked state and back.
 */
package de.zalrono.gui.util;

public interface BlockableWindow {
	public void blockWindow();
	
	public void unblockWindow();
}
