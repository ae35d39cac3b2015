/*
 * Answers the three questions the base listener asks about a mouse event on the session table:
 * whether an instance is selected, which action selecting it runs, and which context-menu items to
 * show. All three go through getSelectedDescriptor. That method reads the table's currently
 * selected row, not the row under the mouse, and maps it to the model through the row sorter. When
 * nothing is selected or the table has another model, there is no instance, no selection action
 * and an empty menu.
 */
package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.actions.ConfDlgCopyInstanceAction;
import de.zalrono.rm.confdlg.actions.ConfDlgNodeSelectionAction;
import de.zalrono.rm.confdlg.actions.ConfDlgRemoveInstanceAction;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Refreshable;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractInstanceTableMouseListener;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgMenuItemFactory;

import java.awt.event.MouseEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Supplies selection and context-menu actions for the session summary table, based on the
 * selected row's page descriptor.
 */
public class ConfDlgSessionSummaryTableMouseListener extends AbstractInstanceTableMouseListener {

	public ConfDlgSessionSummaryTableMouseListener(Refreshable refreshable) {
		super(refreshable);
	}

	@Override
	protected boolean isInstanceSelected(MouseEvent e) throws ConfDlgPageDescriptorException {
		return getSelectedDescriptor(e) != null;
	}

	@Override
	protected Action getSelectionAction(MouseEvent e) throws ConfDlgPageDescriptorException {
		ConfDlgPageDescriptor pageDescriptor = getSelectedDescriptor(e);
		return pageDescriptor == null ? null : pageDescriptor.getSelectionAction();
	}

	@Override
	protected List<JMenuItem> getMenuItems(MouseEvent e) throws ConfDlgPageDescriptorException {
		List<JMenuItem> menuItems = new LinkedList<JMenuItem>();
		ConfDlgPageDescriptor selectedDescriptor = getSelectedDescriptor(e);
		if (selectedDescriptor == null) {
			return menuItems;
		}
		// Each instance action of the descriptor becomes one enabled menu item, in the
		// descriptor's order. Edit and copy actions get their labels replaced by message texts;
		// other actions keep the text the action supplies.
		for (Action action : selectedDescriptor.getInstanceActions()) {
			if (action instanceof ConfDlgRemoveInstanceAction) {
				// the table is refreshed after a removal
				((ConfDlgRemoveInstanceAction) action).setRefreshable(refreshable);
			}
			JMenuItem mi = ConfDlgMenuItemFactory.createMenuItem();
			mi.setAction(action);
			if (action instanceof ConfDlgNodeSelectionAction) {
				mi.setText(SpringContextWrapper.getMessage("confdlg.action.edit_instance.label"));
			}
			if (action instanceof ConfDlgCopyInstanceAction) {
				mi.setText(SpringContextWrapper.getMessage("confdlg.action.copy_instance.label"));
			}
			mi.setEnabled(true);
			menuItems.add(mi);
		}
		return menuItems;
	}

	private ConfDlgPageDescriptor getSelectedDescriptor(MouseEvent e) {
		JTable table = (JTable) e.getSource();
		int row = table.getSelectedRow();
		TableModel model = table.getModel();
		if (row != -1 && model instanceof ConfDlgSessionSummaryTableModel) {
			// The view index from getSelectedRow must be converted, as the renderer also does,
			// because sorting or filtering lets view row 0 stand for any model row.
			int modelRowIndex = table.convertRowIndexToModel(row);
			return ((ConfDlgSessionSummaryTableModel) model).getSessionAt(modelRowIndex).getPageDescriptor();
		}
		return null;
	}
}
