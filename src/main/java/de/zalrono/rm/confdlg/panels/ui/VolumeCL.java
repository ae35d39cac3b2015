package de.zalrono.rm.confdlg.panels.ui;

import javax.swing.ComboBoxModel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Selects the model item whose index is the slider position, so the slider sets the volume
 * parameter behind the model.
 */
class VolumeCL implements ChangeListener {

	ComboBoxModel cbm;

	public VolumeCL(ComboBoxModel model) {
		cbm = model;
	}

	/**
	 * Positions beyond the model's last item select nothing new.
	 */
	public void stateChanged(ChangeEvent e) {
		// The cast assumes the listener is registered only on a JSlider; any other event source
		// throws ClassCastException. The selection also follows every intermediate position while
		// the knob is dragged, because the adjusting state is not checked.
		int index = ((JSlider) e.getSource()).getValue();
		// Negative values and an empty model are ignored the same way as positions past the end.
		if (index >= 0 && index < cbm.getSize()) {
			cbm.setSelectedItem(cbm.getElementAt(index));
		}
	}

}
