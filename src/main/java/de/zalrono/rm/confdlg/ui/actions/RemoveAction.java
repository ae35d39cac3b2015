/*
 * Swing action for a remove button: the constructor installs the large "action_delete" icon from
 * the icon service reached through SpringContextWrapper as SMALL_ICON, and actionPerformed
 * delegates each event unchanged to the listener given to the constructor.
 */
package de.zalrono.rm.confdlg.ui.actions;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.actions.ConfDlgRemoveAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;

public class RemoveAction extends ConfDlgRemoveAction {	
	
	private ActionListener handler;

	
	public RemoveAction(ActionListener pHandler) {
		super();
		handler = pHandler;
		
		IConfDlgIcons confDlgIcons = SpringContextWrapper.getConfDlgIcons();  
		Icon removeIcon = confDlgIcons.getIconLarge("action_delete");	
		// Set after super() so it replaces any icon the parent constructor may have stored under
		// the same key.
		putValue(SMALL_ICON, removeIcon);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		handler.actionPerformed(e);		
	}


}
