/*
 * Returns one shared radio button for every cell, so each call resets all the state it uses: the
 * colors through ConfDlgPaintUtils, the checked state and the enabled state.
 */
package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlglibs.util.ConfDlgPaintUtils;

import java.awt.Component;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a {@link Boolean} cell value as a centered radio button.
 */
@SuppressWarnings("serial")
public class RadioButtonCellRenderer extends JRadioButton implements TableCellRenderer {

	public RadioButtonCellRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorderPainted(false);
		// Opaque so that the background color set for each row is painted.
		setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		ConfDlgPaintUtils.updateTableCellRendererColors(table, this, isSelected, row);
		// Only Boolean.TRUE checks the button; null or any other value leaves it unchecked.
		setSelected(Boolean.TRUE.equals(value));
		setEnabled(table.isEnabled());
		return this;
	}
}
