/*
 * Limits a Swing document to network-name characters: ASCII letters, digits, hyphen and
 * underscore, with a letter or digit first. Inserts are routed into replace, which checks only the
 * incoming text, not the resulting document. At offset 0 that text must be a complete valid name;
 * elsewhere it may contain only allowed characters. A refused edit is dropped silently after
 * showTooltip, with no exception. Removals are not overridden, so they pass through the default
 * filter unchecked.
 */
package de.zalrono.gui.text;

import java.util.ResourceBundle;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

public class NetworkNameDocumentFilter
        extends AbstractDocumentFilter {

        protected static final ResourceBundle res = ResourceBundle.getBundle(
            "de.zalrono.gui.SRes");

        protected NetworkNameDocumentFilter(JTextComponent comp) {
                super(comp);
        }

        public void insertString(DocumentFilter.FilterBypass fb, int offset, String string, AttributeSet attr) throws
                BadLocationException {
                // Null inserts are ignored.
                if (string != null) {
                        replace(fb, offset, 0, string, attr);
                }
        }

        public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws
                BadLocationException {

                // At offset 0 the incoming text becomes the start of the name, so it must be a
                // valid name in itself; e.g. "-x" at 0 is refused, while "-" typed after "a"
                // passes.
                if (offset == 0) {
                    // A null or empty text at offset 0 only removes text and is let through
                    // unchecked.
                    if ((text != null) && !text.isEmpty() && !isValidNetworkName(text)) {
                        showTooltip();
                        // Returning without fb.replace drops the edit, and the caller sees no
                        // error.
                        return;
                    }
                } else {
                    // Empty text passes here because the character loop finds nothing to reject.
                    if (!hasValidNetworkNameChars(text)) {
                        showTooltip();
                        return;
                    }
                }
                fb.replace(offset, length, text, attrs);
                hideToolTip();
        }
        
        /**
         * Null or empty input gives false; e.g. "a-1" and "9_b" pass, while "-a" and "a.b" fail.
         */
        public static boolean isValidNetworkName (String networkName) {
            if ((networkName == null) || (networkName.isEmpty())) {
                return false;
            } else {
                // the first character must be a letter or a digit
                int charCode = networkName.charAt(0);
                // Only ASCII letters and digits may start the name; the loop below checks the
                // first character again together with the rest.
                if ( ( (charCode >= 'A') && (charCode <= 'Z')
                      || (charCode >= 'a' && charCode <= 'z')
                      || (charCode >= '0' && charCode <= '9'))) {
                    if (!hasValidNetworkNameChars(networkName)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
        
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
         * Accepts ASCII only, so a letter such as "é" is rejected.
         */
        private static boolean isValidCharacter(int pCharCode) {
            return (pCharCode >= '0' && pCharCode <= '9')
                    || (pCharCode >= 'A' && pCharCode <= 'Z')
                    || (pCharCode >= 'a' && pCharCode <= 'z')
                    || (pCharCode == '-')
                    || (pCharCode == '_');
        }
        
        /**
         * Takes its text from key invalid_character.tooltip of the shared bundle.
         */
        protected String getTooltipText() {
                return res.getString("invalid_character.tooltip");
        }
        
        public static void attach2TextComponent(JTextComponent comp) {
                Document doc = comp.getDocument();
                if (doc instanceof AbstractDocument) {
                        ( (AbstractDocument) doc).setDocumentFilter(new
                                NetworkNameDocumentFilter(comp));
                } else {
                        throw new IllegalArgumentException(
                            "The document of the passed component is not an AbstractDocument");
                }
        }

        /**
         * Installs the filter with no component; as in attach2TextComponent, any existing filter
         * is replaced and other document types raise IllegalArgumentException.
         */
        public static void attach2Document(Document doc) {
                if (doc instanceof AbstractDocument) {
                        ( (AbstractDocument) doc).setDocumentFilter(new
                                NetworkNameDocumentFilter(null));
                } else {
                        throw new IllegalArgumentException(
                            "The document of the passed component is not an AbstractDocument");
                }
        }

}
