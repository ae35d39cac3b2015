package de.zalrono.rm.confdlg.ui.history;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavHistoryElement;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavigationHistoryManager;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavigationHistoryManager.HistoryDirection;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.ActionEvent;
import java.util.NoSuchElementException;
import java.util.logging.Logger;

import javax.swing.AbstractAction;

/**
 * Moves the selection of the table tree to the topmost element.
 * <p>
 * Also provides the title and icons for the forwards/backwards navigation.
 */
public class ConfDlgNavHistorySelectLastElementAction extends AbstractAction {
    private static final Logger log = Logger.getLogger(ConfDlgNavHistorySelectLastElementAction.class.getName());

    /**
     * The history direction this action navigates in.
     */
    private HistoryDirection direction;

    /**
     * @param direction The history direction this action navigates in.
     */
    public ConfDlgNavHistorySelectLastElementAction(final HistoryDirection direction) {

        this.direction = direction;

        String iconId;

        // Any direction other than BACKWARD gets the right arrow and forward label.
        if (direction.equals(HistoryDirection.BACKWARD)) {
            iconId = "history_arrowleft";
            putValue(SHORT_DESCRIPTION, SpringContextWrapper.getMessage("back.label"));
        } else {
            iconId = "history_arrowright";
            putValue(SHORT_DESCRIPTION, SpringContextWrapper.getMessage("forward.label"));
        }

        final IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
        putValue(SMALL_ICON, icons.getIconLarge(iconId));
    }

    /**
     * Moves the selections of the table tree and table forward or backward
     * depending on the direction of the history this instance was configured
     * for.
     */
    @Override
    public void actionPerformed(final ActionEvent e) {

        try {

            ConfDlgNavigationHistoryManager manager = SpringContextWrapper
                    .getConfDlgHistoryManager();

            ConfDlgNavHistoryElement element;

            if (this.direction.equals(HistoryDirection.BACKWARD)) {
                element = manager.getTopBackwardElement();
            } else {
                element = manager.getTopForwardElement();
                // From here on any non backward direction is stored as FORWARD.
                this.direction = HistoryDirection.FORWARD;
            }

            // A null top element means nothing to navigate to and the click is ignored.
            if (element != null) {
                final ConfDlgNavHistorySelectionAction action = new ConfDlgNavHistorySelectionAction(element, this.direction);
                action.actionPerformed(e);
            }
        }
        catch (NoSuchElementException e1) {
            // An empty history may surface as this exception from the manager; it is logged and
            // ignored.
            log.fine("empty history - nothing found to select");
        }
    }
}
