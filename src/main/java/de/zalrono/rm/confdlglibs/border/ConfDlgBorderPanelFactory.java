package de.zalrono.rm.confdlglibs.border;

import de.zalrono.rm.confdlglibs.uicomp.ConfDlgBorderPanel;

import javax.swing.UIManager;

/**
 * <b>Description:</b><br/>Creates a border panel matching the current look and feel
 */
public abstract class ConfDlgBorderPanelFactory {

	/**
	 * Chooses the panel by look-and-feel id, compared without regard to case.
	 */
	public static IConfDlgBorderPanelComponent createBorderPanel() {
		if ("igel".equalsIgnoreCase(UIManager.getLookAndFeel().getID())) {
			return new ConfDlgBorderPanel();
		} else {
			return new ConfDlgNonIgelLnfBorderPanel();
		}
	}

}
