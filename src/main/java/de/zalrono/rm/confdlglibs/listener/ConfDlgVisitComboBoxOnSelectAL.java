package de.zalrono.rm.confdlglibs.listener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Implementation of the listener pattern for a {@link JComboBox}.
 * The components are visited with the state whether the combo's selected item
 * ({@link JComboBox#getSelectedItem()}) equals the selection object; this is delegated to the superclass.
 */
public class ConfDlgVisitComboBoxOnSelectAL extends ConfDlgVisitOnSelectIL implements ActionListener {
	private Object selectionObject;
	/**
	 * The selection object must not be null, because equals is called on it.
	 */
	public ConfDlgVisitComboBoxOnSelectAL(Object selectionObject, Component[] components) {
		super(components);
		this.selectionObject = selectionObject;
	}

	public void attachToComboBox(JComboBox comboBox) {
		comboBox.addActionListener(this);
		// Visits the components once with the current state when attaching, so they match before
		// the first action.
		visitComps(selectionObject.equals(comboBox.getSelectedItem()));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JComboBox cb = (JComboBox)e.getSource();
		// True only while the selected item equals the selection object; a null selection gives
		// false.
		boolean state = this.selectionObject.equals(cb.getSelectedItem());
		super.visitComps(state);
	}
}
