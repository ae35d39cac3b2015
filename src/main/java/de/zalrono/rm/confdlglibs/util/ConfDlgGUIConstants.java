/*
 * Holds shared layout values and builds a set of static Swing borders once, when the class is
 * loaded. Most borders pair a one-pixel ConfDlgLineBorder on one side, in the look and feel's
 * button border color, with empty padding taken from DEFAULT_BORDER_INSETS. The two panel borders
 * are padding only.
 */
package de.zalrono.rm.confdlglibs.util;

import de.zalrono.rm.confdlglibs.uicomp.ConfDlgLineBorder;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Constants to be used in the GUI.
 *
 */
public class ConfDlgGUIConstants {

    /**
     * maximum number of items that are displayed in a combo box if it has a
     * 'history'
     */
    public static final int MAXIMUM_COMBOBOX_ITEMS = 20;
    /**
     * Default insets to be used as border insets.
     */
    public static Insets DEFAULT_BORDER_INSETS = new Insets(3, 0, 0, 0);
    /**
     * standard Insets for GridBag layout.
     */
    public static Insets stdIns = new Insets(5, 5, 5, 5);

    /**
     * Assigned in the static block below; they are not final, so other code can replace them after
     * loading.
     */
    public static Border border;
    public static Border borderBottom;
    public static Border borderLeft;
    public static Border borderTop;
    public static Border borderTopPanel;
    public static Border basePanelBorder;


    static{
        // Read only once, when the class loads, so a later look and feel change does not recolor
        // these borders; gray is used when the key is missing.
        Color col = UIManager.getColor("Button.borderColor");

        if (col == null) {
            col = Color.gray;
        }

       // The padding values are read from DEFAULT_BORDER_INSETS at this point, giving 3 pixels
       // above and none elsewhere; changing that field later leaves these borders as they are.
       ConfDlgGUIConstants.border =
                BorderFactory.createCompoundBorder(
                new ConfDlgLineBorder(col, 1, ConfDlgLineBorder.Side.NORTH),
                BorderFactory.createEmptyBorder(DEFAULT_BORDER_INSETS.top,
                DEFAULT_BORDER_INSETS.left, DEFAULT_BORDER_INSETS.bottom, DEFAULT_BORDER_INSETS.right));
       ConfDlgGUIConstants.borderLeft =
                BorderFactory.createCompoundBorder(
                new ConfDlgLineBorder(col, 1, ConfDlgLineBorder.Side.WEST),
                BorderFactory.createEmptyBorder(DEFAULT_BORDER_INSETS.top,
                DEFAULT_BORDER_INSETS.left, DEFAULT_BORDER_INSETS.bottom, DEFAULT_BORDER_INSETS.right));
       ConfDlgGUIConstants.borderBottom =
                BorderFactory.createCompoundBorder(
                new ConfDlgLineBorder(col, 1, ConfDlgLineBorder.Side.SOUTH),
                BorderFactory.createEmptyBorder(DEFAULT_BORDER_INSETS.top,
                DEFAULT_BORDER_INSETS.left, DEFAULT_BORDER_INSETS.bottom, DEFAULT_BORDER_INSETS.right));
       ConfDlgGUIConstants.borderTop =
                BorderFactory.createCompoundBorder(
                new ConfDlgLineBorder(col, 1, ConfDlgLineBorder.Side.NORTH),
                BorderFactory.createEmptyBorder(DEFAULT_BORDER_INSETS.top,
                DEFAULT_BORDER_INSETS.left, DEFAULT_BORDER_INSETS.bottom, DEFAULT_BORDER_INSETS.right));
        // Padding only: 2 pixels on the left and right for top panels, and 5 for base panels
        // below.
        ConfDlgGUIConstants.borderTopPanel =
                BorderFactory.createEmptyBorder(0, 2, 0, 2);
        ConfDlgGUIConstants.basePanelBorder = BorderFactory.createEmptyBorder(0,5,0,5);
    }

}
