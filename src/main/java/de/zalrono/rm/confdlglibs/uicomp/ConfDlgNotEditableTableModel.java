package de.zalrono.rm.confdlglibs.uicomp;

import javax.swing.table.DefaultTableModel;

/**
 * Default table model whose cells cannot be edited in the table.
 */
@SuppressWarnings("serial")
public class ConfDlgNotEditableTableModel extends DefaultTableModel {

	@Override
	public boolean isCellEditable(int row, int column) {
		// This only blocks editing through the table; setValueAt on the model still changes cells.
		return false;
	}
}
