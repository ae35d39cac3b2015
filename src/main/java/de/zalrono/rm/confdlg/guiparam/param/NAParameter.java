package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.guiparam.ui.PLabel;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Dimension;

import javax.swing.DefaultButtonModel;
import javax.swing.JComponent;

/**
 *  Used for all parameters which are used by the panels. For use only as
 *  in all cases where the parameter should not be visible in the gui.
 */
public class NAParameter extends Parameter {
	
	private static final String hide =
		SpringContextWrapper.getMessage("Unsupported");
	private static final String tooltip =
		SpringContextWrapper.getMessage("Not_Available");
	
	public NAParameter(String displayname, PropertyObject owner)
	{
		// The display name can be null, if it's the case hide should be used.
		dName = displayname == null ? hide : displayname;
		tip = tooltip;
		// This model refuses any later enable request, so the checkbox stays disabled.
		ctrlModel = new NotEnableAbleButtonModel();
		ctrlState = false; // checkbox must be unchecked
		rgChBFac = owner.getRGChBFactory();
	}
	
	private static class NotEnableAbleButtonModel extends DefaultButtonModel
	{
		public NotEnableAbleButtonModel()
		{
			setSelected(false);
			// Calls the superclass directly because the overriding setEnabled below ignores every
			// call.
			super.setEnabled(false);
		}
		/**
		 * State of parameter models shall not be allowed to be changed by outer
		 * forces.
		 * @see javax.swing.DefaultButtonModel#setEnabled(boolean)
		 */
		public void setEnabled(boolean enable) {}
	}
	
	/**
	 * @see de.zalrono.rm.confdlg.guiparam.param.Parameter#rollback()
	 */
	@Override
	public void rollback()
	{
	}
    
	@Override
	public void setCurrentContent(String val) {}
	
	@Override
	public Object getCurContent() 
	{ 
		return hide; 
	}
	
	@Override
	public void commit()
	{
	}
	
	/**
	 * @see de.zalrono.rm.confdlg.guiparam.param.ParameAble#ignorePrefSize()
	 */
	public boolean ignorePrefSize()
	{ return true; }
	
	/**
	 * We never want to register the NAParameter with any model. This will also
	 * assure that no notifications will be thrown from this parameter
	 * 
	 */
	protected boolean isAlreadyRegisteredWithTheModel() { return false; }
	
	/**
	 * @see de.zalrono.rm.confdlg.guiparam.param.Parameter#addModelListener()
	 */
	@Override
	protected void addModelListener() {}
	
	@Override
	public String getValue()
	{
		return hide;
	}
	/**
	 * @see de.zalrono.rm.confdlg.guiparam.param.Parameter#getCurValue()
	 */
	public String getCurValue()
	{
		return hide;
	}
	
	public JComponent getGuiInputComp()
	{
		PLabel comp = new PLabel(dName);
		comp.setFocusable(false);
		Dimension prefSize = comp.getPreferredSize();
		// Fixed height of 21 pixels; the preferred width is kept.
		prefSize.height = 21;
	    comp.setPreferredSize(prefSize);
	    return comp;
	}
	
    public ParamGuiComp getGuiRepresentationRB()
    {
    	// Both radio-button and normal representations give the same component.
    	return getGuiRepresentation();
	}
    
	public boolean paramNotAvailable()
	{
		return true;
	}
	
	// this will hide creating the checkbox
	public boolean isParamAvailable()
	{
		return false;
	}
	
	public boolean inputCompHasLabel()
	{
		return true;
	}
}
