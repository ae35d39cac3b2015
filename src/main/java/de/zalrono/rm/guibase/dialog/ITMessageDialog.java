/*
 * Shows information or warning message boxes over an owner window. Both public methods pass the
 * matching JOptionPane message type to one private helper that calls
 * JOptionPane.showMessageDialog.
 */
package de.zalrono.rm.guibase.dialog;

import java.awt.Window;

import javax.swing.JOptionPane;

public abstract class ITMessageDialog
{

    public static void showInformationMessageDialog(Window owner, String message, String title)
    {
        showMessageDialog(owner, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showWarningMessageDialog(Window owner, String message, String title)
    {
        showMessageDialog(owner, message, title, JOptionPane.WARNING_MESSAGE);
    }

    private static void showMessageDialog(Window owner, String message, String title, int type)
    {
        JOptionPane.showMessageDialog(owner, message, title, type);
    }
}
