package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.BitSet;

import javax.swing.JComboBox;

/**
 * ActionListener.<br>
 * Controls the change of terminal type.
 */
class PTConnectionPaneSessionTypeAl implements ActionListener {
  private PTConnectionPane adaptee;
  /**
   * Index to fall back to when a disabled type is picked; -1 until set by the constructor.
   */
  private int lastSel = -1;
  /**
   * Bit i set means combo entry i may be chosen. BitSet.length() is one past the highest set bit,
   * so trailing entries with no set bit count as disabled.
   */
  private BitSet enabled;

  PTConnectionPaneSessionTypeAl(PTConnectionPane adaptee, BitSet enabled, int selIndex) {
    this.adaptee = adaptee;
    this.enabled = enabled;
    this.lastSel = selIndex; 
  }

  /**
   * Applies the new terminal type if it is enabled, otherwise restores the
   * previous selection.
   *
   * @param e action event.
   */
  public void actionPerformed(ActionEvent e) {
    JComboBox cb = (JComboBox) e.getSource();
    int selIndex = cb.getSelectedIndex();
    // Rejects no selection, out-of-range or disabled entries and reverts the combo. Setting the
    // index again fires this listener once more, but it then passes the check and calls
    // sessionTypeChanged for the old type.
    if(selIndex < 0 || selIndex >= enabled.length() || !enabled.get(selIndex))
    {
      cb.setSelectedIndex(this.lastSel);
      return;
    }

    // lastSel is only updated after the new index has been accepted.
    this.lastSel = selIndex;
    adaptee.sessionTypeChanged(cb);
  }
}
