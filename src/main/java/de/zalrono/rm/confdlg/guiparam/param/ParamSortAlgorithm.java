package de.zalrono.rm.confdlg.guiparam.param;

/**
 * Available order algorithm for sorting (various) parameter objects.
 *
 */
public enum ParamSortAlgorithm {

	/**
	 * Sort parameters by name in alphabetical order.
	 */
	ALPHABETICALLY;

}
