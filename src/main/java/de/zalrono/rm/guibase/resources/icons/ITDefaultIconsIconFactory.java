/*
 * Rasterized icon factory that reads from resources/images/png/ instead of the inherited path.
 */
package de.zalrono.rm.guibase.resources.icons;

public class ITDefaultIconsIconFactory extends ITDefaultRasterizedIconFactory {

	@Override
	protected String getIconPath() {
		return "resources/images/png/";
	}

}
