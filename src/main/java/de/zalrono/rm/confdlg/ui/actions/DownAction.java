/*
 * Swing action for a move-down button: the constructor puts the large "arrowdown" icon from the
 * icon service obtained via SpringContextWrapper under SMALL_ICON, and actionPerformed forwards
 * every event unchanged to the listener passed in.
 */
package de.zalrono.rm.confdlg.ui.actions;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.actions.ConfDlgDownAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;

public class DownAction extends ConfDlgDownAction {

	private ActionListener handler;
	
	
	public DownAction(ActionListener pHandler) {
		super();
		handler = pHandler;
		
		IConfDlgIcons confDlgIcons = SpringContextWrapper.getConfDlgIcons();
		Icon downIcon = confDlgIcons.getIconLarge("arrowdown"); 
		putValue(SMALL_ICON, downIcon);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// The event is passed on untouched, so the handler sees the real source component of the
		// click.
		handler.actionPerformed(e);
	}

}
