/*
 * Table set up to act as a list: single row selection, no grid lines and no spacing between cells.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import java.awt.Dimension;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

public class ConfDlgMultiColumnList extends ConfDlgTable
{
	public ConfDlgMultiColumnList()
	{
		// Delegates to the model constructor, so init runs once on this path as well.
		this(new ConfDlgNotEditableTableModel());
	}

	public ConfDlgMultiColumnList(int pNumOfRows, int pNumOfColumns)
	{
		super(pNumOfRows, pNumOfColumns);
		init();
	}
	
	public ConfDlgMultiColumnList(TableModel pTableModel)
	{
		super(pTableModel);
		init();
	}
	
	/**
	 * Called after the superclass constructor in each constructor that does not delegate.
	 */
	private void init()
	{
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setRowSelectionAllowed(true);
		setIntercellSpacing(new Dimension(0,0));
		setShowGrid(false);
	}
}
