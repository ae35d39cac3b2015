/*
 * Factory that maps a key to a PNG file under a folder named after the size and loads it as a
 * rasterizable resizable icon.
 */
package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractConfDlgRasterizedIconFactory extends
		AbstractConfDlgIconFactory {

	private static final Log	log	= LogFactory.getLog(AbstractConfDlgRasterizedIconFactory.class);


	@Override
	protected IConfDlgResizableIcon loadIcon(URL url, Dimension dim) {
		if(url != null) {
			ConfDlgRasterizableResizableIcon icon = null;
			try {
				icon = new ConfDlgRasterizableResizableIcon(url);
				if(log.isDebugEnabled()) {
					log.debug("loading icon " + url);
				}
			} catch (IOException e) {
				// A load failure is logged and null is returned, which lets the caller try the
				// large-size fallback.
				log.error(e.getLocalizedMessage(), e);
			}
			return icon;
		}
		return null;
	}


	@Override
	protected String getIconName(ConfDlgIconKey iconKey) {
		// Dimensions are truncated to int: a key with id save and size 16x16 gives
		// /images/png/16x16/save.png.
		int width = (int) iconKey.getDimension().getWidth();
		int height = (int) iconKey.getDimension().getHeight();
		String dimensionID = width + "x" + height;
		String extension = ".png"; //$NON-NLS-1$
		return getIconPath() + dimensionID + "/" + iconKey.getIconId() + extension; //$NON-NLS-1$
	};
	
	
	/**
	 * Subclasses can override this root path; it must end with a slash because the size folder is
	 * appended directly.
	 */
	protected String getIconPath() {
		return "/images/png/"; //$NON-NLS-1$
	}
}
