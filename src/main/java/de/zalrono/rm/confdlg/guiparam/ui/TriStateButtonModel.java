/*
 * Wraps a Swing ButtonModel to add the third state from TriStateChB.State, forwarding most calls
 * to the wrapped model. setState drives the wrapped model: the third state is drawn by arming and
 * selecting it, and setSelected(true) while in the third state is routed back through setState.
 * Item listeners are kept both here and on the wrapped model, so the wrapper can fire events of
 * its own when the wrapped selection does not change.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * This class decorate the real button model to support the tri states.
 *
 */

public class TriStateButtonModel implements ButtonModel {
	
	/**
	 * Holds only item listeners, mirrored by addItemListener, so fireItemStateChanged can reach
	 * them when the wrapped model fires nothing.
	 */
	protected EventListenerList listenerList = new EventListenerList();

	private final ButtonModel originalModel;

	/**
	 * Null until setState is first called; getState reports null as VARIABLE_ACTIVE, so a new
	 * model starts in the third state.
	 */
	private TriStateChB.State _state;
	
	public TriStateButtonModel(ButtonModel originalModel) {
		this.originalModel = originalModel;
	}

	public void setState(TriStateChB.State state) {
		TriStateChB.State previous = getState();
		_state = state;
		
		if (state == TriStateChB.State.NOT_SELECTED) {
			originalModel.setArmed(false);
			setPressed(false);
			setSelected(false);
		} 
		else if (state == TriStateChB.State.SELECTED) {
			// Read before the wrapped model changes: leaving the third state with the wrapped
			// model already selected means setSelected(true) changes nothing there, so no item
			// event comes from it, and the explicit fire below covers that case.
			boolean fromVariable = previous == TriStateChB.State.VARIABLE_ACTIVE && originalModel.isSelected();
			originalModel.setArmed(false);
			setPressed(false);
			// _state is already SELECTED here, so setSelected skips its redirect to setState and
			// goes straight to the wrapped model, which stops any recursion.
			setSelected(true);
			if (fromVariable) {
				fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, ItemEvent.SELECTED));
			}
		} 
		else { // either "null" or VARIABLE_ACTIVE means the third state (used by the checkbox
			// button)
			originalModel.setArmed(true);
			setPressed(true);
			originalModel.setSelected(true);

			// Fired for the third state (and when leaving it for SELECTED) only to listeners
			// registered through this wrapper; otherwise the wrapped model's own item events
			// from setSelected are relied on.
			ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, ItemEvent.SELECTED);
			fireItemStateChanged(e);
		}
	}

	public TriStateChB.State getState() {
		return _state == null ? TriStateChB.State.VARIABLE_ACTIVE : _state;
	}

	// ---- ButtonModel interface -------------------
	public void setArmed(boolean b) {
	}

	public void setEnabled(boolean b) 
	{
		originalModel.setEnabled(b);
	}

	ButtonModel getOriginalModel() {
		return originalModel;
	}

	public boolean isArmed() {
		return originalModel.isArmed();
	}

	public boolean isSelected() {
		return originalModel.isSelected();
	}

	public boolean isEnabled() {
		return originalModel.isEnabled();
	}

	public boolean isPressed() {
		return originalModel.isPressed();
	}

	public boolean isRollover() {
		return originalModel.isRollover();
	}

	public void setSelected(boolean b) 
	{
		// Example: in the third state with the wrapped model selected, a click calling
		// setSelected(true) becomes setState(SELECTED), which sends a SELECTED item event to this
		// wrapper's listeners.
		if (b && getState() == TriStateChB.State.VARIABLE_ACTIVE && originalModel.isSelected()) {
			setState(TriStateChB.State.SELECTED);
			return;
		}
		originalModel.setSelected(b);
	}

	/**
	 * Ignored, as setArmed is, so pressed state changes only through the wrapped model.
	 */
	public void setPressed(boolean b) {
	}

	public void setRollover(boolean b) 
	{
		originalModel.setRollover(b);
	}

	public void setMnemonic(int key) {
		originalModel.setMnemonic(key);
	}

	public int getMnemonic() {
		return originalModel.getMnemonic();
	}

	public void setActionCommand(String s) {
		originalModel.setActionCommand(s);
	}

	public String getActionCommand() {
		return originalModel.getActionCommand();
	}

	public void setGroup(ButtonGroup group) {
		originalModel.setGroup(group);
	}

	public void addActionListener(ActionListener l) {
		originalModel.addActionListener(l);
	}

	public void removeActionListener(ActionListener l) {
		originalModel.removeActionListener(l);
	}

	public void addChangeListener(ChangeListener l) {
		originalModel.addChangeListener(l);
	}

	public void removeChangeListener(ChangeListener l) {
		originalModel.removeChangeListener(l);
	}

	public Object[] getSelectedObjects() {
		return originalModel.getSelectedObjects();
	}

	/**
	 * Added in both places, so one listener can get an event from the wrapped model and another
	 * from fireItemStateChanged for the same change of state.
	 */
	public void addItemListener(ItemListener l) {
		listenerList.add(ItemListener.class, l);
		originalModel.addItemListener(l);
	}

	public void removeItemListener(ItemListener l) {
		listenerList.remove(ItemListener.class, l);
		originalModel.removeItemListener(l);

	}

	protected void fireItemStateChanged(ItemEvent e) {

		// EventListenerList stores class and listener in pairs, hence the step of two, the class
		// check and the lookup at i + 1.
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == ItemListener.class) {
				((ItemListener) listeners[i + 1]).itemStateChanged(e);
			}
		}
	}

}
