/*
 * Holds the SCEP client keys for the network dialog: an on/off list plus three lists for the
 * certificate's subject fields, its authority and its server and renewal settings. Every class
 * extends NetworkScepParamList, which tags it with InstanceType.NETWORK_SCEPCLIENT, and each fills
 * itself by overriding setParams with add calls.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;

/**
 * Netzwerk Dialog, Panel Scep.
 * 
 */
public abstract class NetworkScepParamList extends ParamList {

  protected NetworkScepParamList() {
    super(InstanceType.NETWORK_SCEPCLIENT);
  }

  public static class NetworkScep extends NetworkScepParamList {
    @Override
    protected void setParams() {
      // The only key in these lists without the cert% marker.
      add("network.scepclient.enable");
    }
  }

  public static class ScepCertificate extends NetworkScepParamList {
    @Override
    protected void setParams() {
      add("network.scepclient.cert%.subjectaltnametype");
      add("network.scepclient.cert%.subjectaltname");
      add("network.scepclient.cert%.organizationalunit");
      add("network.scepclient.cert%.organization");
      add("network.scepclient.cert%.locality");
      add("network.scepclient.cert%.state");
      add("network.scepclient.cert%.country");
      add("network.scepclient.cert%.keylength");
    }
  }

  public static class ScepAuthority extends NetworkScepParamList {
    @Override
    protected void setParams() {
      // The authority is identified by its identifier and an MD5 fingerprint key, both under the
      // same cert% entry as the subject fields.
      add("network.scepclient.cert%.caidentifier");
      add("network.scepclient.cert%.cacertmd5fingerprint");
    }
  }

  public static class ScepServer extends NetworkScepParamList {
    @Override
    protected void setParams() {
      // Proxy, password, renewal period and check interval are grouped with the server URL in one
      // list.
      add("network.scepclient.cert%.scepurl");
      add("network.scepclient.cert%.scepproxy");
      add("network.scepclient.cert%.crypt_password");
      add("network.scepclient.cert%.renewalperiod");
      add("network.scepclient.cert%.checkintervall");
    }
  }
}
