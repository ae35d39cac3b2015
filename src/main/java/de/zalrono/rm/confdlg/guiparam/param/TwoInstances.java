/*
 * Presents two Instances tables as one table model by stacking their rows, with the rows of the
 * first table before those of the second. Each row index is mapped to the owning table, its local
 * row, its instance ID and its DialogFactory.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.ui.base.DialogFactory;

import javax.swing.table.AbstractTableModel;

public class TwoInstances extends AbstractTableModel {
	private Instances insts1;
	private Instances insts2;
	private DialogFactory df1;
	private DialogFactory df2;

	public TwoInstances(Instances one, Instances two, DialogFactory dfOne, DialogFactory dfTwo) {
		super();
		// The column count comes from the first table only, so tables of unequal width are
		// rejected here.
		if (one.getColumnCount() != two.getColumnCount()) {
			throw new IllegalArgumentException("Instances must have the same column number");
		}
		this.insts1 = one;
		this.insts2 = two;
		this.df1 = dfOne;
		this.df2 = dfTwo;
	}
	public int getColumnCount() {
		return insts1.getColumnCount();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		if (rowIndex < insts1.getRowCount()) {
			return insts1.getValueAt(rowIndex, columnIndex);
		}
		else {
			// For example, when the first table has 3 rows, row 4 reads row 1 of the second table.
			return insts2.getValueAt(rowIndex - insts1.getRowCount(), columnIndex);
		}
	}
	
	public int getRowCount() {
		return insts1.getRowCount() + insts2.getRowCount();
	}
	
	public int getInstId(int index) {
		if (index < insts1.getRowCount()) {
			return insts1.getInstId(index);
		}
		else {
			return insts2.getInstId(index - insts1.getRowCount());
		}
	}
	
	public Instances getInst(int rowIndex) {
		return rowIndex < insts1.getRowCount() ? insts1 : insts2;
	}
	
	public DialogFactory getDlgFac(int rowIndex) {
		return rowIndex < insts1.getRowCount() ? df1 : df2;
	}
}
