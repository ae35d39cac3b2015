package de.zalrono.rm.confdlg.ui.comboboxfilter;

import javax.swing.ComboBoxModel;

public interface IFilterableComboBoxModel extends ComboBoxModel {
	/**
	 * Switches between the reduced and the full size view of the model.
	 */
	void setFilterEnabled(boolean enable);

	/**
	 * Updates the model and notifies the listeners that the model was modified.
	 */
	void updateModel();

}
