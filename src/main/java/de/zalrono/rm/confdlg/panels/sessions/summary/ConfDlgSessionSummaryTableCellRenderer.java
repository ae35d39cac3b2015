package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.ui.resources.ConfDlgColors;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Renders rows of ConfDlgSessionSummaryTableModel with the session's icon and the status colour of
 * its page; other models get plain labels.
 */
@SuppressWarnings("serial")
public class ConfDlgSessionSummaryTableCellRenderer extends DefaultTableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {

		Component c = super.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, rowIndex, vColIndex);

		if (c instanceof JLabel) {
			JLabel l = (JLabel) c;
			// A null value shows as empty text and an empty tooltip.
			String text = value == null ? "" : value.toString();
			l.setText(text);
			l.setToolTipText(text);
			// The renderer component is reused for every cell, so the icon of the previous cell
			// must be cleared.
			l.setIcon(null);

			TableModel model = table.getModel();
			if (model instanceof ConfDlgSessionSummaryTableModel) {
				ConfDlgSessionSummaryTableModel tableModel = (ConfDlgSessionSummaryTableModel) model;
				// the row sorter may reorder or filter rows
				int modelRowIndex = table.convertRowIndexToModel(rowIndex);
				ConfDlgSessionDescriptor session = tableModel.getSessionAt(modelRowIndex);

				String iconId = session.getIconId();
				if (session.isProfileSession()) {
					// profile sessions get the profile marker as second icon
					iconId = iconId + "|mod_profile_button";
				}
				// With icons switched off the icon stays null from above.
				if (SpringContextWrapper.getConfDlgOptions().isShowIcons()) {
					IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
					l.setIcon(icons.getIconMedium(iconId));
				}
				// Selected rows keep the selection foreground set by the superclass.
				if (!isSelected) {
					l.setForeground(ConfDlgColors.getColor4Descriptor(session.getPageDescriptor()));
				}
			}
		}
		return c;
	}
}
