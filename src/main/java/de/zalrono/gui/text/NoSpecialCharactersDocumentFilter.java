/*
 * Limits a Swing document to ASCII letters, digits and hyphens by checking the whole text as it
 * would be after each insert, remove or replace. Insert and remove are both routed into replace.
 * replace builds the new text, matches it against the pattern, and only then forwards the edit
 * through the filter bypass. A refused edit calls showTooltip and throws BadLocationException, so
 * the document stays unchanged; an accepted one calls hideToolTip.
 */
package de.zalrono.gui.text;

import java.util.ResourceBundle;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

public class NoSpecialCharactersDocumentFilter
        extends AbstractDocumentFilter {

        protected static final ResourceBundle res = ResourceBundle.getBundle(
            "de.zalrono.gui.SRes");

        protected NoSpecialCharactersDocumentFilter(JTextComponent comp) {
                super(comp);
        }

        public void insertString(DocumentFilter.FilterBypass fb, int offset, String string, AttributeSet attr) throws
                BadLocationException {
                if (string == null) {
                        return;
                } else {
                        replace(fb, offset, 0, string, attr);
                }
        }

        /**
         * Removals go through the same check, so if the document held other characters before the
         * filter was attached, a deletion that leaves them in place is refused as well.
         */
        public void remove(DocumentFilter.FilterBypass fb, int offset, int length) throws BadLocationException {
                replace(fb, offset, length, "", null);
        }

        public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws
                BadLocationException {

                // Nehme die Daten aus dem Dokument und fgt den neuen String
                // ein.
                Document doc = fb.getDocument();
                int currentLength = doc.getLength();
                StringBuffer buff = new StringBuffer(doc.getText(0, currentLength));
                try {
                        // An offset outside the current text raises
                        // StringIndexOutOfBoundsException, which is turned into
                        // BadLocationException below.
                        buff.replace(offset, offset + length,
                                     text == null ? "" : text);
                        // Stimmt der Wert?
                        String newValue = buff.toString();
                        // matches needs the whole text to fit, so one bad character anywhere
                        // fails, while the star allows empty text; e.g. "ab-1" passes, but "a b"
                        // and "a_b" fail.
                        if (!newValue.matches("[A-Za-z0-9\\-]*")) {
                           showTooltip();
                                        // The exception message is fixed English text, separate
                                        // from the tooltip text read from the bundle.
                                        throw new BadLocationException("Only A-Z, a-z, 0-9 and - are allowed.", offset);
                              }

                } catch (StringIndexOutOfBoundsException sex) {
                        throw new BadLocationException("Illegal offset", offset);
                }

                // Ansonsten einfge.
                fb.replace(offset, length, text, attrs);
                hideToolTip();
        }

      /**
       * Replaces any existing filter on comp's document; other document types get
       * IllegalArgumentException.
       */
      public static void attach2TextComponent(JTextComponent comp) {
              Document doc = comp.getDocument();
              if (doc instanceof AbstractDocument) {
                      ((AbstractDocument) doc).setDocumentFilter(new
                              NoSpecialCharactersDocumentFilter(comp));
              } else
                      throw new IllegalArgumentException(
                          "The document of the passed component is not an AbstractDocument");
              }
              /**
               * Same as attach2TextComponent, except that no component is passed to the filter.
               */
              public static void attach2Document(Document doc) {
                      if (doc instanceof AbstractDocument) {
                              ((AbstractDocument) doc).setDocumentFilter(new                                      NoSpecialCharactersDocumentFilter(null));
                      } else
                              throw new IllegalArgumentException(
                                  "The document of the passed component is not an AbstractDocument");
                      }



      /**
       * Takes its text from key onlynonspecialcharacters.tooltip of the shared bundle.
       */
      protected String getTooltipText() {
          return res.getString("onlynonspecialcharacters.tooltip");
      }


}
