/*
 * Restricts a Swing document to hexadecimal digits. Inserts and removals are routed through
 * replace. Replace builds the text the edit would produce and accepts it only when every character
 * is 0-9, A-F or a-f, so an empty document passes. A refused edit shows the tooltip and throws
 * BadLocationException, leaving the document unchanged.
 */
package de.zalrono.rm.confdlglibs.text;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Document filter for hexadecimal values.
 *
 */
public class ConfDlgHexadecimalDocumentFilter extends AbstractConfDlgDocumentFilter {

	protected ConfDlgHexadecimalDocumentFilter(JTextComponent comp) {
		super(comp);
	}

	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
		throws BadLocationException {

		// A null insert is dropped without touching the document.
		if (string == null) {
			return;
		}
		else {
			replace(fb, offset, 0, string, attr);
		}
	}

	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
		// Deletions go through the same check as inserts.
		replace(fb, offset, length, "", null); //$NON-NLS-1$
	}

	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
		throws BadLocationException {

		Document doc = fb.getDocument();
		int currentLength = doc.getLength();
		// Works on a copy of the whole text so the check sees the result of the edit; for example
		// "1F" plus an inserted "G" gives "1FG", which is refused.
		StringBuffer buff = new StringBuffer(doc.getText(0, currentLength));
		try {
			buff.replace(offset, offset + length, text == null ? "" : text); //$NON-NLS-1$
			String newValue = buff.toString();
			if (!newValue.matches("[A-Fa-f0-9]*")) { //$NON-NLS-1$
				showTooltip();
				throw new BadLocationException("No hexadecimal value", offset); //$NON-NLS-1$
			}
		}
		catch (StringIndexOutOfBoundsException sex) {
			// StringBuffer.replace throws for a negative offset, an offset past the end, or a
			// start after the end; this is reported as BadLocationException without a tooltip.
			throw new BadLocationException("Illegal offset", offset); //$NON-NLS-1$
		}

		fb.replace(offset, length, text, attrs);
		hideToolTip();
	}

	/**
	 * Only an AbstractDocument takes a DocumentFilter; the component passed here is also where the
	 * tooltip appears.
	 */
	public static void attach2TextComponent(JTextComponent comp) {
		Document doc = comp.getDocument();
		if (doc instanceof AbstractDocument) {
			((AbstractDocument) doc).setDocumentFilter(new ConfDlgHexadecimalDocumentFilter(comp));
		}
		else {
			throw new IllegalArgumentException("The document of the passed component is not an AbstractDocument"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Filters attached this way have no component, so they refuse edits without showing any
	 * tooltip.
	 */
	public static void attach2Document(Document doc) {
		if (doc instanceof AbstractDocument) {
			((AbstractDocument) doc).setDocumentFilter(new ConfDlgHexadecimalDocumentFilter(null));
		}
		else {
			throw new IllegalArgumentException("The document of the passed component is not an AbstractDocument"); //$NON-NLS-1$
		}
	}

	@Override
	protected String getTooltipText() {
		return res.getString("onlydigits.tooltip"); //$NON-NLS-1$
	}

}
