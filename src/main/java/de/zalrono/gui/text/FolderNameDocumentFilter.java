package de.zalrono.gui.text;

import java.util.ResourceBundle;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * <p>
 * Filter class, which filters everything except chatacters valid for folder names
 * </p>
 */
public class FolderNameDocumentFilter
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
	protected FolderNameDocumentFilter( JTextComponent comp) {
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

			// Get the new value and check if valid text
			String newValue = buff.toString();
			// The whole resulting text is checked, so a paste containing any of \ / ? * " > < : |
			// is rejected as a unit.
			if (!( newValue.matches( "^[^\\\\\\/\\?\\*\\\"\\>\\<\\:\\|]*$"))) {
				// Show tooltip and throw an exception
				showTooltip();
				// Throwing here rejects the edit, so the document is left unchanged.
				throw new BadLocationException(
					"The special characters '\\/:*?\"<>|' are not allowed.", offset);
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
			( (AbstractDocument) doc).setDocumentFilter( new FolderNameDocumentFilter( comp));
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
			( (AbstractDocument) doc).setDocumentFilter( new FolderNameDocumentFilter( null));
		} else {
			throw new IllegalArgumentException( "The document of the passed component is not an AbstractDocument");
		}
	}

	/**
	 * @see de.zalrono.gui.text.AbstractDocumentFilter#getTooltipText()
	 */
	protected String getTooltipText() {
		return res.getString( "invalidfoldernamecharacters.tooltip");
	}
}
