/*
 * Copies a toggle's selection state into another button model on each item event, so the second
 * control follows the first; changes are not sent back the other way.
 */
package de.zalrono.rm.confdlglibs.listener;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonModel;

public class ConfDlgSynchronizeIL implements ItemListener {
	private ButtonModel toSynchronize;
	
	public ConfDlgSynchronizeIL(ButtonModel toSynchronize) {
		this.toSynchronize = toSynchronize;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		toSynchronize.setSelected(e.getStateChange() == ItemEvent.SELECTED);
	}
}
