/*
 * Base icon factory that turns an icon key into a classpath resource and loads it, leaving the
 * path scheme to getIconName and the loading to loadIcon in subclasses. An id containing "|" is
 * split, each part is resolved recursively at the same size, and the parts are stacked into one
 * layered icon that is cached. A single id is loaded at the requested size, or else from its
 * large-size resource and rescaled.
 */
package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Dimension;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Icon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jvnet.flamingo.common.icon.ResizableIcon;

/**
 * base implementation for all {@link IConfDlgIconFactory} implementations.
 */
public abstract class AbstractConfDlgIconFactory implements IConfDlgIconFactory {

	private static final Log							log							= LogFactory.getLog(AbstractConfDlgIconFactory.class);
	private static final ResizableIcon[]	EMPTY_RESIZABLE_ICON_ARRAY	= new ResizableIcon[0];

	/**
	 * getIcon writes only layered icons into this cache; single icons are returned without being
	 * cached here.
	 */
	private ConfDlgIconCache							iconCache					= new ConfDlgIconCache();




	/**
	 * inject a cache implementation
	 * 
	 * @param iconCache
	 */
	public void initIcons(ConfDlgIconCache iconCache) {
		this.iconCache = iconCache;
	}


	/**
	 * @return the local cache
	 */
	public ConfDlgIconCache getIconCache() {
		return iconCache;
	}


	public Dimension getIconDimensionLarge() {
		return IConfDlgCompositeIconFactory.ICON_DIM_LARGE;
	}


	public Dimension getIconDimensionSmall() {
		return IConfDlgCompositeIconFactory.ICON_DIM_SMALL;
	}


	public Icon getIcon(ConfDlgIconKey key) {
		IConfDlgResizableIcon retVal = null;
		String iconId = key.getIconId();
		Dimension dim = key.getDimension();
		String iconName = getIconName(key);

		try {
			if (iconId != null) {
				// Example: "base|overlay" at 16x16 loads base and overlay each at 16x16. Parts
				// that resolve to null are dropped, and if none remains the result is null.
				if (iconId.contains("|")) { // create layered icon
					List<ResizableIcon> resizableIcons = new ArrayList<ResizableIcon>();
					StringTokenizer tok = new StringTokenizer(iconId, "|");
					while (tok.hasMoreTokens()) {
						String oneIconId = tok.nextToken();
						ConfDlgIconKey oneIconKey = new ConfDlgIconKey(oneIconId, dim);
						// The cast holds because getIcon only ever returns null, a loadIcon result
						// or a ConfDlgLayeredIcon, all typed as IConfDlgResizableIcon.
						IConfDlgResizableIcon oneIcon = (IConfDlgResizableIcon) getIcon(oneIconKey);
						if(oneIcon != null) {
							resizableIcons.add(oneIcon);
						}
					}
					if (resizableIcons.size() > 0) {
						retVal = new ConfDlgLayeredIcon(key,
							resizableIcons.toArray(EMPTY_RESIZABLE_ICON_ARRAY));
						iconCache.putIcon(key, retVal);
					}
				} else {
					URL url = AbstractConfDlgIconFactory.class
						.getResource(iconName);
					if (url != null) {
						retVal = loadIcon(url, dim);
					}

					// Fallback: load the large-size file and set it to the requested dimension, so
					// an id that has only a large resource still serves other sizes.
					if (null == retVal) {
						Dimension dimLarge = getIconDimensionLarge();
						ConfDlgIconKey largeIconKey = new ConfDlgIconKey(iconId, dimLarge);
						url = AbstractConfDlgIconFactory.class.getResource(getIconName(largeIconKey));
						if (url != null) {
							IConfDlgResizableIcon tmpIcon = loadIcon(url, dimLarge);
							if(tmpIcon != null) {
								tmpIcon.setDimension(dim);
								retVal = tmpIcon;
							}
						}
					}
				}

			}
		} catch (Exception e) {
			// Any exception is logged at info level and the method returns null.
			log.info(e.getLocalizedMessage(), e);
		}

		if (retVal == null) {
			log.debug("invalid icon path " + iconName);
		}
		return retVal;
	}


	/**
	 * Only checks that a resource exists at the key's exact path. It neither loads the resource
	 * nor tries the large-size fallback or splits layered ids.
	 */
	public boolean isRealIcon(ConfDlgIconKey key) {
		String iconName = getIconName(key);
		URL url = AbstractConfDlgIconFactory.class.getResource(iconName);
		return url != null;
	}


	protected abstract IConfDlgResizableIcon loadIcon(URL url, Dimension dim);


	protected abstract String getIconName(ConfDlgIconKey iconKey);
}
