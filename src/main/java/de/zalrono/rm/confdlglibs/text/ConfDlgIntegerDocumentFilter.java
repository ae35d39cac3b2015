/*
 * Restricts a document to text that Integer.parseInt accepts, while still allowing an empty field
 * and a lone minus sign so a negative number can be typed. Each edit is applied to a copy of the
 * text first. A parse failure shows the tooltip and throws BadLocationException, leaving the
 * document unchanged.
 */
package de.zalrono.rm.confdlglibs.text;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Document filter for integer values.
 *
 */
public class ConfDlgIntegerDocumentFilter extends AbstractConfDlgDocumentFilter {

	protected ConfDlgIntegerDocumentFilter(JTextComponent comp) {
		super(comp);
	}

	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
		throws BadLocationException {

		if (string == null) {
			return;
		}
		else {
			// Inserts become zero-length replaces, so one check covers both paths.
			replace(fb, offset, 0, string, attr);
		}
	}

	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
		// Deletions are checked as well, so removal is held to the same rules as typing.
		replace(fb, offset, length, "", null); //$NON-NLS-1$
	}

	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
		throws BadLocationException {

		Document doc = fb.getDocument();
		int currentLength = doc.getLength();
		StringBuffer buff = new StringBuffer(doc.getText(0, currentLength));
		try {
			buff.replace(offset, offset + length, text == null ? "" : text); //$NON-NLS-1$
			String newValue = buff.toString();
			// Empty text and "-" are intermediate states that parseInt would reject, so they skip
			// the parse.
			if (newValue.length() > 0 && !"-".equals(newValue)) { //$NON-NLS-1$
				// Values outside the int range also fail here; for example "2147483648" is refused
				// while "2147483647" is kept.
				Integer.parseInt(newValue);
			}
		}
		catch (NumberFormatException ex) {
			showTooltip();
			throw new BadLocationException("No integer value", offset); //$NON-NLS-1$
		}
		catch (StringIndexOutOfBoundsException sex) {
			// A bad offset or length from StringBuffer.replace surfaces as BadLocationException,
			// without a tooltip.
			throw new BadLocationException("Illegal offset", offset); //$NON-NLS-1$
		}

		fb.replace(offset, length, text, attrs);
		hideToolTip();
	}

	public static void attach2TextComponent(JTextComponent comp) {
		// Only an AbstractDocument takes a DocumentFilter; the component also serves as the
		// tooltip anchor.
		Document doc = comp.getDocument();
		if (doc instanceof AbstractDocument) {
			((AbstractDocument) doc).setDocumentFilter(new ConfDlgIntegerDocumentFilter(comp));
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
			((AbstractDocument) doc).setDocumentFilter(new ConfDlgIntegerDocumentFilter(null));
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
