/*
 * Loads a bitmap resource stored next to this class, choosing the subfolder from the file-name
 * suffix.
 */
package de.zalrono.rm.guibase.resources;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public abstract class ITImages {

    public static BufferedImage getImage(String name) throws IOException {
        String path = getPath4Name(name);
        URL url = ITImages.class.getResource(path + name);
        return ImageIO.read(url);
    }

    /**
     * Names ending in "png" map to images/png/ and every other name to images/svg/. For example,
     * "a.png" resolves as images/png/a.png relative to this package.
     */
    private static String getPath4Name(String name) {
        String retVal = "images/svg/";

        if (name.endsWith("png")) {
            retVal = "images/png/";
        }

        return retVal;
    }

}
