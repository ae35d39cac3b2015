/*
 * Action listener that turns a list of dialog pages on or off when a toggle button or a combo box
 * fires. Toggle-button events go to enableDependencies, where the enable flag maps the selected
 * state to the pages' enabled state. Combo events compare the selected index with the stored index
 * and use enableOnSelect instead. The two paths read different flags, so enable and enableOnSelect
 * must each be set for the kind of source the listener serves.
 */
package de.zalrono.rm.confdlg.dependency;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JToggleButton;

public class EnableDependencyOnSelectAL implements ActionListener {

	private List<ConfDlgPageDescriptor> dependencies;
	private int index;
	boolean enableOnSelect;
	/**
	 * Defaults to false, so without setEnable(true) a selected button disables the pages and a
	 * cleared one enables them.
	 */
	private boolean enable;

	/**
	 * Leaves index at 0 and enableOnSelect false, so a combo event that selects entry 0 disables
	 * the pages.
	 */
	public EnableDependencyOnSelectAL(List<ConfDlgPageDescriptor> dependencies) {
		this.dependencies = dependencies;
	}
	public EnableDependencyOnSelectAL(List<ConfDlgPageDescriptor> dependencies, 
									int index,boolean enableOnSelect) {
		
		this.dependencies = dependencies;
		this.index = index;
		this.enableOnSelect = enableOnSelect;
		
	}
	
	public void actionPerformed(ActionEvent e) {
		
		if (e.getSource() instanceof JToggleButton) {
			enableDependencies(((JToggleButton)e.getSource()).isSelected());
			return;
		}
		// Any source that is not a toggle button is cast to JComboBox; a source of another type
		// throws ClassCastException here.
		JComboBox combo = (JComboBox)e.getSource();
		int comboIndex = combo.getSelectedIndex();
		// Only a selection equal to index changes the pages; choosing any other entry leaves them
		// as they are.
		if (comboIndex == index && enableOnSelect) {
			Iterator i = dependencies.iterator();
			while (i.hasNext()) {
				ConfDlgPageDescriptor obj = (ConfDlgPageDescriptor)i.next();
				obj.setPageEnabled(true);
			}
		} 
		if (comboIndex == index && !enableOnSelect) {
			Iterator i = dependencies.iterator();
			while (i.hasNext()) {
				ConfDlgPageDescriptor obj = (ConfDlgPageDescriptor)i.next();
				obj.setPageEnabled(false);
			}
		}
		

	}

	/**
	 * Example: with enable true, a selected button enables every page and a cleared one disables
	 * them; with enable false the result is reversed. A null list changes nothing.
	 */
	public void enableDependencies(boolean isSelected) {
		boolean enableNow = true;
		if (isSelected) {
			enableNow = enable;
		} else {
			enableNow = !enable;
		}
		if (dependencies != null) {
			for (ConfDlgPageDescriptor descriptor : dependencies) {
				descriptor.setPageEnabled(enableNow);
			}
		}
	}
	
	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public List<ConfDlgPageDescriptor> getDependencies() {
		return dependencies;
	}

	public void setDependencies(List<ConfDlgPageDescriptor> dependencies) {
		this.dependencies = dependencies;
	}

	/**
	 * Applies the button's current state at once, so the pages match before any click. Events from
	 * the button go to actionPerformed, which passes the button's selected state to enableDependencies.
	 */
	public void attachToTogBut(JToggleButton tb) {
		tb.addActionListener(this);
		enableDependencies(tb.isSelected());
	}


}
