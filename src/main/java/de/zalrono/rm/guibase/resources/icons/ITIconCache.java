package de.zalrono.rm.guibase.resources.icons;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.Icon;

public class ITIconCache {
	
	// counter for unique ids
	private static int cacheIDCounter = 0;
	// the unique id
	private int cacheID = 0;
	
	private static final Logger log = Logger.getLogger(ITIconCache.class.getName());
	
	
	/**
	 * The synchronized map protects single get and put calls, not a check followed by a put.
	 */
	private Map<ITIconKey, Icon> icons = Collections.synchronizedMap(new HashMap<ITIconKey, Icon>());
	
	public ITIconCache() {
		this.cacheID = cacheIDCounter++;
	}	

	public Icon getIcon(ITIconKey key) {
		return icons.get(key);
	}
	
	public void putIcon(ITIconKey key, Icon icon) {
		icons.put(key, icon);
		if (icon instanceof IITResizableIcon) {
			IITResizableIcon resizableIcon = (IITResizableIcon)icon;
			// The icon learns its cache key; a shared icon object keeps only the key of its latest
			// put.
			resizableIcon.setIconKey(key);
		}
		else {
			log.warning("no resizable icon implementation " + key); 
		}
	}

	
	
	/**
	 * @param key
	 * @return true, if cache contains key.
	 */
	public boolean contains(ITIconKey key) {
		return icons.containsKey(key);
	}
	
	/**
	 * The unique identifier for the icon-cache
	 * 
	 * @return the unique ID.
	 */
	public int getCacheID() {
		return this.cacheID;
	}
	
}
