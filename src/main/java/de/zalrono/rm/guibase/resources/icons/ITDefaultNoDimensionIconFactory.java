/*
 * Rasterized factory that builds file names from the key's id and an optional prefix alone,
 * without its dimension. For example, id "save" gives /images/png/save.png.
 */
package de.zalrono.rm.guibase.resources.icons;

public class ITDefaultNoDimensionIconFactory extends ITDefaultRasterizedIconFactory {

	@Override
	protected String getIconName(ITIconKey iconKey) {
		return getIconPath() + "/" + iconKey.getIconId() + ".png";
	}

	@Override
	protected String getIconName(ITIconKey iconKey, String prefix) {
		return getIconPath() + "/" + prefix + iconKey.getIconId() + ".png";
	}

	@Override
	protected String getIconPath() {
		return "/images/png";
	}

}
