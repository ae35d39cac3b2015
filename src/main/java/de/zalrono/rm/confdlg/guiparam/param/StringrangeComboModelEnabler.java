/*
 * Answers the combo box's per-row enabled query from the model. A StringrangeItem reports its own
 * flag, and any other element counts as enabled.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlglibs.uicomp.IConfDlgListItemEnabler;

import javax.swing.DefaultComboBoxModel;

/**
 * Is used to enable item presented by a confdlgComboBox.
 */
class StringrangeComboModelEnabler implements IConfDlgListItemEnabler {
	private DefaultComboBoxModel model;
	
	StringrangeComboModelEnabler(DefaultComboBoxModel model){
		this.model = model;
	}

	public boolean isEnabled(int index) {
		Object value = model.getElementAt(index);
		if (value instanceof StringrangeItem) {
			return ((StringrangeItem)value).isEnabled();
		}
		return true;
	}
}
