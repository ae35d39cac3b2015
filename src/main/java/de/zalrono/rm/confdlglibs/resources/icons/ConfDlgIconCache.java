package de.zalrono.rm.confdlglibs.resources.icons;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * a cache for icons
 */
public class ConfDlgIconCache {

	private static final Log					log			= LogFactory.getLog(ConfDlgIconCache.class);

	/**
	 * The counter is static and not synchronized, so IDs are unique only while caches are created
	 * on one thread.
	 */
	private static int								cacheIDCounter	= 0;
	private int												cacheID			= 0;

	private Map<ConfDlgIconKey, Icon>	icons				= Collections
																										.synchronizedMap(new HashMap<ConfDlgIconKey, Icon>());




	public ConfDlgIconCache() {
		cacheID = cacheIDCounter++;
	}


	/**
	 * get an icon from the cache.
	 * 
	 * @param key
	 * @return the icon or null, if no such icon was found
	 */
	public Icon getIcon(ConfDlgIconKey key) {
		return icons.get(key);
	}


	/**
	 * add an icon to the cache
	 * 
	 * @param key
	 * @param icon
	 */
	public void putIcon(ConfDlgIconKey key, Icon icon) {
		// The key is written into a resizable icon after storing, so an icon cached under two keys
		// keeps only the last key; any other icon type is stored but only logged with a warning.
		icons.put(key, icon);
		if (icon instanceof IConfDlgResizableIcon) {
			IConfDlgResizableIcon resizableIcon = (IConfDlgResizableIcon) icon;
			resizableIcon.setIconKey(key);
		} else {
			log.warn("no resizable icon implementation " + key);
		}
	}


	/**
	 * check if the cache contains an icon based on the iconkey
	 * 
	 * @param key
	 * @return true, if an icon is cached for the key
	 */
	public boolean contains(ConfDlgIconKey key) {
		return icons.containsKey(key);
	}


	/**
	 * @return the unique ID for this cache
	 */
	public int getCacheID() {
		return cacheID;
	}
}
