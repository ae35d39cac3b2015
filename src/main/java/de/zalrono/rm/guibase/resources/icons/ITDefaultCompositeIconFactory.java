/*
 * Resolves an icon from its id and size by checking a shared cache first, then asking an ordered
 * chain of factories, and finally falling back to the small or large default icon. Every result is
 * stored in the cache, so later requests for the same key never reach the factories. Modified
 * variants are cached under the id plus a modification suffix. Such a variant is either loaded
 * directly when a factory reports a real icon for that suffixed id, or built by wrapping the base
 * icon. init() lets each factory fill the shared cache up front, and getImage turns any resolved
 * icon into an AWT Image.
 */
package de.zalrono.rm.guibase.resources.icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ITDefaultCompositeIconFactory implements ITCompositeIconFactory {
	private static final Logger log = Logger.getLogger(ITDefaultCompositeIconFactory.class.getName());

	/**
	 * Created on the first call to getInstance and returned on every later call.
	 */
	private static ITDefaultCompositeIconFactory instance;
 
	public static ITDefaultCompositeIconFactory getInstance() {
		if (instance == null) {
			instance = new ITDefaultCompositeIconFactory();
		}
		return instance;
	} 

	/**
	 * Keyed by icon id plus dimension and shared with every factory through init, so preloaded and
	 * lazily resolved icons live in one map.
	 */
	ITIconCache iconCache = new ITIconCache();
	
	// ordered by priority
	private List<ITIIconFactory> factories = new ArrayList<ITIIconFactory>(5);
	
	/**
	 * Registration order sets lookup priority, and the first factory returning a non-null icon
	 * wins in getIcon.
	 */
	public ITDefaultCompositeIconFactory() {
		addFactory(new ITDefaultRasterizedIconFactory());
		addFactory(new ITDefaultIconsIconFactory());
		addFactory(new ITDefaultNoDimensionIconFactory());
	}
	
	/**
	 * A factory added here is tried after the three defaults registered in the constructor.
	 */
	public void addFactory(ITIIconFactory factory) {
		this.factories.add(factory);
	}

	@Override
	public Icon getIconSmall(String iconId) {
		return getIconSmall(iconId, null);
	}
 
	@Override
	public Icon getIconMedium(String iconId) {
		return getIconMedium(iconId, null);
	}

	public Icon getIconSmall(String iconId, Component component2Refresh) {
		return getIcon(iconId, getIconDimensionSmall(), component2Refresh);
	}

	public Icon getIconMedium(String iconId, Component component2Refresh) {
		return getIcon(iconId, getIconDimensionMedium(), component2Refresh);
	}

	@Override
	public Icon getIconModificated(String iconId, Dimension dim, ITIconModification modification) {
		// Example: id "save" with GRAYSCALE gives "save_gray"; ROLLOVER and BRIGHTER both give
		// "save_brighter" and so share one cache entry per dimension.
		String iconIdMod = iconId + "_" + modification.getModificationID();
		ITIconKey iconKeyMod = new ITIconKey(iconIdMod, dim);
		Icon modIcon = iconCache.getIcon(iconKeyMod);
		if (modIcon == null) {
			// The builder is filled only while FINE logging is on, and the whole trace is logged
			// once at the end.
			StringBuilder sb = new StringBuilder();
			if (log.isLoggable(Level.FINE)) {
				sb.append("\nload icon with modification...: ").append(iconId).append(" ").append(modification);
			}

			// A factory that knows the suffixed id supplies a dedicated image; otherwise the base
			// icon is resolved and wrapped.
			if (isRealIcon(iconKeyMod)) {
				if (log.isLoggable(Level.FINE)) {
					sb.append(" ..isRealIcon");	
				}
				modIcon = getIcon(iconIdMod, dim);
				iconCache.putIcon(iconKeyMod, modIcon);
			}
			else {
				if (log.isLoggable(Level.FINE)) {
				sb.append("...must modify an existing icon...");
				}

				Icon icon = getIcon(iconId, dim);
				// ROLLOVER falls through to BRIGHTER, so both produce an ITBrighterIcon.
				switch (modification) {
				case GRAYSCALE:
					modIcon = new ITGrayScaleIcon(icon);
					break;
				case ROLLOVER:
				case BRIGHTER:
					modIcon = new ITBrighterIcon(icon);
					break;
				}
				// Caching the wrapper means the next request skips both factory probing and
				// re-rendering.
				iconCache.putIcon(iconKeyMod, modIcon);
			}
			if (log.isLoggable(Level.FINE)) {
				log.fine(sb.toString());
			}
		}

		return modIcon;
	}

	@Override
	public Icon getIconLarge(String iconId) {
		return getIconLarge(iconId, null);		
	}

	public Icon getIconLarge(String iconId, Component component2Refresh) {
		return getIcon(iconId, getIconDimensionLarge(), component2Refresh);
	}
 
	@Override
	public Icon getDefaultIconSmall() {
		return getIcon(DEFAULT_ICON_SMALL_ICON_KEY);
	}
	
	@Override
	public Icon getDefaultIconLarge() {
		return getIcon(DEFAULT_ICON_LARGE_ICON_KEY);
	}
	
	@Override
	public Dimension getIconDimensionSmall() {
		return ICON_DIM_SMALL;
	}
	
	@Override
	public Dimension getIconDimensionMedium() {
		return ICON_DIM_MEDIUM;
	}

	@Override
	public Dimension getIconDimensionLarge() {
		return ICON_DIM_LARGE;
	}

	@Override
	public Icon getTreeIcon(boolean leaf, boolean enabled, boolean expanded) {
	    // Leaves depend only on the enabled flag and folders only on the expanded flag; the other
	    // flag is ignored.
	    if (leaf) {
	    	return getLeafIcon(enabled);
	    }
	    else {
	    	return getFolderIcon(expanded);
	    }
	}

	protected Icon getLeafIcon(boolean enabled) {
		if (enabled) {
			return getIcon(LEAF_ACTIVE_ICON_KEY);
		}
		else {
			return getIcon(LEAF_INACTIVE_ICON_KEY);
		}
	}
	
	protected Icon getFolderIcon(boolean expanded) {
		if (expanded) {
			return getIcon(FOLDER_OPEN_ICON_KEY);
		}
		else {
			return getIcon(FOLDER_CLOSED_ICON_KEY);
		}
	}

	/**
	 * On a miss, factories are tried in priority order. If none has the key, the default for the
	 * key's dimension is cached under the requested key, so later lookups of an unknown id do not
	 * rescan the factories.
	 */
	protected Icon getIcon(ITIconKey key) {
		Icon retVal = iconCache.getIcon(key);
		if (retVal == null) {
			for (ITIIconFactory factory : factories) {
				Icon icon = factory.getIcon(key);
				if (icon != null) {
					retVal = icon;
					break;
				}
			}
			if (retVal == null) {
				retVal = getDefaultIcon(key.getDimension());
			}					
			putIcon(key, retVal);
		}
		return retVal;
	}

	
	/**
	 * Returns true as soon as any factory claims the key and false when none does, including when
	 * the list is empty.
	 */
	private boolean isRealIcon(ITIconKey key) {
		boolean realIcon = false;
		for (ITIIconFactory factory : factories) {
			realIcon = factory.isRealIcon(key);
			if (realIcon) {
				break;
			}
		}
		return realIcon;
	}
	
	public Icon getIcon(String iconId, Dimension dim, Component component2Refresh) {
		ITIconKey key = new ITIconKey(iconId, dim);		
		return getIcon(key);		
	}

	@Override
	public Icon getIcon(String iconId, Dimension dim) {
		return getIcon(iconId, dim, null);
	}

	@Override
	public Image getImage(String iconId, Dimension dim) {
		Icon icon = getIcon(iconId, dim);

		// Reuses the image already backing a raster or ImageIcon; any other icon is painted into a
		// new image of the icon's size.
		if (icon instanceof ITRasterizableResizableIcon) {
			ITRasterizableResizableIcon rasterIcon = (ITRasterizableResizableIcon)icon;
			return rasterIcon.getImage();
		}
		else if (icon instanceof ImageIcon) {
			ImageIcon imageIcon = (ImageIcon)icon;
			return imageIcon.getImage();
		} 

		// create image copy using graphics
		BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
		// paintIcon gets a null component, and TYPE_INT_RGB has no alpha channel, so transparent
		// pixels come out as the image's initial black.
		icon.paintIcon(null, image.getGraphics(), 0, 0);
		return image;
		
	}

	private void putIcon(ITIconKey key, Icon icon) {
		iconCache.putIcon(key, icon);
	}
	
	@Override
	public void init() {
		// Each factory adds its icons to the shared cache; call this before lookups to preload
		// them.
		for (ITIIconFactory factory : factories) {
			factory.initIcons(iconCache);
		}
	}
 
	protected Icon getDefaultIcon(Dimension dim) {
		// Only an exact match with the small dimension gets the small default; medium, large, any
		// other size and null all get the large default.
		if (getIconDimensionSmall().equals(dim)) {
			return getDefaultIconSmall();
		}
		else {
			return getDefaultIconLarge();
		}
	}
}
