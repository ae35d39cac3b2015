/*
 * Edit action that shows the edit icon from its parent class and hands every action event to the
 * listener given at construction.
 */
package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlglibs.actions.ConfDlgEditAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ModifyInstanceAction extends ConfDlgEditAction {

	private ActionListener handler;
	
	public ModifyInstanceAction(ActionListener handler) {
		this.handler = handler;
		putValue(SMALL_ICON, ACTION_EDIT_ICON);
	}
	
	public void actionPerformed(ActionEvent e) {
		handler.actionPerformed(e);
	}
	
	

}
