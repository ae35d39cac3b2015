/*
 * Toolbar or menu action that asks the model to show the result of the selected message row. It
 * starts disabled and does nothing while disabled.
 */
package de.zalrono.rm.guibase.messages;

import de.zalrono.resources.ResourceBundleWrapper;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class ShowResultAction extends AbstractMessageAction {

	private static final ResourceBundleWrapper res = new ResourceBundleWrapper(
			"de.zalrono.rm.guibase.Res_guibase");
	private static final Icon icon = icons.getIconLarge("action_details");
	private MessageTable table;

	public ShowResultAction(MessageTable table) {
		super(res, "show_result", icon);
		this.table = table;
		setEnabled(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A disabled action is ignored even when it is invoked directly.
		if (!isEnabled()) {
			return;
		} else {
			int index = table.getSelectedRow();
			if (index >= 0) {
				MessageTableModel model = (MessageTableModel) table.getModel();
				// The selection is a view index; it is converted so that a sorted or filtered
				// table still reaches the right model row.
				index = table.convertRowIndexToModel(index);
				model.showRowResult(index);
			}
		}
	}

}
