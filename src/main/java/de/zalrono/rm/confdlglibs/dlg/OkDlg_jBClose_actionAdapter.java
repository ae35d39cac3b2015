/*
 * Swing Action shared by ConfDlgOkDlg's OK button and Escape binding, forwarding both to
 * jBClose_actionPerformed so they close the dialog.
 */
package de.zalrono.rm.confdlglibs.dlg;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// adapter zur Behandlung von Schliessen-Button
class OkDlg_jBClose_actionAdapter extends AbstractAction{
  private ConfDlgOkDlg adaptee;
  OkDlg_jBClose_actionAdapter(ConfDlgOkDlg adaptee) {
    super();
    this.adaptee = adaptee;
  }
  @Override
  public void actionPerformed(ActionEvent e) {
    adaptee.jBClose_actionPerformed();
  }
}
