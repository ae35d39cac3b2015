package de.zalrono.gui;

/**
 * Maps the values of a value range to their positions in the range, e.g. the index of a value
 * in a combo box.
 */
public interface RangeIndex {

	/**
	 * @param value a value of the range
	 * @return the index of the value in the range
	 */
	int getIndex4Value(String value);

	/**
	 * @param values values of the range
	 * @return the indexes of the values, in the order of the values
	 */
	Integer[] getIndizes4Values(String[] values);
}
