/*
 * Lists the OpenVPN session keys for the network dialog, one nested class per panel: session,
 * options, TLS, proxy, routes, IPv4, autostart and title. Most lists extend OpenVpnParamList,
 * which tags them with InstanceType.OPEN_VPN, and build their keys inside setParams by joining
 * paramPrefix with a suffix. There are three exceptions. Title passes the session prefix to
 * TitleDefaultParamList, Autostart extends ParamList directly with network.interfaces keys, and
 * IPv4 writes its keys out in full.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;

public abstract class OpenVpnParamList extends ParamList {
  /**
   * A public per-instance field holding the vpnopts branch that every prefixed add in the
   * subclasses starts from; changing it moves all those keys at once, but not the literal keys in
   * IPv4.
   */
  public String paramPrefix = "sessions.openvpn%.vpnopts.";

  public OpenVpnParamList() {
    super(InstanceType.OPEN_VPN);
  }

  /**
   * Uses the session-level prefix one level above vpnopts, not paramPrefix.
   */
  public static class Title extends TitleDefaultParamList {
    public Title() {
      super(InstanceType.OPEN_VPN, "sessions.openvpn%.");
    }
  }

  public static class Session extends OpenVpnParamList {
    @Override
    protected void setParams() {
      add(paramPrefix + "remote");
      add(paramPrefix + "auth-type");
      add(paramPrefix + "auth-user-pass.username");
      add(paramPrefix + "auth-user-pass.crypt_password");
      add(paramPrefix + "auth-user-pass.password_req");
      add(paramPrefix + "ca");
      add(paramPrefix + "token.ca_type");
      add(paramPrefix + "client.cert");
      add(paramPrefix + "client.key");
      add(paramPrefix + "client.crypt_password");
      add(paramPrefix + "key-direction");

      // The ifconfig remote and local addresses are listed between the auth keys and the token
      // keys.
      add(paramPrefix + "ifconfig.remote-ip");
      add(paramPrefix + "ifconfig.local-ip");

      add(paramPrefix + "token.cn");
      add(paramPrefix + "token.sid");
      add(paramPrefix + "token.crypt_password");

    }
  }

  public static class Options extends OpenVpnParamList {

    @Override
    protected void setParams() {
      add(paramPrefix + "port");

      add(paramPrefix + "reneg-sec");
      add(paramPrefix + "comp-lzo");
      add(paramPrefix + "proto");
      add(paramPrefix + "dev");
      add(paramPrefix + "mssfix");

      add(paramPrefix + "tun-mtu");
      add(paramPrefix + "fragment");
      add(paramPrefix + "remote-random");

      add(paramPrefix + "cipher");
      add(paramPrefix + "auth");

    }
  }

  public static class TLSOptions extends OpenVpnParamList {
    @Override
    protected void setParams() {
      add(paramPrefix + "tls-remote");
      add(paramPrefix + "remote-certl-tls");
      add(paramPrefix + "tls-auth");
      add(paramPrefix + "tls-auth-direction");
    }
  }

  public static class Proxy extends OpenVpnParamList {
    @Override
    protected void setParams() {
      add(paramPrefix + "proxy.type");
      add(paramPrefix + "proxy.address");
      add(paramPrefix + "proxy.port");
      add(paramPrefix + "proxy.retry");
      add(paramPrefix + "proxy.username");
      add(paramPrefix + "proxy.crypt_password");
    }
  }

  /**
   * Extends ParamList rather than OpenVpnParamList, so its implicit constructor calls ParamList's
   * no-argument constructor instead of tagging OPEN_VPN, and it has no paramPrefix; its keys have
   * no % marker.
   */
  public static class Autostart extends ParamList {

    @Override
    protected void setParams() {
      add("network.interfaces.openvpn.autostart_enabled");
      add("network.interfaces.openvpn.restart_enabled");
      add("network.interfaces.openvpn.ums_inside_vpn");
      add("network.interfaces.openvpn.autostart_session_id");
      
    }
  }
  
  /**
   * IPv4 Routen.
   *
   */
  public static class Route extends OpenVpnParamList {

    @Override
    protected void setParams() {
      // Three fixed route slots, route0 to route2, each with the same six keys; a fourth route
      // needs another block of six adds.
      add(paramPrefix + "ipv4.route0.enabled");
      add(paramPrefix + "ipv4.route0.ishostroute");
      add(paramPrefix + "ipv4.route0.network");
      add(paramPrefix + "ipv4.route0.netmask");
      add(paramPrefix + "ipv4.route0.gateway");
      add(paramPrefix + "ipv4.route0.metric");
      
      add(paramPrefix + "ipv4.route1.enabled");
      add(paramPrefix + "ipv4.route1.ishostroute");
      add(paramPrefix + "ipv4.route1.network");
      add(paramPrefix + "ipv4.route1.netmask");
      add(paramPrefix + "ipv4.route1.gateway");
      add(paramPrefix + "ipv4.route1.metric");
     
      add(paramPrefix + "ipv4.route2.enabled");
      add(paramPrefix + "ipv4.route2.ishostroute");
      add(paramPrefix + "ipv4.route2.network");
      add(paramPrefix + "ipv4.route2.netmask");
      add(paramPrefix + "ipv4.route2.gateway");
      add(paramPrefix + "ipv4.route2.metric");

    }
  }
  
  
  /**
   * IPv4 VPN Parameter.
   *
   */
  public static class IPv4 extends OpenVpnParamList {
   
    @Override
    protected void setParams() {
      // These strings equal paramPrefix plus an ipv4 suffix, but as literals they would not follow
      // a change to paramPrefix.
      add("sessions.openvpn%.vpnopts.ipv4.automatic_dns");
      add("sessions.openvpn%.vpnopts.ipv4.nameserver");      
      add("sessions.openvpn%.vpnopts.ipv4.search_domains");
      add("sessions.openvpn%.vpnopts.ipv4.automatic_routes");
      add("sessions.openvpn%.vpnopts.ipv4.vpn_is_default");
    }
  }
}
