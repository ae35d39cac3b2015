package de.zalrono.gui.filtersort;

import de.zalrono.filter.WinRegExpFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 *
 * This JTable retrieves a model and sort it under a click on a 
 * sortable header.
 * Any TableModel that is set in this class is inmediatly decorated by
 * a TableExclusionFilterModel to include a filter. 
 * Then this filter model is set into the 
 * user space as model of the table.
 *
 */
public class FilterSortTable extends JTable {
    
    /**
     * Loaded when the class loads; a missing bundle fails class initialisation.
     */
    private static ResourceBundle res = ResourceBundle.getBundle("de/zalrono/gui/filtersort/filtersorttable");
    
    private int selectedRow = 0;
    
    private List<Integer> selRowList = new ArrayList<Integer>();
    
    private List<FilterSortTableListener> listenerList = new ArrayList<FilterSortTableListener>(5);
    
    public void addTableListener(FilterSortTableListener listener){
        listenerList.add(listener);
    }
    
    public void removeTableListener(FilterSortTableListener listener){
        listenerList.remove(listener);
    }
    
    /**
     * Each listener gets the model index of the first selected row, not the view row.
     */
    private void fireSelectionChanged(){
        for (FilterSortTableListener listener : listenerList) {
            listener.setSelectedRow(getSelectedRow());
        }
    }
    
    private TableExclusionFilterModel filterModel;
    
    private ListSelectionListener rowSelectionListener;
    
    /**
     * Sets the filter values for the columns.
     * @param filter one filter value per column, beginning with the first column.
     * Each value is checked against the cells of its column by the filter of the model.
     */
    public void setTableFilter(String[] filter){
        // Fails with NullPointerException until setTableModel has created filterModel.
        filterModel.setFilter(filter);
    }
    /**
     * Reset all filter in any column.
     */
    public void resetFilter() {
        filterModel.resetFilter();
    }
    
    /**
     * Wraps the model twice: first a sorter, then the exclusion filter on top of it, so view rows
     * map to filter rows, then to sorter indices, then to model rows.
     */
    public void setTableModel(TableModel tableModel){
        setVisible(true);
        setAutoscrolls(true);        
        //The headerrenderer must be created BEFORE the model is set!
        getTableHeader().getDefaultRenderer();
        FilterTableSorter tableSorter = new FilterTableSorter(tableModel);
        // Uses the model's column count, so that many filter slots all start as accept all.
        filterModel = new TableExclusionFilterModel(tableSorter, tableModel.getColumnCount());
        filterModel.setFilter(new WinRegExpFilter());
        				
        super.setModel(filterModel);
        // The header is attached only after setModel so that the sorter installs its mouse handler
        // and renderer on the table's real header.
        tableSorter.setTableHeader(getTableHeader());
        String tooltip = res.getString("tableheader.sort.tooltip");
        getTableHeader().setToolTipText(tooltip);
        
        ///////////////// TABLE BEHAVIOUR
        setRowSelectionAllowed(true);
        setColumnSelectionAllowed(false);
        // Column reordering is switched off so view column numbers and model column numbers stay
        // the same for the filter field lists.
        getTableHeader().setReorderingAllowed(false);
        ListSelectionModel rowSM = getSelectionModel();
        if (rowSelectionListener != null) {
            rowSM.removeListSelectionListener(rowSelectionListener);
        }
        rowSelectionListener =
            new ListSelectionListener(){
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;

                    ListSelectionModel lsm =
                    (ListSelectionModel)e.getSource();
                    if (!lsm.isSelectionEmpty()) {
                      // Find out which indexes are selected.
                      int minSelectionIndex = lsm.getMinSelectionIndex();
                      if(minSelectionIndex != -1){
	                      // A view row goes first through the filter index list, then through the
	                      // sorter, to reach the row in the original model.
	                      int filterIndex = filterModel.getMappedRowIndex(minSelectionIndex);
	                      int modelIndex = tableSorter.modelIndex(filterIndex);
	                      setSelectedRow(modelIndex);
                      }
                      
                      // This is done to report to the owner of the table, which rows in his
                      // model are selected in the View:
                      selRowList = new ArrayList<Integer>();
                      int maxIndex = lsm.getMaxSelectionIndex();
                      int minIndex = lsm.getMinSelectionIndex();
                      // Only selected rows inside the min..max range are collected, which also
                      // covers non-contiguous selections.
                      for(int row=minIndex; row<= maxIndex ; row++){
                          if(isRowSelected(row)){
                    	  int selRowFilterIndex = filterModel.getMappedRowIndex(row);
                          int selRowModelIndex = tableSorter.modelIndex(selRowFilterIndex);
                    	  selRowList.add(selRowModelIndex);
                          }  
                      }

                    } else {
                      selRowList = new ArrayList<Integer>();
                      selectedRow = -1;
                    }
                }};
        rowSM.addListSelectionListener(rowSelectionListener);
    }

    /**
     * Unlike JTable, this returns a model index and starts at 0 rather than -1 when nothing has
     * been selected.
     */
    public int getSelectedRow() {
        return selectedRow;
    }
    
    public int[] getSelectedModelRows() {
        int[] retVal = new int[selRowList.size()];
        for (int i=0;i<selRowList.size();i++) {
            Integer row = selRowList.get(i);
            retVal[i]=row;
        }
    	return retVal;
    }
    
    /**
     * This is set with the row selection in the JTable and holds the
     * model index of the first selected row.
     * If multiple rows are selected the user can fetch them via {@link #getSelectedModelRows()} method.
     * @param selectedRow the selectedRow to set
     */
    public void setSelectedRow(int selectedRow) {
        this.selectedRow = selectedRow;
        fireSelectionChanged();
    }
    
}
