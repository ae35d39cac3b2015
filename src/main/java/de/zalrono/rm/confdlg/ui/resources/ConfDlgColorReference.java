package de.zalrono.rm.confdlg.ui.resources;

import java.awt.Color;

/**
 * Lightweight class to reference the color definitions in 'ConfDlgColors' (where the colors have to be the properties of
 * the Look-And-Feel)
 */
public abstract class ConfDlgColorReference {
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

}
