package de.zalrono.rm.confdlg.ui.instances;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Editor for the default column of an {@link InstancesWithDefaultButton} table: shows the same
 * radio button as {@link BooleanParameterRendererRBIcon} and hands its new state to the model as
 * soon as it is clicked.
 */
@SuppressWarnings("serial")
public class RadioButtonEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

	private final BooleanParameterRendererRBIcon editorComponent = new BooleanParameterRendererRBIcon();

	private final JTable table;

	/**
	 * @param table the table the editor is used in
	 */
	public RadioButtonEditor(JTable table) {
		this.table = table;
		// The editor listens to its own button, so a click commits at once.
		editorComponent.addActionListener(this);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
			int row, int column) {
		// Forces the selected and focused look while editing.
		return editorComponent.getTableCellRendererComponent(table, value, true, true, row, column);
	}

	public Object getCellEditorValue() {
		// Reads the button state as it is after the click.
		return Boolean.valueOf(editorComponent.isSelected());
	}

	public void actionPerformed(ActionEvent e) {
		// Commits on the first click, without leaving the cell.
		stopCellEditing();
		// choosing a default changes the radio buttons of the other rows as well
		table.repaint();
	}
}
