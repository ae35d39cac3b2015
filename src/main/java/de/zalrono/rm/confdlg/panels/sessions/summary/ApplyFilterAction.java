/*
 * Toolbar action showing only the small "action_filter" icon; when fired, it asks its filterable
 * target to apply the current filter.
 */
package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class ApplyFilterAction extends AbstractFilterAction {

    public ApplyFilterAction(IConfDlgFilterableData filterable) {
        super(filterable);
        // Only SMALL_ICON is set, so the action carries no name text.
        Icon icon = SpringContextWrapper.getConfDlgIcons().getIconSmall("action_filter");
        putValue(SMALL_ICON, icon);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        filterable.applyFilter();
    }
}
