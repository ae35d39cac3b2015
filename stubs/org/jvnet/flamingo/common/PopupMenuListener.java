/*
 * Stand-in for the unserved org.jvnet.flamingo.common.PopupMenuListener (old Flamingo line).
 * The served line fills popups through org.pushingpixels.flamingo.api.common.popup panels;
 * the project fills a plain JPopupMenu, which the JCommandButton stand-in shows.
 */
package org.jvnet.flamingo.common;

import javax.swing.JPopupMenu;

/**
 * Fills the popup menu of a command button each time before it is shown.
 */
public interface PopupMenuListener {

	/**
	 * @param menu the empty popup menu that is shown after this call
	 */
	void menuAboutToShow(JPopupMenu menu);
}
