/*
 * Shows a warning dialog with a fixed message when an item becomes selected, but only when the
 * flag given at construction is set.
 */
package de.zalrono.rm.confdlg.panels.input;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

class KeyboardLayoutChangeListener implements ItemListener {
	private String layoutchangedmessage;
	private boolean password_enabled;
	private static ResourceBundle res = ResourceBundle
	.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
	public KeyboardLayoutChangeListener(String message, boolean password_enabled) {
		layoutchangedmessage = message;
		this.password_enabled = password_enabled;
	}
	@Override
	public void itemStateChanged(ItemEvent ie) {
		// A change from one item to another fires a deselect event and a select event. Checking
		// for SELECTED makes the warning appear once per change.
		if (ie.getStateChange() == ItemEvent.SELECTED)
			if (password_enabled){
				JOptionPane.showMessageDialog(null, layoutchangedmessage,
								res.getString("Attention"),
								JOptionPane.WARNING_MESSAGE);
			}

	}

}
