package de.zalrono.rm.guibase.panels;

import javax.swing.RowFilter;

/**
 *
 *Maps a string filter expression to a certain row filter<br>
 * This factory can be of different implementations, e.g.
 * <ul>
 * <li>@see {@link RegExFilterRowFilterFactory} as a default implementation</li>
 * </ul>
 *
 *
 */
public interface ITRowFilterFactory {

	/**
	 * Creates a corresponding row filter based on the given expression
	 * @see {@link RowFilter#regexFilter(String, int...)} for detailed description of parameters
	 *
	 * @param filterExpression
	 * @param indizes the columns on which the filter should be applied, if no column is set all columns are used
	 * @return the row filter instance
	 */
	@SuppressWarnings("rawtypes")
	public abstract RowFilter<Object, Object> createRowFilter(String filterExpression, int... indizes);
}
