package de.zalrono.rm.confdlg.panels.system.upp;

import de.zalrono.rm.confdlglibs.uicomp.ConfDlgMenuItemFactory;

import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Context menu for user page permission tree to allow tree operations.
 *
 */
public class UserPagePermissionTreeContextMenu
    extends JPopupMenu
{
    /**
     * Default constructor.
     * @param actions list of actions for menu items
     */
    public UserPagePermissionTreeContextMenu(List<Action> actions)
    {
        // An empty list produces an empty menu.
        if (!actions.isEmpty())
        {
            final Iterator<Action> actionIter = actions.iterator();

            while (actionIter.hasNext())
            {
                final Action action = actionIter.next();
                final JMenuItem mi = ConfDlgMenuItemFactory.createMenuItem();
                mi.setAction(action);
                add(mi);
            }
        }
    }
}
