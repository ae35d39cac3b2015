package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Dimension;

import org.jvnet.flamingo.common.icon.ResizableIcon;

/**
 * Extension of {@link ResizableIcon} with an icon key.
 *
 */
public interface IConfDlgResizableIcon extends ResizableIcon {

	/**
	 * Tells whether the icon data has been loaded.
	 */
	public boolean isIconLoaded();

	/**
	 * Makes a copy of the given Icon and resizes it
	 * 
	 * @param dim
	 * @return
	 */
	public IConfDlgResizableIcon copyAndResize(Dimension dim);

	/**
	 * Takes over the given iconKey
	 * 
	 * @param iconKey
	 */
	public void setIconKey(ConfDlgIconKey iconKey);

	/**
	 * Gets the iconKey of this icon
	 * 
	 * @return Iconkey
	 */
	public ConfDlgIconKey getIconKey();

}
