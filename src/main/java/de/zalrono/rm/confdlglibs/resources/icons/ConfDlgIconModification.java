package de.zalrono.rm.confdlglibs.resources.icons;

/**
 * Enumeration of available icon modification methods.
 *
 */
public enum ConfDlgIconModification {

	/**
	 * Identifiers need not be unique: ROLLOVER and BRIGHTER both map to "brighter", so code keyed
	 * on the id treats them alike.
	 */
	GRAYSCALE("gray"), //$NON-NLS-1$
	ROLLOVER("brighter"), //$NON-NLS-1$
	BRIGHTER("brighter"), //$NON-NLS-1$

	/**
	 * This semicolon ends the constant list and must stay before the fields and constructor below.
	 */
	; //not to be deleted, will cause compile error !!!

	private String modid = null;

	private ConfDlgIconModification(String modid) {
		this.modid = modid;
	}

	public String getModificationID() {
		return this.modid;
	}

}
