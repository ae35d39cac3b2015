package de.zalrono.gui;

/**
 * Decides which items of a list can be selected.
 */
public interface ListItemEnabler {

	/**
	 * @param index the item index
	 * @return whether the item is enabled
	 */
	boolean isEnabled(int index);
}
