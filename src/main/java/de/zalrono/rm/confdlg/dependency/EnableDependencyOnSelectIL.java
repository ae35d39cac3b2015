/*
 * Item listener that enables or disables a list of dialog pages when a toggle button's selection
 * changes, with the enable flag deciding whether selected means on or off.
 */
package de.zalrono.rm.confdlg.dependency;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JToggleButton;

@ConfDlgEnableDependencyItemListenerAnnotation
public class EnableDependencyOnSelectIL implements ItemListener {

	private List<ConfDlgPageDescriptor> dependencies;
	private boolean enable;

	public EnableDependencyOnSelectIL(boolean enable, List<ConfDlgPageDescriptor> dependencies) {
		this.enable = enable;
		this.dependencies = dependencies;
		
	}
	
	/**
	 * Both SELECTED and DESELECTED events arrive here, so every change re-applies the state to the
	 * pages.
	 */
	public void itemStateChanged(ItemEvent e) {
		enableDependencies(e.getStateChange() == ItemEvent.SELECTED);
	}

	/**
	 * Pages get enable when selected and its negation otherwise; a null list leaves them
	 * untouched.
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
	 * Sets the pages from the button's current state right after registering, so they match before
	 * the first change.
	 */
	public void attachToTogBut(JToggleButton tb) {
		tb.addItemListener(this);
		enableDependencies(tb.isSelected());
	}
}
