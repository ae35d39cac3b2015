package de.zalrono.rm.confdlglibs.util;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics2D;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * This is a utility class with multiple static methods to simplify painting.
 *
 */
public class ConfDlgPaintUtils {

        /**
         * Read once when the class loads; null when the look and feel defines no alternate row
         * colour.
         */
        private static Color alternateRowColor = UIManager.getColor("Table.alternateRowColor");

   /**
     * Shifts the hue, saturation and brightness of the given color by the
     * given offsets. If no color is given, the offsets are used as HSB values.
     *  
     * @return the resulting <code>Color</code> instance
     */

    public static Color decodeColor(Color color,float hOff,float sOff,
                    float bOff) {
        // Example: with a brightness offset of -0.2, a colour of brightness 0.9 becomes 0.7; each
        // component is kept in 0 to 1.
        if (color != null) {
            float hsb[] = Color.RGBtoHSB(color.getRed(), color.getGreen(),
                            color.getBlue(), null);
            return Color.getHSBColor(clamp(hsb[0] + hOff), clamp(hsb[1] + sOff),
                            clamp(hsb[2] + bOff));
        }
        // Without a colour the offsets are taken as HSB values, and they are not clamped.
        return Color.getHSBColor(hOff,sOff,bOff);
    }
    
        /**
     * Limits a value between <code>0.0f</code> and <code>1.0f</code>,
     * inclusive. If the value is outside of this range, either
     * <code>0.0f</code> or <code>1.0f</code> is returned, depending on the
     * value passed.
     *
     * @param value the value to clamp
     *
     * @return a value between 0.0f and 1.0f
     */
    public static float clamp(final float value) {
        float newValue = value;
        if (newValue < 0.0f) {
            newValue = 0.0f;
        } else if (newValue > 1.0f){
            newValue = 1.0f;
        }

        return newValue;
    }
 
    /**
     * draws a blurry text.
     * 
     * @param g2
     *            graphics2d canvas
     * @param text
     *            text to render
     * @param blurryOffset
     *            size of blurry effect
     * @param blurryOpaqueness
     *            opaqueness of next to text pixels(0.0-1.0)
     * @param blurryColor
     *            color of text
     * @param textX
     *            text origin x coordinate
     * @param textBaseLineY
     *            text base line y coordinate
     */
    public static void drawTextBlurryEffect(Graphics2D g2, final String text,
                    final int blurryOffset,
                    final float blurryOpaqueness, Color blurryColor,
                    final int textX, final int textBaseLineY) {
        // Painted only under the "Igel" look and feel; otherwise this method draws nothing.
        if (UIManager.getLookAndFeel().getID().equals("Igel")) {
            Composite oldComposite = g2.getComposite();

            g2.setColor(blurryColor);

            int i, j;

            float preAlpha = 1.0f;
            // take over the alpha of an existing SRC_OVER composite
            if (oldComposite instanceof AlphaComposite && ((AlphaComposite) oldComposite).getRule() == AlphaComposite.SRC_OVER) {
                preAlpha = ((AlphaComposite) oldComposite).getAlpha();
            }
            // Draws the text once for every offset in a square of side 2 * blurryOffset + 1, so
            // offset 2 means 25 draws.
            for (i = -blurryOffset; i <= blurryOffset; i++) {

                for (j = -blurryOffset; j <= blurryOffset; j++) {

                    // Squared distance from the centre; copies farther away get lower alpha.
                    double distance = i * i + j * j;
                    float alpha = blurryOpaqueness;

                    if (distance > 0) {
                        // Example: offset 2, opaqueness 0.5 and distance 1 give 1 / (1 * 2 * 0.5)
                        // = 1.0; distance 4 gives 0.25.
                        alpha = (float) (1.0 / (distance * blurryOffset
                                        * blurryOpaqueness));
                    }

                    alpha *= preAlpha;

                    // The formula can exceed 1 for small offsets or opaqueness, and AlphaComposite
                    // only accepts 0 to 1.
                    if (alpha > 1.0) {
                        alpha = 1.0f;
                    }

                    g2.setComposite(AlphaComposite.SrcOver.derive(alpha));
                    // offset rendered text
                    g2.drawString(text, textX + i, textBaseLineY + j);

                }

            }

            // restore composite;
            g2.setComposite(oldComposite);
        }
    }
    
      /**
       * Selected rows use the selection colours; other even rows use the alternate colour if one
       * is defined.
       */
      public static void updateTableCellRendererColors(JTable table, Component cellRenderer, boolean isSelected, int rowNumber){
                    if(isSelected){
                                cellRenderer.setForeground(unwrap(table.getSelectionForeground()));
                                cellRenderer.setBackground(unwrap(table.getSelectionBackground()));
                    }
                    else{
                                cellRenderer.setForeground(unwrap(table.getForeground()));
                                if(alternateRowColor!=null && (rowNumber % 2 == 0)){
                                	cellRenderer.setBackground(unwrap(alternateRowColor));
                                }else{
                                	cellRenderer.setBackground(unwrap(table.getBackground()));
                                }

                    }
 
        
        }
    
    /**
     * Returns a plain colour copy of a UIResource colour, so a look-and-feel update does not
     * replace it on the renderer; null stays null.
     */
    public static Color unwrap(final Color c) {
        final Color c2;
        if (c instanceof UIResource) {
            c2 = new Color(c.getRGB());
        }
        else {
            c2 = c;
        }

        return c2;
    }


}
