package de.zalrono.rm.confdlg.panels.sessions.summary;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Read-only session table that draws every cell with one renderer. Rows are selected singly; a
 * double click opens the session through the table's mouse listener.
 */
@SuppressWarnings("serial")
public class ConfDlgSessionSummaryTable extends JTable {

	private final TableCellRenderer renderer;

	public ConfDlgSessionSummaryTable(TableModel model, TableCellRenderer renderer) {
		super(model);
		this.renderer = renderer;
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The table fills the viewport even when it has only a few rows.
		setFillsViewportHeight(true);
		setShowGrid(false);
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int column) {
		// Every cell uses this renderer, whatever its column class.
		return renderer;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		// No cell can be edited, so a double click never starts editing.
		return false;
	}
}
