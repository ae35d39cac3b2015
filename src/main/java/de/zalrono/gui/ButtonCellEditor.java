/*
 * A table cell editor that shows one shared JButton for every row. getTableCellEditorComponent
 * records the row being edited; a click runs the RowAction for that row and then ends editing.
 */
package de.zalrono.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class ButtonCellEditor extends AbstractCellEditor implements
		TableCellEditor {
	private JButton editor;
	private RowAction rAction;
	/**
	 * Stays -1 until the table first asks for the editor. It is a view row index, so with sorting
	 * or filtering the action must convert it to a model index.
	 */
	private int editingRow = -1;

	public ButtonCellEditor(String text, RowAction rowAction) {
		editor = new JButton(text);
		rAction = rowAction;
		editor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rAction.doAction(editingRow);

				// react to clicks
				fireEditingStopped();
			}
		});
	}

	// must implement this method
	public Object getCellEditorValue() {
		// JTable passes this value to setValueAt when editing stops, so the table model receives
		// null for the button column and must accept it.
		return null;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		editingRow = row;
		return editor;
	}

	public interface RowAction {
		public void doAction(int row);
	}
}
