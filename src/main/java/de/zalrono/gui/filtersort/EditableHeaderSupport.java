package de.zalrono.gui.filtersort;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * This class supports cell editing within a table header.
 * A click into the upper half of a header cell places an editable
 * text field over the filter field shown by the header renderer.
 *
 *
 */
public class EditableHeaderSupport extends MouseAdapter implements
		TableColumnModelListener, FocusListener, MouseListener {

	/** The table header, that will get the TextField in editable mode. */
	private JTableHeader tableHeader;
	/** A List of JTextfields, one field for every header in the table*/
	private List<JTextField> editingComponents;
	/** The columnModel from the table. */
    private TableColumnModel columnModel;
    /** Index of a column being currently edited. */
    private int editingColumn = -1;
    /** The KeyListener. ENTER in a textField applies the filter and keeps editing the column. */
    private KeyListener filterKeyListener;
    /** Set while ENTER reopens the column, whose field loses the focus when it is taken off the header. */
    private boolean reopening;
    
    /**
     * 
     * @param tbl The Table.
     */
    public EditableHeaderSupport(JTable tbl) {
        tableHeader = tbl.getTableHeader();
        tableHeader.addMouseListener(this);
        columnModel = tbl.getColumnModel();
        columnModel.addColumnModelListener(this);
        
        // ENTER ends editing, which stores the text in the renderer and applies all filters, then
        // reopens the same column so the user can keep typing; the index is saved first because
        // endEditing resets editingColumn to -1.
        filterKeyListener = new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                	int col = editingColumn;
                	reopening = true;
                	endEditing();
                	startEditing(col);
                }
            }    
        };
        
        tableHeader.addFocusListener(this);
    }
    
    /**
     * Builds one trimmed filter string per editing field, in field order, which is the view column
     * order from initFilterComponents; a field never typed into gives an empty string, which the
     * model treats as accept all.
     */
    private void applyFilter(){
    	// The cast assumes the header belongs to a FilterSortTable; any other table throws
    	// ClassCastException here.
    	FilterSortTable table = (FilterSortTable)tableHeader.getTable();
    	List<String> filterValueList = new ArrayList<String>(editingComponents.size());
    	for (JTextField editingComponent : editingComponents) {
    		filterValueList.add(editingComponent.getText().trim());
		}
    	String[] filterValues = filterValueList.toArray(new String[filterValueList.size()]);
    	table.setTableFilter(filterValues);
    }
    
    /**
     * Not needed between header and tableheader.
     */
    public void focusGained(FocusEvent e) {
    }
    
    /**
     * Is set, if focus lost on Header or TableHeader, 
     * and the columnEditing should end.
     */
    public void focusLost(FocusEvent e) {
    	// Losing focus commits the typed text just like ENTER does, so clicking elsewhere also
    	// filters.
    	if (e.getSource() instanceof JTextField && reopening) {
    		reopening = false;
    		return;
    	}
    	if (e.getSource() instanceof JTextField
    			&& (editingColumn == -1 || e.getSource() != editingComponents.get(editingColumn))) {
    		return;
    	}
    	endEditing();
    }
    
    /**
     * Ends editing if column is added.
     */
    public void columnAdded(TableColumnModelEvent e) {
    	// Any change to the column model ends editing, because the overlaid text field is
    	// positioned by column index and would no longer match its column.
    	endEditing();
    }
    
    /**
     * Ends editing if a column margin was changed.
     */
    public void columnMarginChanged(ChangeEvent e) {
    	endEditing();
    }
    
    /**
     * Is Called on Moving events.
     */
    public void columnMoved(TableColumnModelEvent e) {
    	endEditing();
    }
    
    /**
     * Column was removed.
     */
    public void columnRemoved(TableColumnModelEvent e) {
    	endEditing();
    }
    
    public void columnSelectionChanged(ListSelectionEvent e) {
    }
    
    /**
     * Recreates one text field per current table column; old fields lose the ENTER listener first
     * so they stop triggering filtering.
     */
    private void initFilterComponents(){
    	if(editingComponents != null){
    		for (JTextField editingComponent : editingComponents) {
    			editingComponent.removeKeyListener(filterKeyListener);
    		}
    		editingComponents.clear();
    		editingComponents = new ArrayList<JTextField>(0);
    	}
    	JTable tbl = tableHeader.getTable();
    	int columnCnt = tbl.getColumnCount();
    	editingComponents = new ArrayList<JTextField>(columnCnt);
    	for (int i = 0; i < columnCnt; i++) {
    		JTextField editingComponent = new JTextField();
    		editingComponent.addKeyListener(filterKeyListener);
    		editingComponent.addFocusListener(this);
			editingComponents.add(editingComponent);
		}
    	// This adds the same listeners again on every rebuild, so the header can hold this object
    	// several times and each click or focus loss reaches it more than once.
    	tableHeader.addMouseListener(this);
    	tableHeader.addFocusListener(this);
        
    }
    
    
    /**
     * Removes all references to objects
     * to other objects.
     */
    public void dispose() {
        // Guarded by tableHeader so that a second call does nothing.
        if (tableHeader != null) {
            tableHeader.removeMouseListener(this);
            tableHeader.removeFocusListener(this);
            tableHeader = null;
            columnModel.removeColumnModelListener(this);
            columnModel = null;
            if(editingComponents != null){
            	for (JTextField editingComponent : editingComponents) {
					editingComponent.removeKeyListener(filterKeyListener);
					editingComponent.removeFocusListener(this);
				}
            	editingComponents.clear();
            	editingComponents = new ArrayList<JTextField>(0);	
            }
            
        }
    }    
    
    /**
     * Mouse Click Listener.
     * This shows the cell editor.
     */
    public void mouseClicked(MouseEvent me) {
    	// Only the left button starts editing, and only while the header is still attached; after
    	// dispose tableHeader is null.
    	if(me.getButton() == MouseEvent.BUTTON1 && tableHeader != null){
            // Only a click into the upper half (the filter field) starts editing.
            int col = tableHeader.columnAtPoint(me.getPoint());
            int height = tableHeader.getHeight();
            double y = me.getPoint().getY();
            // The renderer puts the filter field in the NORTH area, so the upper half stands in
            // for that field; with a 40 pixel header, clicks at y below 20 edit and the lower half
            // is left to sorting in FilterTableSorter.
            if(y<height/2){
            	startEditing(col);	
            }
    	}
        // Called after the editor opens; the editor takes focus through requestFocusInWindow, and
        // losing it later ends editing.
        super.mouseClicked(me);
    }
    
	/**
	 * col is the view column from columnAtPoint, or -1 if the point lies outside every column, in
	 * which case nothing happens.
	 */
	private void startEditing(int col){
    	// Assumes the header's default renderer is the filter renderer made by FilterTableSorter;
    	// any other renderer throws ClassCastException here.
    	FilterTableSorter.SortableFilterableHeaderRenderer renderer = (FilterTableSorter.SortableFilterableHeaderRenderer) tableHeader.getDefaultRenderer();
    	if(col != -1){
    		endEditing();
    		// The renderer creates a field for a column only when it paints it, so this may be
    		// null; then the editor still takes focus but is never added to the header.
    		JTextField boundingTextField = renderer.getFilterField(col);
	        // Fields are made lazily on the first edit and remade when the column count has grown
	        // past the list.
	        if(editingComponents == null || editingComponents.size()<=col){
	        	initFilterComponents();
	        }
	        
	    	JTextField editingComponent = editingComponents.get(col);
	        editingColumn = col;
	        
	        if(boundingTextField != null){
		        tableHeader.add(editingComponent);
		        Rectangle headerRect = tableHeader.getHeaderRect(col);
		        Rectangle tfRect = boundingTextField.getBounds();
		        // The editor keeps the header cell's x and y but takes the painted filter field's
		        // size, so it covers the field at the top of the cell.
		        headerRect.setSize((int)tfRect.getWidth(), (int)tfRect.getHeight());
		        editingComponent.setBounds(headerRect);
	        }
	        editingComponent.requestFocusInWindow();
    	}
    	
    }

    /**
     * This tells the HeaderRenderer to set the user-entered text
     * into the text field, that is shown in the TableHeader,
     * and applies the filter.
     */
    public void endEditing() {
        // -1 means no column is being edited, so repeated calls from focus and column events do
        // nothing.
        if (editingColumn != -1) {
      
        	JTextField editingComponent = 
        		editingComponents.get(editingColumn);
            tableHeader.remove(editingComponent);
            // Repaint the cell so the renderer draws the stored filter text where the editor was.
            tableHeader.repaint(tableHeader.getHeaderRect(editingColumn));
            TableCellRenderer renderer = tableHeader.getDefaultRenderer();
            if(renderer instanceof FilterTableSorter.SortableFilterableHeaderRenderer){
            	((FilterTableSorter.SortableFilterableHeaderRenderer) renderer).
            	setFilterValue(editingComponent.getText(), editingColumn);
            }
            // All columns are applied together, not just the edited one, so every earlier entry
            // stays in force.
            applyFilter();
            editingColumn = -1;
        }
    }
    
}
