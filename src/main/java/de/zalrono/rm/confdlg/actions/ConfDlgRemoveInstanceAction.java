/*
 * Removes the instance shown by a page descriptor by delegating to the remove action of the
 * instance-list page that owns it, then refreshes an optional Refreshable. The list's content
 * component, when it is an InstanceActionFactory, supplies the remove action, which is given this
 * instance's id and run with the original event.
 */
package de.zalrono.rm.confdlg.actions;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Refreshable;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.ui.instances.RemoveInstanceAction;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;

@SuppressWarnings({ "serial", "unchecked" })
public class ConfDlgRemoveInstanceAction extends AbstractConfDlgAction {

	private final static Logger log = Logger.getLogger(ConfDlgRemoveInstanceAction.class.getName());

	// May stay null when the three-argument constructor is used and setRefreshable is never
	// called; the refresh step is then skipped.
	private Refreshable refreshable;

	public ConfDlgRemoveInstanceAction(final String name, final Icon icon, final ConfDlgPageDescriptor pd) {
		super(name, icon, pd);
	}

	/**
	 * @see ConfDlgCreateInstanceAction#ConfDlgCreateInstanceAction(String,
	 *      ConfDlgPageDescriptor, Refreshable)
	 */
	public ConfDlgRemoveInstanceAction(final String name, final Icon icon, final ConfDlgPageDescriptor pd,
			final Refreshable refreshable) throws ConfDlgPageDescriptorException {
		this(name, icon, pd);
		this.refreshable = refreshable;

	}

	/**
	 * @param refreshable
	 *            the refreshable to set
	 */
	public void setRefreshable(Refreshable refreshable) {
		this.refreshable = refreshable;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		try {
			final ConfDlgPageDescriptor pd = getPageDescriptor();
			// A null result leaves the selector null, so nothing is removed and no refresh
			// happens.
			final ConfDlgPageDescriptor instListPD = ConfDlgPDUtil.findInstanceList(pd);
			String instParamSelector = null;
			if (instListPD != null) {
				instParamSelector = instListPD.getInstanceParameterSelector();
			}
			if (instParamSelector != null) {
				final int instId = pd.getInstanceID();

				try {
					JComponent pageComponent = instListPD.getContentComponent();
					if (pageComponent instanceof InstanceActionFactory) {
						InstanceActionFactory actionFactory = (InstanceActionFactory) pageComponent;
						Action removeAction = actionFactory.getRemoveInstanceAction();
						if (removeAction instanceof RemoveInstanceAction) {
							RemoveInstanceAction ria = (RemoveInstanceAction) removeAction;
							// Only a RemoveInstanceAction can be told which instance to remove.
							ria.setInstanceID(instId);
						}
						// The factory's action is run with the original event whether or not it
						// was configured above.
						removeAction.actionPerformed(e);
					}
				} catch (final ArrayIndexOutOfBoundsException e1) {
					// An index out of range is logged at info level and treated as non-fatal.
					log.log(Level.INFO, e1.getLocalizedMessage(), e1);
				}
				// The refresh still runs after that index error was caught, as long as a selector
				// was found.
				if (refreshable != null) {
					refreshable.refresh();
				}
			}
		} catch (final Exception e1) {
			// Any other failure is logged as severe and shown in a dialog over the parent window.
			log.log(Level.SEVERE, e1.getLocalizedMessage(), e1);
			ConfDlgErrorHandler.showError(e1, getPageDescriptor().getParentWindow());
		}
	}

	/**
	 * <p>
	 * Updates the descriptor name.
	 * </p>
	 * 
	 */
	public void updateDescriptorName() {
		// Re-reads the display name so the label follows later changes to the descriptor.
		putValue(Action.NAME, pageDescriptor.getDisplayName());
	}
}
