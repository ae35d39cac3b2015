package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.guiparam.ui.PSpinner;
import de.zalrono.rm.confdlg.param.core.PropertyObject;

import javax.swing.JComponent;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *  Parameter representing an integer range
 */
class IntRangeParameter extends Parameter implements ChangeListener {
	
	private int value;
	private SpinnerNumberModel model;
	
	/**
	 * Create an IntRangeParameter
	 * @param range 
	 *               The type of range
	 * @param vno 
	 *               reference to the value of the parameter and its origin
	 * @param displayname 
	 *               Display name (for users) of the parameter
	 * @param tooltip 
	 *               Tool tip to display
	 * @param owner 
	 *               Reference to the panel which this is a part of
	 */
	public IntRangeParameter(IntRange range,
							 ValueNOrigin vno,
							 String displayname, 
							 String tooltip, 
							 PropertyObject owner)
	{
		super(vno, displayname, tooltip, owner, vno.getOrgProfName(), null);
		// The stored value must parse as a decimal int; otherwise NumberFormatException escapes
		// the constructor.
		int pvalue = Integer.parseInt(vno.getVal());
		// SpinnerNumberModel throws IllegalArgumentException unless min <= value <= max, so an
		// out-of-range stored value fails here.
		model = new SpinnerNumberModel(pvalue, 
									   range.min(), 
									   range.max(), 
									   range.step());
		value = pvalue;
		// Pushes the saved value into the model and restores the checkbox state from ctrlState.
		rollback();
		// Guards against adding this listener twice, which would report each spinner change twice.
		if(!isAlreadyRegisteredWithTheModel())
		{
			addModelListener();
		}
	}
	/**
	 * Reset the value of the parameter to the last saved one
	 */
	public void rollback()
	{
		// Replacing the model value fires stateChanged once the listener is registered, marking
		// the parameter changed.
		model.setValue(new Integer(value)); 
		ctrlModel.setSelected(ctrlState);
	}
	/**
	 *  Get the input component (for use within the GUI) for this parameter
	 */
	public JComponent getGuiInputComp() {
		// Each call builds a new spinner over the same shared model, so all views stay in step.
		return new PSpinner(model);
	}
	/**
	 * Change the value currently displayed (but not saved)
	 * @param val 
	 *               The new value
	 */
	public void setCurrentContent(String val) {
		model.setValue(new Integer(val));
	}
	/**
	 * Set the current value as the new reference value
	 */
	public void commit()
	{
		// changed is only set when the committed number differs; committing an unchanged value
		// keeps the flag as it was.
		if(value != model.getNumber().intValue())
		{
			value = model.getNumber().intValue();
			changed = true;
		}
		checkCtrlState();
	}
	/**
	 * Get the current (not neccessarily saved) content
	 */
	public Object getCurContent() { 
		return model.getNumber(); 
	}
	/**
	 * Get the (saved) value of this Parameter 
	 * @return the value as a String
	 */
	public String getValue() {
		return String.valueOf(value);
	}
	/**
	 * Get the current (not neccessarily saved) value
	 */
	public String getCurValue() {
		return String.valueOf(model.getNumber().intValue());
	}
	
	/**
	 * @see de.zalrono.rm.confdlg.guiparam.param.ParameAble#ignorePrefSize()
	 */
	public boolean ignorePrefSize() { return false; }
	
	/**
	 * Checks whether this parameter already listens to its spinner model
	 */
	protected boolean isAlreadyRegisteredWithTheModel()
	{
		boolean retVal = false;
		ChangeListener changeListeners[] = model.getChangeListeners();
		if(changeListeners != null)
		{
			for(ChangeListener listener : changeListeners)
			{
				// Compares by equals, so a listener equal to this one counts as already
				// registered.
				if(listener.equals(this))
				{
					retVal = true;
					break;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * @see de.zalrono.rm.confdlg.guiparam.param.Parameter#addModelListener()
	 */
	protected void addModelListener()
	{
		model.addChangeListener(this);
	}
	
	/**
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	public void stateChanged(ChangeEvent e) 
	{
		setParameterChanged();
	}
}
