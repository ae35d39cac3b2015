/*
 * Lists the PPTP session keys for the network dialog as five panel lists: autostart, session,
 * address options, routes and title. Each extends PPTPSessionParamList, whose constructor tags it
 * with InstanceType.PPTP, and fills itself by overriding setParams with add calls. The autostart
 * keys sit under network.interfaces.pptp without a % marker, and all others sit under
 * sessions.pptp%.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;

public abstract class PPTPSessionParamList extends ParamList {

  public PPTPSessionParamList() {
    super(InstanceType.PPTP);
  }

  public static class Autostart extends PPTPSessionParamList {
    @Override
    protected void setParams() {
      add("network.interfaces.pptp.autostart_enabled");
      add("network.interfaces.pptp.autostart_session_id");
    }
  }

  public static class Session extends PPTPSessionParamList {
    @Override
    protected void setParams() {
      // Mixes the dialup keys, including the dialup.vpn flag, with the PPTP server and the PPP
      // login, password, domain, auth type and EAP keys.
      add("sessions.pptp%.dialup.session");
      add("sessions.pptp%.dialup.session_id");
      add("sessions.pptp%.pptpsettings.pptpserver");
      add("sessions.pptp%.pppparams.login");
      add("sessions.pptp%.pppparams.crypt_password");
      add("sessions.pptp%.pppparams.domain");
      add("sessions.pptp%.pppparams.auth_type");
      add("sessions.pptp%.pppparams.enable_eap");
      add("sessions.pptp%.dialup.use");
      add("sessions.pptp%.dialup.vpn");
      add("sessions.pptp%.dialup.timeout");
    }
  }

  public static class Options extends PPTPSessionParamList {
    @Override
    protected void setParams() {
      // Each automatic flag comes before its manual values: two name servers after
      // automatic_nameserver, and local and server IP after automatic_ip.
      add("sessions.pptp%.pppparams.automatic_nameserver");
      add("sessions.pptp%.pppparams.nameserver0");
      add("sessions.pptp%.pppparams.nameserver1");
      add("sessions.pptp%.pppparams.automatic_ip");
      add("sessions.pptp%.pppparams.local_ip");
      add("sessions.pptp%.pppparams.server_ip");
    }
  }

  public static class Route extends PPTPSessionParamList {
    @Override
    protected void setParams() {
      // Three route slots of five keys each; unlike the OpenVPN route list there is no metric key,
      // and the keys sit directly under the session rather than under an ipv4 branch.
      add("sessions.pptp%.route0.enabled");
      add("sessions.pptp%.route0.ishostroute");
      add("sessions.pptp%.route0.network");
      add("sessions.pptp%.route0.netmask");
      add("sessions.pptp%.route0.gateway");
      
      add("sessions.pptp%.route1.enabled");
      add("sessions.pptp%.route1.ishostroute");
      add("sessions.pptp%.route1.network");
      add("sessions.pptp%.route1.netmask");
      add("sessions.pptp%.route1.gateway");
     
      add("sessions.pptp%.route2.enabled");
      add("sessions.pptp%.route2.ishostroute");
      add("sessions.pptp%.route2.network");
      add("sessions.pptp%.route2.netmask");
      add("sessions.pptp%.route2.gateway");
    }
  }

  public static class Title extends PPTPSessionParamList {
    @Override
    protected void setParams() {
      // Written out in full like the Cisco title list, and it carries taskbarmenu, a key the Cisco
      // title list lacks.
      add("sessions.pptp%.name");
      add("sessions.pptp%.applaunch");
      add("sessions.pptp%.applaunch_system");
      add("sessions.pptp%.startmenu_system");
      add("sessions.pptp%.quick_start");
      add("sessions.pptp%.pwprotected");
      add("sessions.pptp%.desktop_path");
      add("sessions.pptp%.menu_path");
      add("sessions.pptp%.startmenu_path");
      add("sessions.pptp%.autostart");
      add("sessions.pptp%.desktop");
      add("sessions.pptp%.hotkey");
      add("sessions.pptp%.hotkeymodifier");
      add("sessions.pptp%.pulldown");
      add("sessions.pptp%.restart");
      add("sessions.pptp%.startupsequence");
      add("sessions.pptp%.waittime2autostart");
      add("sessions.pptp%.startmenu");
      add("sessions.pptp%.taskbarmenu");
      add("sessions.pptp%.usehotkey");
    }
  }
}
