/*
 * Item listener that passes true on selection and false on deselection to showSingleChoiceComps of
 * the panel given at construction.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.base;

import de.zalrono.rm.confdlg.ui.instances.SingleChoiceInstanceListPanel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class EnableBootAutostartIL implements ItemListener {
	SingleChoiceInstanceListPanel panel;
	
	public EnableBootAutostartIL(SingleChoiceInstanceListPanel affectedPanel) {
		panel = affectedPanel;
	}
	public void itemStateChanged(ItemEvent e) {
		panel.showSingleChoiceComps(e.getStateChange() == ItemEvent.SELECTED);
    }
}
