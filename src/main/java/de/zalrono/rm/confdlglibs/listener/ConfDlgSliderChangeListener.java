/*
 * Shows a slider's current value as decimal text in a text field on every change. The event source
 * must be a JSlider, or the cast throws ClassCastException.
 */
package de.zalrono.rm.confdlglibs.listener;

import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ConfDlgSliderChangeListener implements ChangeListener {
	JTextField valueDisplay;
	
	public ConfDlgSliderChangeListener(JTextField display) {
		valueDisplay = display;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		JSlider sl = (JSlider)e.getSource();
		valueDisplay.setText(Integer.toString(sl.getValue()));
	}
}
