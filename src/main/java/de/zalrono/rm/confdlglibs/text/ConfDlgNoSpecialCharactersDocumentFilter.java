/*
 * Restricts a document to ASCII letters, digits and the hyphen. Each insert or removal is applied
 * to a copy of the full text and matched against that set, so an empty result passes. A refused
 * edit shows the tooltip and throws BadLocationException, so the document keeps its previous text.
 */
package de.zalrono.rm.confdlglibs.text;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Document filter for no special characters values.
 * 
 */
public class ConfDlgNoSpecialCharactersDocumentFilter extends AbstractConfDlgDocumentFilter {

	protected ConfDlgNoSpecialCharactersDocumentFilter(JTextComponent comp) {
		super(comp);
	}

	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
		throws BadLocationException {

		if (string == null) {
			// A null insert is ignored and the document is left as it is.
			return;
		}
		else {
			replace(fb, offset, 0, string, attr);
		}
	}

	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
		// Removals run through the same check; since they only drop characters, a valid text stays
		// valid.
		replace(fb, offset, length, "", null); //$NON-NLS-1$
	}

	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
		throws BadLocationException {

		Document doc = fb.getDocument();
		int currentLength = doc.getLength();
		// Works on a copy so the whole resulting text is checked, not just the inserted part.
		StringBuffer buff = new StringBuffer(doc.getText(0, currentLength));
		try {
			buff.replace(offset, offset + length, text == null ? "" : text); //$NON-NLS-1$
			String newValue = buff.toString();
			// For example "ab-1" passes, while "ab_1", "a b" or a letter with an accent is
			// refused.
			if (!newValue.matches("[A-Za-z0-9\\-]*")) { //$NON-NLS-1$
				showTooltip();
				throw new BadLocationException("Only A-Z, a-z, 0-9 and - are allowed.", offset); //$NON-NLS-1$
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
	 * Only an AbstractDocument takes a DocumentFilter; the component also anchors the tooltip.
	 */
	public static void attach2TextComponent(JTextComponent comp) {
		Document doc = comp.getDocument();
		if (doc instanceof AbstractDocument) {
			((AbstractDocument) doc).setDocumentFilter(new ConfDlgNoSpecialCharactersDocumentFilter(comp));
		}
		else {
			throw new IllegalArgumentException("The document of the passed component is not an AbstractDocument"); //$NON-NLS-1$
		}
	}
	
	/**
	 * With no component attached, invalid edits are refused without a tooltip.
	 */
	public static void attach2Document(Document doc) {
		if (doc instanceof AbstractDocument) {
			((AbstractDocument) doc).setDocumentFilter(new ConfDlgNoSpecialCharactersDocumentFilter(null));
		}
		else {
			throw new IllegalArgumentException("The document of the passed component is not an AbstractDocument"); //$NON-NLS-1$
		}
	}

	@Override
	protected String getTooltipText() {
		return res.getString("onlynonspecialcharacters.tooltip"); //$NON-NLS-1$
	}

}
