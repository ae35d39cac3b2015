package de.zalrono.rm.confdlg.actions;

import de.zalrono.rm.confdlg.events.PDSelectionEvent;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavigationHistoryManager;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * Implements Action class to ask the history manager for the current
 * selection and select the parent pd of it.
 * 
 * If there is no current selection or no parent pd, nothing happens
 * 
 *
 */
@SuppressWarnings("serial")
public class ConfDlgGoUpAction extends AbstractConfDlgAction {

	/**
	 * Created when the class loads, so the Spring context must already be available at that point.
	 */
	private static ConfDlgGoUpAction instance = new ConfDlgGoUpAction();
	
	/**
	 * Constructs a new <code>ConfDlgAction</code>.
	 * 
	 */
	public ConfDlgGoUpAction() {

	    // retrieve Message from Spring
	    final String name = SpringContextWrapper.getMessage("confdlg.action.go_up.label", null, null);
		IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
		// The large icon is stored as SMALL_ICON, so toolbars show the bigger image.
		Icon icon = icons.getIconLarge("action_go_up");
		putValue(Action.SMALL_ICON, icon);
		putValue(Action.NAME, name);
		putValue(Action.SHORT_DESCRIPTION, name);
		putValue(Action.LONG_DESCRIPTION, null);
	}

	/**
	 * selects the parent pd of the current selection
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		ConfDlgNavigationHistoryManager manager = SpringContextWrapper.getConfDlgHistoryManager();
		// Does nothing when there is no history manager, no current selection, or no parent
		// descriptor.
		if (manager != null && manager.getCurrentSelection() != null) {
			ConfDlgPageDescriptor pageDescriptor = manager.getCurrentSelection().getPageDescriptor();

			if (pageDescriptor != null && pageDescriptor.getParentDescriptor() != null) {
				// Navigation goes through the event publisher, not by selecting the node directly.
				pageDescriptor.getEventPublisher().publishEvent(new PDSelectionEvent(pageDescriptor.getParentDescriptor()));
			}
		}
	}

	/**
	 * Returns this singelton.
	 */
	public static ConfDlgGoUpAction getInstance() {
		return instance;
	}
}
