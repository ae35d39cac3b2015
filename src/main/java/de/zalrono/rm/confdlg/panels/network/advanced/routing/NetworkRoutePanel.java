/*
 * Route panel for one routing-table instance: it takes the base route panel's parameter layout,
 * adds an interface field, and maps every parameter suffix onto the route%-prefixed names for its
 * instance number.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.routing;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.panels.network.advanced.base.AbstractRoutePanel;

import java.awt.Window;

public class NetworkRoutePanel extends AbstractRoutePanel {
  public NetworkRoutePanel(ParameterSet ps, int instance, Window parent) {
    super(ps, instance, parent);
  }

  @Override
  protected ParamPanelBuilder init(ParameterSet ps, int inst, Window parent)
      throws Exception {
    ParamPanelBuilder builder = super.init(ps, inst, parent);
    // The interface field is placed after everything super.init added, and add2EnableListener
    // registers it with the base class's enable handling.
    LabeledParamGuiComp comp = builder.addParam(ps.getParameter(
        "network.routing.route%.interface", inst));
    add2EnableListener(comp);
    return builder;
  }

  @Override
  protected Parameter getParameter(ParameterSet ps, String suffix, int instance) {
    // For example, suffix "interface" becomes "network.routing.route%.interface", which is looked
    // up together with the given instance number.
    return ps.getParameter("network.routing.route%." + suffix, instance);
  }
}
