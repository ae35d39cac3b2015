/*
 * Selects all the text of a text component when it gains focus, so typing replaces the old
 * content.
 */
package de.zalrono.rm.confdlglibs.text;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/**
 * Auto select content of textcomponent on focus gained event.
 * 
 *
 */
public class ConfDlgSelectContentOnFocusGained extends FocusAdapter {

	@Override
	public void focusGained(FocusEvent e) {
		// When no opposite component is reported, such as focus arriving from outside this
		// application, the selection is left alone.
		if (e.getOppositeComponent() != null) {
			Object source = e.getSource();
			if (source instanceof JTextComponent) {
				((JTextComponent)source).selectAll();
			}
		}
	}
	
}
