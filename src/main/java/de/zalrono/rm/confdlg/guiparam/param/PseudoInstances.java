package de.zalrono.rm.confdlg.guiparam.param;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Table model that shows fixed (non-instance) parameters as if they were instances: each row is a
 * group of global parameters added with {@link #addParameterAsRow(String[])}, and the row index
 * serves as instance id.
 */
public class PseudoInstances extends AbstractInstanceListTableModel {

	private Vector<String> columnNames;
	private ParameterSet paramSet;
	private List<String[]> rowParamNames = new ArrayList<String[]>();
	private Vector<Vector<Parameter>> data = new Vector<Vector<Parameter>>();

	public PseudoInstances(Vector<String> columnNames, ParameterSet paramSet) {
		this.columnNames = columnNames;
		this.paramSet = paramSet;
	}

	/**
	 * Adds a row holding the global parameters of the given names, one per column.
	 */
	public void addParameterAsRow(String[] paramNames) {
		Vector<Parameter> row = new Vector<Parameter>();
		for (String paramName : paramNames) {
			row.add(paramSet.getParameter(paramName));
		}
		// rowParamNames and data grow together, so both share the same row index.
		rowParamNames.add(paramNames);
		data.add(row);
		// Fired after the add, so listeners find the new row at the last index.
		fireTableRowsInserted(data.size() - 1, data.size() - 1);
	}

	public Vector<Parameter> getRow(int row) {
		return data.get(row);
	}

	@Override
	public int getRowCount() {
		return data.size();
	}

	@Override
	public int getColumnCount() {
		return columnNames.size();
	}

	@Override
	public String getColumnName(int column) {
		return columnNames.get(column);
	}

	@Override
	public Object getValueAt(int row, int column) {
		// Cells are Parameter objects in the order of the names given for the row. A row needs at
		// least getColumnCount() names.
		return data.get(row).get(column);
	}

	@Override
	public ParameterSet getParameterSet() {
		return paramSet;
	}

	/**
	 * @return the names of the parameters of all rows
	 */
	@Override
	public String[] getParNames() {
		List<String> names = new ArrayList<String>();
		for (String[] paramNames : rowParamNames) {
			for (String paramName : paramNames) {
				names.add(paramName);
			}
		}
		// Flattened in row order. A name used in several rows appears several times.
		return names.toArray(new String[names.size()]);
	}

	/**
	 * The row index is the id.
	 */
	@Override
	public int getInstId(int row) {
		// Rows are only ever appended, so a row's id never changes.
		return row;
	}

	@Override
	public boolean isTreeInstance(int row) {
		return false;
	}

	@Override
	public void selectInstance(int row) {
		// fixed rows have no page of their own to select
	}

	@Override
	public void prepareModify(int row) {
		// Commits the row's parameters before editing. commitModify then either rolls back or
		// commits the same names.
		paramSet.commitParams(rowParamNames.get(row), -1);
	}

	@Override
	public void commitModify(boolean rollback, int row, int index) {
		if (rollback) {
			paramSet.rollbackParams(rowParamNames.get(row), -1);
		} else {
			paramSet.commitParams(rowParamNames.get(row), -1);
			// Only a commit fires an update. A rollback fires no table event.
			fireTableRowsUpdated(row, row);
		}
	}
}
