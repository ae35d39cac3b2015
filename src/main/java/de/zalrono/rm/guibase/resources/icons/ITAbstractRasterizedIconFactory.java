/*
 * Specialises the icon factory for raster images. Icon ids map to PNG resources grouped in one
 * folder per pixel size. loadIcon wraps a found URL in an ITRasterizableResizableIcon, and the
 * base class resizes the result afterwards when needed.
 */
package de.zalrono.rm.guibase.resources.icons;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ITAbstractRasterizedIconFactory extends ITAbstractIconFactory {

    private static final Logger log = Logger.getLogger(ITAbstractRasterizedIconFactory.class.getName());

    @Override
    protected IITResizableIcon loadIcon(URL url, Dimension dim) {
        if (url != null) {
            ITRasterizableResizableIcon icon = null;
            try {
                icon = new ITRasterizableResizableIcon(url);
                if(log.isLoggable(Level.FINE)){
                    log.fine("loading icon " + url);
                }

            } catch (IOException e) {
                log.log(Level.SEVERE, e.getLocalizedMessage(), e);
            }
            return icon;
        } else {
            return null;
        }
    }

    @Override
    protected String getIconName(ITIconKey iconKey) {
        // Width and height are cast to int to form the folder name. For example, id "save" at
        // 18x18 gives /images/png/18x18/save.png, and with prefix "p_" it gives
        // /images/png/18x18/p_save.png.
        int width = (int) iconKey.getDimension().getWidth();
        int height = (int) iconKey.getDimension().getHeight();


        String dimensionID = width + "x" + height;
        String extension = ".png";

        return getIconPath() + dimensionID + "/" + iconKey.getIconId() + extension;
    }

    @Override
    protected String getIconName(ITIconKey iconKey, String prefix) {
        int width = (int) iconKey.getDimension().getWidth();
        int height = (int) iconKey.getDimension().getHeight();


        String dimensionID = width + "x" + height;
        String extension = ".png";

        return getIconPath() + dimensionID + "/" + prefix + iconKey.getIconId() + extension;
    }

    /**
     * Subclasses may override this root. The leading slash makes Class.getResource resolve from
     * the classpath root instead of this package.
     */
    protected String getIconPath() {
        return "/images/png/";
    }
}
