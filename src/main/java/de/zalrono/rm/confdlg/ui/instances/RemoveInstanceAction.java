/*
 * Remove action that shows the large delete icon from the icon set reached through
 * SpringContextWrapper, and passes every event to the given listener.
 */
package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.ui.listener.RemoveInstanceAL;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.actions.ConfDlgRemoveAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;

public class RemoveInstanceAction extends ConfDlgRemoveAction {
	
	private ActionListener handler;
	
	public RemoveInstanceAction(ActionListener handler) {
		this.handler = handler;
		IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
		Icon icon = icons.getIconLarge("action_delete");
		putValue(SMALL_ICON, icon);
	}
	
	public void actionPerformed(ActionEvent e) {
		handler.actionPerformed(e);
	}
	
	public void setInstanceID(int instanceID) {
		// The instance id only reaches a RemoveInstanceAL handler; for any other listener this
		// call does nothing.
		if (handler instanceof RemoveInstanceAL) {
			RemoveInstanceAL al = (RemoveInstanceAL) handler;
			al.setInstanceID(instanceID);
		}
	}
	
}
