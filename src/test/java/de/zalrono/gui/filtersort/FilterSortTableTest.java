/*
 * Tests FilterSortTable over a three-row, one-column model: the unfiltered row count, that
 * TableExclusionFilterModel filters a model swapped in by setModel, and that selection and
 * clipboard copy follow the shown rows rather than the model rows when a filter hides some.
 */
package de.zalrono.gui.filtersort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;

import javax.swing.TransferHandler;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class FilterSortTableTest {

	/**
	 * JUnit's default lifecycle creates a new instance for each test method, so a row removed in
	 * one test is still present in the others.
	 */
	private final DefaultTableModel model = new DefaultTableModel(new Object[][] { { "a" }, { "b" }, { "c" } },
			new Object[] { "Name" });

	private FilterSortTable table() {
		FilterSortTable table = new FilterSortTable();
		table.setTableModel(model);
		return table;
	}

	@Test
	void unfilteredTableShowsAllRows() {
		assertEquals(3, table().getRowCount());
	}

	@Test
	void setModelFiltersTheNewModel() {
		TableExclusionFilterModel filterModel = new TableExclusionFilterModel(model, 1);
		filterModel.setModel(new DefaultTableModel(new Object[][] { { "x" } }, new Object[] { "Name" }));
		assertEquals(1, filterModel.getRowCount());
	}

	@Test
	void removingTheShownRowUnderAFilterClearsTheSelection() {
		FilterSortTable table = table();
		// With the filter "c" only model row 2 is shown, so view row 0 is that row; removing it
		// from the model must not leave a selection on a row that no longer exists.
		table.setTableFilter(new String[] { "c" });
		table.setRowSelectionInterval(0, 0);
		model.removeRow(2);
		assertTrue(table.getSelectionModel().isSelectionEmpty());
	}

	@Test
	void copyUnderAFilterCopiesTheShownRow() throws Exception {
		FilterSortTable table = table();
		table.setTableFilter(new String[] { "c" });
		table.setRowSelectionInterval(0, 0);
		Clipboard clipboard = new Clipboard("test");
		// The copy takes the selected view row, so the clipboard must hold c, the model's third
		// row, not a, its first.
		table.getTransferHandler().exportToClipboard(table, clipboard, TransferHandler.COPY);
		assertEquals("c", clipboard.getData(DataFlavor.stringFlavor));
	}
}
