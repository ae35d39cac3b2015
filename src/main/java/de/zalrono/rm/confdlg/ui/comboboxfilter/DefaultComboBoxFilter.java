package de.zalrono.rm.confdlg.ui.comboboxfilter;

import javax.swing.ComboBoxModel;

/**
 * The default implementation of a default filter. No further methods are
 * implemented because we can rely on the abstract base class function.
 * 
 * 
 */
public class DefaultComboBoxFilter extends AbstractComboBoxFilter {
	/**
	 * Adds nothing to the base class; the size source and source model are passed through
	 * unchanged.
	 */
	public DefaultComboBoxFilter(IFilterSizeSource filterSize, ComboBoxModel source) {
		super(filterSize, source);
	}
}
