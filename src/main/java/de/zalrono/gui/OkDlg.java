/*
 * Builds the layout in init and only then packs, so the dialog's size fits the finished layout.
 * The OK button, the Escape binding and the window listener all end in the one overridable method,
 * so a subclass that overrides it changes all three exits at once.
 */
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
 * Dialog with a main panel and a single OK button that closes it. The button, Escape and closing
 * the window all end in jBClose_actionPerformed.
 */
public class OkDlg extends CenterDlg {

	private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.gui.SRes");

	/**
	 * With one row fixed, each extra component added through add2MainPanel opens a new column
	 * beside the others.
	 */
	private JPanel jPCenter = new JPanel(new GridLayout(1, 1));

	public OkDlg(Window owner, String title, ModalityType modalityType) {
		super(owner, title, modalityType);
		init();
		// Components added after this call are not counted in the size until pack runs again.
		pack();
	}

	private void init() {
		Action closeAction = new AbstractAction(res.getString("Ok")) {
			@Override
			public void actionPerformed(ActionEvent e) {
				jBClose_actionPerformed();
			}
		};
		JButton jBClose = new JButton(closeAction);
		JPanel jPButton = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jPButton.add(jBClose);
		jPCenter.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		JComponent contentPane = (JComponent) getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(jPCenter, BorderLayout.CENTER);
		contentPane.add(jPButton, BorderLayout.SOUTH);
		// Enter also triggers the OK button.
		getRootPane().setDefaultButton(jBClose);

		// Escape works while any child of the content pane has focus.
		contentPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "close");
		contentPane.getActionMap().put("close", closeAction);
		// Swing does nothing itself on the close box, so closing goes only through
		// jBClose_actionPerformed.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				jBClose_actionPerformed();
			}
		});
	}

	/**
	 * Adds a component to the main panel above the button.
	 */
	protected void add2MainPanel(Component c) {
		jPCenter.add(c);
	}

	/**
	 * Hides and disposes the dialog; subclasses may override.
	 */
	protected void jBClose_actionPerformed() {
		setVisible(false);
		dispose();
	}
}
