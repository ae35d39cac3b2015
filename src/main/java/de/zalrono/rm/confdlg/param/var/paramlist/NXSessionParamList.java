/*
 * Groups the configuration keys of an Nxclient session into lists, one nested class per dialog
 * section: server, desktop type, display, login, advanced and services. All lists but Title extend
 * NXSessionParamList, whose constructor tags them with InstanceType.Nxclient, and fill themselves
 * by overriding setParams with add calls. Title instead passes the same instance type and a key
 * prefix up to TitleDefaultParamList. Keys are passed with their % marker as written. Several keys
 * appear in more than one list, so one key can show up in more than one section.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;

public abstract class NXSessionParamList extends ParamList {

  /**
   * Protected and argument-free, so each subclass gets InstanceType.Nxclient without passing it
   * and only has to supply setParams.
   */
  protected NXSessionParamList() {
    super(InstanceType.Nxclient);
  }

  /**
   * Names no keys itself; it passes InstanceType.Nxclient and the session-level prefix, ending in
   * a dot, up to TitleDefaultParamList.
   */
  public static class Title extends TitleDefaultParamList {
    public Title() {
      super(InstanceType.Nxclient, "sessions.nxclient%.");
    }
  }

  /**
   * The general.session key added here is added again by Services with a qualifier, so renaming it
   * means changing both lists.
   */
  public static class Server extends NXSessionParamList {
    @Override
    protected void setParams() {
      add("sessions.nxclient%.general.serverhost");
      add("sessions.nxclient%.general.serverport");
      add("sessions.nxclient%.general.session");
      add("sessions.nxclient%.login.public_key");
    }
  }


  /**
   * Session welche unUnix verbinden.
   *
   */
  public static class UnixDesktop extends NXSessionParamList {

    @Override
    protected void setParams() {
      add("sessions.nxclient%.general.unixdesktop");
      add("sessions.nxclient%.general.use_xagent_encoding");
      add("sessions.nxclient%.general.use_taint");
      // Unlike their neighbours, these two keys sit outside the sessions.nxclient% tree and carry
      // no % marker.
      add("nxclientsession.applicationlabel");
      add("nxclientsession.optionslabel");
      add("sessions.nxclient%.general.unixcustomapplication");
      add("sessions.nxclient%.general.commandline");
      add("sessions.nxclient%.general.virtualdesktop");
      // Both the use_ and the disable_ forms of the taint and xagent encoding keys are listed, so
      // each pair is two separate keys in this list.
      add("sessions.nxclient%.general.disable_taint");
      add("sessions.nxclient%.general.disable_xagent_encoding");
      add("sessions.nxclient%.general.xdm_mode");
      add("sessions.nxclient%.general.xdm_query_host");
      add("sessions.nxclient%.general.xdm_query_port");
      add("sessions.nxclient%.general.xdm_broadcast_port");
      add("sessions.nxclient%.general.xdm_list_host");
      add("sessions.nxclient%.general.xdm_list_port");
    }
  }


  /**
   * All keys here live under the windowssession branch, which WindowsDisplay also draws on for its
   * colour and RDP image cache keys.
   */
  public static class WinowsDesktop extends NXSessionParamList {

    @Override
    protected void setParams() {
      add("sessions.nxclient%.windowssession.server");
      add("sessions.nxclient%.windowssession.domain");
      add("sessions.nxclient%.windowssession.authentication");
      add("sessions.nxclient%.windowssession.user");
      add("sessions.nxclient%.windowssession.password");
      add("sessions.nxclient%.windowssession.runapplication");
      add("sessions.nxclient%.windowssession.application");
    }

  }
  public static class VncDesktop extends NXSessionParamList {
    @Override
    protected void setParams() {
      add("sessions.nxclient%.vncsession.server");
      add("sessions.nxclient%.vncsession.display");
      add("sessions.nxclient%.vncsession.password");
    }

  }
  /**
   * Erscheint fuer alle Sessions
   *
   */
  public static class CommonDisplay extends NXSessionParamList {

    /**
     * The resolution width and height and usedefaultimageencoding keys recur in ShadowDisplay, and
     * usedefaultimageencoding also in VncDisplay, so these panels share the same keys.
     */
    @Override
    protected void setParams() {
      add("sessions.nxclient%.general.resolution");
      add("sessions.nxclient%.general.resolutionwidth");
      add("sessions.nxclient%.general.resolutionheight");
      add("sessions.nxclient%.general.usedefaultimageencoding");
      add("sessions.nxclient%.general.spread_over_monitors");
    }
  }

  /**
   * ShadowDisplay repeats all eight of these keys, with jpegquality and usepngcompression in
   * swapped order, on top of its own resolution keys.
   */
  public static class UnixDisplay extends NXSessionParamList {

    @Override
    protected void setParams() {
      add("sessions.nxclient%.images.imagecompressiontype");
      add("sessions.nxclient%.images.usepngcompression");
      add("sessions.nxclient%.images.jpegquality");
      add("sessions.nxclient%.general.userender");
      add("sessions.nxclient%.images.disable_backingstore");
      add("sessions.nxclient%.images.disable_composite_extention");
      add("sessions.nxclient%.general.disable_shared_memory_extension");
      add("sessions.nxclient%.general.disable_emu_shared_pixmaps");
    }
  }

  /**
   * Mixes images and windowssession keys; imagecompressiontype here is the same key that
   * UnixDisplay, VncDisplay and ShadowDisplay add.
   */
  public static class WindowsDisplay extends NXSessionParamList {
    @Override
    protected void setParams() {
      add("sessions.nxclient%.images.windowsimagescompression");
      add("sessions.nxclient%.windowssession.windows_display_colors");
      add("sessions.nxclient%.images.imagecompressiontype");
      add("sessions.nxclient%.windowssession.windows_display_rdp_image_cache");
    }
  }
  
  public static class VncDisplay extends NXSessionParamList {
    @Override
    protected void setParams() {
      add("sessions.nxclient%.general.usedefaultimageencoding");
      add("sessions.nxclient%.images.imageencodingtype");
      add("sessions.nxclient%.images.imagejpegencoding");
      add("sessions.nxclient%.images.imagecompressiontype");
    }
  }

  /**
   * Takes its resolution choice from the shadowsession branch but width and height from general,
   * the same two keys CommonDisplay uses.
   */
  public static class ShadowDisplay extends NXSessionParamList {
    @Override
    protected void setParams() {
      add("sessions.nxclient%.shadowsession.resolution");
      add("sessions.nxclient%.general.resolutionwidth");
      add("sessions.nxclient%.general.resolutionheight");
      add("sessions.nxclient%.general.usedefaultimageencoding");
      add("sessions.nxclient%.images.imagecompressiontype");
      add("sessions.nxclient%.images.jpegquality");
      add("sessions.nxclient%.images.usepngcompression");
      add("sessions.nxclient%.general.userender");
      add("sessions.nxclient%.images.disable_backingstore");
      add("sessions.nxclient%.images.disable_composite_extention");
      add("sessions.nxclient%.general.disable_shared_memory_extension");
      add("sessions.nxclient%.general.disable_emu_shared_pixmaps");
    }
  }


  /**
   * connection_service and rememberpassword come from the general branch even though they are
   * grouped with the login keys.
   */
  public static class Login extends NXSessionParamList {

    @Override
    protected void setParams() {
      add("sessions.nxclient%.login.guest_mode");
      add("sessions.nxclient%.login.user");
      add("sessions.nxclient%.login.auth");
      add("sessions.nxclient%.general.connection_service");
      add("sessions.nxclient%.login.login_method");
      add("sessions.nxclient%.general.rememberpassword");
    }
  }

  /**
   * Holds the HTTP proxy block (connect flag, host, port, username, crypt password and remember
   * flag) beside link speed, compression, cache and backing-store keys; general.backingstore is a
   * different key from images.disable_backingstore in the display lists.
   */
  public static class Advanced extends NXSessionParamList {

    @Override
    protected void setParams() {
      add("sessions.nxclient%.general.linkspeed");
      add("sessions.nxclient%.advanced.disabletcpnodelay");
      add("sessions.nxclient%.advanced.disablezlibstreamcompression");
      add("sessions.nxclient%.advanced.enablesslencryption");
      add("sessions.nxclient%.advanced.connect_through_http_proxy");
      add("sessions.nxclient%.advanced.http_proxy_host");
      add("sessions.nxclient%.advanced.http_proxy_port");
      add("sessions.nxclient%.advanced.http_proxy_username");
      add("sessions.nxclient%.advanced.http_proxy_crypt_password");
      add("sessions.nxclient%.advanced.http_proxy_password_remember");
      add("sessions.nxclient%.advanced.disabledeferredupdates");
      add("sessions.nxclient%.advanced.cachesizeondisk");
      add("sessions.nxclient%.advanced.cachesize");
      add("sessions.nxclient%.general.backingstore");
    }
  }


  public static class Services extends NXSessionParamList {
    @Override
    protected void setParams() {
      add("sessions.nxclient%.services.multimedia");
      add("sessions.nxclient%.services.ippprinting");
      add("sessions.nxclient%.services.ippport");
      add("sessions.nxclient%.services.printer_is_public");
      // The same session key as in Server, here tagged ParamQualifier.NOT_VISIBLE; it is the only
      // add call in this list set that carries a qualifier.
      add("sessions.nxclient%.general.session", ParamQualifier.NOT_VISIBLE);
    }

  }

}
