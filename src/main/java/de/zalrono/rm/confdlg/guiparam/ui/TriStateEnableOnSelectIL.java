/*
 * Decides which components to enable from a checkbox's item events and keeps a second list of
 * "variable" components. When the event source is a TriStateChB in VARIABLE_ACTIVE, the variable
 * components follow the inherited enable flag and the parent's components are switched off. Every
 * other event goes to the parent's usual handling, and the variable components get the opposite of
 * the flag.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * TriStateEnableOnSelectIL is the implementation of ConfDlgEnableOnSelectIL for the TriStateCB.
 * 
 * When the TriStateCB is in variable mode, the variable components
 * are enabled and the other components are disabled.
 * 
 *
 */
public class TriStateEnableOnSelectIL extends ConfDlgEnableOnSelectIL {
	
	private List<Component> variableComps = new LinkedList<Component>(); 
	
	/**
	 * Null first or second arguments are skipped, so the list starts with zero, one or two
	 * components.
	 */
	public TriStateEnableOnSelectIL(boolean enableOnSel, Component inputComponent, Component first, Component second) {
		super(enableOnSel, inputComponent);
		if ( null != first )
			this.variableComps.add(first);
		if ( null != second )
			this.variableComps.add(second);
	}
	


	public void itemStateChanged(ItemEvent e) {
		if ( e.getSource() instanceof TriStateChB ) {
			if ( ((TriStateChB)e.getSource()).getState() == TriStateChB.State.VARIABLE_ACTIVE ) {
				enableVarComps(true);
				// Calls enableComps(false) directly, so the parent's components stay off in
				// variable mode whatever the checkbox selection is.
				super.enableComps(false);
			} else {
				enableVarComps(false);
				super.itemStateChanged(e);
			}
		} else {
			super.itemStateChanged(e);
		}
		
	}


	public void addVariableComponent(Component varComp) {
		this.variableComps.add(varComp);
	}
	
	public void enableVarComps(boolean isSelected) {
		boolean enableTmp;
		// Example: with enable true, passing true enables the variable components and passing
		// false disables them; with enable false, both outcomes are reversed.
		if (isSelected)
			enableTmp = this.enable;
		else
			enableTmp = !this.enable;	
		
		for (Iterator<Component> compIterator = variableComps.iterator(); compIterator.hasNext();) {
			compIterator.next().setEnabled(enableTmp);
		}
		
		// Enable listeners fire only when the components were switched on, and only for those that
		// now report isEnabled.
		if (enableTmp) {
			for (Iterator<Component> enabledIterator = variableComps.iterator(); enabledIterator.hasNext();) {
				Component comp = enabledIterator.next();
				if (comp.isEnabled()) {
					fireEnableListeners(comp);
				}
			}
		}
	}
}
