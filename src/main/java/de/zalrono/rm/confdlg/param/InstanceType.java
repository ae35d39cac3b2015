/*
 * Lists the instance types of the configuration dialog as IInstanceType constants. A ParamList
 * built with one of them asks ParamSetDefinitionFactory for that type's instance parameter list.
 * Constant names are used as written, in mixed case, so name() and valueOf need exact spellings
 * such as AppFolder or networkProxy.
 */
package de.zalrono.rm.confdlg.param;

import de.zalrono.rm.confdlg.param.core.IInstanceType;

public enum InstanceType implements IInstanceType {
  ICA, CAGVPN, PPTP, OPEN_VPN, RDP_STD, RDP_MSRDP, RDP_WINCONNECT,

  RDP_WINCONNECT_PRINTER_GLOBAL,

  RDP_WINCONNECT_COMPORTS_GLOBAL,

  RDP_WINCONNECT_LOGON_GLOBAL,

  RDP_WINCONNECT_GATEWAY_GLOBAL,

  VDMC_LOGON_GLOBAL,

  QRDP, QAPPPORTAL_FARM, SPICE, VDMC, POWERTERM,

  ISERIES,

  THINLINC,

  LEOSTREAM,

  APPLIDIS,

  RSUSERAUTH,

  VBCLIENT,

  XNEST, RSH,

  SSH,

  XTERM,

  CARDREADER,

  MPLAYER,

  MPLAYER_GLOBAL,

  MEDIA_PLAYER, BROWSER_FF2_GLOBAL, BROWSER_FF2, BROWSER_FF1, BROWSER_IE,

  BROWSER_MOZILLA, BROWSER_COMMANDSPARAMS, JWS, AppFolder,

  ScardPassword, Password,

  // für Nxclient
  Nxclient,

  PHONE,

  CISCO_VPN,

  GENUCARD,

  NETWORK_SCEPCLIENT,

  CONVERT4PRINT,

  CUSTOM_APPLICATION,

  TWOX,

  networkProxy,

  VNCViewer,

  SAP, XLOCK, PTWEBCONNECT,
}
