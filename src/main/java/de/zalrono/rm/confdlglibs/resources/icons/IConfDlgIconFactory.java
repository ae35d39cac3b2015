package de.zalrono.rm.confdlglibs.resources.icons;

import javax.swing.Icon;

/**
 * Factory interface for getting an {@link Icon} for {@link ConfDlgIconKey}.
 *
 */
public interface IConfDlgIconFactory {

	/**
	 * Prepares the icons from the icon-cache for usage
	 * 
	 * @param iconCache
	 */
	public void initIcons(ConfDlgIconCache iconCache);

	/**
	 * Returns the icon stored for this id and dimension key.
	 */
	public Icon getIcon(ConfDlgIconKey iconKey);
	
	/**
	 * Tells whether the key maps to an actual icon rather than a fallback.
	 */
	public boolean isRealIcon(ConfDlgIconKey iconKey);

}
