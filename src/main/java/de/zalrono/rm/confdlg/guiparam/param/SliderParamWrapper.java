/*
 * Abstract panel that lays out a parameter's control checkbox, a slider, and a formatted text
 * field with a trailing label in one row. wrapParam stores the parameter and then builds
 * everything, so the parameter must be set before initComponents runs, since the tooltip and
 * checkbox come from it. Subclasses decide how values flow: slider changes call handleStateChange,
 * and focus loss or Enter in the text field calls handleFocusLost or handleActionEventEnter.
 * initComponents can run again on the same panel because it clears the panel and replaces its own
 * focus listener.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class SliderParamWrapper extends JPanel {

	private JSlider slider = null;

	private RedGreenCheckBox cbox;
	private Parameter param;

	/**
	 * Created once per panel and reused across rebuilds, unlike the slider, which initComponents
	 * replaces each time.
	 */
	private JFormattedTextField textField = new JFormattedTextField();
	/**
	 * Applied only when non-empty at build time; subclasses may instead set their own label table
	 * on the slider afterwards.
	 */
	protected Hashtable<Integer,JLabel> labels = new Hashtable<Integer,JLabel>();
	protected float curVal;

	public SliderParamWrapper() {

	}

	protected void initComponents() {
		slider = new JSlider();
		slider.setOrientation(SwingConstants.HORIZONTAL);
		// Set before the change listener is attached, so this initial value triggers no
		// handleStateChange.
		slider.setValue((int)curVal);
		if (labels != null && !labels.isEmpty()) {
			slider.setLabelTable(labels);
			slider.setPaintLabels(true);
		}
		slider.setPaintTicks(true);
		slider.setToolTipText(param.getToolTip());

		slider.addChangeListener(new ChangeListener() {

			public void stateChanged(ChangeEvent e) {
				//change the corresponding text field value
				handleStateChange(e);
			}
		});

		textField.setColumns(4);
		//remove all SliderParamFocusListeners which where possibly added before
		FocusListener[] focusListeners = textField.getFocusListeners();
		// Without this, each rebuild would add another listener, and one focus loss would call
		// handleFocusLost several times.
		for (int i = 0; i < focusListeners.length; i++) {
			FocusListener listener = focusListeners[i];
			if (listener instanceof SliderParamFocusListener) {
				textField.removeFocusListener(listener);
			}
		}
		textField.addFocusListener(new SliderParamFocusListener());

		//watch for enter key press
		textField.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "check");
		// Enter is bound in the field's own input map to this action, which hands the event to the
		// subclass.
		textField.getActionMap().put("check", new AbstractAction() {
			public void actionPerformed(final ActionEvent e) {
				handleActionEventEnter(e);
			}
		});


		cbox = param.getCtrlCB();

		// Ties the enabled state of the slider and text field to the checkbox. It is applied once
		// now from the current selection and again through the item listener.
		final ConfDlgEnableOnSelectIL enableListener = new ConfDlgEnableOnSelectIL(true,
			slider, textField);
		cbox.addItemListener(enableListener);
		enableListener.enableComps(cbox.isSelected());
		// Drops components from a previous build before the grid is filled again.
		removeAll();
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc;
		final Insets insets = new Insets(0, 0, 0, 0);

		//add the cbox to the first row
		gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				insets,	5, 0); 
		add(cbox, gbc);

		// The slider will be behind the cbox
		gbc = new GridBagConstraints(1, 0, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				insets,	15, 0); 
		// Only the slider has weight, so it takes all extra width while the checkbox and the text
		// panel keep their preferred size.
		add(slider, gbc);

		// The textField and string label are in a separate panel to have them 
		// next to each other. The cbox and the textfield/string label have thus no
		// alignment dependencies on each other. In short, the cbox will be on the left,
		// the slider will be next to it and the textfield/stringlabel next to the slider.
		gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				insets, 15, 0); 
		final JPanel dummy = new JPanel(new GridBagLayout());
		dummy.add(textField, gbc);

		gbc = new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				insets,	0, 0); 
		dummy.add(getStringLabel(), gbc);

		gbc = new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				insets, 15, 0); 
		add(dummy, gbc);
	}

	protected abstract void handleStateChange(ChangeEvent e);

	protected abstract void handleFocusLost(FocusEvent e);

	protected abstract void handleActionEventEnter(ActionEvent e);

	public void wrapParam(Parameter param) {
		this.param = param;
		initComponents();
	}

	protected int getSliderValue() {
		return slider.getValue();
	}

	protected void setSliderValue(int value) {
		slider.setValue(value);

	}

	public JLabel getStringLabel() {
		return new JLabel(" %");
	}

	public JFormattedTextField getTextField() {
		return textField;
	}

	public Parameter getParam() {
		return param;
	}

	public void setParam(Parameter param) {
		this.param = param;
	}

	public JSlider getSlider() {
		return slider;
	}

	private class SliderParamFocusListener implements FocusListener {

		public void focusGained(FocusEvent e) {
			// Deferred so the selection is made after the current focus event has been handled.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					textField.selectAll();
				}
			});			
		}

		public void focusLost(FocusEvent e) {
			handleFocusLost(e);			
		}

	}
}
