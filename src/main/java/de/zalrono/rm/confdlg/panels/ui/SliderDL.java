/*
 * Keeps a JSlider in step with a text document. Every insert, removal or attribute change parses
 * the whole document text as an integer and makes it the slider value.
 */
package de.zalrono.rm.confdlg.panels.ui;

import javax.swing.JSlider;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

class SliderDL implements DocumentListener {

	JSlider sl;

	public SliderDL(JSlider slider) {
		sl = slider;
	}

	public void insertUpdate(DocumentEvent e) {
		chgSliderValue(e);
	}

	/**
	 * Non-numeric text, including an empty document, resets the slider to its minimum: "" raises
	 * NumberFormatException and sets getMinimum(). "12" calls setValue(12), which the slider's
	 * model clamps into its range. The finally block clears the adjusting flag even when parsing
	 * fails.
	 */
	private void chgSliderValue(DocumentEvent e) {
		Document doc = e.getDocument();
		sl.setValueIsAdjusting(true);
		try {
			sl.setValue(Integer.parseInt(doc.getText(0, doc.getLength())));
		} catch (BadLocationException ex) {
		} catch (NumberFormatException ex) {
			sl.setValue(sl.getMinimum());
		} finally {
			sl.setValueIsAdjusting(false);
		}
	}

	public void removeUpdate(DocumentEvent e) {
		chgSliderValue(e);
	}

	public void changedUpdate(DocumentEvent e) {
		chgSliderValue(e);
	}

}
