/*
 * Maps a page status to the foreground color used for tree nodes and task pane titles. Each status
 * getter first asks the UIManager for a Look-and-Feel color key and falls back to a fixed color
 * when that key is unset, so themed and unthemed setups both get a color. getColor4PageStatus ties
 * these together: it starts from the default color and swaps in a status color only when the
 * application options enable parameter or instance parameter status checks.
 */
package de.zalrono.rm.confdlg.ui.resources;

import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgPageStatus;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.resources.AbstractConfDlgColors;

import java.awt.Color;

import javax.swing.UIManager;

public abstract class ConfDlgColors extends AbstractConfDlgColors {

    /**
     * Light Green
     */
    public static final Color LIGHT_GREEN = new Color(202, 217, 114);

    /**
     * Dark Green
     */
    public static final Color DARK_GREEN = new Color(162, 185, 59);

    /**
     * Light Blue
     */
    public static final Color LIGHT_BLUE = new Color(184, 205, 219);

    /**
     * Dark Blue
     */
    public static final Color DARK_BLUE = new Color(54, 105, 164);

    /**
     * Light Red
     */
    public static final Color LIGHT_RED = new Color(242, 105, 33);

    /**
     * Logo Red
     */
    public static final Color IGEL_RED = new Color(205, 75, 42);

    /**
     * Dark Red
     */
    public static final Color DARK_RED = new Color(149, 28, 31);

    /**
     * Light Yellow
     */
    public static final Color LIGHT_YELLOW = new Color(255, 213, 70);

    /**
     * Dark Yellow
     */
    public static final Color DARK_YELLOW = new Color(252, 191, 62);

    /**
     * Private base colors used only by the fallback constants below; outside callers reach them
     * only through the getters.
     */
    private static final Color BLUE = new Color(61, 111, 174);
    private static final Color RED = new Color(184, 0, 0);
    private static final Color GREEN = new Color(53, 165, 53);

    /**
     * Changed-not-saved and new pages share the red fallback and also read the same Look-and-Feel
     * key, so the two statuses look identical whether or not the key is set.
     */
    private static final Color PAGE_CHANGED_NOT_SAVED_COLOR_FALLBACK = RED;
    private static final Color PAGE_CHANGED_SAVED_COLOR_FALLBACK = BLUE;
    private static final Color NEW_PAGE_COLOR_FALLBACK = RED;

    private static final Color PAGE_CONTAINS_VARIABLE_COLOR_FALLBACK = GREEN;

    /**
     * Returns the color to use for tree nodes that have the status
     * {@link de.zalrono.rm.confdlg.model.ConfDlgPageStatus#PAGE_CHANGED_NOT_SAVED}
     */
    public static Color getPageChangedNotSavedColor() {
        // UIManager.getColor returns null when the Look-and-Feel defines no such key, which is the
        // case the fallback branch handles.
        Color c = UIManager
                .getColor("LinkAndShadowColor.red");

        if (null != c) {
            return c;
        } else {
            return PAGE_CHANGED_NOT_SAVED_COLOR_FALLBACK;
        }
    }

    /**
     * Returns the color to use for tree nodes that have the status
     * {@link de.zalrono.rm.confdlg.model.ConfDlgPageStatus#PAGE_CHANGED_SAVED}
     */
    public static Color getPageChangedSavedColor() {
        Color c = UIManager
                .getColor("LinkAndShadowColor.blue");

        if (null != c) {
            return c;
        } else {
            return PAGE_CHANGED_SAVED_COLOR_FALLBACK;
        }
    }

    /**
     * Returns the color to use for tree nodes that have the status
     * {@link de.zalrono.rm.confdlg.model.ConfDlgPageStatus#PAGE_CONTAINS_VARIABLES}
     */
    public static Color getPageContainsVariableColor() {
        Color c = UIManager
                .getColor("LinkAndShadowColor.green");

        if (null != c) {
            return c;
        } else {
            return PAGE_CONTAINS_VARIABLE_COLOR_FALLBACK;
        }
    }

    /**
     * Returns the default color to use for tree nodes
     */
    public static Color getPageDefaultColor() {
        // Any status that no check below matches ends up with this color, or black when the key is
        // absent.
        Color c = UIManager.getColor("TaskPane.foreground");

        if (null != c) {
            return c;
        } else {

            return Color.BLACK;
        }
    }

    /**
     * Returns the color to use for tree nodes that have the status
     * {@link de.zalrono.rm.confdlg.model.ConfDlgPageStatus#PAGE_NEW}
     */
    public static Color getPageNewColor() {
        Color c = UIManager
                .getColor("LinkAndShadowColor.red");

        if (null != c) {
            return c;
        } else {
            return NEW_PAGE_COLOR_FALLBACK;
        }
    }

    /**
     * Reads the descriptor's status and delegates; the descriptor must be non-null.
     */
    public static Color getColor4Descriptor(ConfDlgPageDescriptor descriptor) {
        ConfDlgPageStatus status = descriptor.getPageStatus();
        return getColor4PageStatus(status);
    }

    /**
     * Resolves a status to a color. Example: with param status checking on, PAGE_CHANGED_SAVED
     * gives the 'LinkAndShadowColor.blue' value or the blue fallback; with both checks off, every
     * status, null included, gives the default color, and with a check on, null or any unlisted
     * status still gives the default because no equals call matches.
     */
    public static Color getColor4PageStatus(ConfDlgPageStatus status) {
        Color retVal = getPageDefaultColor();
        // Options are fetched from the Spring context wrapper on every call rather than cached
        // here.
        ConfDlgOptions options = SpringContextWrapper.getConfDlgOptions();

        if ((options.isCheckParamStatus())
                || (options.isCheckInstanceParamStatus())) {
            if (ConfDlgPageStatus.PAGE_CHANGED_NOT_SAVED.equals(status)) {
                retVal = getPageChangedNotSavedColor();
            } else if (ConfDlgPageStatus.PAGE_CHANGED_SAVED.equals(status)) {
                retVal = getPageChangedSavedColor();
            } else if (ConfDlgPageStatus.PAGE_CONTAINS_VARIABLES.equals(status)) {
                retVal = getPageContainsVariableColor();
            } else if (ConfDlgPageStatus.PAGE_NEW.equals(status)) {
                retVal = getPageNewColor();
            }
        }

        return retVal;
    }

    /**
     * Returns the color of disabled buttons
     */
    public static Color getButtonForegroundColorDisabled() {
        // No fallback here: the result is null when the Look-and-Feel has no
        // 'disabledListItemForeground' entry.
        return UIManager.getColor("disabledListItemForeground");
    }
}
