/*
 * Provides a JPasswordField that selects all of its content when focus arrives from another
 * component. Every constructor installs the same SelectContentOnFocusGained listener, so typing
 * replaces the old password instead of adding to it.
 */
package de.zalrono.gui.swingext;

import de.zalrono.gui.listener.SelectContentOnFocusGained;

import java.awt.event.FocusListener;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

public class ITPasswordField extends JPasswordField
{
	//  Setup listener that will select all text on focus gained
		
	private FocusListener selectAllListener = new SelectContentOnFocusGained();

	public ITPasswordField()
	{
		super();
		// Each constructor must add the listener itself, since a constructor without this call
		// would lose the select-all behavior.
		addFocusListener(selectAllListener);
	}

	public ITPasswordField(String text)
	{
		super(text);
		addFocusListener(selectAllListener);
	}

	public ITPasswordField(int columns)
	{
		super(columns);
		addFocusListener(selectAllListener);
	}

	public ITPasswordField(String text, int columns)
	{
		super(text, columns);
		addFocusListener(selectAllListener);
	}

	public ITPasswordField(Document doc, String txt, int columns)
	{
		super(doc, txt, columns);
		addFocusListener(selectAllListener);
	}
 
}
