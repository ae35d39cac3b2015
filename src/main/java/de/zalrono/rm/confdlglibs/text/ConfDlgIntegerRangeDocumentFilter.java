/*
 * Limits a document to integers within [min, max], while letting the field hold a too-small value
 * that more typed digits could still lift into range. Every insert and removal is applied to a
 * copy of the text and parsed. Values above max, text that does not parse, and values below min
 * that cannot grow into range are refused with a tooltip and a BadLocationException.
 */
package de.zalrono.rm.confdlglibs.text;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Document filter for integer values within a range.
 * 
 */
public class ConfDlgIntegerRangeDocumentFilter extends AbstractConfDlgDocumentFilter {

	private int min;
	private int max;

	protected ConfDlgIntegerRangeDocumentFilter(JTextComponent comp, int min, int max) {
		super(comp);
		this.min = min;
		this.max = max;
	}

	@Override
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
		throws BadLocationException {

		if (string == null) {
			return;
		}
		else {
			replace(fb, offset, 0, string, attr);
		}
	}

	@Override
	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
		replace(fb, offset, length, "", null); //$NON-NLS-1$
	}

	/**
	 * Each keystroke must leave a value within [min, max], or one below min that further digits
	 * can still bring into the range (with min 10, "1" as the first digit is kept).
	 */
	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
		throws BadLocationException {

		Document doc = fb.getDocument();
		int currentLength = doc.getLength();
		StringBuffer buff = new StringBuffer(doc.getText(0, currentLength));
		try {
			buff.replace(offset, offset + length, text == null ? "" : text); //$NON-NLS-1$
			String newValue = buff.toString();
			// An empty field is always accepted, so the user can clear it.
			if (newValue.length() > 0) {
				// Unlike the plain integer filter, a lone "-" is not special-cased here; it fails
				// to parse and lands in the NumberFormatException branch.
				int newIntValue = Integer.parseInt(newValue);
				if(newIntValue > max || (newIntValue < min && !canGrowIntoRange(newIntValue))){
					showTooltip();
					throw new BadLocationException(getTooltipText(), offset);
				}
			}
		}
		catch (NumberFormatException ex) {
			showTooltip();
			throw new BadLocationException(getTooltipText(), offset);
		}
		catch (StringIndexOutOfBoundsException sex) {
			// A bad offset or length from StringBuffer.replace becomes a BadLocationException
			// without a tooltip.
			throw new BadLocationException("Illegal offset", offset); //$NON-NLS-1$
		}

		fb.replace(offset, length, text, attrs);
		hideToolTip();
	}

	/**
	 * Appends digits one at a time: after k more digits the value lies between low (the value
	 * followed by zeros) and high (the value followed by nines). With min 100 and max 500, 5 grows
	 * to 50..59 and then 500..599, which meets the range, so it is kept; 6 gives 60..69, then 600
	 * is above max and the loop ends with false.
	 */
	private boolean canGrowIntoRange(int value) {
		long low = value;
		long high = value;
		// Negative values return false at once, and the loop stops once the smallest extension
		// exceeds max; long arithmetic keeps the growing bounds from wrapping for int inputs.
		while (value >= 0 && low <= max) {
			low = low * 10;
			high = high * 10 + 9;
			if (high >= min && low <= max) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only an AbstractDocument takes a DocumentFilter; min and max are stored as given.
	 */
	public static void attach2TextComponent(JTextComponent comp, int min, int max) {
		Document doc = comp.getDocument();
		if (doc instanceof AbstractDocument) {
			((AbstractDocument) doc).setDocumentFilter(new ConfDlgIntegerRangeDocumentFilter(comp, min, max));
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
