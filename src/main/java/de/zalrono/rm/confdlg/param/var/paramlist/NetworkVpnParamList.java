/*
 * One concrete list of three network applet VPN keys, which can be built with or without an
 * instance type.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.core.IInstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;

/**
 * Netzwerk Dialog, Panel VPN.
 *
 */
public class NetworkVpnParamList extends ParamList {

  public NetworkVpnParamList(IInstanceType instanceType) {
    super(instanceType);
  }
  
  public NetworkVpnParamList() {
    super();
  }

  /**
   * The three keys carry no % marker and are the same whichever constructor built the list.
   */
  @Override
  protected void setParams() {
    add("network.applet.vpn.enable_trayicon");
    add("network.applet.vpn.enable_context_menu");
    add("network.applet.vpn.enable_network_info_dialog");
  }
}
