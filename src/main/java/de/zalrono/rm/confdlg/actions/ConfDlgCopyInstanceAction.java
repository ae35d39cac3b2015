/*
 * Copies the instance shown by a page descriptor by delegating to the copy action of the
 * instance-list page that owns it. The instance list is found from the descriptor, added to the
 * tree together with its path if missing, and its content component, when it acts as an
 * InstanceActionFactory, supplies the action that is configured with this instance's id and then
 * run.
 */
package de.zalrono.rm.confdlg.actions;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.instances.CopyInstanceAction;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeAssembler;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
public class ConfDlgCopyInstanceAction extends AbstractConfDlgAction {

    /** The log. */
    private final static Log log = LogFactory.getLog(ConfDlgCopyInstanceAction.class);

    public ConfDlgCopyInstanceAction(final String copy, final Icon iconSmall, final ConfDlgPageDescriptor pd) {
        super(copy, iconSmall, pd);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        copyInstance(e);
    }

    /**
     * Copies the instance of the page descriptor via the copy action of its instance list.
     */
    public void copyInstance(final ActionEvent e) {
        try {
            final ConfDlgPageDescriptor pd = getPageDescriptor();
            // Walks from this descriptor to the instance-list descriptor that holds it.
            final ConfDlgPageDescriptor instListPD = ConfDlgPDUtil.findInstanceList(pd);
            // *** inserts the instance list node and referencing nodes, if not
            // existend
            if (!instListPD.isAlreadyInTree()) {
                // Inserting the path first makes sure the list's content component exists before
                // it is asked for the copy action below.
                ConfDlgTreeAssembler.insertCompletePathIntoTree(instListPD, instListPD.getParams());
            }
            String instParamSelector = null;
            if (instListPD != null) {
                instParamSelector = instListPD.getInstanceParameterSelector();
            }
            // A list without an instance parameter selector is not treated as an instance list
            // here, so nothing is copied.
            if (instParamSelector != null) {
                final int instId = pd.getInstanceID();

                try {
                    final JComponent pageComponent = instListPD.getContentComponent();
                    if (pageComponent instanceof InstanceActionFactory) {
                        final InstanceActionFactory actionFactory = (InstanceActionFactory) pageComponent;
                        final Action copyInstanceAction = actionFactory.getCopyInstanceAction();
                        // Only a CopyInstanceAction can be told which instance to copy; the flag
                        // set to false tells it not to take the source from the list panel's own
                        // selection.
                        if (copyInstanceAction instanceof CopyInstanceAction) {
                            final CopyInstanceAction cia = (CopyInstanceAction) copyInstanceAction;
                            cia.setInstanceID(instId);
                            cia.setCopySessionFromInstanceListPanel(false);
                        }

                        // The factory's action is run with the original event whether or not it
                        // was configured above.
                        copyInstanceAction.actionPerformed(e);
                    }
                } catch (final ArrayIndexOutOfBoundsException e1) {
                    // An index out of range is treated as a non-fatal case and logged at info
                    // level only.
                    log.info(e1.getLocalizedMessage(), e1);
                }
            }
        } catch (final Exception e1) {
            // Any other failure is logged and shown to the user in a dialog over the descriptor's
            // parent window.
            log.error(e1.getLocalizedMessage(), e1);
            ConfDlgErrorHandler.showError(e1, getPageDescriptor().getParentWindow());
        }
    }

}
