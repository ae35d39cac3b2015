package de.zalrono.gui;

/**
 * A condition on a list selection index.
 */
public interface SelIndexPredicate {

	/**
	 * @param index the selected index, -1 for an empty selection
	 * @return whether the condition holds for the index
	 */
	boolean isTrue(int index);
}
