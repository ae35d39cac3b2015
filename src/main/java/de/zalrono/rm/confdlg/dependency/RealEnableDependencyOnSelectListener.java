/*
 * Listener that enables or disables a list of dialog pages from a combo box (action events) or a
 * toggle button (item events). Both paths derive a wanted value from enableOnSelect, pass it
 * through checkAdditionalConditions, then set it on every page, so a subclass can change the
 * result in one place. A combo selection away from index also acts, applying the opposite value.
 */
package de.zalrono.rm.confdlg.dependency;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JToggleButton;

public class RealEnableDependencyOnSelectListener implements ActionListener, ItemListener {

	private List<ConfDlgPageDescriptor> dependencies;
	private int index;
	boolean enableOnSelect;

	/**
	 * Leaves index at 0, so with a combo box entry 0 counts as the matching selection.
	 */
	public RealEnableDependencyOnSelectListener(List<ConfDlgPageDescriptor> dependencies,
											boolean enableOnSelect) {
		
		this.enableOnSelect = enableOnSelect;
		this.dependencies = dependencies;
	}
	
	public RealEnableDependencyOnSelectListener(List<ConfDlgPageDescriptor> dependencies, 
									int index,boolean enableOnSelect) {
		
		this.dependencies = dependencies;
		this.index = index;
		this.enableOnSelect = enableOnSelect;
		
	}
	
	public void actionPerformed(ActionEvent e) {
		// Action events are always read as coming from a JComboBox; this method has no
		// toggle-button branch.
		JComboBox combo = (JComboBox)e.getSource();
		int comboIndex = combo.getSelectedIndex();
		// Example: index 2 and enableOnSelect true; choosing entry 2 proposes enabled, any other
		// entry proposes disabled, and either value then goes through checkAdditionalConditions.
		if (comboIndex == index) {
			boolean enable = checkAdditionalConditions(enableOnSelect);
			for (ConfDlgPageDescriptor dependency : dependencies) {
				dependency.setPageEnabled(enable);
			}
		} else {
			boolean enable = checkAdditionalConditions(!enableOnSelect);
			for (ConfDlgPageDescriptor dependency : dependencies) {
				dependency.setPageEnabled(enable);
			}
		}
	}

	public void itemStateChanged(ItemEvent e) {
		enableDependencies(e.getStateChange() == ItemEvent.SELECTED);
	}

	public void enableDependencies(boolean isSelected) {
		boolean enableNow;
		if (isSelected) {
			enableNow = enableOnSelect;
		} else {
			enableNow =!enableOnSelect;
		}
		enableNow = checkAdditionalConditions(enableNow);
		if (dependencies != null) {
			for (ConfDlgPageDescriptor descriptor : dependencies) {
				descriptor.setPageEnabled(enableNow);
			}
		}
	}

	
	/**
	 * Hook for subclasses; the base returns the proposed value unchanged, and whatever it returns
	 * is what every page receives.
	 */
	protected boolean checkAdditionalConditions(boolean enableNow) {
		return enableNow;
	}
	
	public List<ConfDlgPageDescriptor> getDependencies() {
		return dependencies;
	}

	
	/**
	 * Registers only as an item listener, then applies the button's current state at once.
	 */
	public void attachToTogBut(JToggleButton tb) {
		tb.addItemListener(this);
		enableDependencies(tb.isSelected());
	}
}
