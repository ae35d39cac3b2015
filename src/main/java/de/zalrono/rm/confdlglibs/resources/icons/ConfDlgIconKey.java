package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Dimension;

/**
 * Identifies an icon by its id and size; equal ids and sizes give equal keys, so it serves as the
 * key of the icon caches.
 */
public class ConfDlgIconKey {

	private final String iconId;
	/**
	 * The dimension can change after construction. hashCode and equals read it, so it must stay
	 * unchanged while the key is in a map.
	 */
	private final Dimension dimension;

	public ConfDlgIconKey(String iconId, Dimension dimension) {
		this.iconId = iconId;
		this.dimension = dimension;
	}

	public String getIconId() {
		return iconId;
	}

	public Dimension getDimension() {
		return dimension;
	}

	@Override
	public int hashCode() {
		// A null id or dimension counts as 0, matching equals, where two nulls are equal.
		int result = iconId == null ? 0 : iconId.hashCode();
		return 31 * result + (dimension == null ? 0 : dimension.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// An instance of a subclass with the same id and size is equal too.
		if (!(obj instanceof ConfDlgIconKey)) {
			return false;
		}
		ConfDlgIconKey other = (ConfDlgIconKey) obj;
		return (iconId == null ? other.iconId == null : iconId.equals(other.iconId))
				&& (dimension == null ? other.dimension == null : dimension.equals(other.dimension));
	}

	@Override
	public String toString() {
		// For example "home 16x16". Without a dimension the text ends in a space after the id.
		return iconId + " " + (dimension == null ? "" : dimension.width + "x" + dimension.height);
	}
}
