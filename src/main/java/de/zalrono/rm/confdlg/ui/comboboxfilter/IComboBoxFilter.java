package de.zalrono.rm.confdlg.ui.comboboxfilter;

import javax.swing.ComboBoxModel;

/**
 * An combobox filter is an ComboBoxModel implementation that may be enabled
 * (filter is activated) or disabled (treated as decorator for original model).
 * It's used to temporary reduce the number (or size) of elements visible in
 * combo box list.
 *
 */
public interface IComboBoxFilter extends ComboBoxModel {

    /**
     * @return This {@code IComboBoxFilter}'s source.
     */
    ComboBoxModel getSourceModel();

    /**
     * Changes the filter enabled state. If enabled the filter will be reapplied
     * to source model and its maximum size is computed by a
     * {@code IFilterSizeSource}.
     *
     * @param enabled The new state of filters enabled property
     */
    void setEnabled(boolean enabled);

    /**
     * Indicates, whether the full size is shown (false) or the filter size (true)
     * is applied.
     *
     * @return The enabled state of this filter (only size filters are possible -
     * no content filters)
     */
    boolean isEnabled();

}
