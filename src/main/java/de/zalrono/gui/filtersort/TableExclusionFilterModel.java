package de.zalrono.gui.filtersort;

import de.zalrono.filter.Filter;
import de.zalrono.filter.StartsWithStringFilter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * <p>This class extends a {@link AbstractTableModel} by a filter.</p>
 * 
 * 
 * @see Filter
 *
 */
public class TableExclusionFilterModel extends AbstractTableModel implements
		TableModelListener {
	
	/** Constant for no filter string. */
	private static final String FILTER_ALL_ACCEPTED = "All";

	/** Index list (holding references to TableModel). */
	protected List indexList = new ArrayList(0);

	/** The current model.*/	
	protected AbstractTableModel model;
	
	/** Currently saved colomn values. */
	private String[] filterValues;
	
	/** Filter String. */
	private Filter filter = new StartsWithStringFilter();

	/**
	* @param model Model that will be filtered.
	* 
	*/
	public TableExclusionFilterModel(AbstractTableModel model, int noOfFilterableColumns) {
		// Registers as a listener so every change in the wrapped model rebuilds the index list.
		setModel(model);
		filterValues = new String[noOfFilterableColumns];
		for (int i = 0; i < filterValues.length; i++) {
			filterValues[i]=FILTER_ALL_ACCEPTED;
		}
		reallocateIndexes();
	}

	/**
	* 
	* @return The Model.
	*/	
	public AbstractTableModel getModel() {
		return model;
	}

	/**
	* 
	* @param model Sets the model, that should be filtered.
	*/	
	public void setModel(AbstractTableModel model) {
		if (this.model != null) {
			this.model.removeTableModelListener(this);
		}
		this.model = model;
		model.addTableModelListener(this);
		reallocateIndexes();
		fireTableStructureChanged();
	}

	/**
	 * 
	 * @param filterValue The String input.
	 * @param checkObj The Object for checking.
	 * @return <code>true</code>, if the filter returns the checkObj 
	 * acceptable for the filterValue. In the other case the object is
	 * not accepted. 
	 * 
	 * @see Filter
	 */
	private boolean accept(String filterValue, Object checkObj){
		boolean retVal = false;
		// Checked first so that null cells still pass an empty or All filter.
		if(isAllValues(filterValue)){
			retVal = true;
		}else if(checkObj != null){
			String stringObj = checkObj.toString();			
			retVal = filter.accept(filterValue, checkObj);
		}else {
			retVal = false;
		}
		return retVal;
	}

	/**
	 * 
	 * @param filter a filter value
	 * @return <code>true</code>, if the filter value accepts every cell.
	 */
	private boolean isAllValues(String filter){
		// Null, empty or "All" accept every cell; a user who types exactly All therefore gets no
		// filtering.
		return filter == null || 
				FILTER_ALL_ACCEPTED.equals(filter) ||
						"".equals(filter);
	}
	
	private boolean filterInColumns(int row){
		int columnCount = model.getColumnCount();
		boolean retVal = true;
		for (int column = 0; column < columnCount; column++) {
			Object value = model.getValueAt(row, column);
			String myFilter = null;
			// Columns beyond the filter array are not filtered, so a shorter array is allowed.
			if(column<filterValues.length){
				myFilter = filterValues[column];
			}else{
				myFilter = FILTER_ALL_ACCEPTED;
			}
			boolean check = this.accept(myFilter, value); 
			retVal = check && retVal;
			// Stops at the first column that rejects the row, because the row is out either way.
			if(!retVal){
				break;
			}
		}
		return retVal;
	}
	
	private void fillIndexListMultiColumn() {
		indexList.clear();
		int rowCount = model.getRowCount();
		for (int row = 0; row < rowCount; row++) {
			if(filterInColumns(row)){
				indexList.add(new Integer(row));
			}
		}
	}
	
	/**
	 * Sets the filter values of the columns.
	 * @param filterValues Sets the right filter for each column.
	 * The Strings are set in the proper column, beginning with the
	 * first column in the model at the 0th place of the filter array.
	 */
	public void setFilter(String[] filterValues) {
		// The array is kept by reference, not copied, and resetFilter below writes All into it.
		this.filterValues = filterValues;
		boolean resetFilterFlag = true;
		// Only when every entry is null or empty is the array rewritten to All; a mix is used as
		// it stands.
		for(String filter:filterValues){
			resetFilterFlag = resetFilterFlag && ( filter == null || "".equals(filter));
		}
		if(resetFilterFlag){
			resetFilter();
		}	
		// Rebuilt and announced even when nothing changed, so listeners always refresh.
		this.fillIndexListMultiColumn();
		this.fireTableDataChanged();						
	}
	
	public void resetFilter(){
		if(filterValues != null){
			for (int i = 0; i < filterValues.length; i++) {
				filterValues[i] = FILTER_ALL_ACCEPTED;
			}
		}
	}

	/**
	* {@inheritDoc}
	*/	
	public int getRowCount() {
		// Only rows that pass the filter are counted.
		return indexList.size();
	}

	/**
	* {@inheritDoc}
	*/	
	public int getColumnCount() {
		return model.getColumnCount();
	}

	/**
	* {@inheritDoc}
	*/	
	public Object getValueAt(int rowIndex, int columnIndex) {
		// rowIndex is a filtered row; valid values are 0 up to getRowCount()-1.
		int newIndex = ((Integer) indexList.get(rowIndex)).intValue();
		return model.getValueAt(newIndex, columnIndex);
	}
	
	/**
	 * 
	 * @param rowIndex
	 * @return The mapped row index of the wrapped {@link #model}.
	 */
	public int getMappedRowIndex(int rowIndex){
		return ((Integer)indexList.get(rowIndex)).intValue();
	}
	
	/**
	* {@inheritDoc}
	*/	
	public String getColumnName(int aColumn){
		return model.getColumnName(aColumn);
	}

	/**
	 * {@inheritDoc}
	 */
	public Class getColumnClass(int aColumn) {
		return model.getColumnClass(aColumn);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isCellEditable(int row, int column) {
		return model.isCellEditable(row, column);
	}

	/**
	* Rebuilds the index list from the current filter values.
	*/
	public synchronized void reallocateIndexes() {
		// Skipped while filterValues is null, which happens while the constructor's setModel call
		// is still running.
		if(filterValues != null){
			this.fillIndexListMultiColumn();
		}	
	}

	/**
	* {@inheritDoc}
	*/	
	public void tableChanged(TableModelEvent e) {		
		reallocateIndexes();
		// The wrapped model's row numbers refer to unfiltered rows, so listeners are told that all
		// data, or for a header event the structure, has changed.
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
			fireTableStructureChanged();
		} else {
			fireTableDataChanged();
		}
	}

	/**
	 * @return the filter
	 */
	public Filter getFilter() {
		return filter;
	}

	/**
	 * @param filter the filter to set
	 */
	public void setFilter(Filter filter) {
		this.filter = filter;
	}
}
