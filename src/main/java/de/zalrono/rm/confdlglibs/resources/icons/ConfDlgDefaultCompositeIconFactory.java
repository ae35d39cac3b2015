/*
 * Icon factory that keeps an ordered list of sub-factories and one shared cache. A lookup builds a
 * key from id and size and returns the cached icon if present. Otherwise it asks the sub-factories
 * in insertion order, takes the first non-null result, falls back to the default icon for the
 * size, and caches whatever it found under the key. Modified icons are cached under a derived key
 * and are either loaded as their own resource or built by wrapping the base icon. init hands the
 * cache to every registered factory, so it should run after all addFactory calls.
 */
package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <code>ConfDlgDefaultCompositeIconFactory</code> is responsible for retrieving the icons from
 * the classpath. All icons are cached.
 */
public class ConfDlgDefaultCompositeIconFactory implements
		IConfDlgCompositeIconFactory {

	private static final Log										log			= LogFactory
																							.getLog(ConfDlgDefaultCompositeIconFactory.class);

	/**
	 * Created on the first getInstance call; getInstance does not call init.
	 */
	private static IConfDlgCompositeIconFactory instance;
	public static IConfDlgCompositeIconFactory getInstance() {
		if(instance == null) {
			instance = new ConfDlgDefaultCompositeIconFactory();
		}
		return instance;
	}
	
	private ConfDlgIconCache compositeIconCache = new ConfDlgIconCache();
	private List<IConfDlgIconFactory> factories = new ArrayList<IConfDlgIconFactory>(
			5);

	
	public ConfDlgDefaultCompositeIconFactory() {
		super();
		// Every instance starts with the rasterized classpath factory, which therefore answers
		// before any factory added later.
		this.addFactory(new ConfDlgDefaultRasterizedIconFactory());
	}
	
	public void addFactory(IConfDlgIconFactory factory) {
		this.factories.add(factory);
	}


	public Icon getIconSmall(String iconId) {
		return getIconSmall(iconId, null);
	}


	public Icon getIconMedium(String iconId) {
		return getIconMedium(iconId, null);
	}


	public Icon getIconSmall(String iconId, Component component2Refresh) {
		return getIcon(iconId, getIconDimensionSmall(), component2Refresh);
	}


	public Icon getIconMedium(String iconId, Component component2Refresh) {
		return getIcon(iconId, getIconDimensionMedium(), component2Refresh);
	}


	public Icon getIconModificated(String iconId, Dimension dim,
			ConfDlgIconModification modification) {

		// For id save and a modification whose ID is gray, the derived key id is save_gray at the
		// same size.
		String iconIdMod = iconId + "_" + modification.getModificationID();
		ConfDlgIconKey iconKeyMod = new ConfDlgIconKey(iconIdMod, dim);
		Icon modIcon = compositeIconCache.getIcon(iconKeyMod);
		if (modIcon == null) {
			StringBuilder sb = new StringBuilder();
			if(log.isDebugEnabled()) {
				sb.append("\nload icon with modification...: ").append(iconId).append(" ").append(modification);
			}
			// If any factory has a resource for the derived id, it is used as is instead of
			// generating the modification.
			if (this.isRealIcon(iconKeyMod)) {
				if(log.isDebugEnabled()) {
					sb.append(" ..isRealIcon");
				}
				modIcon = getIcon(iconIdMod, dim);
				compositeIconCache.putIcon(iconKeyMod, modIcon);
			} else {
				if(log.isDebugEnabled()) {
					sb.append("...must modify an existing icon...");
				}
				Icon icon = getIcon(iconId, dim);
				// ROLLOVER and BRIGHTER both produce the brightened wrapper. The result is cached
				// either way, so later calls reuse the same wrapper.
				switch (modification) {
					case GRAYSCALE:
						modIcon = new ConfDlgGrayScaleIcon(icon);
						break;
					case ROLLOVER:
					case BRIGHTER:
						modIcon = new ConfDlgBrighterIcon(icon);
						break;
				}
				compositeIconCache.putIcon(iconKeyMod, modIcon);
			}

			if(log.isDebugEnabled()) {
				log.debug(sb.toString());
			}
		}

		return modIcon;
	}


	public Icon getIconLarge(String iconId) {
		return getIconLarge(iconId, null);
	}


	public Icon getIconLarge(String iconId, Component component2Refresh) {
		return getIcon(iconId, getIconDimensionLarge(), component2Refresh);
	}
	
	public Icon getDefaultIconSmall() {
		return getIcon(DEFAULT_ICON_SMALL_ICON_KEY);
	}
	
	public Icon getDefaultIconLarge() {
		return getIcon(DEFAULT_ICON_LARGE_ICON_KEY);
	}

	public Dimension getIconDimensionSmall() {
		return ICON_DIM_SMALL;
	}


	public Dimension getIconDimensionMedium() {
		return ICON_DIM_MEDIUM;
	}


	public Dimension getIconDimensionLarge() {
		return ICON_DIM_LARGE;
	}


	public Icon getTreeIcon(boolean leaf, boolean enabled, boolean expanded) {

		if (leaf) {
			return this.getLeafIcon(enabled);
		}

		return this.getFolderIcon(expanded);
	}


	protected Icon getLeafIcon(boolean enabled) {
		if (enabled) {
			return this.getIcon(LEAF_ACTIVE_ICON_KEY);
		}

		return this.getIcon(LEAF_INACTIVE_ICON_KEY);
	}



	protected Icon getFolderIcon(boolean expanded) {
		if (expanded) {
			return this.getIcon(FOLDER_OPEN_ICON_KEY);
		}

		return this.getIcon(FOLDER_CLOSED_ICON_KEY);
	}


	protected Icon getIcon(ConfDlgIconKey key) {

		Icon retVal = compositeIconCache.getIcon(key);
		if (retVal == null) {
			for (IConfDlgIconFactory factory : factories) {
				Icon icon = factory.getIcon(key);
				if(icon != null) {
					retVal = icon;
					break;
				}
			}
			if (retVal == null) {
				// The default icon is itself fetched through getIcon with the default keys, so it
				// comes from the same factories and cache.
				retVal = getDefaultIcon(key.getDimension());
			}
			// Caching the fallback means later requests for a missing id skip the factory lookup.
			this.putIcon(key, retVal);
		}

		return (retVal);
	}

	
	private boolean isRealIcon(ConfDlgIconKey key) {
		boolean realIcon = false;
		// Becomes true as soon as one factory has a resource at the key's exact path, and stays
		// false for an empty factory list.
		for (IConfDlgIconFactory factory : factories) {
			realIcon = factory.isRealIcon(key);
			if(realIcon) {
				break;
			}
		}
		return realIcon;
	}



	public Icon getIcon(String iconId, Dimension dim, Component component2Refresh) {
		ConfDlgIconKey key = new ConfDlgIconKey(iconId, dim);
		
		return this.getIcon(key);
	}


	public Icon getIcon(String iconId, Dimension dim) {
		return getIcon(iconId, dim, null);
	}

	private void putIcon(ConfDlgIconKey key, Icon icon) {
		compositeIconCache.putIcon(key, icon);
	}


	public void init() {

		// initialize the factories (inject the cache)
		for (IConfDlgIconFactory factory : factories) {
			// Replaces each factory's own cache, so the layered icons the factories build land in
			// the same map this class reads.
			factory.initIcons(compositeIconCache);
		}

	}
	
	protected Icon getDefaultIcon(Dimension dim) {
		// Only an exact match with the small dimension gets the small default; medium and any
		// other size get the large one.
		if(this.getIconDimensionSmall().equals(dim)) {
			return getDefaultIconSmall();
		}else {
			return getDefaultIconLarge();
		}
	}

}
