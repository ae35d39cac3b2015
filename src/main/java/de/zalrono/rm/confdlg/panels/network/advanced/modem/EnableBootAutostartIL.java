/*
 * Item listener that shows the panel's single-choice components when its toggle becomes selected
 * and hides them when it is deselected.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.modem;

import de.zalrono.rm.confdlg.ui.instances.SingleChoiceInstanceListPanel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EnableBootAutostartIL implements ItemListener {
	SingleChoiceInstanceListPanel panel;
	
	public EnableBootAutostartIL(SingleChoiceInstanceListPanel affectedPanel) {
		panel = affectedPanel;
	}
	@Override
	public void itemStateChanged(ItemEvent e) {
		panel.showSingleChoiceComps(e.getStateChange() == ItemEvent.SELECTED);
	}
}
