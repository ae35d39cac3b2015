package de.zalrono.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Table model that shows the rows of another model sorted by one or more columns. A click on a
 * column header of the attached table header cycles that column through ascending, descending
 * and unsorted; with Ctrl the column is added to the sorting columns, with Shift the cycle runs
 * backwards. Sorting states are DESCENDING (-1), NOT_SORTED (0) and ASCENDING (1).
 */
public class TableSorter extends AbstractTableModel {

	/**
	 * The values matter: MouseHandler cycles the status arithmetically from -1 to 1, and
	 * RowComparator negates the comparison for DESCENDING.
	 */
	private static final int DESCENDING = -1;
	private static final int NOT_SORTED = 0;
	private static final int ASCENDING = 1;

	private TableModel tableModel;
	/**
	 * Null when no header is attached. Then clicks do not sort and nothing is repainted.
	 */
	protected JTableHeader tableHeader;

	/**
	 * The sorting columns in order of priority.
	 */
	private List<Directive> sortingColumns = new ArrayList<Directive>();
	/**
	 * viewToModel[viewRow] is the model row; null while the order has to be computed again.
	 */
	private int[] viewToModel;
	/**
	 * The inverse of viewToModel: modelToView[modelRow] is the view row. It is built lazily from
	 * viewToModel and cleared together with it.
	 */
	private int[] modelToView;

	private MouseListener mouseListener;
	private TableCellRenderer originalHeaderRenderer;
	/**
	 * A single instance, so setTableModel can remove it from the old model.
	 */
	private final TableModelListener tableModelListener = new TableModelHandler();

	public TableSorter() {
	}

	public TableSorter(TableModel tableModel) {
		setTableModel(tableModel);
	}

	public TableSorter(TableModel tableModel, JTableHeader tableHeader) {
		setTableModel(tableModel);
		setTableHeader(tableHeader);
	}

	public void setTableModel(TableModel tableModel) {
		if (this.tableModel != null) {
			this.tableModel.removeTableModelListener(tableModelListener);
		}
		this.tableModel = tableModel;
		if (tableModel != null) {
			tableModel.addTableModelListener(tableModelListener);
		}
		// The cached order is dropped for the new rows, but the sorting columns are kept.
		clearSortingState();
		fireTableStructureChanged();
	}

	/**
	 * Attaches the sorter to a table header: its clicks sort and its renderer shows the sorting
	 * arrows. A header attached before is restored.
	 */
	public void setTableHeader(JTableHeader tableHeader) {
		if (this.tableHeader != null) {
			this.tableHeader.removeMouseListener(mouseListener);
			// Restores the renderer saved on attach, which removes the arrows from the old header.
			this.tableHeader.setDefaultRenderer(originalHeaderRenderer);
		}
		this.tableHeader = tableHeader;
		if (tableHeader != null) {
			mouseListener = createMouseHandler();
			tableHeader.addMouseListener(mouseListener);
			// Saved before it is replaced, for wrapping now and restoring on detach.
			originalHeaderRenderer = tableHeader.getDefaultRenderer();
			tableHeader.setDefaultRenderer(createSortableHeaderRenderer(originalHeaderRenderer));
		}
	}

	/**
	 * @return the listener for clicks on the table header; subclasses may change the click rules
	 */
	protected MouseListener createMouseHandler() {
		return new MouseHandler();
	}

	/**
	 * @return the header renderer that adds the sorting arrows to the given one
	 */
	protected TableCellRenderer createSortableHeaderRenderer(TableCellRenderer tableCellRenderer) {
		return new SortableHeaderRenderer(tableCellRenderer);
	}

	public int getSortingStatus(int column) {
		for (Directive directive : sortingColumns) {
			if (directive.column == column) {
				return directive.direction;
			}
		}
		return NOT_SORTED;
	}

	/**
	 * Removing first puts the column's new directive at the end of the list, giving it the lowest
	 * priority.
	 */
	public void setSortingStatus(int column, int status) {
		Directive directive = getDirective(column);
		if (directive != null) {
			sortingColumns.remove(directive);
		}
		// NOT_SORTED removes the column. Any other status is stored as given, and RowComparator
		// treats every value but DESCENDING as ascending.
		if (status != NOT_SORTED) {
			sortingColumns.add(new Directive(column, status));
		}
		sortingStatusChanged();
	}

	/**
	 * Removes all sorting columns, so the rows are shown in model order.
	 */
	protected void cancelSorting() {
		sortingColumns.clear();
		sortingStatusChanged();
	}

	/**
	 * @return the arrow for the column's sorting state, or null if it is not sorted
	 */
	protected Icon getHeaderRendererIcon(int column, int size) {
		Directive directive = getDirective(column);
		if (directive == null) {
			return null;
		}
		// The priority is the list position: 0 for the first sorting column, which gets the
		// largest arrow.
		return new Arrow(directive.direction == DESCENDING, size, sortingColumns.indexOf(directive));
	}

	/**
	 * @return the model row shown in the given view row
	 */
	public int modelIndex(int viewIndex) {
		// viewIndex must be from 0 to the row count minus 1. The order is built on first use.
		return getViewToModel()[viewIndex];
	}

	// TableModel

	public int getRowCount() {
		return (tableModel == null) ? 0 : tableModel.getRowCount();
	}

	public int getColumnCount() {
		return (tableModel == null) ? 0 : tableModel.getColumnCount();
	}

	@Override
	public String getColumnName(int column) {
		// Unlike the row and column counts, these forward without a null check and need a model.
		return tableModel.getColumnName(column);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return tableModel.getColumnClass(column);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		// The row is a view row and gets translated. Column indexes pass unchanged, since this
		// sorter does not reorder columns.
		return tableModel.isCellEditable(modelIndex(row), column);
	}

	public Object getValueAt(int row, int column) {
		return tableModel.getValueAt(modelIndex(row), column);
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {
		tableModel.setValueAt(aValue, modelIndex(row), column);
	}

	// internals

	private Directive getDirective(int column) {
		for (Directive directive : sortingColumns) {
			if (directive.column == column) {
				return directive;
			}
		}
		return null;
	}

	private void clearSortingState() {
		viewToModel = null;
		modelToView = null;
	}

	private void sortingStatusChanged() {
		clearSortingState();
		fireTableDataChanged();
		if (tableHeader != null) {
			tableHeader.repaint();
		}
	}

	private int[] getViewToModel() {
		if (viewToModel == null) {
			// Built for the model's current row count. A change of the count has to clear the
			// cache first, which TableModelHandler does.
			int rowCount = tableModel.getRowCount();
			// Boxed because Arrays.sort with a Comparator takes only objects.
			Integer[] rows = new Integer[rowCount];
			for (int i = 0; i < rowCount; i++) {
				rows[i] = i;
			}
			// Without sorting columns the identity order stays: view row i is model row i.
			if (!sortingColumns.isEmpty()) {
				// a stable sort keeps the model order of equal rows
				Arrays.sort(rows, new RowComparator());
			}
			viewToModel = new int[rowCount];
			for (int i = 0; i < rowCount; i++) {
				viewToModel[i] = rows[i];
			}
		}
		return viewToModel;
	}

	private int[] getModelToView() {
		if (modelToView == null) {
			int[] v2m = getViewToModel();
			modelToView = new int[v2m.length];
			for (int i = 0; i < v2m.length; i++) {
				// Example: viewToModel {2, 0, 1} gives modelToView {1, 2, 0}.
				modelToView[v2m[i]] = i;
			}
		}
		return modelToView;
	}

	/**
	 * Compares two model rows by the sorting columns; nulls come first, Comparable values are
	 * compared directly, anything else by its text.
	 */
	private class RowComparator implements Comparator<Integer> {
		/**
		 * Collator of the default locale, so strings sort by language rules, not by char code.
		 */
		private final Collator collator = Collator.getInstance();

		@SuppressWarnings("unchecked")
		public int compare(Integer row1, Integer row2) {
			for (Directive directive : sortingColumns) {
				Object o1 = tableModel.getValueAt(row1, directive.column);
				Object o2 = tableModel.getValueAt(row2, directive.column);
				int comparison;
				if (o1 == null && o2 == null) {
					comparison = 0;
				} else if (o1 == null) {
					// Nulls sort first when ascending and last when descending.
					comparison = -1;
				} else if (o2 == null) {
					comparison = 1;
				} else if (o1 instanceof String && o2 instanceof String) {
					comparison = collator.compare(o1, o2);
				} else if (o1 instanceof Comparable && o1.getClass().isInstance(o2)) {
					comparison = ((Comparable<Object>) o1).compareTo(o2);
				} else {
					comparison = collator.compare(o1.toString(), o2.toString());
				}
				if (comparison != 0) {
					// The first column with a difference decides, and later columns only break
					// ties.
					return (directive.direction == DESCENDING) ? -comparison : comparison;
				}
			}
			return 0;
		}
	}

	/**
	 * Passes model changes on. Updates of single cells in unsorted columns keep the current order;
	 * anything else sorts again.
	 */
	private class TableModelHandler implements TableModelListener {
		public void tableChanged(TableModelEvent e) {
			// HEADER_ROW signals a structure change. Column indexes may now mean other columns, so
			// the sorting columns are dropped.
			if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
				// structure changed
				sortingColumns.clear();
				clearSortingState();
				fireTableStructureChanged();
				return;
			}
			// Unsorted, the view order is the identity, so the event passes on with the same row
			// numbers.
			if (sortingColumns.isEmpty()) {
				clearSortingState();
				fireTableChanged(e);
				return;
			}
			int column = e.getColumn();
			// Only an UPDATE of one row in an unsorted column, with modelToView already built,
			// keeps the order. Inserts, deletes and changes in sorting columns take the full path
			// below.
			if (e.getFirstRow() == e.getLastRow() && column != TableModelEvent.ALL_COLUMNS
					&& getSortingStatus(column) == NOT_SORTED && modelToView != null
					&& e.getType() == TableModelEvent.UPDATE) {
				// Translates the model row to its view row, so the right cell is repainted.
				int viewIndex = getModelToView()[e.getFirstRow()];
				fireTableChanged(new TableModelEvent(TableSorter.this, viewIndex, viewIndex, column, e.getType()));
				return;
			}
			clearSortingState();
			// Rows may have moved anywhere, so the whole table is reported as changed.
			fireTableDataChanged();
		}
	}

	/**
	 * Left click on a column header: cycles the column's sorting state.
	 */
	private class MouseHandler extends MouseAdapter {
		@Override
		public void mouseClicked(MouseEvent e) {
			JTableHeader h = (JTableHeader) e.getSource();
			TableColumnModel columnModel = h.getColumnModel();
			int viewColumn = columnModel.getColumnIndexAtX(e.getX());
			// The click was outside every column, for example right of the last one.
			if (viewColumn < 0) {
				return;
			}
			// Sorting uses model columns, so moving columns in the table does not change the sort.
			int column = columnModel.getColumn(viewColumn).getModelIndex();
			if (column != -1) {
				int status = getSortingStatus(column);
				// Without Ctrl, all other sorting is dropped first. The column's status was read
				// before that, so the cycle continues from it.
				if (!e.isControlDown()) {
					cancelSorting();
				}
				status += e.isShiftDown() ? -1 : 1;
				// +4 keeps the left operand positive, because Java's % keeps the sign. Forward
				// runs 0 to 1 to -1 to 0. With Shift, -2 gives 2 % 3 - 1 = 1.
				status = (status + 4) % 3 - 1;
				setSortingStatus(column, status);
			}
		}
	}

	/**
	 * Header renderer that adds the sorting arrow to the label of the wrapped renderer.
	 */
	private class SortableHeaderRenderer implements TableCellRenderer {
		private final TableCellRenderer tableCellRenderer;

		SortableHeaderRenderer(TableCellRenderer tableCellRenderer) {
			this.tableCellRenderer = tableCellRenderer;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			Component c = tableCellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus,
					row, column);
			if (c instanceof JLabel) {
				JLabel l = (JLabel) c;
				// Text left of the icon, so the arrow sits right of the column name.
				l.setHorizontalTextPosition(JLabel.LEFT);
				// column is a view index, while the directives use model indexes.
				int modelColumn = table.convertColumnIndexToModel(column);
				// Called for every column, with null for unsorted ones. That also clears an arrow
				// left by an earlier call when the wrapped renderer reuses its label.
				l.setIcon(getHeaderRendererIcon(modelColumn, l.getFont().getSize()));
			}
			return c;
		}
	}

	/**
	 * A column with its sorting direction.
	 */
	private static class Directive {
		private final int column;
		private final int direction;

		Directive(int column, int direction) {
			this.column = column;
			this.direction = direction;
		}
	}

	/**
	 * Small triangle pointing up (ascending) or down (descending); arrows of lower priority
	 * sorting columns are drawn smaller.
	 */
	private static class Arrow implements Icon {
		private final boolean descending;
		private final int size;
		private final int priority;

		Arrow(boolean descending, int size, int priority) {
			this.descending = descending;
			this.size = size;
			this.priority = priority;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			// 60 % of the size, shrinking by 80 % per priority step, at least 4. Size 12 gives 7,
			// 5 and 4 for priorities 0, 1 and 2.
			int w = Math.max(4, (int) (size * 0.6 * Math.pow(0.8, priority)));
			// Half as high as wide: a width of 7 gives 3.
			int h = w / 2;
			// Centered in a square of size by size pixels.
			int left = x + (size - w) / 2;
			int top = y + (size - h) / 2;
			// Drawn in the header component's foreground color, gray without a component.
			g.setColor((c == null) ? Color.GRAY : c.getForeground());
			if (descending) {
				// Descending: base at the top, point at the bottom.
				g.fillPolygon(new int[] { left, left + w, left + w / 2 }, new int[] { top, top, top + h }, 3);
			} else {
				g.fillPolygon(new int[] { left, left + w, left + w / 2 }, new int[] { top + h, top + h, top }, 3);
			}
		}

		public int getIconWidth() {
			return size;
		}

		public int getIconHeight() {
			return size;
		}
	}
}
