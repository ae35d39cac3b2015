/*
 * Supplies colours for the Swing GUI. Most methods read a key from the current look-and-feel
 * defaults in UIManager and return a fixed colour when the key is not defined. The others map a
 * worker-thread result or a boolean outcome to success or failure shades from IgelColorReference.
 * All members are static and keep no state, so each call reads UIManager again and picks up
 * look-and-feel changes.
 */
package de.zalrono.rm.guibase.resources;

import de.zalrono.messages.ITMessageResult;
import de.zalrono.rm.guibase.util.IgelColorReference;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Hilfsklasse um Farben abzufragen.
 */
@Deprecated
public abstract class ITColors {

    public static final Color IGEL_RED = IgelColorReference.MEDIUM_RED;
    private static final Color IGEL_GREEN = IgelColorReference.DARK_GREEN_2;

    public static Color getButtonForegroundColor(){
        // Reads the key from the look-and-feel defaults table; look and feels that don't define it
        // get black.
        Color retVal = UIManager.getDefaults().getColor("Button.foreground");
        if (retVal == null) {
            retVal = Color.BLACK;
        }
        return retVal;
    }

    public static Color getButtonHighlightColor() {
        // Shares its fixed fallback RGB value with getSelectionBackgroundColor, so both colours
        // match when neither key is defined.
        Color retVal = UIManager.getDefaults().getColor("Button.selectionMarkerColor");

        if (retVal == null) {
            retVal = new Color(255, 235, 176);
        }

        return retVal;
    }

    public static Color getSelectionBackgroundColor() {
        Color retVal = UIManager.getDefaults().getColor("nimbusSelectionBackground");

        if (retVal == null) {
            retVal = new Color(255, 235, 176);
        }

        return retVal;
    }

    public static Color getNavigationLightColor() {
        return new Color(75, 84, 97);
    }

    public static Color getNavigationPathColor() {
        return Color.WHITE;
    }

    public static Color getNavigationSeparatorColor() {
        return Color.BLACK;
    }

    public static Color getNavigationHeaderBorderColor() {
        // Goes through UIManager.getColor instead of the defaults table directly, and uses light
        // gray when the key is absent.
        Color c = UIManager.getColor("Button.borderColor");

        if (c == null)
            c = Color.LIGHT_GRAY;

        return c;
    }



    public static Color getColor4WorkerThreadResult(ITMessageResult result) {
        // falls nichts besonderes gesetzt das ist: --> promt-farbe
        Color retVal = UIManager.getDefaults().getColor("text");

        if (null == retVal) {
            retVal = Color.BLACK;
        }

        // Order matters: null and cancelled results keep the "text" colour (black if unset), and
        // only the remaining results are coloured. A cancelled result that also reports success
        // therefore stays text-coloured.
        if (null == result) {
            // nix machen
        } else if (result.isCancelled()) {
            // nix machen
        } else if (result.isSuccessFull()) {
            retVal = IgelColorReference.Color4WorkerThreadResult_SUCCESS;
        } else {
            retVal = IgelColorReference.Color4WorkerThreadResult_FAIL;
        }

        return retVal;
    }

    public static Color getBackgroundColor4Result(Boolean result) {
        // The Boolean is unboxed here, so callers must pass a non-null value.
        if (result) {
            return IgelColorReference.GREEN_SUCCESS_BACKGROUND;
        } else {
            return IgelColorReference.RED_FAILED_BACKGROUND;
        }
    }
}
