package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlglibs.text.AbstractConfDlgDocumentFilter;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/**
 * Document filter that disallows certain characters when entering a printer name.
 * The DocumentFilter can be attached to a text component with the
 * following code:
 * 
 * CupsPrinterNameDocumentFilter.attach2TextComponent(textField);
 * 
 */
public class CupsPrinterNameDocumentFilter extends AbstractConfDlgDocumentFilter {

	/**
	 * The invalid characters are configured in the following list using their ASCII value.
	 */
	private static int[] INVALID_CHARACTER_CODES = new int[] { 35, 47, 32, 59, 58, 61 }; // #, /, Blank, ;, :, =
	
	/**
	 * Initializes the DocumentFilter with the Component to apply the filter to
	 * @param pComp
	 */
	protected CupsPrinterNameDocumentFilter(JTextComponent pComp) {
		super(pComp);
	}

	/* (non-Javadoc)
	 * @see javax.swing.text.DocumentFilter#insertString(javax.swing.text.DocumentFilter.FilterBypass, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	public void insertString(DocumentFilter.FilterBypass pFB, int pOffset, String pString,
			AttributeSet pAttr) throws BadLocationException {
		// A null insertion is dropped; any other insertion goes through the same check as replace,
		// with nothing removed.
		if (pString != null) {
			replace(pFB, pOffset, 0, pString, pAttr);
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.text.DocumentFilter#replace(javax.swing.text.DocumentFilter.FilterBypass, int, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	public void replace(DocumentFilter.FilterBypass pFB, int pOffset, int pLength,
			String pText, AttributeSet pAttrs) throws BadLocationException {
		// All or nothing: a single bad character rejects the whole text, for example "a b" is
		// refused outright rather than entered as "ab".
		if (pText != null && !hasValidPrinterNameChars(pText)) {
			showTooltip();
			// invalid character was entered
			return;
		}

		// Everything fine - Text is valid
		pFB.replace(pOffset, pLength, pText, pAttrs);
		// The tooltip is only hidden after an accepted edit, so the warning stays up until valid
		// input arrives.
		hideToolTip();
	}

	/**
	 * Checks if the passed text has a valid printer name
	 * 
	 * @param pPrinterName Printer name to be checked
	 * @return true if valid, false otherwise
	 */
	private static boolean hasValidPrinterNameChars(String pPrinterName) {
		// An empty string passes; a null one would throw here, so replace does not pass one
		// in.
		for (int i=0 ; i<pPrinterName.length() ; i++) {
			int charCode = pPrinterName.charAt(i);
			if (!isValidCharacter(charCode)) {
				return false;
			}
		}
		return true;
	}

	private static boolean isValidCharacter(int pCharCode) {
		boolean retVal = true;
		for (int invalidCharacter : INVALID_CHARACTER_CODES) {
			if (invalidCharacter == pCharCode) {
				retVal = false;
				break;
			}
		}
		return retVal;
	}

	protected String getTooltipText() {
		return res.getString("invalid_character.tooltip");
	}
	
	/**
	 * Static method to create a CupsPrinterNameDocumentFilter and assign it to a 
	 * text component.
	 * 
	 * @param pComp Text component to which the CupsPrinterNameDocumentFilter is assigned to
	 * @throws IllegalArgumentException If the document of the passed text component is not an AbstractDocument
	 */
	public static void attach2TextComponent(JTextComponent pComp) {
		// Document filters can only be set on an AbstractDocument; any other document is refused
		// with an exception.
		Document doc = pComp.getDocument();
		if (doc instanceof AbstractDocument) {
	        ((AbstractDocument)(doc)).setDocumentFilter(
	        		new CupsPrinterNameDocumentFilter(pComp));
		} else {
			throw new IllegalArgumentException("The document of the passed component is not an AbstractDocument");
		}
	}
}
