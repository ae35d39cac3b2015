package de.zalrono.rm.confdlg.ui.resources;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgPageStatus;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

import javax.swing.UIManager;

/**
 * Static font helpers derived from the Look-And-Feel button font.
 */
public class ConfDlgFonts {

    /**
     * Returns the standard button font
     */
    public static Font getDefaultButtonFont() {
        Font font = UIManager.getDefaults().getFont("Button.font");
        return font;
    }

    /**
     * Returns the font if the component is selected.
     */
    public static Font getSelectedButtonFont() {
        // Fails with NullPointerException if the Look-And-Feel defines no "Button.font".
        Font f = getDefaultButtonFont();
        f = f.deriveFont(Font.BOLD, f.getSize());
        return f;
    }

    /**
     * Returns the font for a link
     * 
     * @param underline_on
     *            if set to true the link will be underlined
     */
    public static Font getLinkFont(boolean underline_on) {
        Font font = getDefaultButtonFont();

        if (underline_on) {
            // deriveFont returns a new Font, so the shared default font is never modified.
            Map<TextAttribute, Integer> attributes = new HashMap<TextAttribute, Integer>();
            attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
            Font fontUnderline = font.deriveFont(attributes);
            return fontUnderline;
        } else {
            return font;
        }
    }

    /**
     * Pages containing variables keep the caller's font, so a bold style set elsewhere survives;
     * every other status is reset to plain at the old size.
     */
    public static Font getFont4Descriptor(ConfDlgPageDescriptor descriptor,
            Font oldFont) {

        Font returnVal;

        if (ConfDlgPageStatus.PAGE_CONTAINS_VARIABLES.equals(descriptor
                .getPageStatus())) {
            returnVal = oldFont;
        } else {
            // Set font to plain
            returnVal = oldFont.deriveFont(Font.PLAIN);
        }

        return returnVal;
    }
}
