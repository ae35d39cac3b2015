/*
 * Selects a page descriptor when triggered by publishing a selection event for it through the
 * descriptor's own event publisher. The action is labelled with the descriptor's display name.
 */
package de.zalrono.rm.confdlg.actions;

import de.zalrono.rm.confdlg.events.PDSelectionEvent;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.ActionEvent;

import javax.swing.Action;

@SuppressWarnings("serial")
public class ConfDlgNodeSelectionAction extends AbstractConfDlgAction {

    public ConfDlgNodeSelectionAction(final ConfDlgPageDescriptor pd) {
        super(pd.getDisplayName(), pd);

        if( SpringContextWrapper.getConfDlgOptions().isShowIcons() )
        {
            // The descriptor's large icon goes into the small-icon slot, and only when options
            // enable icons.
            putValue(Action.SMALL_ICON, pd.getLargeIcon());
        }
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        final ConfDlgPageDescriptor pageDescriptor = getPageDescriptor();
        if (pageDescriptor != null) {
            // Listeners of the publisher handle the actual selection change.
            pageDescriptor.getEventPublisher().publishEvent(new PDSelectionEvent(pageDescriptor));
        }
    }

}
