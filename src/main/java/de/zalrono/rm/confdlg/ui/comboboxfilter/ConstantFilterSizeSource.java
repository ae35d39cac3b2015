package de.zalrono.rm.confdlg.ui.comboboxfilter;

/**
 * Fixed filter size implementation.
 * 
 * 
 */
public class ConstantFilterSizeSource implements IFilterSizeSource {

    /**
     * The fixed maximum number of elements in filtered combobox list.
     */
    private int filterSize;

    /**
     * @param filterSize
     *            Maximum number of elements in filtered combobox list.
     */
    public ConstantFilterSizeSource(final int filterSize) {
        // Stored as given; zero or negative values are not rejected here.
        this.filterSize = filterSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFilterSize() {
        return this.filterSize;
    }
}
