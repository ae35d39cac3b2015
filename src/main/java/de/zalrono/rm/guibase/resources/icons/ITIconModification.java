/*
 * Lists the supported modifications. Each id is appended to an icon id to form the key of the
 * modified variant.
 */
package de.zalrono.rm.guibase.resources.icons;

/**
 * List of icon modifications.
 */
public enum ITIconModification {
	GRAYSCALE ("gray"),
	/**
	 * Shares its id with BRIGHTER, so both map to one cached variant.
	 */
	ROLLOVER  ("brighter"),
	BRIGHTER  ("brighter");
	
	private String modid;
	
	private ITIconModification(String modid) {
		this.modid = modid;
	}
 
	public String getModificationID() {
		return modid;
	}
}
