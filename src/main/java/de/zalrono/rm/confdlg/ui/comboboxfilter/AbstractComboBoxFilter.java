package de.zalrono.rm.confdlg.ui.comboboxfilter;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * An combobox filter is an combobox model that distributes all calls to an
 * source model. Depending on an filter size source the size of this model is
 * trimmed.
 *
 */
public abstract class AbstractComboBoxFilter implements IComboBoxFilter {

    /**
     * Supplies the preferred number of elements displayed in the combobox
     * list.
     */
    private IFilterSizeSource filterSize;

    /**
     * Passes through all calls except for the {@code getSize()} call. This
     * method returns the filter size for the current model if filter is
     * enabled.
     */
    private ComboBoxModel source;

    /**
     * For quicker access to fetch the current filter state.
     */
    private boolean enabled;

    /**
     * @param filterSize Filter size source to supply the maximum size of elements in
     *                   combobox model.
     * @param source     The source combo box model. All calls (except for
     *                   {@code getSize()} are delegated to this model.
     */
    public AbstractComboBoxFilter(final IFilterSizeSource filterSize,
                                  final ComboBoxModel source) {
        this.filterSize = filterSize;
        this.source = source;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ComboBoxModel getSourceModel() {
        return this.source;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEnabled(final boolean enabled) {

        //
        // Changing the filter state changes the visible size, so the
        // selection may no longer be visible. Try to keep that selection by
        // walking through the model comparing the items.
        //

        // cache the old selection
        Object selectedObj = this.getSelectedItem();

        // The flag is set before reading the size so the loop below walks the new visible range,
        // not the old one.
        this.enabled = enabled;

        final int size = this.getSize();
        // Falls back to the first visible element when the old selection is not within the new
        // range.
        int selIndex = 0;

        // try to reselect the old selection if possible
        for (int i = 0; i < size; i++) {
            Object el = this.getElementAt(i);

            // The null check lets a null selection or null entries fall through to index 0 without
            // throwing.
            if (el != null && el.equals(selectedObj)) {
                selIndex = i;
                break;
            }
        }

        // Reselects through the visible range; with a visible size of zero this still asks the
        // source for index 0.
        this.setSelectedItem(this.getElementAt(selIndex));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedItem(final Object anItem) {
        this.source.setSelectedItem(anItem);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getSelectedItem() {
        return this.source.getSelectedItem();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSize() {

        // while enabled the filter size replaces the size of the source model
        if (this.isEnabled()) {
            // The filter size is returned as is, without clamping to the source size, so it may
            // exceed or undercut the real element count.
            return this.filterSize.getFilterSize();
        }

        return this.source.getSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getElementAt(final int index) {
        // Indices are passed through unchanged, so the visible elements are always the first ones
        // of the source.
        return this.source.getElementAt(index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addListDataListener(final ListDataListener l) {
        this.source.addListDataListener(l);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeListDataListener(final ListDataListener l) {
        this.source.removeListDataListener(l);
    }

}
