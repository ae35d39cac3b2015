package de.zalrono.rm.confdlglibs.text;

import java.util.Locale;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/**
 * Document filter that turns all entered text into upper case.
 */
public class ConfDlgUppercaseDocumentFilter extends DocumentFilter {

	/**
	 * @param comp the text component whose document gets this filter (needs no further set-up)
	 */
	public ConfDlgUppercaseDocumentFilter(JTextComponent comp) {
	}

	@Override
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
		throws BadLocationException {
		// Locale.ROOT gives the same result under every default locale, e.g. "i" becomes "I" and
		// not the dotted capital of a Turkish locale. Null is passed on unchanged.
		fb.insertString(offset, string == null ? null : string.toUpperCase(Locale.ROOT), attr);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
		throws BadLocationException {
		fb.replace(offset, length, text == null ? null : text.toUpperCase(Locale.ROOT), attrs);
	}
}
