package de.zalrono.rm.guibase.panels;

import javax.swing.RowFilter;

/**
 * Default implementation.<br>
 * Instances of this class uses regular expression query to perform the filter. As a simpler variant there are two chars
 * that can be used in addition:
 * <ul>
 * <li><strong>*</strong> - as wildcard char</li>
 * <li><strong>?</strong> - as a char that represents any kind of char at this place</li>
 * </ul>
 * <br>
 * 
 */
public class RegExFilterRowFilterFactory implements ITRowFilterFactory {

	@Override
	@SuppressWarnings("rawtypes")
	public RowFilter<Object, Object> createRowFilter(String filterExpression, int... indizes) {

		// "*" becomes ".*" and "?" becomes ".", so "ab?c*" gives "(?i)ab.c.*". Other regex
		// characters pass through as they are.
		String filterRegExp = filterExpression.replaceAll("\\*", ".*");
		filterRegExp = filterRegExp.replaceAll("\\?", ".");
		// there is no difference for letter cases
		filterRegExp = "(?i)" + filterRegExp;

		// regexFilter uses find, so a match anywhere in the cell is enough. With no indizes, all
		// columns are checked. Invalid syntax throws PatternSyntaxException.
		RowFilter<Object, Object> filter = RowFilter.regexFilter(filterRegExp, indizes);
		return filter;

	}

}
