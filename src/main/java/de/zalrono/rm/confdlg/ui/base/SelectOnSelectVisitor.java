/*
 * Visitor that sets a JToggleButton to selectIfAction when the selection state matches the trigger
 * in actionType; on the opposite trigger the button is left as it is. A RedGreenCheckBox is
 * returned from first and never changed, and other components are ignored.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgComponentSelectionVisitor;

import java.awt.Component;

import javax.swing.JToggleButton;

public class SelectOnSelectVisitor implements IConfDlgComponentSelectionVisitor {
	
	private boolean selectIfAction;
	private int actionType;

	public SelectOnSelectVisitor(int actionType, boolean selectIfSelected) {
		this.actionType = actionType;
		this.selectIfAction = selectIfSelected;
	}
	
	@Override
	public void visit(Component comp, boolean selected) {
		if (comp instanceof RedGreenCheckBox) {
			return;
		}
		else if (comp instanceof JToggleButton) {
			JToggleButton but = (JToggleButton) comp;
			boolean value = selectIfAction;
			// action type 0: act on select, 1: act on deselect
			if ((actionType == 0 && selected) || 
				(actionType == 1 && !selected)) {
				
				but.setSelected(value);
			}
		}
	}

}
