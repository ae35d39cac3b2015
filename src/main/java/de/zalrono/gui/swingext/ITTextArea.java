/*
 * Text area that adds a shared focus listener in every constructor and can record its document's
 * edits in an UndoManager, stepped back by Ctrl+Z and forward by Ctrl+Y. Undo starts off.
 * enableUndo(true) binds the manager to the document present at that call and adds the key
 * handler, and enableUndo(false) removes that same pair. clearUndoHistory empties the manager
 * without detaching it.
 */
package de.zalrono.gui.swingext;

import de.zalrono.gui.listener.SelectContentOnFocusGained;

import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextArea;
import javax.swing.text.Document;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

public class ITTextArea extends JTextArea {
	
	private static final Logger log = Logger.getLogger(ITTextArea.class.getName());
	private FocusListener selectAllListener = new SelectContentOnFocusGained();
    private UndoManager undoManager = new UndoManager();
    private KeyAdapter undoKeyListener = new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
			
			// Only the Ctrl bit is tested, so Ctrl+Shift+Z also undoes: modifiers 3 (Shift 1, Ctrl
			// 2) masked with 2 give 2.
			if ((e.getModifiers() & InputEvent.CTRL_MASK) == InputEvent.CTRL_MASK) {
				if (e.getKeyCode() == KeyEvent.VK_Z) {
					try {
						// canUndo filters the empty case, and the catch logs any remaining failure
						// instead of letting it escape the key event.
						if (undoManager.canUndo())
							undoManager.undo();		
					} catch (CannotUndoException e1) {
						log.log(Level.SEVERE,e1.getLocalizedMessage(),e1);
					}
				}
				
				 //Ctrl-Y
				if (e.getKeyCode() == KeyEvent.VK_Y) {
					try {
						if (undoManager.canRedo())
							undoManager.redo();
					} catch (CannotRedoException e1) {
						log.log(Level.SEVERE,e1.getLocalizedMessage(),e1);
					}
				}
			}
		};
	};
	
	public ITTextArea() {
		super();
		addFocusListener(selectAllListener);
	}
	
	public ITTextArea( Document doc ) {
		super( doc );
		addFocusListener( selectAllListener );
	}
	
	public ITTextArea( Document doc, String text, int rows, int columns ) {
		super( doc, text, rows, columns );
		addFocusListener( selectAllListener );
	}
	
	public ITTextArea( int rows, int columns ) {
		super( rows, columns );
		addFocusListener( selectAllListener );
	}
	
	public ITTextArea( String text ) {
		super( text );
		addFocusListener( selectAllListener );
	}
	
	public ITTextArea( String text, int rows, int columns ) {
		super( text, rows, columns );
		addFocusListener( selectAllListener );
	}

	/**
	 * Passing true does nothing, so a listener once removed is not added back.
	 */
	public void setSelectTextOnFocusGained( boolean select ) {
		if ( !select ) {
			removeFocusListener( selectAllListener );
		}
	}
	
    public void enableUndo( boolean enabled ) {
        if ( enabled ) {
            getDocument().addUndoableEditListener( undoManager );
            addKeyListener( undoKeyListener );
        } else {
        	getDocument().removeUndoableEditListener( undoManager );
            removeKeyListener( undoKeyListener );
        }
    }
    
    /**
     * discardAllEdits empties both undo and redo history, but the manager stays attached if undo
     * is enabled.
     */
    public void clearUndoHistory() {
        if ( undoManager != null ) {
            undoManager.discardAllEdits();
        }
    }
}
