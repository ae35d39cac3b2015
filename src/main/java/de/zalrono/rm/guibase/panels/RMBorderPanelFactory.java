package de.zalrono.rm.guibase.panels;

import javax.swing.UIManager;

/**
 * Abstraction from UI-Implementation of {@link IBorderPanelComponent}
 * 
 * 
 */
public abstract class RMBorderPanelFactory {
	/**
	 * Creates a concrete implementation of the border panel
	 * 
	 * @return
	 */
	public static IBorderPanelComponent createBorderPanel() {

		// Only the look and feel with id "igel", in any letter case, gets ITBorderPanel; every
		// other one gets RMBorderPanel.
		if ("igel".equalsIgnoreCase(UIManager.getLookAndFeel().getID())) {
			return new ITBorderPanel();
		} else {
			return new RMBorderPanel();

		}
	}
}
