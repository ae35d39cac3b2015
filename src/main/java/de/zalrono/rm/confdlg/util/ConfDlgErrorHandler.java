package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Generelle Klasse zum type-sicheren Behandeln von Fehlern.
 *
 */
public class ConfDlgErrorHandler {

  private static final Log log = LogFactory.getLog(ConfDlgErrorHandler.class);

  /**
   * Global switch for all callers; when false, showError neither logs nor shows anything.
   */
  private static boolean showErrorDialog = true;

  private static IConfDlgMessageSource res = new ConfDlgMessages("de.zalrono.rm.confdlg.Res_confdlgcore");

  /**
   * Show error only when set true.
   *
   * @param showErrorDialog
   */
  public static void setShowErrorDialog(boolean showErrorDialog) {
    ConfDlgErrorHandler.showErrorDialog = showErrorDialog;
  }

  /**
   * Handle error.
   *
   * @param ex exception
   * @param component component
   */
  public static void showError(Throwable ex, Component component) {
      // A failing window lookup is only logged; the dialog then opens without a parent.
      Window parent = null;
      try {
        parent = SwingUtilities.getWindowAncestor(component);
      } catch (Exception e) {
        log.warn(e.getMessage(), e);
      }

    showError(ex, ex.getMessage(), parent);
  }

  /**
   * Handle error.
   *
   * @param ex exception
   * @param parent parent window
   */
  public static void showError(Throwable ex, Window parent) {
    showError(ex, ex.getMessage(), parent);
  }

  /**
   * Handle error.
   *
   * @param ex exception
   * @param basicMessage basic message
   * @param parent parent
   */
  public static void showError(Throwable ex, String basicMessage, Window parent) {

    if (showErrorDialog) {
      showErrorExt(parent, ex);
    }
  }

  /**
   * Logs the error and shows its message, cut to 120 characters, in an error dialog.
   *
   * @param parent parent window
   * @param e error
   */
  public static void showErrorExt(Window parent, Throwable e) {
    String title = res.getString("error.label");
    log.error(e.getMessage(), e);
    String msg = e.getLocalizedMessage();
    String errorMsg = msg;
    // Long messages are cut to 120 characters so the dialog stays a readable size; a null message
    // is passed on unchanged.
    if (msg != null && msg.length() > 120) {
      errorMsg = msg.substring(0,120);
    }
    JOptionPane.showMessageDialog(parent, errorMsg, title, JOptionPane.ERROR_MESSAGE);
  }
}
