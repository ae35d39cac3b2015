package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * ListSelectionListener.<br>
 * Selection in list will change the color selection combo box.
 */
public class PTColorsPaneColorElemListLSL implements ListSelectionListener {
  /**
   * Forwards list selection events to the panel, which owns the handling logic.
   */
  private PTColorsPane adaptee;

  PTColorsPaneColorElemListLSL(PTColorsPane adaptee) {
    this.adaptee = adaptee;
  }

  public void valueChanged(ListSelectionEvent e) {
    adaptee.jLstColors_valueChanged(e);
  }
}
