/*
 * Fills a popup menu with one create-instance entry per page descriptor, each bound to the
 * Refreshable given at construction. The constructor stores the descriptor list and, when the
 * options enable icons, requests each descriptor's small icon from the icon provider.
 * menuAboutToShow turns the current list into menu items each time the popup is about to open.
 * setInstanceLists swaps the list that later openings use.
 */
package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.actions.ConfDlgCreateInstanceAction;
import de.zalrono.rm.confdlg.core.Refreshable;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgMenuItemFactory;

import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.jvnet.flamingo.common.PopupMenuListener;

public class SessionPopupActionListener implements PopupMenuListener {

	/**
	 * Recources which will be created into an action
	 */
	private List<ConfDlgPageDescriptor> instanceLists;
	private Refreshable refreshable;

	public SessionPopupActionListener(List<ConfDlgPageDescriptor> descList,
			Refreshable refreshable) {
		super();
		this.instanceLists = descList;
		this.refreshable = refreshable;
		initIcons();
	}

	/**
	 * The icons returned by getIconSmall are not kept here. The loop runs only over the list given
	 * to the constructor, not over one set later through setInstanceLists.
	 */
	private void initIcons() {
		if (SpringContextWrapper.getConfDlgOptions().isShowIcons()) {
			IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
			for (ConfDlgPageDescriptor descriptor : instanceLists) {
				icons.getIconSmall(descriptor.getIconId());
			}
		}
	}

	/**
	 * Set a list of instances
	 * 
	 * @param instances
	 *            the instance list
	 */
	public void setInstanceLists(List<ConfDlgPageDescriptor> instances) {
		this.instanceLists = instances;
	}

	/**
	 * Build the popup menu
	 */
	@Override
	public void menuAboutToShow(JPopupMenu popup) {
		// A null or empty list leaves the popup untouched.
		if (instanceLists == null || instanceLists.isEmpty())
			return;
		for (ConfDlgPageDescriptor descriptor : instanceLists) {
			String label = descriptor.getDisplayName();
			// Every item gets its own action for its descriptor, and all of those actions share
			// the one refreshable. Items are added in list order.
			ConfDlgCreateInstanceAction action = new ConfDlgCreateInstanceAction(label,
					descriptor, this.refreshable);
			JMenuItem item = ConfDlgMenuItemFactory.createMenuItem();
			item.setAction(action);
			popup.add(item);
		}
	}

}
