/*
 * SwingX JXTable subclass that adds nothing: each constructor forwards its arguments unchanged to
 * the matching JXTable constructor, so the table behaves exactly like a JXTable built the same
 * way.
 */
package de.zalrono.gui.swingext;

import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXTable;

@SuppressWarnings("serial")
public class ITXTable extends JXTable {

	public ITXTable() {
		super();
	}

	public ITXTable(TableModel dm) {
		super(dm);
	}

	public ITXTable(TableModel dm, TableColumnModel cm) {
		super(dm, cm);
	}

	public ITXTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
		super(dm, cm, sm);
	}

	/**
	 * Builds a table over an empty model of numRows by numColumns cells, each holding null.
	 */
	public ITXTable(int numRows, int numColumns) {
		super(numRows, numColumns);
	}

	public ITXTable(Vector<?> rowData, Vector<?> columnNames) {
		super(rowData, columnNames);
	}

	public ITXTable(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
	}
}
