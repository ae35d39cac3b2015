/*
 * Adds a new instance to an instance-list page by delegating to the add action that the list's
 * content component provides, then refreshes the given Refreshable. The descriptor must be an
 * instance list; the icon is set only when the configuration options enable icons.
 */
package de.zalrono.rm.confdlg.actions;

import de.zalrono.rm.confdlg.core.Refreshable;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeAssembler;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JComponent;

@SuppressWarnings("serial")
public class ConfDlgCreateInstanceAction extends AbstractConfDlgAction {

	private Refreshable refreshable;

	public ConfDlgCreateInstanceAction(String name, ConfDlgPageDescriptor pd, Refreshable refreshable) {
		super(name, pd);
		this.refreshable = refreshable;

		// The small icon is looked up by the descriptor's icon id from the icon set held in the
		// Spring context.
		if (SpringContextWrapper.getConfDlgOptions().isShowIcons()) {
			IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
			putValue(Action.SMALL_ICON, icons.getIconSmall(pd.getIconId()));
		}

		// The check runs after the icon is set, but a wrong descriptor still fails construction
		// with IllegalArgumentException.
		if (!pd.isInstanceList()) {
			throw new IllegalArgumentException("INTERNAL ERROR !!! descriptor must be an instance list");
		}
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		try {
			final ConfDlgPageDescriptor instListPD = getPageDescriptor();
			// *** inserts the instance list node and referencing nodes, if not existend
			if (!instListPD.isAlreadyInTree()) {
				// The list node and its path are inserted first so that the content component
				// below is available.
				ConfDlgTreeAssembler.insertCompletePathIntoTree(instListPD, instListPD.getParams());
			}
			JComponent pageComponent = instListPD.getContentComponent();

			if (pageComponent instanceof InstanceActionFactory) {
				InstanceActionFactory actionFactory = (InstanceActionFactory) pageComponent;
				Action addAction = actionFactory.getAddInstanceAction();
				addAction.actionPerformed(e);
				// The refresh happens only when the add action was actually run.
				refreshable.refresh();
			}

		} catch (Exception e1) {
			// Errors are shown in a dialog over the parent window but are not logged.
			ConfDlgErrorHandler.showError(e1, getPageDescriptor().getParentWindow());
		}

	}
}
