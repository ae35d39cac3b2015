/*
 * Loads images by file name from the /images/png/ folder at the classpath root. A missing resource
 * is logged and reported as IllegalArgumentException, while read errors come out of ImageIO.read
 * as IOException.
 */
package de.zalrono.rm.confdlglibs.resources;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * image resource provider
 */
public class ConfDlgImages {

	private static final Log		log		= LogFactory.getLog(ConfDlgImages.class);
	private static final String	IMAGE_PATH	= "/images/png/";


	public static BufferedImage getImage(String name) throws IOException {
		URL url = ConfDlgImages.class.getResource(IMAGE_PATH + name);
		if (url == null) {
			log.error("unable to load image " + IMAGE_PATH + name);
			throw new IllegalArgumentException("unable to load image " + IMAGE_PATH
					+ name + " - NOT FOUND !!!");
		}
		// ImageIO.read returns null when no installed reader handles the format.
		return ImageIO.read(url);
	}

}
