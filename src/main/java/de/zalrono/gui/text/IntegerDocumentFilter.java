/*
 * Restricts a Swing document to text that parses as a Java int by checking the whole resulting
 * text on every insert, remove and replace. Insert and remove are both routed into replace.
 * replace rebuilds the document text with the edit applied, parses it, and only then forwards the
 * edit through the filter bypass. A refused edit calls showTooltip and throws
 * BadLocationException, while an accepted one calls hideToolTip. The static attach methods install
 * a new instance on an AbstractDocument.
 */
package de.zalrono.gui.text;

import java.util.ResourceBundle;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

public class IntegerDocumentFilter
        extends AbstractDocumentFilter {

        protected static final ResourceBundle res = ResourceBundle.getBundle(
            "de.zalrono.gui.SRes");

        /**
         * comp may be null, as attach2Document passes it; it is handed to the superclass
         * unchanged.
         */
        protected IntegerDocumentFilter(JTextComponent comp) {
                super(comp);
        }

        public void insertString(DocumentFilter.FilterBypass fb, int offset, String string, AttributeSet attr) throws
                BadLocationException {
                // A null insert is dropped without calling showTooltip.
                if (string == null) {
                        return;
                } else {
                        replace(fb, offset, 0, string, attr);
                }
        }

        public void remove(DocumentFilter.FilterBypass fb, int offset, int length) throws BadLocationException {
                // Removals are validated too; e.g. deleting the minus sign from -2147483648 leaves
                // 2147483648, which does not fit an int and is refused.
                replace(fb, offset, length, "", null);
        }

        public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws
                BadLocationException {

                // Nehme die Daten aus dem Dokument und fgt den neuen String
                Document doc = fb.getDocument();
                int currentLength = doc.getLength();
                StringBuffer buff = new StringBuffer(doc.getText(0, currentLength));
                try {
                        // An offset outside the current text raises
                        // StringIndexOutOfBoundsException, which is reported below as
                        // BadLocationException.
                        buff.replace(offset, offset + length,
                                     text == null ? "" : text);
                        String newValue = buff.toString();
                        // Stimmt der Wert?
                        if (newValue.length() > 0 && !"-".equals(newValue)) {
                                // Empty text and a lone minus sign are allowed, so the field can
                                // be cleared or a negative number started; any other text must
                                // parse as an int, so "12a" or "99999999999" fail.
                                Integer.parseInt(newValue);
                        }
                } catch (NumberFormatException ex) {
                        showTooltip();
                        // Throwing before fb.replace leaves the document unchanged.
                        throw new BadLocationException("No integer value",
                                                       offset);
                } catch (StringIndexOutOfBoundsException sex) {
                        throw new BadLocationException("Illegal offset", offset);
                }

                // Ansonsten einfge
                fb.replace(offset, length, text, attrs);
                hideToolTip();
        }

        /**
         * Installs a new filter bound to comp and replaces any filter the document already had;
         * other document types get IllegalArgumentException.
         */
        public static void attach2TextComponent(JTextComponent comp) {
                Document doc = comp.getDocument();
                if (doc instanceof AbstractDocument) {
                        ( (AbstractDocument) doc).setDocumentFilter(new
                                IntegerDocumentFilter(comp));
                } else
                        throw new IllegalArgumentException(
                            "The document of the passed component is not an AbstractDocument");
        }

        public static void attach2Document(Document doc) {
                if (doc instanceof AbstractDocument) {
                        ( (AbstractDocument) doc).setDocumentFilter(new
                                IntegerDocumentFilter(null));
                } else
                        throw new IllegalArgumentException(
                            "The document of the passed component is not an AbstractDocument");
        }

        protected String getTooltipText() {
                return res.getString("onlydigits.tooltip");
        }

}
