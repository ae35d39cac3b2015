/*
 * Builds the proxy page of one VDM client session. A radio group picks the proxy type, and a
 * separate panel holds the manual proxy hosts and ports, the SOCKS version and the no-proxy list.
 * That manual panel is placed under the radio option whose id is "1", and its enabled state is
 * tied to that option's selection. The class declares no constructor, so the nested factory
 * creates it with the default constructor and then calls init with the instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.IdParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class VDMCSessionProxyPanel extends AbstractConfDlgPanel {
  protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
    super.init(params, descriptor);
    
    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

    // Returns one IdParamGuiComp per radio option, each carrying the option id that the loop below
    // matches on.
    List<IdParamGuiComp> typeLPGCs = ppb.addStringrangeParamAsRadiogroup(params.getInstanceParam("sessions.vdm_client%.options.conv_proxy_type", inst));

    JPanel manuelPanel = new JPanel();
    ParamPanelBuilder manuelPPB = new ParamPanelBuilder(manuelPanel);
    // Two columns while the host and port parameters are added, listed as host, port pairs, and
    // the column count goes back to one before the no-proxy list.
    manuelPPB.setElementColumnCount(2);

    manuelPPB.addParams(
      params.getInstanceParam("sessions.vdm_client%.options.conv_proxy_http", inst),
      params.getInstanceParam("sessions.vdm_client%.options.conv_proxy_http_port", inst),
      params.getInstanceParam("sessions.vdm_client%.options.conv_proxy_ssl", inst),
      params.getInstanceParam("sessions.vdm_client%.options.conv_proxy_ssl_port", inst),
      params.getInstanceParam("sessions.vdm_client%.options.conv_proxy_socks", inst),
      params.getInstanceParam("sessions.vdm_client%.options.conv_proxy_socks_port", inst)
    );
    
    manuelPPB.addParam(params.getInstanceParam("sessions.vdm_client%.options.conv_proxy_socks_version", inst));

    manuelPPB.setElementColumnCount(1);
    manuelPPB.addParam(params.getInstanceParam("sessions.vdm_client%.options.conv_no_proxies_on", inst));

    // Only the option with id "1" gets the manual panel; if no option has that id, the panel is
    // filled but never added to the page.
    for(IdParamGuiComp typeLPGC : typeLPGCs) {
      if (typeLPGC.getId().equals("1")) {
        new ConfDlgEnableOnSelectIL(true, manuelPanel).attachToTogBut(typeLPGC.getInputCompAsTogBut());
        typeLPGC.getComp().addComponentBelow(manuelPanel, 20, 2);
      }
    }
  }
  
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(final ParameterSet params, Object[] args) throws Exception {
      VDMCSessionProxyPanel panel = new VDMCSessionProxyPanel();
      panel.init(params, getPageDescriptor(), getInstanceID());

      return panel;
    }
  }
}
