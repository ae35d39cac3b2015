/*
 * Visitor that, when a component's selection state matches the trigger in actionType, selects
 * obj2Select in a PComboBox and locks it. On the opposite trigger it re-enables the combo. A
 * ParamGuiComp is unwrapped to its input component and visited again; other components are
 * ignored.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.guiparam.ui.PComboBox;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgComponentSelectionVisitor;

import java.awt.Component;

import javax.swing.JComboBox;

public class SelectItemOnSelectVisitor implements
		IConfDlgComponentSelectionVisitor {

	private int actionType;
	private Object obj2Select;
	
	public SelectItemOnSelectVisitor(int actionType, Object obj2Select) {
		this.actionType = actionType;
		this.obj2Select = obj2Select;
	}
	
	@Override
	public void visit(Component comp, boolean selected) {
		if (comp instanceof ParamGuiComp) {
			visit(((ParamGuiComp) comp).getInputComp(), selected);
		}
		else if (comp instanceof PComboBox) {
			PComboBox pcb = (PComboBox) comp;
			// action type 0: act on select, 1: act on deselect
			if ((actionType == 0 && selected) || 
				(actionType == 1 && !selected)) {
				
				Object selObj = getObject4Value(pcb, obj2Select);
				if(selObj != null) {
					pcb.setSelectedItem(selObj);
					pcb.setEnabled(false);
				}
			}
			else {
				pcb.setEnabled(true);
			}
		}
	}

	/**
	 * Linear search that returns the combo's own item equal to value, or null; with null the combo
	 * is neither changed nor disabled.
	 */
	private Object getObject4Value(JComboBox combo, Object value) {
		Object retVal = null;
		int count = combo.getItemCount();
		for(int i = 0; i < count; ++i) {
			if(combo.getItemAt(i).equals(value)) {
				retVal = combo.getItemAt(i);
				break;
			}
		}
		return retVal;
	}
}
