package de.zalrono.rm.confdlg.components;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.Window;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

/**
 * Base implementation of IConfDlgComponentFactory.
 * All component factories should be extended from this class.
 */
public abstract class AbstractConfDlgComponentFactory implements IConfDlgComponentFactory, Disposable, Serializable {

  private static final Logger log = Logger.getLogger(AbstractConfDlgComponentFactory.class.getName());

  /** parent dialog window */
  private transient Window parent;
  /** the descriptor for this page */
  private ConfDlgPageDescriptor pageDescriptor;
  /** the instance of the descriptor */
  private int instanceID = -1;

  private transient ParameterSet params;

  private Map<String, IConfDlgDependency> dependencies;

  /** create the page - override this */
  protected abstract JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception;

  /**
   * set the parent window / dialog
   */
  public void setParentWindow(Window parent) {
    this.parent = parent;
  }

  /** return the parent window */
  public Window getParentWindow() {
    return parent;
  }

  /**
   * callback from page descriptor
   */
  public void setPageDescriptor(ConfDlgPageDescriptor descriptor) {
    this.pageDescriptor = descriptor;
  }

  /**
   * Return a list of definedPluginIDs, this component factory supports. If no plugin IDs are supported simply return null.
   * <p>To support a selection of a plugin page, return at least an array containing one empty string.
   */
  @Override
  public String[] getDefinedPluginIDs() {
    return null;
  }

  /** return the page descriptor */
  public ConfDlgPageDescriptor getPageDescriptor() {
    return pageDescriptor;
  }

  /** return the instance ID, this factory is responsible for */
  public int getInstanceID() {
    return instanceID;
  }

  /** set the instance ID factory is responsible for */
  public void setInstanceID(int instanceID) {
    this.instanceID = instanceID;
  }

  /** create a new page for the given ParameterSet; errors are logged and shown, returning null
   * @param params the parameter set of the page
   * @param args passed on to doCreatePage
   */
  public JComponent createPage(ParameterSet params, Object[] args) {
    // Stored before the null checks, so getParams() returns this set even when the checks below
    // throw.
    this.params = params;
    if (params == null) {
      throw new NullPointerException("internal error !! invalid parameter set - null !");
    }
    if (getPageDescriptor() == null) {
      throw new NullPointerException("internal error !! page descriptor not set!");
    }

    // Stays null when any step fails; the caller then gets null instead of an exception, after the
    // error was logged and shown.
    JComponent comp = null;
    try {
      // Runs before doCreatePage so the instance ID is taken from the page descriptor before the
      // page is built.
      prepareFactory();
      comp = doCreatePage(params, args);
      postProcessComponent(comp);
    } catch (Exception e) {
      log.log(Level.SEVERE, e.getMessage(), e);
      ConfDlgErrorHandler.showError(e, getParentWindow());
    }
    return comp;
  }

  public ParameterSet getParams() {
    return params;
  }

  /**
   * post process the created component
   */
  protected void postProcessComponent(Object comp) {
  }

  /** prepare the factory. this method is used to initialize the factory. */
  protected void prepareFactory() {
    // Overwrites any value given through setInstanceID each time a page is created.
    instanceID = getPageDescriptor().getInstanceID();
  }

  public Map<String, IConfDlgDependency> getDependencies() {
    return dependencies;
  }

  public void setDependencies(Map<String, IConfDlgDependency> dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public void dispose() {
    // Resets every field to its unset state, with the instance ID back to -1.
    this.params = null;
    this.parent = null;
    this.instanceID = -1;
    this.pageDescriptor = null;
    // Only dependencies implementing Disposable are disposed; the map itself is kept and not
    // cleared.
    if (dependencies != null) {
      Collection<IConfDlgDependency> values = dependencies.values();
      for (IConfDlgDependency iConfDlgDependency : values) {
        if (iConfDlgDependency instanceof Disposable) {
          ((Disposable) iConfDlgDependency).dispose();
        }
      }
    }
  }

}
