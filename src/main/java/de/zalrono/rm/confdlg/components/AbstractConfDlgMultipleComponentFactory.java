package de.zalrono.rm.confdlg.components;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.plaf.UIResource;

/**
 * Base implementation of IConfDlgMultipleComponentFactory
 */
public abstract class AbstractConfDlgMultipleComponentFactory extends AbstractConfDlgComponentFactory implements
        IConfDlgMultipleComponentFactory {

  private static final Logger log = Logger.getLogger(AbstractConfDlgMultipleComponentFactory.class.getName());

  /** map holding the product factories per instance */
  private Map<Integer, IProductFactory> factories = new HashMap<Integer, IProductFactory>();

  /**
   * return the product factory for the instance
   * @param instance the instance
   */
  public synchronized IProductFactory getProductFactory(int instance) {
    // Product factories are created lazily, one per instance ID, and reused afterwards;
    // synchronized so two threads never create two factories for the same instance.
    IProductFactory factory = factories.get(instance);
    if (factory == null) {
      factory = createProductFactory();
      factories.put(instance, factory);
    }
    return factory;
  }

  /**
   * return the product number which should be created from the factory
   */
  public int getProduct() {
    // -1 while no page descriptor is set.
    int productNumber = -1;
    if (getPageDescriptor() != null) {
      productNumber = getPageDescriptor().getComponentFactoryProduct();
    }
    return productNumber;
  }

  @Override
  protected void prepareFactory() {
    super.prepareFactory();
    // Only pages with a parent descriptor share parameters with sibling pages of the same factory
    // class.
    if (getPageDescriptor().getParentDescriptor() != null) {
      // get parent descriptor and search for identically types
      // set identically parameters and init the parameters
      initParameter(getPageDescriptor().getParentDescriptor());
    }
  }

  /**
   * Initialize the parameters of page descriptors with the same component factory type
   */
  private void initParameter(ConfDlgPageDescriptor pageDescriptor) {
    try {
      List<ConfDlgPageDescriptor> pdList = pageDescriptor.getCompletePageList();
      if (pdList != null) {
        for (ConfDlgPageDescriptor descriptor : pdList) {
          if (descriptor.getComponentFactory() != null) {
            // Exact class match, so subclasses of this factory do not receive the shared
            // parameters.
            if (descriptor.getComponentFactory().getClass().equals(getClass())) {
              // Every matching descriptor gets the same parameter set as the given descriptor,
              // then the walk recurses into that descriptor's own page list.
              descriptor.setParams(pageDescriptor.getParams());
              descriptor.initParameter();
              initParameter(descriptor);
            }
          }
        }
      }
    } catch (ConfDlgPageDescriptorException e) {
      log.log(Level.SEVERE, e.getMessage(), e);
      ConfDlgErrorHandler.showError(e, e.getMessage(), getParentWindow());
    }
  }

  /**
   * create the page - internal usage only
   */
  @Override
  protected final JComponent doCreatePage(ParameterSet params, Object[] args) {
    // Uses the instance ID set by prepareFactory, so each instance keeps its own product factory.
    IProductFactory pf = getProductFactory(getInstanceID());
    JComponent dest = pf.getProduct(getProduct());
    // A border set by the product itself is kept; only a missing border or a look-and-feel default
    // is replaced.
    if (dest.getBorder() == null || dest.getBorder() instanceof UIResource) {
      dest.setBorder(ConfDlgGUIConstants.basePanelBorder);
    }
    return dest;
  }

  /**
   * dispose the factory for the given instance ID - disposes the product/component factory
   */
  public void disposeFactory(int instanceID) {
    // Not synchronized, unlike getProductFactory.
    Object factory = factories.remove(Integer.valueOf(instanceID));
    if (factory instanceof Disposable) {
      ((Disposable) factory).dispose();
    }
    // Once the last instance is removed the whole factory is disposed, including its dependencies.
    if (factories.size() == 0) {
      dispose();
    }
  }

}
