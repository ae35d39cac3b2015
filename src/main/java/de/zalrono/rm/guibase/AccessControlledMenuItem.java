/*
 * Menu item whose permission check is delegated to its action: an AccessControlledAction decides
 * from the selection, and any other action answers with its enabled state.
 */
package de.zalrono.rm.guibase;

import de.zalrono.gui.swingext.ITMenuItem;
import de.zalrono.rm.guibase.action.AccessControlledAction;

import java.util.List;

import javax.swing.Action;

public class AccessControlledMenuItem extends ITMenuItem {

	public AccessControlledMenuItem() {
		super();
	}

	public AccessControlledMenuItem(AccessControlledAction action) {
		super(action);
	}

	public boolean checkPermission(List<?> selection) {
		Action action = getAction();
		// Without an action, the item never grants permission.
		if (null == action) {
			return false;
		}

		if (action instanceof AccessControlledAction) {
			return ((AccessControlledAction) action).checkPermission(selection);
		} else {
			return action.isEnabled();
		}
	}

}
