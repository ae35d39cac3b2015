/*
 * Text field that selects its content on focus through a ConfDlgSelectContentOnFocusGained
 * listener added by every constructor, unless that listener is later removed. It offers opt-in
 * undo and redo: enableUndo links an UndoManager to the current document's edits and a key
 * listener that maps Ctrl+Z and Ctrl+Y to undo and redo. clearUndoHistory empties the recorded
 * edits.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import de.zalrono.rm.confdlglibs.text.ConfDlgSelectContentOnFocusGained;

import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextField;
import javax.swing.text.Document;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * Enhancements:
 * <ul>
 * <li>undo, redo possibility of edited text
 * <li>Select text on focus gained
 * </ul>
 * 
 */
// ---------------------------------------------------------------------------------------------
public class ConfDlgTextField extends JTextField
{
	/**
	 * Undo and redo failures from the key listener are logged here at SEVERE.
	 */
	private static final Logger	log					= Logger.getLogger(ConfDlgTextField.class.getName());
	
	/**
	 * the Undomanager collects all editings
	 */
	private UndoManager			undoManager			= new UndoManager();
	
	/**
	 * A listener helping with the undomanager.
	 */
	private KeyAdapter			undoKeyListener		= new KeyAdapter()
													{
														public void keyPressed(KeyEvent e)
														{
															// Tests only the Ctrl bit, so Ctrl+Shift+Z also
															// counts. Z and Y are checked independently of each
															// other.
															if (((e.getModifiers() & KeyEvent.CTRL_MASK) == KeyEvent.CTRL_MASK))
															{
																if (e.getKeyCode() == KeyEvent.VK_Z)
																{
																	try
																	{
																		// canUndo is checked first, so the catch only covers
																		// a failure during the undo itself.
																		if (undoManager.canUndo())
																		{
																			undoManager.undo();
																		}
																	}
																	catch (CannotUndoException e1)
																	{
																		log.log(Level.SEVERE, e1.getLocalizedMessage(), e1);
																	}
																}
																if (e.getKeyCode() == KeyEvent.VK_Y)
																{
																	try
																	{
																		// Redo is possible only after an undo and before a
																		// new edit, which the manager records.
																		if (undoManager.canRedo())
																		{
																			undoManager.redo();
																		}
																	}
																	catch (CannotRedoException e1)
																	{
																		log.log(Level.SEVERE, e1.getLocalizedMessage(), e1);
																	}
																}
															}
														}
													};
	
	/**
	 * Removed again by setSelectTextOnFocusGained(false).
	 */
	private FocusListener		selectAllListener	= new ConfDlgSelectContentOnFocusGained();
	
	// --- constructors
	// -------------------------------------------------------------------
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTextField()
	{
		super();
		this.addFocusListener(this.selectAllListener);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTextField(String text)
	{
		super(text);
		this.addFocusListener(this.selectAllListener);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTextField(int columns)
	{
		super(columns);
		this.addFocusListener(this.selectAllListener);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTextField(String text, int columns)
	{
		super(text, columns);
		this.addFocusListener(this.selectAllListener);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTextField(Document doc, String text, int columns)
	{
		super(doc, text, columns);
		this.addFocusListener(this.selectAllListener);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTextField(boolean selectOnFocusGained)
	{
		super();
		this.addFocusListener(this.selectAllListener);
		// The listener is added first, so passing false removes it right away.
		this.setSelectTextOnFocusGained(selectOnFocusGained);
	}
	
	// ---------------------------------------------------------------------------------------------
	public void setSelectTextOnFocusGained(boolean select)
	{
		// Passing true does nothing; the only effect is removing the listener the constructor
		// added.
		if (!select)
		{
			this.removeFocusListener(this.selectAllListener);
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	public void enableUndo(boolean enabled)
	{
		// Undo is off until this is called. It attaches to the document that is current at call
		// time, and each call with true adds a further registration of both listeners.
		if (enabled)
		{
			this.getDocument().addUndoableEditListener(this.undoManager);
			this.addKeyListener(this.undoKeyListener);
		}
		else
		{
			this.getDocument().removeUndoableEditListener(this.undoManager);
			this.removeKeyListener(this.undoKeyListener);
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	public void clearUndoHistory()
	{
		// Drops all recorded edits, so Ctrl+Z cannot return to text that existed before this call,
		// for example text loaded at startup.
		if (this.undoManager != null)
		{
			this.undoManager.discardAllEdits();
		}
	}
}
