/*
 * Renders one cell of the fast session summary table as a label whose text and default tooltip
 * come from the cell value. When the table's model is a ConfDlgFastSessionSummaryTableModel, the
 * renderer looks up the row's session and sets the tooltip, the icon and the foreground color from
 * it. Profile sessions get an extended icon id and a status-dependent color. The validate,
 * revalidate and firePropertyChange overrides do nothing.
 */
package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgPageStatus;
import de.zalrono.rm.confdlg.model.ConfDlgSessionSummaryData;
import de.zalrono.rm.confdlg.ui.resources.ConfDlgColors;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class ConfDlgFastSessionSummaryTableCellRenderer extends DefaultTableCellRenderer {
	
		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {
		
	
		Component c = super.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, rowIndex, vColIndex);

		if (c instanceof JLabel) {
			JLabel l = (JLabel) c;

			// The cell value must be a non-null String here, because the tooltip cast would throw
			// a ClassCastException for any other type.
			l.setText(value.toString());
			l.setToolTipText((String) value);
			
			TableModel model = table.getModel();
			
			if (model instanceof ConfDlgFastSessionSummaryTableModel) {
				ConfDlgFastSessionSummaryTableModel tableModel = (ConfDlgFastSessionSummaryTableModel) model;
				// The view row differs from the model row once the table is sorted or filtered.
				// Without this conversion, another session's tooltip, icon and color would be
				// shown.
				int modelRowIndex = table.convertRowIndexToModel(rowIndex);

				ConfDlgSessionSummaryData session = tableModel.getSessionAt(modelRowIndex);
				
				String tooltip = session.getToolTip();
				
				// The session tooltip replaces the cell-text tooltip only when it is non-null.
				if (tooltip != null) {
					l.setToolTipText(tooltip);
				}
				
				String iconId = session.getIconId();
				Color col = ConfDlgColors.getPageDefaultColor();

				if (session.isProfileSession()) {
					// For example, icon id "x" becomes "x|mod_profile_button", and that combined
					// id is what getIconMedium receives.
					iconId = iconId+"|mod_profile_button";
					// Only profile sessions change color, depending on whether the page contains
					// variables. Non-profile sessions keep the page default color.
					if (session.getStatus() == ConfDlgPageStatus.PAGE_CONTAINS_VARIABLES) {
						col = ConfDlgColors.getPageContainsVariableColor();
					} else {
						col = ConfDlgColors.getPageChangedSavedColor();
					}
						
				}

				
				if (SpringContextWrapper.getConfDlgOptions().isShowIcons()) {
					IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
					Icon icon = icons.getIconMedium(iconId);
					l.setIcon(icon);
				}
				
				// This is set after super, so it overrides the selection foreground that super
				// applied, and selected rows show this color too.
				l.setForeground(col);
			}
		}
		
		return c;
	}

	
	/**
	 * Overridden for performance reasons.
	 */
	    public void validate() {}

	    /**
	     * Overridden for performance reasons.
	     */
	    public void revalidate() {}


	    /**
	     * Overridden for performance reasons.
	     */

	    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {}


	    /**
	     * Overridden for performance reasons.
	     */
	    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}

}
