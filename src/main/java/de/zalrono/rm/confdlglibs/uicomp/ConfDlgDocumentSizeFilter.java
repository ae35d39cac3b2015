/*
 * Caps a document at maxSize characters: inserts go through replace, which measures the room left
 * once the replaced span is removed, beeps and cuts off any overflow.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Limits a document to a maximum number of characters. Text that does not fit is cut off.
 */
public class ConfDlgDocumentSizeFilter extends DocumentFilter {

	private final int maxSize;

	public ConfDlgDocumentSizeFilter(int maxSize) {
		this.maxSize = maxSize;
	}

	@Override
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
		throws BadLocationException {
		replace(fb, offset, 0, string, attr);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
		throws BadLocationException {
		if (text == null) {
			text = "";
		}
		// E.g. maxSize 10, length 8, replacing 3: free = 10 - 5 = 5, so 7 typed characters are cut
		// to 5.
		int free = maxSize - (fb.getDocument().getLength() - length);
		if (text.length() > free) {
			Toolkit.getDefaultToolkit().beep();
			// If the document already exceeds maxSize, free is negative: no text goes in, but the
			// replaced span is still removed.
			text = text.substring(0, Math.max(free, 0));
		}
		fb.replace(offset, length, text, attrs);
	}
}
