package de.zalrono.rm.confdlg.ui.history;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavHistoryElement;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavigationHistoryManager;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavigationHistoryManager.HistoryDirection;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * An item in a popup menu for the backwards/forwards history that selects the
 * table or table tree according to the history.
 */
public class ConfDlgNavHistorySelectionAction extends AbstractAction {

    private static final IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
    /**
     * The history element to traverse to.
     */
    private ConfDlgNavHistoryElement historyElement;

    /**
     * The direction to show as corresponding history in order to add new
     * history elements.
     */
    private HistoryDirection direction;

    /**
     * Init constructor to supply the initial values.
     *
     * @param historyElement The history element to traverse to.
     * @param direction      The direction to show as corresponding history in order
     *                       to add new history elements.
     */
    public ConfDlgNavHistorySelectionAction(
            final ConfDlgNavHistoryElement historyElement,
            final HistoryDirection direction) {

        // With a null element the action stays without name, icon or tooltip and does nothing when
        // run.
        if (historyElement != null) {

            this.historyElement = historyElement;
            this.direction = direction;

            // retrieve the identifier the history was filled with
            final ConfDlgPageDescriptor pageDescriptor = historyElement.getPageDescriptor();

            putValue(NAME, pageDescriptor.getDisplayName());
            putValue(SMALL_ICON, icons.getIconMedium(pageDescriptor.getIconId()));

            // The tooltip shows the full tree path, e.g. three pages render as "A -> B -> C".
            String tooltip = ConfDlgTreePathTooltipRenderer.getTooltip(historyElement.getPageDescriptor().getTreePath());
            putValue(SHORT_DESCRIPTION, tooltip);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(final ActionEvent e) {

        if (this.historyElement != null) {

            final ConfDlgPageDescriptor pageDescriptor = this.historyElement.getPageDescriptor();


            // Let the history ignore the following selection so that it does
            // not record the page as a new history element.
            final ConfDlgNavigationHistoryManager historyManager = getHistoryManager();
            // Must be set before the selection runs, otherwise the jump itself would be recorded
            // as a new history entry.
            historyManager.setHistoryMode(ConfDlgNavigationHistoryManager.HistoryDirection.IGNORESELECTION);

            // select the item
            pageDescriptor.getSelectionAction().actionPerformed(e);

            // The history is updated later on the event thread, after the events raised by the
            // selection have been handled.
            SwingUtilities.invokeLater(new Runnable() {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void run() {
                    ConfDlgNavHistorySelectionAction.this.getHistoryManager().updateHistory(
                            ConfDlgNavHistorySelectionAction.this.historyElement);
                }
            });
        }
    }

    /**
     * Retrieves the navigation history manager.
     *
     * @return The navigation history manager.
     */
    private ConfDlgNavigationHistoryManager getHistoryManager() {
        // The manager is looked up on each call rather than stored.
        return SpringContextWrapper.getConfDlgHistoryManager();
    }

}
