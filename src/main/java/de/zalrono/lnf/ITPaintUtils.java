/*
 * Static helpers for look-and-feel painting: shifting a UIManager color in HSB space, stamping a
 * soft halo behind text at graded alpha, and filling a clip with the nearest opaque ancestor's
 * background. They keep no state and work only on their arguments, the given graphics context and
 * UIManager.
 */
package de.zalrono.lnf;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Graphics2D;

import javax.swing.UIManager;

public class ITPaintUtils {

    /**
     *
     * @param key String
     * @param hOffset float
     * @param sOffset float
     * @param bOffset float
     * @return Color
     */
    public static Color decodeColor(String key, float hOffset, float sOffset,
                                    float bOffset) {
        // A missing key makes the offsets themselves the hue, saturation and brightness,
        // unclamped.
        Color color = UIManager.getColor(key);
        if (color != null) {
            // Offsets are added per channel and each is clamped, e.g. brightness 0.9 plus 0.2
            // gives 1.1, clamped to 1.0; the result is always opaque.
            float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(),
                                         color.getBlue(), null);
            return Color.getHSBColor(clamp(hsb[0] + hOffset),
                                     clamp(hsb[1] + sOffset),
                                     clamp(hsb[2] + bOffset));
        }
        //this should not happend
        return Color.getHSBColor(hOffset, sOffset, bOffset);
    }

    public static float clamp(float value) {
        if (value < 0f) {
            value = 0f;
        } else if (value > 1f) {
            value = 1f;
        }
        return value;
    }

    public static void drawTextBlurryEffect(Graphics2D g2, String text,
                                            int blurryOffset,
                                            float blurryOpaqueness,
                                            Color blurryColor, int textX,
                                            int textBaseLineY) {
        //only if current look and feel is Igel look and feel
        if (UIManager.getLookAndFeel().getID().equals("Igel")) {

            Composite oldComposite = g2.getComposite();
            g2.setColor(blurryColor);

            // An enclosing SrcOver alpha scales every copy, while any other composite rule counts
            // as alpha 1.
            float preAlpha = 1.0f;
            if (oldComposite instanceof AlphaComposite)
                if (((AlphaComposite)oldComposite).getRule() ==
                    AlphaComposite.SRC_OVER) {
                    preAlpha = ((AlphaComposite)oldComposite).getAlpha();
                }

            // Draws (2*blurryOffset+1)^2 copies; the center copy uses blurryOpaqueness, the others
            // 1/(d²·blurryOffset·blurryOpaqueness), e.g. offset 2 and opaqueness 1 at (2,2) give
            // d² 8 and alpha 0.0625, and values above 1 are capped.
            for (int i = -blurryOffset; i <= blurryOffset; i++)
                for (int j = -blurryOffset; j <= blurryOffset; j++) {

                    float alpha = blurryOpaqueness;
                    double distance = i * i + j * j;
                    //distance must not be zero
                    if (distance > 0) {
                        alpha = (float)(1.0 /
                                        (distance * blurryOffset *
                                         blurryOpaqueness));
                    }

                    //incorporate pre alpha value from former composite
                    alpha = alpha * preAlpha;

                    //clamp to 1.0f
                    if (alpha > 1.0f)
                        alpha = 1.0f;
                    g2.setComposite(AlphaComposite.SrcOver.derive(alpha));
                    g2.drawString(text, textX + i, textBaseLineY + j);
                }

            // Restores the caller's composite; the color stays set to blurryColor.
            g2.setComposite(oldComposite);
        }
    }

    /**
     *
     * @param g Graphics2D
     * @param c Container
     */
    public static void clear(Graphics2D g, Container c) {
        // Recurses up the parents to the first opaque one and fills the whole clip with its
        // background; if none is opaque, the recursion ends at a null parent and nothing is drawn.
        if (null == c) {
            return;
        }

        if (c.isOpaque()) {
            g.setColor(c.getBackground());
            g.fill(g.getClip());
        } else {
            clear(g, c.getParent());
        }
    }

}
