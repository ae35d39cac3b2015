package de.zalrono.gui.text;

import java.util.ResourceBundle;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * <p>
 * Filter class, which filters everything exept hexadecimal digits
 * </p>
 */
public class HexadecimalDocumentFilter
	extends AbstractDocumentFilter
{
	/**
	 * Resouce bundle for localized tooltip messages
	 */
	protected static final ResourceBundle res = ResourceBundle
		.getBundle( "de.zalrono.gui.SRes");

	/**
	 * Constructor
	 * 
	 * @param comp The corresponding text component
	 */
	protected HexadecimalDocumentFilter( JTextComponent comp) {
		super( comp);
	}

	/**
	 * @see javax.swing.text.DocumentFilter#insertString(javax.swing.text.DocumentFilter.FilterBypass,
	 *      int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	public void insertString( FilterBypass fb, int offset, String string, AttributeSet attr)
		throws BadLocationException {
		// Return immediately when inserting null string
		if (string == null) {
			return;
		}

		// Insert string
		replace( fb, offset, 0, string, attr);
	}

	/**
	 * @see javax.swing.text.DocumentFilter#remove(javax.swing.text.DocumentFilter.FilterBypass,
	 *      int, int)
	 */
	public void remove( FilterBypass fb, int offset, int length) throws BadLocationException {
		// Remove string. Replace nothing.
		replace( fb, offset, length, "", null);
		return;
	}

	/**
	 * @see javax.swing.text.DocumentFilter#replace(javax.swing.text.DocumentFilter.FilterBypass,
	 *      int, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	public void replace( FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
		throws BadLocationException {
		// Get document and length
		Document doc = fb.getDocument();
		int currentLength = doc.getLength();

		// Get current text (without attributes!) and (try to) insert string
		StringBuffer buff = new StringBuffer( doc.getText( 0, currentLength));
		try {
			// Create buffer with support for overwriting
			buff.replace( offset, offset + length, ( text == null) ? "" : text);

			// Get the new value and check if valid number
			String newValue = buff.toString();
			// An empty text matches, so the field can be fully cleared. No "0x" prefix or sign is
			// accepted.
			if (!( newValue.matches( "[A-Fa-f0-9]*"))) {
				// Show tooltip and throw an exception
				showTooltip();
				// Throwing here rejects the edit, so the document keeps its previous text.
				throw new BadLocationException( "No hexadecimal value", offset);
			}
		}
		// Catch just for offset
		catch (StringIndexOutOfBoundsException sex) {
			// Throw exception on illegal offset
			throw new BadLocationException( "Illegal offset", offset);
		}

		// OK, accept change
		fb.replace( offset, length, text, attrs);

		hideToolTip();

		return;
	}

	/**
	 * Utility method to attach filter to a text component
	 * 
	 * @param comp A text componente
	 */
	public static void attach2TextComponent( JTextComponent comp) {
		Document doc = comp.getDocument();
		if (doc instanceof AbstractDocument) {
			( (AbstractDocument) doc).setDocumentFilter( new HexadecimalDocumentFilter( comp));
		} else {
			throw new IllegalArgumentException( "The document of the passed component is not an AbstractDocument");
		}
	}

	/**
	 * Utility method to attach filter to a document
	 * 
	 * @param doc A document
	 */
	public static void attach2Document( Document doc) {
		if (doc instanceof AbstractDocument) {
			( (AbstractDocument) doc).setDocumentFilter( new HexadecimalDocumentFilter( null));
		} else {
			throw new IllegalArgumentException( "The document of the passed component is not an AbstractDocument");
		}
	}

	/**
	 * @see de.zalrono.gui.text.AbstractDocumentFilter#getTooltipText()
	 */
	protected String getTooltipText() {
		return res.getString( "onlydigits.tooltip");
	}
}
