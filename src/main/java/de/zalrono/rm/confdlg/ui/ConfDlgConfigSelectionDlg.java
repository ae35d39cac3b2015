/*
 * Builds a dialog with one labelled check box for each tree definition in the definition set from
 * SpringContextWrapper. Toggling a box writes straight into that definition's enabled flag, so
 * there is no separate apply step. The constructor only prepares the window. init must run before
 * the dialog is shown, because it creates all of the content. OK and Escape only hide the dialog.
 */
package de.zalrono.rm.confdlg.ui;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinitionSet;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Dialog to enable J<sup>2</sup>REAP&trade;-Tabs
 *
 */
public class ConfDlgConfigSelectionDlg extends JDialog {

	/** Main-Panel */
	private JPanel content;

	/** Name for the close-action */
	private static final String CLOSE_ACTION = "CLOSE_ACTION";

	/**
	 * Constructor
	 *
	 * @param parent  Parent
	 * @param title   Title
	 */
	public ConfDlgConfigSelectionDlg(final Window parent, final String title) {
		super(parent, title);
		// The title-bar close button disposes the dialog, while OK and Escape only hide it.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}

	/**
	 * Initialisiert den Dialog
	 */
	public void init() {
		initComponents();
	}

	/**
	 * Initialisiert die Oberflaeche
	 */
	private void initComponents() {
		setLayout(new BorderLayout());
		content = new JPanel();
		add(content, BorderLayout.CENTER);

		content.setBorder(BorderFactory.createEmptyBorder(20, 12, 20, 12));
		// The columns are label, an 8px gap, then the check box, and the builder adds a row on
		// each append call.
		FormLayout layout = new FormLayout("pref,8px,pref", "pref");
		final DefaultFormBuilder builder = new DefaultFormBuilder(layout, content);

		final ConfDlgTreeDefinitionSet treeDefSet = SpringContextWrapper.getTreeDefinitionSet();
		final Set<ConfDlgTreeDefinition> treeDefs = treeDefSet.getTreeDefinitions();
		for (final ConfDlgTreeDefinition treeDef : treeDefs) {
			final JCheckBox cbEnableSection = new JCheckBox();
			// The state is set before the listener is attached, so the initial value is not
			// written back to the definition.
			cbEnableSection.setSelected(treeDef.isEnabled());
			cbEnableSection.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(final ItemEvent e) {
					// The change takes effect on the definition at once, not when OK is pressed.
					treeDef.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
				}
			});
			builder.append(treeDef.getSelectionName(), cbEnableSection);

			final JButton btnOK = new JButton("OK");
			btnOK.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					setVisible(false);
				}
			});

			final ButtonBarBuilder buttonBuilder = new ButtonBarBuilder(new JPanel());
			buttonBuilder.addGlue();
			buttonBuilder.addButton(btnOK);
			add(buttonBuilder.getPanel(), BorderLayout.SOUTH);
			// Pressing Enter triggers OK.
			getRootPane().setDefaultButton(btnOK);
			// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Escape work whichever child has focus, and
			// the key resolves through CLOSE_ACTION in the action map below.
			getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				    KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CLOSE_ACTION);
			getRootPane().getActionMap().put(CLOSE_ACTION, new CloseAction());
		}
	}

	/**
	 * Action fuer die Close-Reaktion
	 */
	private class CloseAction extends AbstractAction {

		@Override
		public void actionPerformed(final ActionEvent e) {
			setVisible (false);
		}
	}
}
