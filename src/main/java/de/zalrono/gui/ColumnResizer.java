package de.zalrono.gui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Sets the preferred widths of table columns to fit their content.
 */
public class ColumnResizer {

	/**
	 * Gap added to each column, in pixels.
	 */
	private static final int MARGIN = 6;

	private ColumnResizer() {
	}

	/**
	 * Sets each column's preferred width to the widest rendered cell of that column.
	 *
	 * @param table the table
	 * @param includeHeader whether the column headers count as well
	 */
	public static void adjustColumnPreferredWidths(JTable table, boolean includeHeader) {
		TableColumnModel columnModel = table.getColumnModel();
		for (int col = 0; col < columnModel.getColumnCount(); col++) {
			TableColumn column = columnModel.getColumn(col);
			int width = 0;
			if (includeHeader) {
				TableCellRenderer headerRenderer = column.getHeaderRenderer();
				// Without a header renderer of its own, the column falls back to the table
				// header's default. A table without a header adds no header width.
				if (headerRenderer == null && table.getTableHeader() != null) {
					headerRenderer = table.getTableHeader().getDefaultRenderer();
				}
				if (headerRenderer != null) {
					// Row -1 tells the renderer this is the header cell, which is never selected
					// or focused.
					Component c = headerRenderer.getTableCellRendererComponent(table, column.getHeaderValue(),
							false, false, -1, col);
					width = c.getPreferredSize().width;
				}
			}
			for (int row = 0; row < table.getRowCount(); row++) {
				// prepareRenderer fills the renderer with each cell's value and state, so the
				// measured width is that of the real content. Every row is measured, so the cost
				// grows with the row count.
				Component c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
				width = Math.max(width, c.getPreferredSize().width);
			}
			// Example: a widest cell of 80 pixels gives a preferred width of 86.
			column.setPreferredWidth(width + MARGIN);
		}
	}
}
