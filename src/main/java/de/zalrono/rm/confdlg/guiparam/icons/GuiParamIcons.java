package de.zalrono.rm.confdlg.guiparam.icons;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * 
 * Provides some default icons
 *
 */
public class GuiParamIcons {

	/**
	 * Loaded once when the class is initialised; it is the fallback for every lookup that misses.
	 */
	public static Icon DEFAULT_ICON = new ImageIcon(GuiParamIcons.class
			.getResource("/de/zalrono/rm/confdlg/guiparam/icons/default_icon.png"));

	/**
	 * Returns an <code>Icon<code> for given name and provides the following
	 * query chain:
	 * 
	 * 	1. image located at <code>iconName</code><br>
	 *  2. resource defined by <code>DEFAULT_ICON</code><br>
	 *  
	 * @param iconName the icon name
	 * @return a predefined icon or a default icon
	 */
	public static Icon getIcon(String iconName) {
		URL url = null;
		Icon retVal = null;
		
		// A name without a leading slash resolves relative to this class's package.
		url = GuiParamIcons.class.getResource(iconName);
		// A missing resource never gives null; the shared default icon is returned instead.
		if (url != null)
			retVal = new ImageIcon(url);
		else
			retVal = DEFAULT_ICON;

		return retVal;
	}
}
