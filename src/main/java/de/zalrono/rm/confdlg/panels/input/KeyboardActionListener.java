/*
 * Shows a warning dialog with a fixed message on every action event, but only when the flag given
 * at construction is set. Both values stay fixed for the listener's lifetime.
 */
package de.zalrono.rm.confdlg.panels.input;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

class KeyboardActionListener implements ActionListener{
	private String layoutchangedmessage;
	private boolean password_enabled;
	private static ResourceBundle res = ResourceBundle
	.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
	public KeyboardActionListener(String message, boolean password_enabled) {
		layoutchangedmessage = message;
		this.password_enabled = password_enabled;
	}
	@Override
	public void actionPerformed(ActionEvent ae) {
		(ae.getSource()).getClass().getSimpleName();
		if (password_enabled){
			// A null parent places the dialog on a default frame. The title comes from the shared
			// bundle's "Attention" key.
			JOptionPane.showMessageDialog(null, layoutchangedmessage,
							res.getString("Attention"),
							JOptionPane.WARNING_MESSAGE);
		}

	}
}
