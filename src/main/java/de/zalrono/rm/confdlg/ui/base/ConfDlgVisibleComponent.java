/*
 * Declares one no-argument callback, makingVisible, for components to implement.
 */
package de.zalrono.rm.confdlg.ui.base;

public interface ConfDlgVisibleComponent {

	public void makingVisible();
}
