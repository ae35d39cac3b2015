/*
 * Static wrappers over JOptionPane.showMessageDialog that fix the message type to information or
 * warning, so callers pass only the owner, the text and the title.
 */
package de.zalrono.rm.confdlglibs.dlg;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * Shows a message dialog
 */
public abstract class ConfDlgMessageDialog {

  public static void showInformationMessageDialog(Window owner, String message, String title) {
    showMessageDialog(owner, message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  public static void showWarningMessageDialog(Window owner, String message, String title) {
    showMessageDialog(owner, message, title, JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Both public variants funnel into this call, which blocks until the user dismisses the message.
   */
  private static void showMessageDialog(Window owner, String message, String title,
                                        int messageType) {
    JOptionPane.showMessageDialog(owner, message, title, messageType);
  }
}
