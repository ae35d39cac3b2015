package de.zalrono.gui;

import de.zalrono.resources.ResourceBundleWrapper;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * Modal dialog with a running progress bar and a message, shown while a task of unknown length
 * runs. The user cannot close it; its owner disposes it when the task is done.
 */
public class WaitDlg extends CenterDlg {

	/**
	 * Resource keys "Retrieving_Data" and "Please_Wait" are read from this bundle.
	 */
	private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.gui.SRes");

	private JLabel jLMsg = new JLabel(res.getString("Retrieving_Data"));
	private JProgressBar progressBar = new JProgressBar();

	public WaitDlg(Window parent) {
		this(parent, null);
	}

	/**
	 * @param msg the message; null keeps the default message
	 */
	public WaitDlg(Window parent, String msg) {
		super(parent, res.getString("Please_Wait"), ModalityType.APPLICATION_MODAL);
		JPanel content = new JPanel(new GridBagLayout());
		// Runs an animation that has no end value, because the task length is unknown.
		progressBar.setIndeterminate(true);
		progressBar.setPreferredSize(new Dimension(250, 16));
		content.add(progressBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), 0, 0));
		content.add(jLMsg, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(5, 10, 10, 10), 0, 0));
		setContentPane(content);
		// The close button does nothing, so only the owner's dispose() ends the dialog.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		if (msg != null) {
			jLMsg.setText(msg);
		}
		// Packs before centering, because centering uses the packed size.
		pack();
		centerDlg();
	}

	/**
	 * Shows another message; the dialog is resized to fit it.
	 */
	public void setMessage(String msg) {
		jLMsg.setText(msg);
		// The new text can change the width, so the dialog is packed and centered again.
		pack();
		centerDlg();
	}

	@Override
	public void dispose() {
		super.dispose();
		// Ends the indeterminate animation once the dialog is gone.
		progressBar.setIndeterminate(false);
	}
}
