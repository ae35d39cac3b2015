/*
 * One Swing Action shared by the OK button, the Cancel button and the Escape binding of
 * ConfDlgOkCancelDlg, forwarding each event to buttonActionPerformed.
 */
package de.zalrono.rm.confdlglibs.dlg;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// adapter zur Behandlung von Cancel/Ok-Buttons u. Escape:

class OKCLButtonActionAdapter extends AbstractAction{
  private ConfDlgOkCancelDlg adaptee;

  OKCLButtonActionAdapter(ConfDlgOkCancelDlg adaptee)
  {
    super();
    this.adaptee = adaptee;
    // Gives key-binding invocations the cancel command. Button clicks carry the buttons' own
    // commands instead.
    this.putValue(AbstractAction.ACTION_COMMAND_KEY, ConfDlgOkCancelDlg.CANCEL_ACTION_CMD);
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    adaptee.buttonActionPerformed(e);
  }
}
