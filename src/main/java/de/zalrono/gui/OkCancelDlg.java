package de.zalrono.gui;

import de.zalrono.resources.ResourceBundleWrapper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Modal dialog with a main panel and OK and Cancel buttons. Subclasses check the input in onOk and
 * onCancel; returning false keeps the dialog open. Escape and closing the window count as cancel.
 */
public class OkCancelDlg extends CenterDlg implements CancelableDialog {

	private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.gui.SRes");

	/**
	 * GridLayout(0, 1) gives one column with any number of rows. Each added component gets a row
	 * of equal height.
	 */
	private JPanel jPCenter = new JPanel(new GridLayout(0, 1));

	/**
	 * Stays true unless the dialog is closed with OK.
	 */
	private boolean wasCanceled = true;

	public OkCancelDlg(Window parent, String title) {
		super(parent, title, DEFAULT_MODALITY_TYPE);
		init();
	}

	private void init() {
		JButton jBOK = new JButton(new AbstractAction(res.getString("Ok")) {
			@Override
			public void actionPerformed(ActionEvent e) {
				ok();
			}
		});
		Action cancelAction = new AbstractAction(res.getString("jBCancel_Text")) {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		};
		JButton jBCancel = new JButton(cancelAction);
		JPanel jPButton = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jPButton.add(jBOK);
		jPButton.add(jBCancel);
		jPCenter.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		JComponent contentPane = (JComponent) getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(jPCenter, BorderLayout.CENTER);
		contentPane.add(jPButton, BorderLayout.SOUTH);
		// Enter presses OK while the dialog has focus.
		getRootPane().setDefaultButton(jBOK);

		// Bound for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Escape works whichever child has focus.
		// It runs the same action as the Cancel button, including the onCancel check.
		contentPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
		contentPane.getActionMap().put("cancel", cancelAction);
		// Swing leaves the window open on its own. windowClosing goes through cancel, so onCancel
		// can veto closing.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				cancel();
			}
		});
	}

	/**
	 * Adds a component to the main panel above the buttons.
	 */
	protected void add2MainPanel(Component c) {
		jPCenter.add(c);
	}

	/**
	 * Called on OK; returning false keeps the dialog open.
	 */
	protected boolean onOk() {
		return true;
	}

	/**
	 * Called on Cancel, Escape and closing the window; returning false keeps the dialog open.
	 */
	protected boolean onCancel() {
		return true;
	}

	public boolean wasCanceled() {
		return wasCanceled;
	}

	private void ok() {
		if (onOk()) {
			// Set only after onOk agrees, so a vetoed OK leaves the flag true.
			wasCanceled = false;
			close();
		}
	}

	private void cancel() {
		if (onCancel()) {
			// Both paths end in close, and wasCanceled tells the caller which one was taken.
			wasCanceled = true;
			close();
		}
	}

	private void close() {
		setVisible(false);
		dispose();
	}
}
