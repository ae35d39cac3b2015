package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.model.ConfDlgSessionSummaryData;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.List;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table model over a list of ConfDlgSessionSummaryData, one row per session and two
 * columns.
 */
public class ConfDlgFastSessionSummaryTableModel extends DefaultTableModel {
	

	public static final int COLUMN_NAME = 0;
	public static final int COLUMN_TYPE = 1;

	
	private static final int COLUMN_COUNT = 2;
	

	/**
	 * May be null; the row count then reports zero rows.
	 */
	private List<ConfDlgSessionSummaryData> sessions;
	
	public ConfDlgFastSessionSummaryTableModel(List<ConfDlgSessionSummaryData> sessions) {
		this.sessions = sessions;
	}
	

	public void setSessions(List<ConfDlgSessionSummaryData> sessions) {
		this.sessions = sessions;
		// Tells the table and its sorter to rebuild all rows from the new list.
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
	@Override
    public String getColumnName(int column) {
        switch (column) {
            case COLUMN_NAME:
                return SpringContextWrapper.getMessage("sessions.summary.name.label");

            case COLUMN_TYPE:
                return SpringContextWrapper.getMessage("sessions.summary.type.label");
        }
        return "unknown column " + column;
    }

	
	/**
	 * Takes a model row index, not a view index; an out-of-range row throws.
	 */
	public ConfDlgSessionSummaryData getSessionAt(int row) {
		return sessions.get(row);
	}
	
	
	/**
	 * Always performs a <code>return</code> - no setting operations
	 * 
	 */
	public void setValueAt(Object aValue, int row, int column) {
		// Edits are silently ignored, so the list only changes through setSessions.
		return;
	}
	
	/**
	 * Fill the table data. Depend on the model data.
	 */
    public Object getValueAt(int row, int column) {

    	// Guards against a stale row index after the list shrank; a null list still throws here.
    	if (sessions.size() <= row) {
    		return "Internal error !!! - invalid row count";
    	}
    	
    	ConfDlgSessionSummaryData session = sessions.get(row);

        switch (column) {
            case COLUMN_NAME:
                return session.getTitle();
            case COLUMN_TYPE:
                return session.getInstanceType();
        }
        return "unknown column " + column;
    }

    /**
     * Get the class of a data column. Used to get correct renderers. 
     */
    @Override
    public Class getColumnClass(int column) {
       /*
        * one problem:
        * - for display purposes we want the toString() value of the involved bean objects
        */
       Class returnValue;
       // Only column 1 qualifies, and it reads model row 1 (COLUMN_TYPE used as a row), so it
       // needs at least two rows.
       if ((column >= COLUMN_TYPE) && (column < getColumnCount())) {
           returnValue = getValueAt(COLUMN_TYPE, column).getClass();
       } else {
           returnValue = Object.class;
       }
       return returnValue;
   }
    
}
