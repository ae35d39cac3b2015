package de.zalrono.rm.confdlg.ui.history;

import de.zalrono.rm.confdlg.model.history.ConfDlgNavHistoryElement;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavigationHistoryManager;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavigationHistoryManager.HistoryDirection;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgMenuItemFactory;

import java.util.Collection;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.jvnet.flamingo.common.PopupMenuListener;

/**
 * An action listener that fills the appropriate popup menu for the
 * corresponding forwards/backwards history model.
 *
 */
public class ConfDlgNavHistoryPopupListener implements PopupMenuListener {

    /**
     * The manager we use to access table tree navigation history.
     */
    private ConfDlgNavigationHistoryManager manager;

    /**
     * The direction of the history and style in which to load the corresponding
     * history model.
     */
    private HistoryDirection direction;

    /**
     * @param manager   history manager
     * @param direction The direction of the history and style in which to load the
     *                  corresponding history model.
     */
    public ConfDlgNavHistoryPopupListener(
            final ConfDlgNavigationHistoryManager manager,
            final HistoryDirection direction) {
        this.manager = manager;
        this.direction = direction;
    }

    /**
     * @param menu The popup menu the new items are appended to.
     */
    @Override
    public void menuAboutToShow(final JPopupMenu menu) {

        Collection<ConfDlgNavHistoryElement> history;

        if (this.direction.equals(ConfDlgNavigationHistoryManager.HistoryDirection.FORWARD)) {
            history = this.manager.getForwardHistory();
        } else {
            history = this.manager.getBackwardHistory();
            // Any direction other than FORWARD is treated as backward from here on.
            this.direction = HistoryDirection.BACKWARD;
        }

        // An empty history still shows one disabled item so the popup is not blank.
        if (history.isEmpty()) {
            String label = SpringContextWrapper.getMessage("confdlg.empty.history.label");


            final JMenuItem menuItem = ConfDlgMenuItemFactory.createMenuItem();

            menuItem.setText(label);
            menuItem.setEnabled(false);

            menu.add(menuItem);
            return;
        }

        // Add one menu item per history element.
        for (ConfDlgNavHistoryElement he : history) {
            // Null history entries are skipped instead of producing empty menu items.
            if (he != null) {
                final JMenuItem mi = ConfDlgMenuItemFactory.createMenuItem();
                // The listener's direction travels with each item so selection updates the
                // matching history.
                mi.setAction(new ConfDlgNavHistorySelectionAction(he, this.direction));
                menu.add(mi);
            }
        }
    }
}
