package de.zalrono.rm.confdlglibs.dlg;

/**
 * Provides means to inquire whether a dialog was (properly) canceled or not<br>
 * Use wasCanceled() to determine whether the dialogue was canceled by 
 * explicit user mechanismn according to the last call of  setVisible(true)
 */
public interface IConfDlgCancelableDialog {
  
  /**
   * Returns true if the last dialog call was properly canceled, i.e. done so by explicit 
   * usermechanisn in UI: x- or cancel-Button, Esc-Key, but NOT OK-Button 
   * @return true if properly canceled 
   */
  public boolean wasCanceled();
}
