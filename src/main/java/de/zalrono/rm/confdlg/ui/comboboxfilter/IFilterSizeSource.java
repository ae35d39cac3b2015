package de.zalrono.rm.confdlg.ui.comboboxfilter;

/**
 * An FilterSizeSource is an interface to be implemented by all objects that
 * supply an method to compute the maximum number of combobox list elements.
 *
 */
public interface IFilterSizeSource {

    /**
     * @return The maximum number of combobox list elements.
     */
    int getFilterSize();
}
