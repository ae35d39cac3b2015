/*
 * Enables or disables one component from the selected index of a list or selection model, as
 * judged by a predicate on that index. Without a predicate the component is enabled whenever
 * anything is selected, that is, whenever the index is above -1.
 */
package de.zalrono.rm.confdlglibs.listener;

import de.zalrono.rm.confdlglibs.uicomp.IConfDlgSelIndexPredicate;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ConfDlgEnableOnSelPredLSL implements ListSelectionListener {
	private static ConfDlgNotEmptySelPred nePred = new ConfDlgNotEmptySelPred();
	
	private JComponent comp2Enable;
	private IConfDlgSelIndexPredicate pred; 
	public ConfDlgEnableOnSelPredLSL(JComponent compToEnable) {
		this(compToEnable, nePred);
	}
	
	public ConfDlgEnableOnSelPredLSL(JComponent compToEnable, IConfDlgSelIndexPredicate predicate) {
		comp2Enable = compToEnable;
		pred = predicate;
		// The starting state assumes no selection (-1), so with the default predicate the
		// component starts disabled.
		comp2Enable.setEnabled(pred.isTrue(-1));
	}
	
	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Intermediate events while the user is still dragging are skipped; only the final
		// selection counts.
		if (e.getValueIsAdjusting()) {
			return;
		}
		Object src = e.getSource();
		int selIndex = -1;
		if (src instanceof JList) {
			selIndex = ((JList)src).getSelectedIndex();
		} else {
			// a selection model
			selIndex = ((ListSelectionModel)src).getMinSelectionIndex();
		}
		comp2Enable.setEnabled(pred.isTrue(selIndex));
	}
	
	private static class ConfDlgNotEmptySelPred implements IConfDlgSelIndexPredicate {
		@Override
		public boolean isTrue(int index) {
			return index > -1;
		}
	}
}
