package de.zalrono.rm.confdlglibs.resources.icons;

/**
 * Implementation basis implementation for a resizable icon
 */
public abstract class AbstractConfDlgResizableIcon implements IConfDlgResizableIcon {
	
	/**
	 * Set by ConfDlgIconCache.putIcon when the icon is cached.
	 */
	private ConfDlgIconKey iconKey;

	public ConfDlgIconKey getIconKey() {
		return iconKey;
	}

	public void setIconKey(ConfDlgIconKey iconKey) {
		this.iconKey = iconKey;
	}
}
