/*
 * Builds the general routing page from two stacked parts. The top panel holds a single switch
 * parameter. The content panel below it holds the default-route toggle, the gateway and the
 * interface. Listeners tie the toggle to the gateway and interface fields. When the top parameter
 * is a BooleanParameter, the top switch is also tied to the whole content panel. The constructor
 * runs init once to lay all of this out.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.routing;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class RoutingPanel extends AbstractConfDlgPanel {

  public RoutingPanel(ParameterSet ps, ConfDlgPageDescriptor descriptor)
      throws Exception {
    init(ps, descriptor);
  }

  @Override
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
      throws Exception {
    super.init(ps, descriptor);
    ParamPanelBuilder pb = new ParamPanelBuilder(this, true);
    //panel containing only the use_igel_setup component
    JPanel useIgelSetupPanel = pb.addPanel(false);
    ParamPanelBuilder useIgelSetupBuilder =
        new ParamPanelBuilder(useIgelSetupPanel,
        ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
        ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

    Parameter useIgelSetupParam =
        ps.getParameter("network.routing.use_igel_setup");
    LabeledParamGuiComp useIgelSetupLPGC =
        useIgelSetupBuilder.addParam(useIgelSetupParam);

    // The top parameter's availability is passed to addPanel, so how the content panel is created
    // depends on whether that parameter exists.
    JPanel contentPanel = pb.addPanel(useIgelSetupParam.isParamAvailable());
    ParamPanelBuilder contentBuilder = new ParamPanelBuilder(contentPanel,
        true);

    // Default -----------------------------------------------------------
    LabeledParamGuiComp jChBDefRoute =
        contentBuilder.addParam(
        ps.getParameter("network.routing.default.enabled"));
    LabeledParamGuiComp jTFGateway =
        contentBuilder.addParam(
        ps.getParameter("network.routing.default.gateway"));
    LabeledParamGuiComp jTFInterface =
        contentBuilder.addParam(
        ps.getParameter("network.routing.default.interface"));

    // The listener is given the gateway and interface components and attached to the default-route
    // toggle below, so it reacts to that toggle's item changes. Nothing else here links the two
    // fields.
    ConfDlgEnableOnSelectIL defaultRouteListener = new ConfDlgEnableOnSelectIL(
        true, jTFGateway, jTFInterface);

    JToggleButton cb = jChBDefRoute.getInputCompAsTogBut();
    cb.addItemListener(defaultRouteListener);
    //init use_igel_setup listener
    if (useIgelSetupParam instanceof BooleanParameter) {
      // For any other parameter type no listener is attached, and the content panel is not tied to
      // the top parameter.
      new ConfDlgEnableOnSelectIL(true, contentPanel)
              .attachToTogBut(useIgelSetupLPGC);
    }
  }

  public static class ConfDlgComponentFactory extends
        AbstractConfDlgComponentFactory {

    @Override
    protected JComponent doCreatePage(ParameterSet ps, Object[] args)
        throws Exception {
      // Each call builds a fresh panel from this factory's page descriptor.
      RoutingPanel p = new RoutingPanel(ps, getPageDescriptor());
      return p;
    }

  }
}
