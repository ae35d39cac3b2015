/*
 * Renders a table cell as an opaque label that shows a fixed prefix followed by the current
 * content of a Parameter. Colors come from the shared paint utility and the font comes from the
 * table, and a null cell shows empty text.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlglibs.util.ConfDlgPaintUtils;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class AMParamRenderer extends JLabel implements TableCellRenderer {


	private String columnPrefix;

	public AMParamRenderer(String columnPrefix) {
		this.columnPrefix = columnPrefix;
		setOpaque(true);
		setBorder(new EmptyBorder(1, 1, 1, 1));
	}


	public Component getTableCellRendererComponent(JTable table, Object param,
	                                               boolean isSelected, boolean hasFocus, int row, int column) {

		ConfDlgPaintUtils.updateTableCellRendererColors(table, this, isSelected, row);
		setFont(table.getFont());

		if (param == null) {
			setText("");
		} else {
			// Any non-null cell value must be a Parameter, because a value of another type fails
			// this cast.
			String val = ((Parameter) param).getCurContent().toString();
			setText(columnPrefix + val);
		}

		return this;
	}
}
