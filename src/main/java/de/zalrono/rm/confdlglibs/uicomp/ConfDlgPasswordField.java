/*
 * Password field that, in every constructor, registers its own ConfDlgSelectContentOnFocusGained
 * instance as a focus listener right after the JPasswordField constructor has run. Otherwise it
 * behaves like JPasswordField, so subclasses inherit the listener whichever constructor they chain
 * to.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import de.zalrono.rm.confdlglibs.text.ConfDlgSelectContentOnFocusGained;

import java.awt.event.FocusListener;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

/**
 * JpasswordField with basic functionality. Ideal to extend for own
 * JPasswordField.
 * 
 * @see JPasswordField
 */
// ---------------------------------------------------------------------------------------------
public class ConfDlgPasswordField extends JPasswordField
{
	/**
	 * One listener per instance. Field initializers run after super(...) returns and before the
	 * constructor body, so the listener is non-null when addFocusListener uses it.
	 */
	private FocusListener	selectAllListener	= new ConfDlgSelectContentOnFocusGained();
	
	// --- constructors
	// -------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------
	public ConfDlgPasswordField()
	{
		super();
		addFocusListener(this.selectAllListener);
	}
	
	// -----------------------------------------------------------------------------------------
	public ConfDlgPasswordField(String text)
	{
		super(text);
		addFocusListener(this.selectAllListener);
	}
	
	// -----------------------------------------------------------------------------------------
	public ConfDlgPasswordField(int columns)
	{
		super(columns);
		addFocusListener(this.selectAllListener);
	}
	
	// -----------------------------------------------------------------------------------------
	public ConfDlgPasswordField(String text, int columns)
	{
		super(text, columns);
		addFocusListener(this.selectAllListener);
	}
	
	// -----------------------------------------------------------------------------------------
	public ConfDlgPasswordField(Document doc, String txt, int columns)
	{
		super(doc, txt, columns);
		addFocusListener(this.selectAllListener);
	}
	
}
