package de.zalrono.rm.confdlglibs.navigation;

import java.util.List;

import javax.swing.Action;

/**
 * A page that can be shown in the navigation header.
 */
public interface IConfDlgNavigablePage {

	/**
	 * @return true if the page gets a button in the navigation path
	 */
	boolean isNavigable();

	/**
	 * @return the text of the page's button
	 */
	String getNavigableName();

	/**
	 * @return the pages from the root down to this page
	 */
	List<IConfDlgNavigablePage> getNavigationPath();

	/**
	 * @return the action that shows this page
	 */
	Action getSelectionAction();
}
