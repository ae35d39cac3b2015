/*
 * Adds filter fields and half-header sorting to a sorting table model. Clicks on a header's lower
 * half are mapped to a model column, whose sort status is then cycled. The header renderer draws a
 * filter text field above each column label. It creates one field per column on first render and
 * keeps it, so EditableHeaderSupport can read its bounds through getFilterField and later store
 * entered text through setFilterValue.
 */
package de.zalrono.gui.filtersort;

import de.zalrono.gui.TableSorter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * The FilterTableSorter is an extension to the TableSorter JTable model.
 * It can be used everywhere, where the TableSorter is normally
 * used. But the user is able to filter every column.
 * 
 *
 */
public class FilterTableSorter extends TableSorter{
    
    public FilterTableSorter() {
    }

    public FilterTableSorter(TableModel tableModel) {
        super(tableModel);
        
        setTableModel(tableModel);
    }

    public FilterTableSorter(TableModel tableModel, JTableHeader tableHeader) {
        super(tableModel, tableHeader);
    }
    
    protected MouseListener createMouseHandler() {
        // Passing BUTTON1 selects the special-button branch of the handler, so left clicks are the
        // ones that sort.
        return new FilterTableMouseHandler(MouseEvent.BUTTON1);
    }
    
    private class FilterTableMouseHandler extends MouseAdapter {
        
        /**
         * MIN_VALUE marks that no special button is set; the no-argument constructor keeps it, and
         * the else branch then handles left clicks.
         */
        private int specialButton = java.lang.Integer.MIN_VALUE;
        
        public FilterTableMouseHandler() {
        }
        
        public FilterTableMouseHandler(int mouseButton){
            this.specialButton = mouseButton;
        }
        
        public void mouseClicked(MouseEvent me) {
            JTableHeader h = (JTableHeader)me.getSource();
            if(me.getButton() == MouseEvent.BUTTON1){
                int height = tableHeader.getHeight();
                double y = me.getPoint().getY();
            	// Only the lower half sorts, because the upper half shows the filter field, where
            	// EditableHeaderSupport starts editing.
            	if(y>height/2){
            		if(specialButton != java.lang.Integer.MIN_VALUE){
            			if(me.getButton() == specialButton){
                           	TableColumnModel columnModel = h.getColumnModel();
            				int viewColumn = columnModel.getColumnIndexAtX(me.getX());
            				int column = columnModel.getColumn(viewColumn).getModelIndex();
            				if (column != -1) {
                                int status = getSortingStatus(column);
                                // Without Ctrl all other sorting is cleared first; with Ctrl held
                                // the clicked column is added to the existing sort.
                                if (!me.isControlDown()) {
                                	cancelSorting();                               
                                }
                                // Cycle the sorting states through {NOT_SORTED, ASCENDING, DESCENDING} or
                                // {NOT_SORTED, DESCENDING, ASCENDING} depending on whether shift is pressed.
                                status += (me.isShiftDown()) ? -1 : 1;
                                // Adding 4 keeps the dividend positive, so the result stays in
                                // -1..1; for example 0+1 gives (5)%3-1 = 1, then 1+1 gives 6%3-1 =
                                // -1, then -1+1 gives 4%3-1 = 0, and with Shift 0-1 gives 3%3-1 =
                                // -1.
                                status = (status + 4)%3-1;	            				
                                setSortingStatus(column, status);
              
                           }
                         }
            		}else{
            			//No special button set:
            			if(me.getButton() == MouseEvent.BUTTON1){
			            	TableColumnModel columnModel = h.getColumnModel();
			                int viewColumn = columnModel.getColumnIndexAtX(me.getX());
			                int column = columnModel.getColumn(viewColumn).getModelIndex();
			                if (column != -1) {
			                    int status = getSortingStatus(column);
			                    if (!me.isControlDown()) {
			                    	cancelSorting();                               
			                    }
			
			                    // Cycle the sorting states through {NOT_SORTED, ASCENDING, DESCENDING} or
			                    // {NOT_SORTED, DESCENDING, ASCENDING} depending on whether shift is pressed.
			                    status += (me.isShiftDown()) ? -1 : 1;
			                    status = (status + 4)%3 - 1;
			                    setSortingStatus(column, status);
			
			                }
			        	}
            		}
            	}
            }
        }
    }    
    
	protected TableCellRenderer createSortableHeaderRenderer(TableCellRenderer tableCellRenderer) {
		return new SortableFilterableHeaderRenderer(tableCellRenderer);
	}
	
	class SortableFilterableHeaderRenderer extends JPanel implements TableCellRenderer {
		protected TableCellRenderer tableCellRenderer;

		/**
		 * Both maps are keyed by the view column index the renderer receives, not the model index.
		 */
		private Map<Integer, JTextField> filterList = new HashMap<Integer, JTextField>();
		private Map<Integer, String> filterValues = new HashMap<Integer, String>();

		public SortableFilterableHeaderRenderer(TableCellRenderer tableCellRenderer) {
			this.tableCellRenderer = tableCellRenderer;
			setLayout(new BorderLayout());
		}
		
		/**
		 * Returns null for a column not yet rendered, and EditableHeaderSupport then places no
		 * overlay.
		 */
		public JTextField getFilterField(int col){
			return filterList.get(col);
		}

		/**
		 * Only stores the text; it appears when that column is rendered again, which the header
		 * repaint in EditableHeaderSupport.endEditing causes.
		 */
		public void setFilterValue(String filter, int column){
			filterValues.put(column, filter);
		}
		
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			// One panel is returned for every column, so the previous column's children must be
			// removed before adding this column's.
			removeAll();
			Component c = tableCellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			if (c instanceof JLabel) {
				JLabel l = (JLabel) c;
				l.setHorizontalTextPosition(JLabel.LEFT);
				// The icon is looked up by model column, matching the model index the mouse
				// handler sorts by.
				int modelColumn = table.convertColumnIndexToModel(column);
				l.setIcon(getHeaderRendererIcon(modelColumn, l.getFont().getSize()));
			}
			
			JTextField tfFilter;

			if(filterList.get(column) == null){ //No filter set for that column
				tfFilter = new JTextField(30);
				filterList.put(column, tfFilter);
			}
			tfFilter = filterList.get(column);	    			
			
			// A null value leaves the field's current text unchanged.
			if(filterValues.get(column) != null){
				tfFilter.setText(filterValues.get(column));
			}
			
			// NORTH places the field in the upper part of the cell, the area where clicks start
			// editing instead of sorting.
			add(tfFilter,BorderLayout.NORTH);		
			add(c,BorderLayout.CENTER);
			return this;
		}
		
	}
	
}
