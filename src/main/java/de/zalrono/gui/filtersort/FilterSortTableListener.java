package de.zalrono.gui.filtersort;

/**
 * This is a listener for messages from the FilterSortTable.
 * 
 *
 */
public interface FilterSortTableListener {

    /**
     * Called with the model row index of the first selected row.
     */
    public void setSelectedRow(int row);
}
