package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.listener.ConfDlgSliderChangeListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Label plus a composed row of control checkbox, slider and read-only value field, kept in step
 * with the parameter model.
 */
public class RMSlider implements DocumentListener {
	private JLabel label = null;
	private JSlider slider = null;
	private JTextField sliderValueTxt = null;
	private RedGreenCheckBox control = null;
	private ComposedSlider cslider = null;
	private ConfDlgSliderChangeListener sliderListener = null;

	/***
	 * Creates an RMSlider
	 *
	 * @param param
	 *            the parameter shown by the slider
	 * @param min
	 *            minimal value of the slider
	 * @param max
	 *            maximal value of the slider
	 */
	public RMSlider(Parameter param, int min, int max) {
		label = new JLabel(param.getDisplayName());
		slider = new JSlider(min, max);
		// Major ticks use integer division, so for example 0..100 gives a spacing of 12, and a
		// range under 8 gives 0.
		slider.setMajorTickSpacing((max-min) / 8);

		// The field's column count is the digit count of max, for example 3 for 100; a negative
		// min may need more width than that.
		sliderValueTxt = new JTextField(Integer.toString(max).length());
		sliderValueTxt.setEnabled(false);
		sliderValueTxt.setEditable(false);

		control = param.getCtrlCB();

		cslider = new ComposedSlider(control, slider, sliderValueTxt);

		try {
			// A parameter value that is not an integer leaves the slider at its default position.
			slider.setValue(Integer.parseInt(param.getValue()));
		}
		catch (NumberFormatException ex) {
		  // ignore
		}

		sliderListener = new ConfDlgSliderChangeListener(sliderValueTxt);
		slider.addChangeListener(sliderListener);

		//
		// One could possibly get an class cast exception,
		// if Param is not a StringParam.
		//
		try {
			// Only a StringParameter shares its model as the text document; for other parameter
			// types the field keeps its own document.
			sliderValueTxt.setDocument(((StringParameter) param).getModel());
		}
		catch (ClassCastException ex) {
			// ignore
		}

		// The slider and the value field are enabled only while the control checkbox is selected.
		ConfDlgEnableOnSelectIL enableListener = new ConfDlgEnableOnSelectIL(true, slider, sliderValueTxt);
		enableListener.attachToTogBut(control);
	}

	public JLabel label() {
		return label;
	};

	public JComponent component() {
		return cslider;
	};

	/**
	 * Document listener: make slider react when content of text box changes so
	 * that changes are propagated to the model!
	 */
	public void changedUpdate(DocumentEvent e) {
		// Text edits are ignored while the slider is being dragged, so the slider's own updates do
		// not feed back into it.
		if (!slider.getValueIsAdjusting()) {
			changeDocument(e);
		}
	}

	/**
	 * Document listener: make slider react when content of text box changes so
	 * that changes are propagated to the model!
	 */
	public void insertUpdate(DocumentEvent e) {
		if (!slider.getValueIsAdjusting()) {
			changeDocument(e);
		}
	}

	/**
	 * Document listener: make slider react when content of text box changes so
	 * that changes are propagated to the model!
	 */
	public void removeUpdate(DocumentEvent e) {
		if (!slider.getValueIsAdjusting()) {
			changeDocument(e);
		}
	}

  /**
   * Copies the whole document text to the slider. Non-numeric or partial text is ignored, and the
   * value is only set when it differs, which avoids a change-event loop.
   */
  private void changeDocument(DocumentEvent e) {
  	if (!slider.getValueIsAdjusting()) {
  		Document doc = e.getDocument();

  		try {
  			String sint = doc.getText(0, doc.getLength());
  			int i = Integer.parseInt(sint);

  			if (i != slider.getValue()) {
  				slider.setValue(i);
  			}
  		}
  		catch (BadLocationException ex) {
  		  // ignore
  		}
  		catch (NumberFormatException nfex) {
  		  // ignore
  		}
  	}
  }

	/**
	 * Removes the change listener added in the constructor. The enable listener on the checkbox is
	 * left attached.
	 */
	public void detachComp() {
	  slider.removeChangeListener(sliderListener);
	}

	/**
	 * Inner classes
	 */
	private static class ComposedSlider extends JPanel {
		public ComposedSlider(RedGreenCheckBox control, JSlider slider, JTextField txt) {
			setLayout(new GridBagLayout());
			add(control, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			add(slider, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
			add(txt, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		}
	}
}
