package de.zalrono.rm.confdlglibs.text;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Document filter for network names.
 *
 */
public class ConfDlgNetworkNameDocumentFilter extends AbstractConfDlgDocumentFilter {

	/**
	 * Static, so the most recently created filter sets this flag for all instances.
	 */
	private static boolean isWes;
	/**
	 * Set on a length rejection so that the next tooltip text shows the size message. The flag is
	 * cleared when the text is read.
	 */
	private boolean oversized = false;

	protected ConfDlgNetworkNameDocumentFilter(JTextComponent comp, boolean isWes) {
		super(comp);
		ConfDlgNetworkNameDocumentFilter.isWes = isWes;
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

	/**
	 * The character rules check only the inserted text; the WES length limit counts the resulting
	 * document. Rejections return silently instead of throwing.
	 */
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
		throws BadLocationException {

		// In WES mode, any replace that would make the document longer than 15 characters is refused.
		if (isWes && fb.getDocument().getLength() - length + (text == null ? 0 : text.length()) > 15) {
			this.oversized = true;
			showTooltip();
			return;
		}

		// At offset 0, the inserted text must also pass the first-character rule.
		if (offset == 0) { // check for valid first character
			if (!"".equals(text) && !isValidNetworkName(text)) {
				showTooltip();
				return;
			}
		}
		else { // check inserted character
			if (!hasValidNetworkNameChars(text)) {
				showTooltip();
				return;
			}
		}
		// if everything is ok
		fb.replace(offset, length, text, attrs);
		hideToolTip();
	}
	/**
	 * Checks that the name is not empty, starts with a letter or digit
	 * and contains only valid characters
	 *
	 * @param networkName
	 * @return
	 */
	public static boolean isValidNetworkName(String networkName) {
		if (networkName == null || networkName.isEmpty()) {
			return false;
		}
		int charCode = networkName.charAt(0);
		if (!((charCode >= 65 && charCode <= 1440) || (charCode >= 97 && charCode <= 122) || (charCode >= 48 && charCode <= 57))) {
			return false;
		}

		if (!hasValidNetworkNameChars(networkName)) {
			return false;
		}

		return true;
	}

	/**
	 * Checks the type for other chars
	 *
	 * @param networkName
	 * @return
	 */
	private static boolean hasValidNetworkNameChars(String networkName) {
		for (int i = 0; i < networkName.length(); i++) {
			int charCode = networkName.charAt(i);
			if (!isValidCharacter(charCode)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Checks type for character
	 *
	 * @param pCharCode
	 * @return
	 */
	private static boolean isValidCharacter(int pCharCode) {
		return (pCharCode >= '0' && pCharCode <= '9') || (pCharCode >= 'A' && pCharCode <= 'Z') || (pCharCode >= 'a' && pCharCode <= 'z') || pCharCode == '-'
			|| pCharCode == '_';
	}

	/**
	 * Throws IllegalArgumentException for documents that are not an AbstractDocument.
	 */
	public static void attach2TextComponent(JTextComponent comp, boolean isWes) {
		Document doc = comp.getDocument();
		if (doc instanceof AbstractDocument) {
			((AbstractDocument) doc).setDocumentFilter(new ConfDlgNetworkNameDocumentFilter(comp, isWes));
		}
		else {
			throw new IllegalArgumentException("The document of the passed component is not an AbstractDocument"); //$NON-NLS-1$
		}
	}

	public static void attach2Document(Document doc, boolean isWes) {
		if (doc instanceof AbstractDocument) {
			((AbstractDocument) doc).setDocumentFilter(new ConfDlgNetworkNameDocumentFilter(null, isWes));
		}
		else {
			throw new IllegalArgumentException("The document of the passed component is not an AbstractDocument"); //$NON-NLS-1$
		}
	}

	/**
	 * Reading the text resets the oversize flag, so each size message shows once.
	 */
	@Override
	protected String getTooltipText() {
		String tooltip = res.getString("invalid_character.tooltip");
		if (this.oversized){
			tooltip = res.getString("size_too_long.tooltip");
			this.oversized = false;
		}
		return tooltip;
	}

}
