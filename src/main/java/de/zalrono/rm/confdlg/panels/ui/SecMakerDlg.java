/*
 * Shows a caller-supplied text read-only and word-wrapped in an OK/Cancel dialog whose buttons are
 * relabelled Accept and Deny. The constructor builds, packs, centres and shows the dialog in one
 * step.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;

import java.awt.Window;

import javax.swing.JTextArea;

public class SecMakerDlg extends ConfDlgOkCancelDlg {

	/**
	 * setVisible(true) comes last so the dialog is already sized by pack() and centred before it
	 * appears.
	 */
	public SecMakerDlg(Window parent, String text) {
		super(parent, SpringContextWrapper.getMessage("ui.secmaker.dlg.label"));
		init(text);
		pack();
		centerDlg();
		setVisible(true);
	}

	private void init(String text) {
		jBOK.setText("Accept");
		jBCancel.setText("Deny");
		// The 20 by 50 rows and columns set the text area's preferred size, which pack() then uses
		// to size the dialog.
		JTextArea eulaText = new JTextArea(20,50);
		eulaText.setEditable(false);
		eulaText.setLineWrap(true);
		eulaText.setWrapStyleWord(true);
		eulaText.setText(text);
		eulaText.setFocusable(false);
		add2MainPanel(eulaText);
	}
}
