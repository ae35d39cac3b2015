/*
 * Builds new empty Swing borders with the same padding on all four sides: 10 pixels for tree
 * content and 12 for panels.
 */
package de.zalrono.rm.confdlglibs.util;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public abstract class ConfDlgBorderFactory {

    public static Border createDefaultTreeContentEmtpyBorder() {
        return BorderFactory.createEmptyBorder(10, 10, 10, 10);
    }

    public static Border createDefaultEmptyPanelBorder() {
        return BorderFactory.createEmptyBorder(12, 12, 12, 12);
    }
}
