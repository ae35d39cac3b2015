package de.zalrono.rm.confdlg.components;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.awt.Window;

import javax.swing.JComponent;

/**
 * The main interface for all ConfDlg component factories.
 */
public interface IConfDlgComponentFactory {

  /**
   * create the component, which represents the "page" in the configuration dialog view. Make sure, only one call to
   * createPage() is allowed at the same time. If the requested page is currently already created, the dialog manager is responsible to
   * lock the thread
   */
  JComponent createPage(ParameterSet params, Object[] args);

  /**
   * set the parent window
   */
  void setParentWindow(Window parent);

  /**
   * callback from page descriptor, allows the component factory to initialize correctly
   */
  void setPageDescriptor(ConfDlgPageDescriptor descriptor);

  /**
   * Return a list of definedPluginIDs, this component factory supports. If no plugin IDs are supported simply return null.
   * <p>To support a selection of a plugin page, return at least an array containing one empty string.
   */
  String[] getDefinedPluginIDs();

}
