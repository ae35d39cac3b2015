package de.zalrono.gui;

import de.zalrono.gui.threads.NonBlockingWorkerThread;
import de.zalrono.messages.ITMessageTaskListener;
import de.zalrono.resources.ResourceBundleWrapper;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * Progress dialog of a NonBlockingWorkerThread. The user can send the task to the background,
 * which only hides the dialog, or cancel it if the task allows that. The dialog closes itself when
 * the task finishes or is canceled.
 */
public class HideableWaitDlg extends CenterDlg implements ITMessageTaskListener {

	private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.gui.SRes");

	private final NonBlockingWorkerThread task;
	private JLabel jLMsg = new JLabel(res.getString("Retrieving_Data"));
	private JProgressBar progressBar = new JProgressBar(0, 100);
	/**
	 * Set once the task has ended, so that a dialog shown after that stays hidden.
	 */
	private boolean closed = false;

	public HideableWaitDlg(Window parent, NonBlockingWorkerThread task) {
		// The default bar is 250 by 16 pixels.
		this(parent, task, new Dimension(250, 16));
	}

	/**
	 * @param progressBarSize the preferred size of the progress bar
	 */
	public HideableWaitDlg(Window parent, NonBlockingWorkerThread task, Dimension progressBarSize) {
		// The dialog is modal, so setVisible(true) blocks the caller until the dialog is hidden.
		super(parent, res.getString("Please_Wait"), DEFAULT_MODALITY_TYPE);
		this.task = task;
		progressBar.setPreferredSize(progressBarSize);
		progressBar.setStringPainted(true);

		JButton jBBackground = new JButton(res.getString("run_in_background"));
		jBBackground.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only the dialog goes away. The task keeps running, marked as sent to the
				// background.
				HideableWaitDlg.this.task.setSent2Background();
				close();
			}
		});
		JButton jBCancel = new JButton(res.getString("jBCancel_Text"));
		// Read once here, so the button stays disabled for tasks that cannot be canceled.
		jBCancel.setEnabled(task.isCancellable());
		jBCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// This does not close the dialog. It closes when the task reports canceled().
				HideableWaitDlg.this.task.setCanceled();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(jBBackground);
		buttons.add(jBCancel);

		JPanel content = new JPanel(new GridBagLayout());
		content.add(progressBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), 0, 0));
		content.add(jLMsg, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
		content.add(buttons, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		setContentPane(content);
		// The close box does nothing. The dialog ends only through the background button or the
		// task's callbacks.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	}

	/**
	 * @param progress the part done, from 0 to 1
	 */
	public void progressChanged(String description, float progress) {
		// A null or empty description keeps the previous message.
		if (description != null && description.length() > 0) {
			jLMsg.setText(description);
		}
		// Example: 0.375 gives 38. The bar's model clamps values outside 0 to 100.
		progressBar.setValue(Math.round(progress * 100));
	}

	public void finished(boolean result) {
		close();
	}

	public void canceled() {
		close();
	}

	@Override
	public void setVisible(boolean b) {
		// A task that ends before the dialog is shown would otherwise leave a modal dialog open
		// with nothing to close it.
		if (b && closed) {
			return;
		}
		super.setVisible(b);
	}

	private void close() {
		// Set before hiding, so any later setVisible(true) is refused.
		closed = true;
		setVisible(false);
		dispose();
	}
}
