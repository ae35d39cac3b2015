package de.zalrono.gui;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This is a list selection listener that enables the given 
 * JComponent if the selected index equals the given condition.
 */
public class EnableOnSelPredLSL implements ListSelectionListener {

    /**
     * Shared stateless predicate used by the one-argument constructor.
     */
    private static NotEmptySelPred nePred = new NotEmptySelPred();
	
	private JComponent comp2Enable;
	
	private SelIndexPredicate pred;
	
	/**
	 * Enables this comp if the selection index is larger or equal 0.
	 */
    public EnableOnSelPredLSL(JComponent compToEnable) {
        this(compToEnable, nePred);
    }
	
	public EnableOnSelPredLSL(JComponent compToEnable, SelIndexPredicate predicate) {
		comp2Enable = compToEnable;
		pred = predicate;
		
		// Applies the state for an empty selection at once, before any event arrives.
		comp2Enable.setEnabled(pred.isTrue(-1));
	}

	public void valueChanged(ListSelectionEvent e) {
		// Ignores intermediate events while the user is still dragging a selection.
		if (e.getValueIsAdjusting()) return;
	
		Object src = e.getSource();
		int selIndex = -1; 
		if (src instanceof JList) {
			selIndex = ((JList)src).getSelectedIndex();
		}
		else {
			// Any source that is not a JList must be a ListSelectionModel, or the cast fails; the
			// lowest selected index is used.
			selIndex = ((ListSelectionModel) src).getMinSelectionIndex();
		}
		
		comp2Enable.setEnabled(pred.isTrue(selIndex));
	}
    
    /**
     * Default class to enable a component if a list selection is done.
     */
    private static class NotEmptySelPred implements SelIndexPredicate{
        public boolean isTrue(int index) {
            // True for any real selection, since -1 marks an empty one.
            return index > -1;
        }
    }


}
