/*
 * Lists the configuration keys of Cisco VPN sessions for the network dialog, split into a full
 * list, a profile list, an authentication list and a title list. Each nested class extends
 * NetworkCiscoParamList, whose constructor tags it with InstanceType.CISCO_VPN, and fills itself
 * in setParams with add calls. The lists overlap heavily: NetworkCiscoVpn adds every key that the
 * other three use. Both the profile and authentication lists end with the imported_profile key
 * under ParamQualifier.LABEL_NOT_VISIBLE.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;

/**
 * Netzwerk Dialog, Panel Cisco DFN.
 *
 */
public abstract class NetworkCiscoParamList extends ParamList {

  /**
   * Protected and argument-free, so subclasses inherit the CISCO_VPN tag and only supply
   * setParams.
   */
  protected NetworkCiscoParamList() {
    super(InstanceType.CISCO_VPN);
  }

  /**
   * The superset list; a key added to one of the panel lists below without also being added here
   * is missing from this full list.
   */
  public static class NetworkCiscoVpn extends NetworkCiscoParamList {

    @Override
    protected void setParams() {
      add("sessions.ciscovpn%.applaunch");
      add("sessions.ciscovpn%.applaunch_system");
      add("sessions.ciscovpn%.startmenu_system");
      add("sessions.ciscovpn%.quick_start");
      add("sessions.ciscovpn%.pwprotected");
      add("sessions.ciscovpn%.desktop_path");
      add("sessions.ciscovpn%.menu_path");
      add("sessions.ciscovpn%.startmenu_path");
      add("sessions.ciscovpn%.autostart");
      add("sessions.ciscovpn%.ca_domain");
      add("sessions.ciscovpn%.ca_url");
      add("sessions.ciscovpn%.desktop");
      add("sessions.ciscovpn%.dialup.session");
      add("sessions.ciscovpn%.dialup.session_id");
      add("sessions.ciscovpn%.dialup.timeout");
      add("sessions.ciscovpn%.dialup.use");
      add("sessions.ciscovpn%.hotkey");
      add("sessions.ciscovpn%.hotkeymodifier");
      add("sessions.ciscovpn%.name");
      add("sessions.ciscovpn%.pulldown");
      add("sessions.ciscovpn%.profile.cert_crypt_password");
      add("sessions.ciscovpn%.profile.nocertpwd");
      add("sessions.ciscovpn%.profile.main.auth_type");
      add("sessions.ciscovpn%.profile.main.backup_server");
      add("sessions.ciscovpn%.profile.main.cert_name");
      add("sessions.ciscovpn%.profile.main.cert_path");
      add("sessions.ciscovpn%.profile.main.cert_serial_hash");
      add("sessions.ciscovpn%.profile.main.cert_store");
      add("sessions.ciscovpn%.profile.main.cert_subject_name");
      add("sessions.ciscovpn%.profile.main.description");
      add("sessions.ciscovpn%.profile.main.dh_group");
      add("sessions.ciscovpn%.profile.main.enable_backup");
      add("sessions.ciscovpn%.profile.main.enable_local_lan");
      add("sessions.ciscovpn%.profile.main.enable_nat");
      add("sessions.ciscovpn%.profile.main.enc_group_password");
      add("sessions.ciscovpn%.profile.main.enc_user_password");
      add("sessions.ciscovpn%.profile.main.force_keep_alives");
      add("sessions.ciscovpn%.profile.main.group_name");
      add("sessions.ciscovpn%.profile.main.group_crypt_password");
      add("sessions.ciscovpn%.profile.main.host");
      add("sessions.ciscovpn%.profile.main.peer_timeout");
      add("sessions.ciscovpn%.profile.main.radius_sdi");
      add("sessions.ciscovpn%.profile.main.save_user_password");
      add("sessions.ciscovpn%.profile.main.tcp_tunneling_port");
      add("sessions.ciscovpn%.profile.main.tunneling_mode");
      add("sessions.ciscovpn%.profile.main.user_crypt_password");
      add("sessions.ciscovpn%.profile.main.username");
      add("sessions.ciscovpn%.restart");
      add("sessions.ciscovpn%.startmenu");
      add("sessions.ciscovpn%.startupsequence");
      add("sessions.ciscovpn%.usehotkey");
      add("sessions.ciscovpn%.waittime2autostart");
      
      // These network.interfaces.ciscovpn keys have no % marker, unlike the session keys above,
      // and autostart_enabled is also the last key of the title list.
      add("network.interfaces.ciscovpn.autostart_enabled");
      add("network.interfaces.ciscovpn.autostart_session_id");
      add("network.interfaces.ciscovpn.certs.ca_url");
      add("network.interfaces.ciscovpn.certs.ca_domain");
      add("sessions.ciscovpn%.imported_profile");
    }

  }

  public static class NetworkCiscoVpnProfile extends NetworkCiscoParamList {

    @Override
    protected void setParams() {
      add("sessions.ciscovpn%.profile.main.description");
      add("sessions.ciscovpn%.profile.main.host");
      add("sessions.ciscovpn%.profile.main.auth_type");
      add("sessions.ciscovpn%.profile.main.enable_local_lan");
      add("sessions.ciscovpn%.profile.main.enable_nat");

      // The four dialup keys are grouped with the profile here, while the full list places them
      // right after desktop.
      add("sessions.ciscovpn%.dialup.use");
      add("sessions.ciscovpn%.dialup.session_id");
      add("sessions.ciscovpn%.dialup.session");
      add("sessions.ciscovpn%.dialup.timeout");

      // Added last with LABEL_NOT_VISIBLE, exactly as in the authentication list, so both panels
      // carry imported_profile.
      add("sessions.ciscovpn%.imported_profile", ParamQualifier.LABEL_NOT_VISIBLE);
    }
  }

  public static class NetworkCiscoVpAuthentication extends NetworkCiscoParamList {

    @Override
    protected void setParams() {

      // Group name, user name and certificate name come from profile.main, while the certificate
      // password and the no-password flag sit one level up under profile.
      add("sessions.ciscovpn%.profile.main.group_name");
      add("sessions.ciscovpn%.profile.main.username");
      add("sessions.ciscovpn%.profile.main.cert_name");

      add("sessions.ciscovpn%.profile.cert_crypt_password");
      add("sessions.ciscovpn%.profile.nocertpwd");
      add("sessions.ciscovpn%.profile.main.dh_group");

      add("sessions.ciscovpn%.imported_profile", ParamQualifier.LABEL_NOT_VISIBLE);
    }
  }
  
  /**
   * Spells out the session-level start and menu keys instead of using TitleDefaultParamList,
   * unlike the NX and OpenVPN title lists, and ends with the one network.interfaces key; a change
   * to the shared title keys has to be copied here by hand.
   */
  public static class NetworkCiscoVpnTitle extends NetworkCiscoParamList {
    @Override
    protected void setParams() {
      add("sessions.ciscovpn%.name");
      add("sessions.ciscovpn%.applaunch");
      add("sessions.ciscovpn%.applaunch_system");
      add("sessions.ciscovpn%.startmenu_system");
      add("sessions.ciscovpn%.quick_start");
      add("sessions.ciscovpn%.pwprotected");
      add("sessions.ciscovpn%.desktop_path");
      add("sessions.ciscovpn%.menu_path");
      add("sessions.ciscovpn%.startmenu_path");
      add("sessions.ciscovpn%.autostart");
      add("sessions.ciscovpn%.desktop");
      add("sessions.ciscovpn%.hotkey");
      add("sessions.ciscovpn%.hotkeymodifier");
      add("sessions.ciscovpn%.pulldown");
      add("sessions.ciscovpn%.restart");
      add("sessions.ciscovpn%.startupsequence");
      add("sessions.ciscovpn%.waittime2autostart");
      add("sessions.ciscovpn%.startmenu");
      add("sessions.ciscovpn%.usehotkey");
      add("network.interfaces.ciscovpn.autostart_enabled");
    }
  }

}
