package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.util.ConfDlgPaintUtils;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 *
 * Label based cell renderer for parameter values, showing the current content
 * and the control icon of the parameter.
 *
 */
@SuppressWarnings("all")
public class ParameterRenderer extends JLabel implements TableCellRenderer {
	public ParameterRenderer() {
		super();
		setOpaque(true); // MUST do this for background to show up.
		setBorder(new EmptyBorder(1, 1, 1, 1));
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object param, boolean isSelected, boolean hasFocus, int row, int column) {
		// Renderer is a single shared label, so every property is reset on each call to avoid
		// leaking state from the previous cell.
		ConfDlgPaintUtils.updateTableCellRendererColors(table, this, isSelected, row);
		setFont(table.getFont());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());

		if (param == null) {
			setText("");
			setIcon(null);
			setToolTipText(null);
		} else {
			Parameter pm = (Parameter)param;
			String val = pm.getCurContent().toString();
			if (pm instanceof BooleanParameter) {
				// Only the exact strings true and false are replaced by localized labels; any
				// other boolean content is shown as is.
				if (val.equals("true")) {
					val = SpringContextWrapper.getMessage("boolean.value.yes.label");
				} else if (val.equals("false")) {
					val = SpringContextWrapper.getMessage("boolean.value.no.label");
				}
			}
			Icon icon = pm.getCtrlIcon(pm.isActive());
			setText((val == null) ? "" : val);
			setToolTipText(pm.getInstanceOriginTooltip());
			// When there is no icon, the icon from a previously rendered cell is cleared here.
			if (icon != null) {
				// grow the row so the icon fits
				int rowHeight = Math.max(table.getRowHeight(row), icon.getIconHeight());
				// Only call setRowHeight when the height changes, since each call triggers a table
				// relayout and repaint during painting. Rows only grow, never shrink.
				int actualHeight = table.getRowHeight(row);
				if (rowHeight != actualHeight) {
					table.setRowHeight(row, rowHeight);
				}
				setIcon(icon);
			} else {
				setIcon(null);
			}
		}
		return this;
	}
}
