package de.zalrono.rm.guibase.resources.icons;

import javax.swing.Icon;

/** 
 * Basic interface to provide icons from a resource set.
 *  
 */
public interface ITIIconFactory {

	// add icons to the given cache
	public void initIcons(ITIconCache iconCache_);
	
	// returns the icon for the key, or null if this factory has none
	public Icon getIcon(ITIconKey key);
	
	/**
	 * Return a flag if the underlying, requested icon is a real icon.
	 * @param iconKey
	 * @return true if underlying icon is a real icon.
	 */
	public boolean isRealIcon(ITIconKey iconKey);
	
}
