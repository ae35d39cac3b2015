/*
 * Page that wraps one NetworkRoutePanel as its only product. The panel is built either for
 * instance 0 or for the instance ID the nested factory supplies. The factory reads the parameter
 * set and parent window from its own context before it constructs the page. getProduct hands out
 * the panel, and dispose releases it.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.routing;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;

import java.awt.Window;

import javax.swing.JComponent;

public class RoutingPage extends AbstractConfDlgBasePage implements
    IProductFactory, Disposable {

  private NetworkRoutePanel routePanel;

  public RoutingPage(Window parent, ParameterSet ps, ConfDlgPageDescriptor pd) {
    super(ps, parent);
    // This constructor always binds the panel to instance 0.
    routePanel = new NetworkRoutePanel(ps, 0, parent);
  }

  public RoutingPage(Window parentWindow, ParameterSet paramSet,
      int instanceID, ConfDlgPageDescriptor pd) {
    super(paramSet, parentWindow);
    routePanel = new NetworkRoutePanel(paramSet, instanceID, parentWindow);
  }

  @Override
  public JComponent getProduct(int productNumber) {
    // Only product number 0 exists, and any other number throws IllegalArgumentException. After
    // dispose, product 0 comes back as null.
    switch (productNumber) {
      case 0:
        return routePanel;
      default:
        throw new IllegalArgumentException("invalid product " + productNumber);
    }
  }

  @Override
  public void dispose() {
    super.dispose();
    // The first dispose clears the field, so the null check makes any later dispose call do
    // nothing.
    if (routePanel != null) {
      routePanel.dispose();
      routePanel = null;
    }
  }

  public static class ConfDlgComponentFactory extends
      AbstractConfDlgMultipleComponentFactory {

    @Override
    public IProductFactory createProductFactory() {
      ConfDlgPageDescriptor pd = getPageDescriptor();
      ParameterSet paramSet = pd.getParams();
      Window parentWindow = getParentWindow();
      // Each call builds a new page for the instance ID held by this factory.
      return new RoutingPage(parentWindow, paramSet, getInstanceID(), pd);
    }
  }
}
