/*
 * Swing action for a move-up button: the constructor fetches the large "arrowup" icon through
 * SpringContextWrapper and sets it as SMALL_ICON, and every actionPerformed call goes directly to
 * the listener passed in.
 */
package de.zalrono.rm.confdlg.ui.actions;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.actions.ConfDlgUpAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;

public class UpAction extends ConfDlgUpAction {
	
	private ActionListener handler;

	
	public UpAction(ActionListener pHandler) {	
		super();
		handler = pHandler;
		
		IConfDlgIcons confDlgIcons = SpringContextWrapper.getConfDlgIcons();
		Icon upIcon = confDlgIcons.getIconLarge("arrowup");
		putValue(SMALL_ICON, upIcon);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		handler.actionPerformed(e);
	}

}
