/*
 * Restricts a Swing document to int values within an inclusive min..max range by checking the
 * whole text after each edit. The parent's insert and remove routing reaches this replace
 * override. Empty text is accepted, but a lone minus sign fails to parse here and is refused. A
 * value below min is kept while appended digits could still bring it into range, as decided by
 * canGrowIntoRange. A refused edit calls showTooltip and throws BadLocationException carrying the
 * range message.
 */
package de.zalrono.gui.text;

import java.text.MessageFormat;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

public class IntegerRangeDocumentFilter
        extends IntegerDocumentFilter {

        /**
         * Inclusive bounds, fixed at construction.
         */
        private int min;
        private int max;


        protected IntegerRangeDocumentFilter(JTextComponent comp, int min,
                                             int max) {
                super(comp);
                this.min = min;
                this.max = max;
        }

        public void replace(DocumentFilter.FilterBypass fb, int offset,
                            int length, String text, AttributeSet attrs) throws
                BadLocationException {

                // Nehme die Daten aus dem Dokument und fgt den neuen String
                // ein.
                Document doc = fb.getDocument();
                int currentLength = doc.getLength();
                StringBuffer buff = new StringBuffer(doc.getText(0, currentLength));
                try {
                        buff.replace(offset, offset + length,
                                     text == null ? "" : text);
                        // Stimmt der Wert?
                        String newValue = buff.toString();
                        if (newValue.length() > 0) {
                        int newIntValue = Integer.parseInt(newValue);
                        // Checking every keystroke means that when min exceeds 9, as with 10..99,
                        // the first typed digit falls below min; it is kept while further digits
                        // could still bring the value into the range.
                        if (newIntValue > max
                            || (newIntValue < min && !canGrowIntoRange(newIntValue))) {
                               showTooltip();
                                throw new BadLocationException(getTooltipText(),
                                        offset);
                        }
                        }
                } catch (NumberFormatException ex) {
                    // Reached for text that is not an int, including a lone "-" or a value beyond
                    // the int range.
                    showTooltip();
                    throw new BadLocationException(getTooltipText(),
                                                       offset);
                } catch (StringIndexOutOfBoundsException sex) {
                        throw new BadLocationException("Illegal offset", offset);
                }

                // Ansonsten einfge.
                fb.replace(offset, length, text, attrs);
                hideToolTip();
        }

      /**
       * Asks whether appending digits to a non-negative value can reach min..max: each round
       * scales the candidates by ten into low..high. E.g. value 1 for 10..99 gives 10..19 and is
       * kept, while value 5 for 100..150 gives 50..59, then 500..599 with low above max, and is
       * refused. Negative values return false at once, and long arithmetic keeps the scaled bounds
       * from overflowing.
       */
      private boolean canGrowIntoRange(int value) {
          long low = value;
          long high = value;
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
       * Fills the pattern under key onlydigits_0_1 with min as argument 0 and max as argument 1;
       * MessageFormat applies locale grouping, so 1000 may appear as 1,000.
       */
      protected String getTooltipText() {
          return MessageFormat.format(res.getString("onlydigits_0_1"), min, max);
      }


      /**
       * Installs a range filter on comp's document and replaces any existing filter; other
       * document types get IllegalArgumentException.
       */
      public static void attach2TextComponent(JTextComponent comp,int min,int max) {
              Document doc = comp.getDocument();
              if (doc instanceof AbstractDocument) {
                      ((AbstractDocument) doc).setDocumentFilter(new
                              IntegerRangeDocumentFilter(comp,min,max));
              } else
                      throw new IllegalArgumentException(
                          "The document of the passed component is not an AbstractDocument");
              }

}
