/*
 * Status bar holding one label that fills the available width; setStatus replaces the label's
 * text.
 */
package de.zalrono.rm.confdlg.ui.status;

import javax.swing.JLabel;

import org.jdesktop.swingx.JXStatusBar;

public class ConfDlgStatusBar extends JXStatusBar {

	private JLabel statusLabel;

	public ConfDlgStatusBar() {
		init();
	}

	private void init() {
		// Starts empty until setStatus is first called.
		statusLabel = new JLabel("");

		JXStatusBar.Constraint c1 = new JXStatusBar.Constraint(JXStatusBar.Constraint.ResizeBehavior.FILL);
		this.add(statusLabel, c1);
	}

	public void setStatus(String txt) {
		statusLabel.setText(txt);
	}
}
