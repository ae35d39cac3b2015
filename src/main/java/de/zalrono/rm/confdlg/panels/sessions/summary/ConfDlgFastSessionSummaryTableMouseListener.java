/*
 * Supplies the table-specific hooks of AbstractInstanceTableMouseListener for the fast session
 * summary table. Each hook resolves the selected row, through getSelectedDescriptor, to that
 * session's page descriptor. The hooks then report whether a descriptor exists, return its
 * selection action, or turn its instance actions into popup menu items. The Refreshable from the
 * constructor is set on every remove action before its menu item is built.
 */
package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.actions.ConfDlgCopyInstanceAction;
import de.zalrono.rm.confdlg.actions.ConfDlgNodeSelectionAction;
import de.zalrono.rm.confdlg.actions.ConfDlgRemoveInstanceAction;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Refreshable;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgSessionSummaryData;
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

public class ConfDlgFastSessionSummaryTableMouseListener extends
		AbstractInstanceTableMouseListener {

	public ConfDlgFastSessionSummaryTableMouseListener(Refreshable refreshable) {
		super(refreshable);
	}

	@Override
	protected boolean isInstanceSelected(MouseEvent e)
			throws ConfDlgPageDescriptorException {
		// True only when a row is selected and the model is the fast summary model; otherwise
		// getSelectedDescriptor yields null.
		return (getSelectedDescriptor(e) != null);
	}

	@Override
	protected Action getSelectionAction(MouseEvent e) throws ConfDlgPageDescriptorException {
		Action retVal = null;

		ConfDlgPageDescriptor pageDescriptor = getSelectedDescriptor(e);
		
		// With no selected row, or with another model type, the result is null.
		if (pageDescriptor != null) {
			retVal = pageDescriptor.getSelectionAction();
		}
		return retVal;
	}

	@Override
	protected List<JMenuItem> getMenuItems(MouseEvent e) throws ConfDlgPageDescriptorException {
		List<JMenuItem> menuItems = new LinkedList<JMenuItem>();

		ConfDlgPageDescriptor selectedDescriptor = getSelectedDescriptor(e);
		// Unlike the other hooks, this one does not check for a null descriptor, so it must only
		// be reached when a row of the fast model is selected.
		List<Action> actions = selectedDescriptor.getInstanceActions();

		if (!actions.isEmpty()) {
			for (Action action : actions) {
				
				/*
				 * We have to replace the references to the refresh() method
				 */
				if (action instanceof ConfDlgRemoveInstanceAction) {
					ConfDlgRemoveInstanceAction removeInstanceAction = (ConfDlgRemoveInstanceAction) action;
					// The remove action gets this listener's refreshable, so a removal refreshes
					// the owner of this table.
					removeInstanceAction.setRefreshable(refreshable);
				}
				JMenuItem mi = ConfDlgMenuItemFactory.createMenuItem();
				
				mi.setAction(action);
				
				// setAction took the action's own name. This branch and the copy branch below
				// replace it with a localized edit or copy label.
				if (action instanceof ConfDlgNodeSelectionAction) {
					String actionLabel = SpringContextWrapper.getMessage("confdlg.action.edit_instance.label");
					mi.setText(actionLabel);
				}
				
				if (action instanceof ConfDlgCopyInstanceAction) {
					String actionLabel = SpringContextWrapper.getMessage("confdlg.action.copy_instance.label");
					mi.setText(actionLabel);
				}

				// setAction copies the action's enabled state; this call overrides it, so every
				// item is enabled.
				mi.setEnabled(true);
				menuItems.add(mi);
			}
		}
		return menuItems;
	}

	private ConfDlgPageDescriptor getSelectedDescriptor(MouseEvent e) throws ConfDlgPageDescriptorException {
		
		ConfDlgPageDescriptor retVal = null;
		
		// The event source must be a JTable, or the cast throws.
		JTable table = (JTable) e.getSource();

		// getSelectedRow returns the first selected row in view coordinates, or -1 when none is
		// selected.
		int row = table.getSelectedRow();
		if (row != -1) {
			
			TableModel model = table.getModel();
			if (model instanceof ConfDlgFastSessionSummaryTableModel) {
				ConfDlgFastSessionSummaryTableModel tableModel = (ConfDlgFastSessionSummaryTableModel) model;
				// Converted so that sorted or filtered tables still map to the right session.
				int modelRowIndex = table.convertRowIndexToModel(row);

				ConfDlgSessionSummaryData data = tableModel.getSessionAt(modelRowIndex);
				retVal = data.getSessionPageDescriptor();
			}
		}
		
		return retVal;
	} 

}
