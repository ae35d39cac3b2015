package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.List;

import javax.swing.table.DefaultTableModel;

public class ConfDlgSessionSummaryTableModel extends DefaultTableModel {
	

	public static final int COLUMN_NAME = 0;
	public static final int COLUMN_TYPE = 1;

	
	private static final int COLUMN_COUNT = 2;
	

	private List<ConfDlgSessionDescriptor> sessions;
	
	public ConfDlgSessionSummaryTableModel(List<ConfDlgSessionDescriptor> sessions) {
		this.sessions = sessions;
	}
	

	public void setSessions(List<ConfDlgSessionDescriptor> sessions) {
		this.sessions = sessions;
		fireTableDataChanged();
	}
	
	/**
	 * The number of rows in the table.
	 * 
	 * @par Is dependent on the session model
	 */
	public int getRowCount() {
		if (sessions != null) {
			return sessions.size();
		}
		return 0;
	}
	
	/**
	 * The number of columns in the table.
	 * @return COLUMN_COUNT
	 */
	public int getColumnCount() {
		return COLUMN_COUNT;
	}
	
	/**
	 * Get the name of the column. 
	 * @param column The column id
	 * @return The name
	 */
	public String getColumnName(int column) {
		switch (column) {
		case COLUMN_NAME:
			return SpringContextWrapper.getMessage("sessions.summary.name.label");
			
		case COLUMN_TYPE:
			return SpringContextWrapper.getMessage("sessions.summary.type.label");
			
		}
		return "unknown column "+column;
	}

	
	public ConfDlgSessionDescriptor getSessionAt(int row) {
		// Takes a model row index; callers must convert view indices first.
		return sessions.get(row);
	}
	
	
	/**
	 * Always performs a <code>return</code> - no setting operations
	 * 
	 */
	public void setValueAt(Object aValue, int row, int column) {
		// Edits are ignored; rows change only through setSessions.
		return;
	}
	
	/**
	 * Fill the table data. Depend on the model data.
	 */
    public Object getValueAt(int row, int column) {

    	// Returns a message for a row past the end instead of throwing; a null list still throws.
    	if (sessions.size() <= row) {
    		return "Internal error !!! - invalid row count";
    	}
    	
    	ConfDlgSessionDescriptor session = sessions.get(row);
    	
		switch (column) {
		case COLUMN_NAME:
			return session.getName();
		case COLUMN_TYPE:
			return session.getType();
		}
		return "unknown column "+column;
	}

    
    /**
     * Get the class of a data column. Used to get correct renderers. 
     */
    public Class getColumnClass(int column) {
       /* 
        * one problem:
        * - for display purposes we want the toString() value of the involved bean objects
        */
       Class returnValue;
       if ((column >= COLUMN_TYPE) && (column < getColumnCount())) {
           // Only column 1 qualifies, and it reads model row 1 (COLUMN_TYPE used as a row), so it
           // needs at least two rows.
           returnValue = getValueAt(COLUMN_TYPE, column).getClass();
       } else {
           returnValue = Object.class;
       }
       return returnValue;
   }
    
}
