/*
 * A popup menu with one item per instance action of a page descriptor, each item created by
 * ConfDlgMenuItemFactory in list order; with no actions the menu stays empty.
 */
package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgMenuItemFactory;

import java.util.List;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ConfDlgTreeContextMenu extends JPopupMenu
{

	public ConfDlgTreeContextMenu(ConfDlgPageDescriptor pageDescriptor)
	{
		// isEmpty is called on the result directly, so getInstanceActions must return a list,
		// never null.
		List<Action> actions = pageDescriptor.getInstanceActions();
		if (!actions.isEmpty())
		{
			for (Action action : actions)
			{
				JMenuItem mi = ConfDlgMenuItemFactory.createMenuItem();
				mi.setAction(action);
				add(mi);
			}
		}
	}
}
