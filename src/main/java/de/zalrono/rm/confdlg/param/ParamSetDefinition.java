/*
 * Maps each setup page or panel to a fixed list of configuration parameter names, one enum
 * constant per set. Each constant wraps a ParamList: either a ParamNames built from literal names
 * by the names and namesNotListed factories, or a dedicated ParamList subclass, or a
 * TitleDefaultParamList built from a name prefix. The instance accessors only forward to that
 * list. The static methods group constants by the instance type their list reports, and compute
 * instance parameters by matching each group's names against one shared per-type list. That shared
 * list lives in a nested holder class so it can be reached while the constants themselves are
 * still being created.
 */
package de.zalrono.rm.confdlg.param;

import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;
import de.zalrono.rm.confdlg.param.core.IInstanceType;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;
import de.zalrono.rm.confdlg.param.var.paramlist.AbstractMSRDPSessionParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.ApplidisParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.BrowserFF1SessionParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.BrowserFF2SessionParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.BrowserMozillaParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.ICAGlobalParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.ICAPNParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.ICASessionParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.NXSessionParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.NetworkCiscoParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.NetworkScepParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.NetworkVpnParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.OpenVpnParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.PPTPSessionParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.RDPStdSessionParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.RSUserauthParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.SpiceSessionParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.TitleDefaultParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.TwoxGlobalParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.TwoxSessionParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.VBClientParamList;
import de.zalrono.rm.confdlg.param.var.paramlist.VDMCParamList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The parameter sets of the setup pages. Each constant holds the parameters that its page and
 * panels read, as a {@link ParamList}; a page descriptor names the sets whose parameters are loaded
 * into the ParameterSet before the page is built.
 * <p>
 * Sets whose list has an instance type make up the instances of that type: the names with "%" of
 * all its sets are the instance parameters ({@link #getInstanceParameters(IInstanceType)}). The
 * enum must be initialised after the Spring context, because those lists fetch the
 * ParamSetDefinitionFactory from it.
 * </p>
 */
public enum ParamSetDefinition implements IParamSetDefinition {

	/** Loaded by every ParameterSet: the ICA client version parameters that the page enablers read. */
	ALWAYS_PRESENT_PARAMETERS(names(
			"ica.activeversion", "ica.defaultactiveversion", "ica.useversion13", "ica.use_igel_setup")),

	/**
	 * Loaded by every ParameterSet before the services.ID.enabled parameters: the service identifiers of
	 * the device.
	 */
	servicesServiceInformationEnabled(names(
			"services.serviceidentifier%.id")),

	/** SetupFrame (login check), PasswordQueryDlg2, KeyboardPanel. */
	securityPassword(names(
			"userinterface.user%.password_enabled", "userinterface.user%.password",
			"userinterface.setup.useraccess.enabled", "userinterface.setup.useraccess.password")),

	/** SetupFrame (global), SnapshotPanel, PasswordConversionXP. */
	snapshot(names(
			"firmware_snapshot.file.download_filename", "firmware_snapshot.proto",
			"firmware_snapshot.https.username", "firmware_snapshot.https.crypt_password",
			"firmware_snapshot.https.proxy", "firmware_snapshot.https.proxy_port",
			"firmware_snapshot.http.username", "firmware_snapshot.http.crypt_password",
			"firmware_snapshot.http.proxy", "firmware_snapshot.http.proxy_port",
			"firmware_snapshot.ftp.server", "firmware_snapshot.ftp.port", "firmware_snapshot.ftp.path",
			"firmware_snapshot.ftp.upload_filename", "firmware_snapshot.custom_firmware_name",
			"firmware_snapshot.ftp.download_filename", "firmware_snapshot.ftp.password",
			"firmware_snapshot.ftp.username", "firmware_snapshot.file.upload_filename",
			"firmware_snapshot.leavedomain", "firmware_snapshot.resetwfs", "firmware_snapshot.http.server",
			"firmware_snapshot.http.port", "firmware_snapshot.http.path",
			"firmware_snapshot.http.upload_filename", "firmware_snapshot.http.download_filename",
			"firmware_snapshot.http.password", "firmware_snapshot.https.server",
			"firmware_snapshot.https.port", "firmware_snapshot.https.path",
			"firmware_snapshot.https.upload_filename", "firmware_snapshot.https.download_filename")),

	/** SetupFrame (global), PartialUpdatePane, PasswordConversionXP. */
	partialupdate(names(
			"partial_update.source.protocol", "partial_update.enable_service",
			"partial_update.enable_autoupdate_on_boot", "partial_update.source.hostname",
			"partial_update.source.port", "partial_update.source.path", "partial_update.source.username",
			"partial_update.source.crypt_password", "partial_update.source.password")),

	/** SetupFrame (global), MPlayerGlobalDownloadService. */
	sessionsMplayerGlobalDownload(names(
			"mplayer.codecs.download.download_codec", "mplayer.codecs.download.do_download")),

	/** SetupFrame (global), MPlayerGlobalDownloadService. */
	sessionsMplayerGlobalWarning(names(
			"mplayer.codecs.download.download_state")),

	/** SetupMain (saving on Windows devices): the passwords PasswordConversionXP decrypts. */
	xpPwCrypt(names(
			"system.crypt.enable", "system.domainparticipation.password",
			"system.domainparticipation.crypt_password", "system.auto_logon.userpw",
			"system.auto_logon.crypt_password", "firmware_snapshot.http.password",
			"firmware_snapshot.http.crypt_password", "partial_update.source.password",
			"partial_update.source.crypt_password", "pmagent.hotdesktop.password",
			"pmagent.hotdesktop.crypt_password", "network.vncserver.password",
			"network.vncserver.crypt_password")),

	/**
	 * UserPagePermissionPanel, UserPagePermissionHandlerImpl: the first parameter switches the user page
	 * permissions on, the others hold the permission strings.
	 */
	pagePermissionUser(names(
			"userinterface.setup.pagepermission.enabled", "userinterface.setup.pagepermission.permission0",
			"userinterface.setup.pagepermission.permission1", "userinterface.setup.pagepermission.permission2")),

	/** RegistryPanel: password parameters stored with the ICA encryption. */
	useICACrypt(names(
			"firmware_snapshot.ftp.password", "sessions.ica%.appsrv.password",
			"sessions.pnlogin%.settings.password", "voip.ekiga.protocols.account%.password",
			"voip.ekiga.contacts.ldap_servers%.password")),

	/** RegistryPanel: password parameters stored with the light NX encryption. */
	useNXCryptLight(names(
			"sessions.browser%.app.extensions.bookmarksync.password",
			"sessions.browser%.app.extensions.bookmarksync.backuppassword",
			"browserglobal.app.extensions.bookmarksync.password",
			"browserglobal.app.extensions.bookmarksync.backuppassword",
			"sessions.nxclient%.windowssession.password", "sessions.nxclient%.vncsession.password")),

	/** RegistryPanel: password parameters stored with the NX encryption. */
	useNXCrypt(names(
			"sessions.nxclient%.login.auth")),

	/** CommandsUDPanel (accessories commands). */
	accessoriesComands(names(
			"sessions.commands%.name", "sessions.commands%.cmdline", "sessions.commands%.applaunch",
			"sessions.commands%.applaunch_system", "sessions.commands%.startmenu_system",
			"sessions.commands%.quick_start", "sessions.commands%.pwprotected",
			"sessions.commands%.desktop_path", "sessions.commands%.menu_path",
			"sessions.commands%.startmenu_path", "sessions.commands%.desktop",
			"sessions.commands%.hideinlauncher", "sessions.commands%.hotkey",
			"sessions.commands%.hotkeymodifier", "sessions.commands%.pulldown", "sessions.commands%.startmenu",
			"sessions.commands%.usehotkey", "sessions.commands%.hotkeyonly", "sessions.wmcommands%.name",
			"sessions.wmcommands%.cmdline", "sessions.wmcommands%.applaunch",
			"sessions.wmcommands%.applaunch_system", "sessions.wmcommands%.startmenu_system",
			"sessions.wmcommands%.quick_start", "sessions.wmcommands%.pwprotected",
			"sessions.wmcommands%.desktop_path", "sessions.wmcommands%.menu_path",
			"sessions.wmcommands%.startmenu_path", "sessions.wmcommands%.desktop",
			"sessions.wmcommands%.hideinlauncher", "sessions.wmcommands%.hotkey",
			"sessions.wmcommands%.hotkeymodifier", "sessions.wmcommands%.pulldown",
			"sessions.wmcommands%.startmenu", "sessions.wmcommands%.usehotkey",
			"sessions.wmcommands%.hotkeyonly")),

	/** CommandsPanel (security commands). */
	securityCommands(names(
			"sessions.commands%.name", "sessions.commands%.cmdline", "sessions.commands%.applaunch",
			"sessions.commands%.applaunch_system", "sessions.commands%.startmenu_system",
			"sessions.commands%.quick_start", "sessions.commands%.pwprotected",
			"sessions.commands%.desktop_path", "sessions.commands%.menu_path",
			"sessions.commands%.startmenu_path", "sessions.commands%.desktop",
			"sessions.commands%.hideinlauncher", "sessions.commands%.hotkey",
			"sessions.commands%.hotkeymodifier", "sessions.commands%.pulldown", "sessions.commands%.startmenu",
			"sessions.commands%.usehotkey", "sessions.wmcommands%.name", "sessions.wmcommands%.cmdline",
			"sessions.wmcommands%.applaunch", "sessions.wmcommands%.applaunch_system",
			"sessions.wmcommands%.startmenu_system", "sessions.wmcommands%.quick_start",
			"sessions.wmcommands%.pwprotected", "sessions.wmcommands%.desktop_path",
			"sessions.wmcommands%.menu_path", "sessions.wmcommands%.startmenu_path",
			"sessions.wmcommands%.desktop", "sessions.wmcommands%.hideinlauncher",
			"sessions.wmcommands%.hotkey", "sessions.wmcommands%.hotkeymodifier",
			"sessions.wmcommands%.pulldown", "sessions.wmcommands%.startmenu",
			"sessions.wmcommands%.usehotkey")),

	/** NFSFontServicePanel. */
	displayNFSFont(names(
			"x.nfs_fontdir%.enable", "x.nfs_fontdir%.server", "x.nfs_fontdir%.path",
			"x.nfs_fontdir%.localpath", "x.nfs_fontdir%.prefer_localfonts")),

	/** DisplayAccessControlPanel (host lists of the first two X servers). */
	displayAccesscontrol(names(
			"x.xserver%.vt_sysrq", "x.xserver%.dontswitch", "x.xserver%.accesscontrol",
			"x.xserver%.nolistentcp", "x.xserver%.fixed_xkey", "x.xserver%.xkey", "x.xhosts0_%.name",
			"x.xhosts1_%.name")),

	/** MultiDisplayConnectorPanel. */
	displayMultiDisplay(names(
			"x.dmx.slave%.ipaddress", "x.dmx.slave%.macaddress")),

	/** InputMethodsTableAdministrationPanel, ModifyInputMethodsTableDlg. */
	inputmethodsTableadministration(names(
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.enabled",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.name",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.icon",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.valid_input_chars",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.multi_wildcard_char",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.single_wildcard_char",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.split_keys",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.commit_keys",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.forward_keys",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.select_keys",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.page_up_keys",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.page_down_keys",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.max_key_length",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.show_key_prompt",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.auto_select",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.auto_wildcard",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.auto_commit",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.auto_split",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.discard_invalid_key",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.dynamic_adjust",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.auto_fill",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.always_show_lookup",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.def_full_width_punct",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.def_full_width_letter")),

	/** AutomountPanel, AddAutomountDev. */
	deviceAutomount(names(
			"devices.autofs.automount%.device", "devices.autofs.automount%.enabled",
			"devices.autofs.automount%.filesystemtype", "devices.autofs.automount%.name",
			"devices.autofs.browse_enabled", "devices.autofs.browse_directory",
			"devices.autofs.automount_timeout", "devices.builtin_devices.enable_floppy")),

	/** AdditionalSerialPortsPanel, AddAdditionalSerialPortsDlg. */
	deviceCustomSerialPorts(names(
			"devices.devicemapd.customcom%.enabled", "devices.devicemapd.customcom%.device",
			"devices.devicemapd.customcom%.socket", "devices.devicemapd.customcom%.criterium",
			"devices.devicemapd.customcom%.pollfreq", "devices.devicemapd.customcom%.speed",
			"devices.devicemapd.customcom%.parity", "devices.devicemapd.customcom%.stopbits",
			"devices.devicemapd.customcom%.character_size", "devices.devicemapd.customcom%.crtscts",
			"devices.devicemapd.customcom%.xonxoff", "devices.devicemapd.customcom%.dsrhandshake")),

	/** PCSCPanel, PcScDlg. */
	devicePCSC(names(
			"scard.pcscd.activate", "scard.pcscd.driver%.activate", "scard.pcscd.driver%.channelid",
			"scard.pcscd.driver%.devicename", "scard.pcscd.driver%.friendlyname",
			"scard.pcscd.drivers.omnikeycardman3111.activate",
			"scard.pcscd.drivers.omnikeycardman3111.channelid",
			"scard.pcscd.drivers.omnikeycardman3111.devicename",
			"scard.pcscd.drivers.omnikeycardman3111.friendlyname", "scard.pcscd.drivers.towitoko.activate",
			"scard.pcscd.drivers.towitoko.channelid", "scard.pcscd.drivers.towitoko.devicename",
			"scard.pcscd.drivers.towitoko.friendlyname", "scard.pcscd.drivers.aladdinetoken.activate",
			"scard.pcscd.drivers.aladdinetoken.channelid", "scard.pcscd.drivers.aladdinetoken.devicename",
			"scard.pcscd.drivers.aladdinetoken.friendlyname")),

	/** UsbAccessControlPanel and its class and device dialogs. */
	usbAccessControl(names(
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.rule",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.class",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.name",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.01_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.02_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.03_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.05_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.06_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.07_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.08_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.09_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.0a_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.0b_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.0d_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.0e_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.0f_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.e0_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.ef_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.fe_subclass",
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.ff_subclass",
			"devices.hotplug.usbaccess.devicepolicy.product_rule%.rule",
			"devices.hotplug.usbaccess.devicepolicy.product_rule%.vendor",
			"devices.hotplug.usbaccess.devicepolicy.product_rule%.product",
			"devices.hotplug.usbaccess.devicepolicy.product_rule%.device_uuid",
			"devices.hotplug.usbaccess.devicepolicy.product_rule%.permission",
			"devices.hotplug.usbaccess.devicepolicy.product_rule%.name", "devices.hotplug.usbaccess.enabled",
			"devices.hotplug.usbaccess.devicepolicy.default_rule")),

	/** HostsPanel (columns; index 1 titles the dialog), AddHostEntryDlg. */
	networkHosts(names(
			"network.hosts%.short-hostname", "network.hosts%.ip-address",
			"network.hosts%.full-qualified-hostname")),

	/** DnsServerPanel (indexes 2 and 3 are the list, index 1 titles the dialog), AddDnsServerDlg. */
	dnsServer(names(
			"network.dns_server.enabled", "network.dns_server.domain", "network.dns_server.db.record%.name",
			"network.dns_server.db.record%.ipaddr")),

	/** SMBPanel (index 1 titles the dialog), AddSMBMountDlg. */
	networkSMB(names(
			"network.smbmount%.enabled", "network.smbmount%.mountpoint", "network.smbmount%.server",
			"network.smbmount%.share", "network.smbmount%.username", "network.smbmount%.crypt_password",
			"network.smbmount%.mount_user")),

	/** NFSPanel (columns; index 1 titles the dialog), AddNFSDirDlg. */
	networkNFS(names(
			"network.nfsmount%.enabled", "network.nfsmount%.mountpoint", "network.nfsmount%.server",
			"network.nfsmount%.nfspath")),

	/** ADSLPanel (provider instances), ADSLSessionPanel, ADSLOptionsPanel, ADSLTuningPanel. */
	networkADSL(names(
			"sessions.pppadsl%.provider.name", "sessions.pppadsl%.provider.login",
			"sessions.pppadsl%.hardware.device", "sessions.pppadsl%.provider.crypt_password",
			"sessions.pppadsl%.provider.auth_type", "sessions.pppadsl%.provider.enable_eap",
			"sessions.pppadsl%.hardware.wan_interface", "sessions.pppadsl%.dsl_options.vpi",
			"sessions.pppadsl%.dsl_options.vci", "sessions.pppadsl%.dsl_options.protocol",
			"sessions.pppadsl%.ppp_options.defaultroute", "sessions.pppadsl%.provider.automatic_nameserver",
			"sessions.pppadsl%.provider.nameserver0", "sessions.pppadsl%.provider.nameserver1",
			"sessions.pppadsl%.provider.automatic_ip", "sessions.pppadsl%.provider.local_ip",
			"sessions.pppadsl%.provider.server_ip", "sessions.pppadsl%.ppp_options.header_compression",
			"sessions.pppadsl%.ppp_options.packet_compression", "sessions.pppadsl%.ppp_options.persist",
			"sessions.pppadsl%.ppp_options.demand", "sessions.pppadsl%.ppp_options.idle",
			"sessions.pppadsl%.ppp_options.mtu", "sessions.pppadsl%.ppp_options.mru",
			"sessions.pppadsl%.ppp_options.lcp_echo_failure",
			"sessions.pppadsl%.ppp_options.lcp_echo_interval")),

	/**
	 * ADSLPanel: autostart of the ADSL providers (kept out of networkADSL, whose names are the provider
	 * instances).
	 */
	networkADSLAutostart(names(
			"network.interfaces.pppadsl.autostart_enabled", "network.interfaces.pppadsl.autostart_session_id")),

	/** ConfDlgAnalogModemPage: title parameters of the PPP providers. */
	networkAnalogModemProviderTitlePage(names(
			"sessions.ppp%.name", "sessions.ppp%.applaunch", "sessions.ppp%.applaunch_system",
			"sessions.ppp%.startmenu_system", "sessions.ppp%.quick_start", "sessions.ppp%.pwprotected",
			"sessions.ppp%.desktop_path", "sessions.ppp%.menu_path", "sessions.ppp%.startmenu_path",
			"sessions.ppp%.autostart", "sessions.ppp%.desktop", "sessions.ppp%.hotkey",
			"sessions.ppp%.hotkeymodifier", "sessions.ppp%.pulldown", "sessions.ppp%.restart",
			"sessions.ppp%.startupsequence", "sessions.ppp%.waittime2autostart", "sessions.ppp%.startmenu",
			"sessions.ppp%.taskbarmenu", "sessions.ppp%.usehotkey")),

	/** ConfDlgAnalogModemPage, ModemProviderPanel: provider and modem parameters. */
	networkAnalogModemProviderProviderPage(names(
			"sessions.ppp%.provider.crypt_password", "sessions.ppp%.provider.password",
			"sessions.ppp%.provider.phone", "sessions.ppp%.provider.login", "sessions.ppp%.provider.auth_type",
			"sessions.ppp%.provider.automatic_nameserver", "sessions.ppp%.provider.nameserver0",
			"sessions.ppp%.provider.nameserver1", "sessions.ppp%.provider.automatic_ip",
			"sessions.ppp%.provider.local_ip", "sessions.ppp%.provider.server_ip",
			"sessions.ppp%.interface.modem_port", "sessions.ppp%.interface.port_speed",
			"sessions.ppp%.interface.dialmode", "sessions.ppp%.interface.modem_volume",
			"sessions.ppp%.interface.initstring", "sessions.ppp%.interface.defaultroute")),

	/** ConfDlgISDNModemPage: title parameters of the ISDN providers. */
	networkISDNModemProviderTitlePage(names(
			"sessions.isdn%.name", "sessions.isdn%.applaunch", "sessions.isdn%.applaunch_system",
			"sessions.isdn%.startmenu_system", "sessions.isdn%.quick_start", "sessions.isdn%.pwprotected",
			"sessions.isdn%.desktop_path", "sessions.isdn%.menu_path", "sessions.isdn%.startmenu_path",
			"sessions.isdn%.autostart", "sessions.isdn%.desktop", "sessions.isdn%.hotkey",
			"sessions.isdn%.hotkeymodifier", "sessions.isdn%.pulldown", "sessions.isdn%.restart",
			"sessions.isdn%.startupsequence", "sessions.isdn%.waittime2autostart", "sessions.isdn%.startmenu",
			"sessions.isdn%.taskbarmenu", "sessions.isdn%.usehotkey",
			"network.interfaces.isdn.autostart_enabled")),

	/** ConfDlgISDNModemPage, ISDNProviderPanel: provider and interface parameters. */
	networkISDNModemProviderProviderPage(names(
			"sessions.isdn%.provider.crypt_password", "sessions.isdn%.provider.password",
			"sessions.isdn%.provider.phone", "sessions.isdn%.provider.login",
			"sessions.isdn%.provider.auth_type", "sessions.isdn%.interface.header_compression",
			"sessions.isdn%.provider.automatic_nameserver", "sessions.isdn%.provider.nameserver0",
			"sessions.isdn%.provider.nameserver1", "sessions.isdn%.provider.automatic_ip",
			"sessions.isdn%.provider.local_ip", "sessions.isdn%.provider.server_ip",
			"sessions.isdn%.interface.connection_timeout", "sessions.isdn%.interface.msn",
			"sessions.isdn%.interface.defaultroute")),

	/** ConfDlgISDNModemPage, ISDNCallbackPanel. */
	networkISDNModemProviderCallbackPage(names(
			"sessions.isdn%.callback.auto_callback", "sessions.isdn%.callback.callback_number",
			"sessions.isdn%.callback.enabled", "sessions.isdn%.callback.incoming_numbers")),

	/** DhcpCustomOptionsPanel, AddDhcpCustomOptionsDlg. */
	networkDhcpCustomOptions(names(
			"network.dhcp.custom_options%.enabled", "network.dhcp.custom_options%.name",
			"network.dhcp.custom_options%.code", "network.dhcp.custom_options%.type")),

	/** DhcpStandardOptionsPanel, AddDhcpStandardOptionsDlg. */
	networkDhcpStandardOptions(names(
			"network.dhcp.standard_options%.enabled", "network.dhcp.standard_options%.name",
			"network.dhcp.user_class")),

	/**
	 * WLanAccessPointsPanel (alternative access points), AddWLanDlg and its encryption and authentication
	 * pages.
	 */
	networkWLanAlternativesSecurityPage(names(
			"network.interfaces.wirelesslan.device0.alt_ssid%.network_name",
			"network.interfaces.wirelesslan.device0.alt_ssid%.user_defined",
			"network.interfaces.wirelesslan.device0.alt_ssid%.enable_encryption",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.enabled",
			"network.interfaces.wirelesslan.device0.alt_ssid%.transmit_key_id",
			"network.interfaces.wirelesslan.device0.alt_ssid%.key_format",
			"network.interfaces.wirelesslan.device0.alt_ssid%.key0",
			"network.interfaces.wirelesslan.device0.alt_ssid%.key1",
			"network.interfaces.wirelesslan.device0.alt_ssid%.key2",
			"network.interfaces.wirelesslan.device0.alt_ssid%.key3",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.type",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.passphrase",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.pairwise_cipher",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.scan_ssid",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.auth_mode",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.auto_switch",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.use_winlogon_credentials",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.disableuserpromptforservervalidation",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.fastreconnect",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.enablequarantinechecks",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.requirecryptobinding",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa_enterprise.differentusername")),

	/** Cisco VPN session title page. */
	networkCiscoVpnTitle(new NetworkCiscoParamList.NetworkCiscoVpnTitle()),

	/** CiscoPanel, CiscoVPNSessionPanel (Cisco VPN sessions). */
	networkCiscoVpn(new NetworkCiscoParamList.NetworkCiscoVpn()),

	/** CiscoVPNProfilePanel. */
	networkCiscoVpnProfile(new NetworkCiscoParamList.NetworkCiscoVpnProfile()),

	/** CiscoVPNAuthenticationPanel. */
	networkCiscoVpnAuthentication(new NetworkCiscoParamList.NetworkCiscoVpAuthentication()),

	/** SCEP client page. */
	networkScep(new NetworkScepParamList.NetworkScep()),

	/** SCEP certificate page. */
	networkScepCertificate(new NetworkScepParamList.ScepCertificate()),

	/** SCEP certification authority page. */
	networkScepAuthority(new NetworkScepParamList.ScepAuthority()),

	/** SCEP server page. */
	networkScepServer(new NetworkScepParamList.ScepServer()),

	/** VPN page of the network applet. */
	networkVpn(new NetworkVpnParamList()),

	/** OpenVPN session title page. */
	sessionsOpenvpnTitle(new OpenVpnParamList.Title()),

	/** OpenVPN session page. */
	sessionsOpenvpnSession(new OpenVpnParamList.Session()),

	/** OpenVPN options page. */
	sessionsOpenvpnOptions(new OpenVpnParamList.Options()),

	/** OpenVPN TLS options page. */
	sessionsOpenvpnTLSOptions(new OpenVpnParamList.TLSOptions()),

	/** OpenVPN proxy page. */
	sessionsOpenvpnProxy(new OpenVpnParamList.Proxy()),

	/** OpenVPN autostart page. */
	sessionsOpenvpnAutostart(new OpenVpnParamList.Autostart()),

	/** OpenVPN route page. */
	sessionsOpenvpnRoute(new OpenVpnParamList.Route()),

	/** OpenVPN IPv4 page. */
	sessionsOpenvpnIPv4(new OpenVpnParamList.IPv4()),

	/** PPTP session title page. */
	sessionsPptpTitle(new PPTPSessionParamList.Title()),

	/** PPTPPanel (autostart). */
	sessionsPptpAutostart(new PPTPSessionParamList.Autostart()),

	/** PPTPSessionPanel. */
	sessionsPptpSession(new PPTPSessionParamList.Session()),

	/** PPTPOptionsPanel. */
	sessionsPptpOptions(new PPTPSessionParamList.Options()),

	/** NEWPPTPRoutePanel. */
	sessionsPptpRoute(new PPTPSessionParamList.Route()),

	/** NCPPanel (NCP client sessions). */
	sessionsNcpClient(new TitleDefaultParamList("sessions.ncp_client%.")),

	/** SecurityFirewallPanel, AddPortRulesDlg, AddProgramRulesDlg. */
	securityFirewall(names(
			"system.network.firewallprogramrules%.enabled", "system.network.firewallprogramrules%.name",
			"system.network.firewallprogramrules%.path", "system.network.firewallprogramrules%.scope",
			"system.network.firewallprogramrules%.custom", "system.network.firewallportrules%.enabled",
			"system.network.firewallportrules%.name", "system.network.firewallportrules%.port",
			"system.network.firewallportrules%.protocol", "system.network.firewallportrules%.scope",
			"system.network.firewallportrules%.custom", "system.network.configurefirewall",
			"system.network.firewall", "system.network.icmp", "system.network.firewallexceptions")),

	/** KerberosRealmMappingPage. */
	kerberosRealmMapping(names(
			"auth.krb5.domain_realm.mapping%.dnsname", "auth.krb5.domain_realm.mapping%.realm",
			"auth.krb5.domain_realm.use_default_mapping")),

	/** RemoteAccessPanel (rsh access); ParameterSet adds the fixed rsh users for it. */
	remoteaccess_rsh(names(
			"network.rshd.user_allow%.dont_check_user", "network.rshd.user_allow%.enabled",
			"network.rshd.user_allow%.name", "network.rshd.user_allow%.remote_host",
			"network.rshd.user_allow%.remote_user", "network.rshd.user_allow%.restriction_enabled",
			"network.rshd.user_allow%.rootaccess_enabled", "network.rshd.allow%.dont_check_user",
			"network.rshd.allow%.enabled", "network.rshd.allow%.name", "network.rshd.allow%.remote_host",
			"network.rshd.allow%.remote_user", "network.rshd.allow%.restriction_enabled",
			"network.rshd.allow%.rootaccess_enabled", "network.rshd.enabled")),

	/** RemoteAccessSSHPanel, AddAccessDlg, AddAppaccessDlg. */
	remoteaccess_ssh(names(
			"network.ssh_server.access%.user", "network.ssh_server.access%.hostname",
			"network.ssh_server.access%.deny", "network.ssh_server.appaccess%.cmdline",
			"network.ssh_server.appaccess%.enabled", "network.ssh_server.enabled",
			"network.ssh_server.permit_empty_passwords", "network.ssh_server.permit_root_login",
			"network.ssh_server.port")),

	/** RMPanel, RMConfigDlg. */
	remotemanager(names(
			"system.remotemanager.server%.ip", "system.remotemanager.server%.port",
			"system.remotemanager.allow_remote_management", "userinterface.rmagent.enable_usermessage",
			"system.remotemanager.ums_structure_tag", "userinterface.rmagent.message_timeout",
			"system.remotemanager.auto_dsa_license_deployment")),

	/** DynamicEnvironmentVariablesPanel, AddDynamicEnvironmentVariablesDlg. */
	environmentvariablesDynamic(names(
			"system.environment_variables.dynamicvariable%.name",
			"system.environment_variables.dynamicvariable%.value")),

	/** FbwfPanel. */
	fbwf(names(
			"system.fbwf.directory_exclude%", "system.fbwf.enablefbwf", "system.fbwf.enablecompression",
			"system.fbwf.threshold")),

	/** CustomPartitionDownloadPanel (both variants). */
	customPartitionDownload(names(
			"custom_partition.source%.autoupdate", "custom_partition.source%.url",
			"custom_partition.source%.username", "custom_partition.source%.password",
			"custom_partition.source%.init_action", "custom_partition.source%.final_action")),

	/** PrinterPanel, AddLPDlg (LPD printers). */
	lpdprinter_lx(names(
			"print.lpd.printcap%.name", "print.lpd.printcap%.aliases", "print.lpd.printcap%.enabled",
			"print.lpd.printcap%.defaultprinter", "print.lpd.printcap%.usenetwork",
			"print.lpd.printcap%.server", "print.lpd.printcap%.remoteprinter", "print.lpd.printcap%.usedevice",
			"print.lpd.printcap%.device", "print.lpd.printcap%.spooldirectory", "print.lpd.printcap%.filter",
			"print.lpd.printcap%.mx", "print.lpd.printcap%.pl", "print.lpd.printcap%.pw",
			"print.lpd.printcap%.px", "print.lpd.printcap%.py", "print.lpd.printcap%.fo",
			"print.lpd.printcap%.sb", "print.lpd.printcap%.sf", "print.lpd.printcap%.sh",
			"print.lpd.printcap%.ns", "print.lpd.printcap%.wd", "print.lpd.enabled")),

	/** LDPHostsPanel. */
	lpdhosts_lx(names(
			"print.lpd.hosts_lpd%.name")),

	/** LpdNewPanel. */
	lpd_vew(names(
			"print.cupslpd.only_from%", "print.cupslpd.enable", "print.cupslpd.document-format",
			"print.cupslpd.instances", "print.cupslpd.access_control")),

	/** CupsPrintersPanel (instances), AddCupsPrintersDlg. */
	cups_printers(names(
			"print.cups.printer%.name", "print.cups.printer%.backend", "print.cups.printer%.isdefault",
			"print.cups.printer%.model", "print.cups.printer%.parallel_device",
			"print.cups.printer%.serial_device", "print.cups.printer%.serial_baud",
			"print.cups.printer%.serial_size", "print.cups.printer%.serial_parity",
			"print.cups.printer%.serial_flow", "print.cups.printer%.usb_device",
			"print.cups.printer%.lpd_server", "print.cups.printer%.lpd_queue",
			"print.cups.printer%.socket_server", "print.cups.printer%.socket_port",
			"print.cups.printer%.ipp_uri", "print.cups.printer%.windows_driver",
			"print.cups.printer%.paper_size", "print.cups.printer%.shared",
			"print.cups.printer%.windows_driver.userdefined",
			"print.cups.printer%.windows_driver.manufacturer",
			"print.cups.printer%.windows_driver.printerdriver",
			"print.cups.printer%.windows_driver.drivers.generic", "print.cups.printer%.windows_driver.drivers.hp",
			"print.cups.printer%.map_ica",
			"print.cups.printer%.map_rdp", "print.cups.printer%.map_twox", "print.cups.printer%.map_nxclient")),

	/** ThinprintPanel (Linux), AddThinprinter, AddCupsPrintersDlg (new thinprint printers). */
	thinprint_lx(names(
			"print.thinprint.printer%.name", "print.thinprint.printer%.class",
			"print.thinprint.printer%.device", "print.thinprint.printer%.enabled",
			"print.thinprint.printer%.defaultprinter", "print.thinprint.printer%.maxkeepalives")),

	/**
	 * ThinprintPanel: the settings outside the printer instances (kept out of thinprint_lx and
	 * thinprint_ce).
	 */
	thinprintGlobal(names(
			"print.thinprint.ssl.enable", "print.thinprint.ssl.trustedcertfile",
			"print.thinprint.ssl.certfile", "print.thinprint.ssl.crypt_password", "print.thinprint.csmode",
			"print.thinprint.csserver", "print.thinprint.csport", "print.thinprint.cstpuid",
			"print.thinprint.csauthkey", "print.thinprint.cswait", "print.thinprint.portnumber",
			"print.thinprint.bandwidth", "print.thinprint.packetsize", "print.thinprint.timeout",
			"print.thinprint.waitattempts")),

	/** ThinprintPanel (Windows CE), CEAddThinprinter. */
	thinprint_ce(names(
			"print.thinprint.printer%.defaultprinter", "print.thinprint.printer%.device",
			"print.thinprint.printer%.enabled", "print.thinprint.printer%.filter",
			"print.thinprint.printer%.lpd", "print.thinprint.printer%.lpddelay",
			"print.thinprint.printer%.lpdtimeout", "print.thinprint.printer%.name",
			"print.thinprint.printer%.crypt_password", "print.thinprint.printer%.queue",
			"print.thinprint.printer%.username")),

	/** CEPrinterPanel, AddCEPrinterDlg. */
	printer_ce(names(
			"print.prn%.default", "print.prn%.devicepath", "print.prn%.driver", "print.prn%.drivers.agfa",
			"print.prn%.drivers.alps", "print.prn%.drivers.apollo", "print.prn%.drivers.apple",
			"print.prn%.drivers.aps-ps", "print.prn%.drivers.ast", "print.prn%.drivers.brother",
			"print.prn%.drivers.bull", "print.prn%.drivers.c-itoh", "print.prn%.drivers.canon",
			"print.prn%.drivers.citizen", "print.prn%.drivers.colorage", "print.prn%.drivers.compaq",
			"print.prn%.drivers.dataproducts", "print.prn%.drivers.diconix", "print.prn%.drivers.digital",
			"print.prn%.drivers.epson", "print.prn%.drivers.fuji_xerox", "print.prn%.drivers.fujitsu",
			"print.prn%.drivers.gcc", "print.prn%.drivers.generic", "print.prn%.drivers.gestetner",
			"print.prn%.drivers.hp", "print.prn%.drivers.ibm", "print.prn%.drivers.infotec",
			"print.prn%.drivers.iwatsu", "print.prn%.drivers.kodak", "print.prn%.drivers.konica",
			"print.prn%.drivers.kyocera", "print.prn%.drivers.lanier", "print.prn%.drivers.lasermaster",
			"print.prn%.drivers.lexmark", "print.prn%.drivers.linotronic", "print.prn%.drivers.mannesmann",
			"print.prn%.drivers.mannesmann_tally", "print.prn%.drivers.microsoft",
			"print.prn%.drivers.microtek", "print.prn%.drivers.minolta", "print.prn%.drivers.minolta-qms",
			"print.prn%.drivers.monotype", "print.prn%.drivers.nec", "print.prn%.drivers.nrg",
			"print.prn%.drivers.oce", "print.prn%.drivers.oki", "print.prn%.drivers.okidata",
			"print.prn%.drivers.olivetti", "print.prn%.drivers.panasonic", "print.prn%.drivers.printronix",
			"print.prn%.drivers.qms", "print.prn%.drivers.quad", "print.prn%.drivers.qume",
			"print.prn%.drivers.radio_shack", "print.prn%.drivers.ricoh", "print.prn%.drivers.riso",
			"print.prn%.drivers.royal", "print.prn%.drivers.samsung", "print.prn%.drivers.savin",
			"print.prn%.drivers.schlumberger", "print.prn%.drivers.scitex", "print.prn%.drivers.seiko",
			"print.prn%.drivers.seikosha", "print.prn%.drivers.sharp", "print.prn%.drivers.shinko",
			"print.prn%.drivers.star", "print.prn%.drivers.tally", "print.prn%.drivers.tandy",
			"print.prn%.drivers.tegra", "print.prn%.drivers.tektronix", "print.prn%.drivers.texas_instruments",
			"print.prn%.drivers.toshiba", "print.prn%.drivers.unisys", "print.prn%.drivers.varityper",
			"print.prn%.drivers.wang", "print.prn%.drivers.wipro", "print.prn%.drivers.xante",
			"print.prn%.drivers.xerox", "print.prn%.manufacturer", "print.prn%.networkpath", "print.prn%.name",
			"print.prn%.userdefined")),

	/** WESPrintersPanel, WESPrinterDlg. */
	printer_wes(names(
			"print.printer%.defaultprinter", "print.printer%.name", "print.printer%.quality",
			"print.printer%.colormode", "print.printer%.duplexmode", "print.printer%.mediatype",
			"print.printer%.orientation", "print.printer%.papersize", "print.printer%.use_configfile",
			"print.printer%.conffile", "print.printer%.use_igel_config", "print.use_igel_setup")),

	/** Convert4PrintPanel, AddConvert4PrintDlg. */
	convert4print(names(InstanceType.CONVERT4PRINT,
			"print.convert4print.printer%.type", "print.convert4print.printer%.device",
			"print.convert4print.printer%.pjl", "print.convert4print.printer%.console_name",
			"print.convert4print.printer%.backup_console_name", "print.convert4print.printer%.port",
			"print.convert4print.printer%.device_is_serial")),

	/** PhonebookPanel, PhonebookDialog. */
	phonePhonebook(names(
			"kphone.phonebook.person%.name", "kphone.phonebook.person%.description",
			"kphone.phonebook.person%.uri", "kphone.phonebook.person%.contact")),

	/** EkigaAccountPanel, AddEkigaAccountDlg. */
	sessionsEkigaAccount(names(
			"voip.ekiga.protocols.account%.name", "voip.ekiga.protocols.account%.enable",
			"voip.ekiga.protocols.account%.protocol", "voip.ekiga.protocols.account%.sip_registrar",
			"voip.ekiga.protocols.account%.h323_gatekeeper", "voip.ekiga.protocols.account%.user",
			"voip.ekiga.protocols.account%.authentication_user", "voip.ekiga.protocols.account%.password",
			"voip.ekiga.protocols.account%.timeout", "voip.ekiga.general.personal_data.full_name")),

	/** EkigaPhonebookPanel, AddEkigaPhonebookDlg, AddEkigaContactsDlg. */
	sessionsEkigaPhonebook(names(
			"voip.ekiga.contacts.ldap_servers%.name", "voip.ekiga.contacts.ldap_servers%.hostname",
			"voip.ekiga.contacts.ldap_servers%.port", "voip.ekiga.contacts.ldap_servers%.base",
			"voip.ekiga.contacts.ldap_servers%.scope",
			"voip.ekiga.contacts.ldap_servers%.displayname_attribute",
			"voip.ekiga.contacts.ldap_servers%.call_attribute",
			"voip.ekiga.contacts.ldap_servers%.filter_template", "voip.ekiga.contacts.ldap_servers%.bind_id",
			"voip.ekiga.contacts.ldap_servers%.password", "voip.ekiga.contacts.roster.contact%.name",
			"voip.ekiga.contacts.roster.contact%.uri", "voip.ekiga.contacts.roster.contact%.group")),

	/** AppliancePanel, AddVdmDlg. */
	applianceMode(names(
			"xen.xenapp-morph.domains%.domain_name", "caradigm.enabled", "caradigm.tapclient.vault_vip",
			"caradigm.tapclient.vault_port", "caradigm.tapclient.client_key", "caradigm.tapclient.client_cert",
			"caradigm.tapclient.ca_certs", "caradigm.tapclient.disable_validation",
			"caradigm.tapclient.disconnect_timeout", "caradigm.tapclient.egp_group",
			"caradigm.session_type_params.default_domain", "caradigm.session_type",
			"caradigm.session_type_params.ctx_logout", "caradigm.session_type_params.vvdm.serverurl",
			"caradigm.session_type_params.vvdm.desktopname", "caradigm.session_type_params.vvdm.autoconnect",
			"caradigm.session_type_params.vvdm.rrdp.enable-nla", "caradigm.custom_logo", "caradigm.log",
			"caradigm.log_level", "rdp.appliance.enabled", "rdp.appliance.connect-to-server",
			"imprivata.enabled", "imprivata.server", "imprivata.path", "imprivata.clear_cache",
			"imprivata.fullscreen", "imprivata.resolution", "imprivata.bootstraplog",
			"imprivata.bootstraplog_level", "imprivata.pn_session", "spice.appliance.enabled",
			"spice.appliance.connection_broker", "xen.xenapp-morph.enabled", "xen.xenapp-morph.crypt_password",
			"xen.xenapp-morph.xendeliveryserverurl", "xen.xenapp-morph.smartcard_enable",
			"xen.xenapp-morph.user", "xen.xenapp-morph.disconnect_to_shutdown",
			"xen.xenapp-morph.lock_to_logoff", "xen.xenapp-morph.restrict_domains", "vmwarevdmapp.enabled",
			"vmwarevdmapp.serverurl", "vmwarevdmapp.server_port", "vmwarevdmapp.username",
			"vmwarevdmapp.crypt_password", "vmwarevdmapp.domainname", "vmwarevdmapp.desktopname",
			"vmwarevdmapp.desktopprotocol", "vmwarevdmapp.local_user", "vmwarevdmapp.local_crypt_password",
			"vmwarevdmapp.use_ssl", "vmwarevdmapp.autoconnect", "vmwarevdmapp.enable_shade",
			"vmwarevdmapp.connect_usb_on_startup", "vmwarevdmapp.connect_usb_on_insert",
			"vmwarevdmapp.rrdp.enable-nla", "xen.selfservice.enabled", "xen.selfservice.xendeliveryserverurl",
			"xen.selfservice.sharedusermode", "xen.selfservice.selfselection",
			"xen.selfservice.reconnectonlogon", "xen.selfservice.reconnectonlaunchorrefresh",
			"caradigm.touchscreen.enable_sw_kbd", "caradigm.touchscreen.softkeyboard_x",
			"caradigm.touchscreen.softkeyboard_y", "caradigm.touchscreen.softkeyboard_w",
			"caradigm.touchscreen.softkeyboard_h", "imprivata.touchscreen.enable_sw_kbd",
			"imprivata.touchscreen.softkeyboard_x", "imprivata.touchscreen.softkeyboard_y",
			"imprivata.touchscreen.softkeyboard_w", "imprivata.touchscreen.softkeyboard_h",
			"spice.appliance.touchscreen.enable_sw_kbd", "spice.appliance.touchscreen.softkeyboard_x",
			"spice.appliance.touchscreen.softkeyboard_y", "spice.appliance.touchscreen.softkeyboard_w",
			"spice.appliance.touchscreen.softkeyboard_h", "xen.xenapp-morph.touchscreen.enable_sw_kbd",
			"xen.xenapp-morph.touchscreen.softkeyboard_x", "xen.xenapp-morph.touchscreen.softkeyboard_y",
			"xen.xenapp-morph.touchscreen.softkeyboard_w", "xen.xenapp-morph.touchscreen.softkeyboard_h",
			"vmwarevdmapp.touchscreen.enable_sw_kbd", "vmwarevdmapp.touchscreen.softkeyboard_x",
			"vmwarevdmapp.touchscreen.softkeyboard_y", "vmwarevdmapp.touchscreen.softkeyboard_w",
			"vmwarevdmapp.touchscreen.softkeyboard_h", "xen.selfservice.touchscreen.enable_sw_kbd",
			"xen.selfservice.touchscreen.softkeyboard_x", "xen.selfservice.touchscreen.softkeyboard_y",
			"xen.selfservice.touchscreen.softkeyboard_w", "xen.selfservice.touchscreen.softkeyboard_h")),

	/** ICA session title page. */
	icaSessionTitle(new ICASessionParamList.Title()),

	/** IcaServerPanel; ApplicationBrowserService. */
	icaSessionServer(new ICASessionParamList.Server()),

	/** IcaLogonPanel. */
	icaSessionLogon(new ICASessionParamList.Logon()),

	/** ICA session application page. */
	icaSessionApp(new ICASessionParamList.App()),

	/** ICA session window page. */
	icaSessionWindow(new ICASessionParamList.Window()),

	/** ICA session firewall page; ApplicationBrowserService. */
	icaSessionFirewall(new ICASessionParamList.Firewall()),

	/** ICA session reconnect page. */
	icaSessionReconnect(new ICASessionParamList.Reconnect()),

	/** ICA session options page. */
	icaSessionOptions(new ICASessionParamList.Options()),

	/** IcaGlobalComportMappingPanel, IcaGlobalLogonPanel, IcaGlobalServerLocationPanel (internal ICA keys). */
	icaGlobalParams(new ICAGlobalParamList.Params()),

	/** IcaGlobalWindowPanel. */
	icaGlobalWindow(new ICAGlobalParamList.Window()),

	/** IcaGlobalServerLocationPanel; ApplicationBrowserService. */
	icaGlobalServerLocation(new ICAGlobalParamList.Serverlocation()),

	/** IcaGlobalKeyboardPanel. */
	icaGlobalKeyboard(new ICAGlobalParamList.Keyboard()),

	/** IcaGlobalDriveMappingPanel. */
	icaGlobalDriveMapping(new ICAGlobalParamList.Drivemapping()),

	/** IcaGlobalDriveMappingPanel (mapped drives). */
	icaGlobalDriveMappingInstance(new ICAGlobalParamList.DrivemappingInstance()),

	/** IcaGlobalComportMappingPanel. */
	icaGlobalComports(new ICAGlobalParamList.Comports()),

	/** IcaGlobalPrinterPanel. */
	icaGlobalPrinter(new ICAGlobalParamList.Printer()),

	/** IcaGlobalDevicesupport. */
	icaGlobalDeviceSupport(new ICAGlobalParamList.Devicesupport()),

	/** IcaGlobalFirewallPanel; ApplicationBrowserService. */
	icaGlobalFirewall(new ICAGlobalParamList.Firewall()),

	/** IcaGlobalOptionsPanel. */
	icaGlobalOptions(new ICAGlobalParamList.Options()),

	/** IcaGlobalMultimediaPanel. */
	icaGlobalMultimedia(new ICAGlobalParamList.Multimedia()),

	/** IcaGlobalFlashPanel. */
	icaGlobalFlash(new ICAGlobalParamList.Flash()),

	/** IcaGlobalLogonPanel. */
	icaGlobalLogon(new ICAGlobalParamList.Logon()),

	/** IcaGlobalPNLitePanel. */
	icaGlobalPNLite(new ICAGlobalParamList.PNLite()),

	/** IcaGlobalUSBRedirectionPanel. */
	icaGlobalUSBRedirection(new ICAGlobalParamList.USBRedirection()),

	/** IcaFabulatechRedirectionPanel. */
	icaGlobalFabulatechUSBRedirection(new ICAGlobalParamList.FabulatechUSBRedirection()),

	/** IcaGlobalHdxPanel. */
	icaGlobalHdx(new ICAGlobalParamList.Hdx()),

	/** IcaGlobalCodecPanel. */
	icaGlobalCodec(new ICAGlobalParamList.Codec()),

	/** Program Neighborhood title page. */
	icaPnTitle(new ICAPNParamList.Title()),

	/** PNServerSettingsPanel and its browser address dialogs. */
	icaPnSettings(new ICAPNParamList.Settings()),

	/** Program Neighborhood options page. */
	icaPnOptions(new ICAPNParamList.Options()),

	/** Program Neighborhood logoff page. */
	icaPnLogoff(new ICAPNParamList.Logoff()),

	/** Program Neighborhood refresh page. */
	icaPnRefresh(new ICAPNParamList.Refresh()),

	/** Program Neighborhood reconnect page. */
	icaPnReconnect(new ICAPNParamList.Reconnect()),

	/** Program Neighborhood password page. */
	icaPnPassword(new ICAPNParamList.Password()),

	/** Program Neighborhood smartcard logon page. */
	icaPnLogonSmartcard(new ICAPNParamList.LogonSmartcard()),

	/** PNLogonPanel. */
	icaPnLogon(new ICAPNParamList.Logon()),

	/** Program Neighborhood appearance page. */
	icaPnAppearance(new ICAPNParamList.Appearance()),

	/** SelfServiceServerSettingsPanel. */
	icaSelfServiceSettings(names(
			"ica.selfservice.browseraddress%.url_prefix", "ica.selfservice.browseraddress%.server",
			"ica.selfservice.browseraddress%.config_xml_path", "ica.selfservice.browseraddress%.store",
			"ica.selfservice.browseraddress_store_legacy%.url_prefix",
			"ica.selfservice.browseraddress_store_legacy%.server",
			"ica.selfservice.browseraddress_store_legacy%.config_xml_path",
			"ica.selfservice.browseraddress_store_legacy%.store",
			"ica.selfservice.browseraddress_store%.url_prefix", "ica.selfservice.browseraddress_store%.server",
			"ica.selfservice.browseraddress_store%.config_xml_path",
			"ica.selfservice.browseraddress_store%.store", "ica.selfservice.enable")),

	/** CagVPNSessionPanel: session title parameters. */
	sessionsCagvpnTitle(new TitleDefaultParamList(InstanceType.CAGVPN, "sessions.cagvpn%.")),

	/** CagVPNSessionPanel, CagVPNServerPanel. */
	sessionsCagvpn(names(InstanceType.CAGVPN,
			"sessions.cagvpn%.cert_warn", "sessions.cagvpn%.crypt_password", "sessions.cagvpn%.port",
			"sessions.cagvpn%.secondary_crypt_password", "sessions.cagvpn%.server",
			"sessions.cagvpn%.split_dns", "sessions.cagvpn%.username")),

	/** RDP session title page. */
	sessionsRdpTitle(new RDPStdSessionParamList.Title()),

	/** RDP session localresources page. */
	sessionsRdpLocalresources(new RDPStdSessionParamList.Localresources()),

	/** RDP session server page. */
	sessionsRdpServer(new RDPStdSessionParamList.Server()),

	/** RDP session application page. */
	sessionsRdpApplication(new RDPStdSessionParamList.Application()),

	/** RDP session logon page. */
	sessionsRdpLogon(new RDPStdSessionParamList.Logon()),

	/** RDP session window page. */
	sessionsRdpWindow(new RDPStdSessionParamList.Window()),

	/** RDP session options page. */
	sessionsRdpOptions(new RDPStdSessionParamList.Options()),

	/** MS RDP session title page. */
	sessionsMsrdpTitle(new AbstractMSRDPSessionParamList.Title()),

	/** MS RDP session logon page. */
	sessionsMsrdpLogon(new AbstractMSRDPSessionParamList.Logon()),

	/** MS RDP session window page. */
	sessionsMsrdpWindow(new AbstractMSRDPSessionParamList.Window()),

	/** MS RDP session server page. */
	sessionsMsrdpServer(new AbstractMSRDPSessionParamList.Server()),

	/** MS RDP session performance page. */
	sessionsMsrdpPerformance(new AbstractMSRDPSessionParamList.Performance()),

	/** MS RDP session mapping page. */
	sessionsMsrdpMapping(new AbstractMSRDPSessionParamList.Mapping()),

	/** MS RDP session options page. */
	sessionsMsrdpOptions(new AbstractMSRDPSessionParamList.Options()),

	/** RDP (winconnect) session title page. */
	sessionsWinconnectTitle(new TitleDefaultParamList(InstanceType.RDP_WINCONNECT, "sessions.winconnect%.")),

	/**
	 * RDPWinconnectSessionPanel and its server, logon, window, mapping, keyboard, performance, gateway and
	 * option pages.
	 */
	sessionsWinconnect(names(InstanceType.RDP_WINCONNECT,
			"sessions.winconnect%.icon", "sessions.winconnect%.option.address",
			"sessions.winconnect%.option.changeableurlonrdplogin",
			"sessions.winconnect%.option.client-legacy-mode", "sessions.winconnect%.option.client-name",
			"sessions.winconnect%.option.client-name-fallback", "sessions.winconnect%.option.clientcomm",
			"sessions.winconnect%.option.clientdrive", "sessions.winconnect%.option.clientprinter",
			"sessions.winconnect%.option.color-depth", "sessions.winconnect%.option.crypt_password",
			"sessions.winconnect%.option.default-client-name", "sessions.winconnect%.option.default-command",
			"sessions.winconnect%.option.default-dir", "sessions.winconnect%.option.default-domain",
			"sessions.winconnect%.option.default-update-interval", "sessions.winconnect%.option.default-user",
			"sessions.winconnect%.option.disable-backing-store",
			"sessions.winconnect%.option.disable-button-motion-events",
			"sessions.winconnect%.option.disable-cursor-set",
			"sessions.winconnect%.option.disable-cursor-shadow",
			"sessions.winconnect%.option.disable-enhanced-graphics",
			"sessions.winconnect%.option.disable-menu-animation",
			"sessions.winconnect%.option.disable-motion-events", "sessions.winconnect%.option.disable-themes",
			"sessions.winconnect%.option.disable-wallpaper", "sessions.winconnect%.option.disable-window-drag",
			"sessions.winconnect%.option.enable-clientcomm", "sessions.winconnect%.option.enable-clientdrive",
			"sessions.winconnect%.option.enable-clientprinter", "sessions.winconnect%.option.enable-clipboard",
			"sessions.winconnect%.option.enable-compression",
			"sessions.winconnect%.option.enable-font-smoothing", "sessions.winconnect%.option.enable-gateway",
			"sessions.winconnect%.option.enable-normalapps", "sessions.winconnect%.option.enable-plugins",
			"sessions.winconnect%.option.enable-remoteapps", "sessions.winconnect%.option.enable-remotefx",
			"sessions.winconnect%.option.enable-sound", "sessions.winconnect%.option.force-tls",
			"sessions.winconnect%.option.gateway-crypt_password", "sessions.winconnect%.option.gateway-domain",
			"sessions.winconnect%.option.gateway-url", "sessions.winconnect%.option.gateway-user",
			"sessions.winconnect%.option.genericusbredirection", "sessions.winconnect%.option.grab-keyboard",
			"sessions.winconnect%.option.keyboard", "sessions.winconnect%.option.load-balance-info",
			"sessions.winconnect%.option.other-gateway-credentials", "sessions.winconnect%.option.passthrough",
			"sessions.winconnect%.option.pc-keyboard", "sessions.winconnect%.option.protocol-level",
			"sessions.winconnect%.option.rdp-port", "sessions.winconnect%.option.rdpeai.enable",
			"sessions.winconnect%.option.remoteapp", "sessions.winconnect%.option.remoteapplicationcmdline",
			"sessions.winconnect%.option.remoteapplicationmode", "sessions.winconnect%.option.resolution",
			"sessions.winconnect%.option.sizing", "sessions.winconnect%.option.sound-compress",
			"sessions.winconnect%.option.sound-quality", "sessions.winconnect%.option.update-interval",
			"sessions.winconnect%.option.usemonitorfullscreen", "sessions.winconnect%.option.xineramamonitor")),

	/** WinconnectGlobalPrinterPanel, RdpPrinterDlg. */
	sessionsRrdpGlobalWinconnectPrinter(names(InstanceType.RDP_WINCONNECT_PRINTER_GLOBAL,
			"rdp.winconnect.printer%.printername", "rdp.winconnect.printer%.drivers.agfa",
			"rdp.winconnect.printer%.drivers.alps", "rdp.winconnect.printer%.drivers.apollo",
			"rdp.winconnect.printer%.drivers.apple", "rdp.winconnect.printer%.drivers.aps-ps",
			"rdp.winconnect.printer%.drivers.ast", "rdp.winconnect.printer%.drivers.at_t",
			"rdp.winconnect.printer%.drivers.brother", "rdp.winconnect.printer%.drivers.bull",
			"rdp.winconnect.printer%.drivers.c-itoh", "rdp.winconnect.printer%.drivers.canon",
			"rdp.winconnect.printer%.drivers.citizen", "rdp.winconnect.printer%.drivers.colorage",
			"rdp.winconnect.printer%.drivers.compaq", "rdp.winconnect.printer%.drivers.dataproducts",
			"rdp.winconnect.printer%.drivers.diconix", "rdp.winconnect.printer%.drivers.digital",
			"rdp.winconnect.printer%.drivers.epson", "rdp.winconnect.printer%.drivers.fujitsu",
			"rdp.winconnect.printer%.drivers.gcc", "rdp.winconnect.printer%.drivers.generic",
			"rdp.winconnect.printer%.drivers.gestetner", "rdp.winconnect.printer%.drivers.hp",
			"rdp.winconnect.printer%.drivers.ibm", "rdp.winconnect.printer%.drivers.iwatsu",
			"rdp.winconnect.printer%.drivers.kodak", "rdp.winconnect.printer%.drivers.konica",
			"rdp.winconnect.printer%.drivers.kyocera", "rdp.winconnect.printer%.drivers.lasermaster",
			"rdp.winconnect.printer%.drivers.lexmark", "rdp.winconnect.printer%.drivers.linotronic",
			"rdp.winconnect.printer%.drivers.mannesmann", "rdp.winconnect.printer%.drivers.microsoft",
			"rdp.winconnect.printer%.drivers.microtek", "rdp.winconnect.printer%.drivers.minolta",
			"rdp.winconnect.printer%.drivers.monotype", "rdp.winconnect.printer%.drivers.nec",
			"rdp.winconnect.printer%.drivers.oce", "rdp.winconnect.printer%.drivers.oki",
			"rdp.winconnect.printer%.drivers.okidata", "rdp.winconnect.printer%.drivers.olivetti",
			"rdp.winconnect.printer%.drivers.panasonic", "rdp.winconnect.printer%.drivers.qms",
			"rdp.winconnect.printer%.drivers.quad", "rdp.winconnect.printer%.drivers.qume",
			"rdp.winconnect.printer%.drivers.radio_shack", "rdp.winconnect.printer%.drivers.ricoh",
			"rdp.winconnect.printer%.drivers.riso", "rdp.winconnect.printer%.drivers.royal",
			"rdp.winconnect.printer%.drivers.samsung", "rdp.winconnect.printer%.drivers.schlumberger",
			"rdp.winconnect.printer%.drivers.scitex", "rdp.winconnect.printer%.drivers.seiko",
			"rdp.winconnect.printer%.drivers.seikosha", "rdp.winconnect.printer%.drivers.sharp",
			"rdp.winconnect.printer%.drivers.shinko", "rdp.winconnect.printer%.drivers.star",
			"rdp.winconnect.printer%.drivers.tally", "rdp.winconnect.printer%.drivers.tandy",
			"rdp.winconnect.printer%.drivers.tegra", "rdp.winconnect.printer%.drivers.tektronix",
			"rdp.winconnect.printer%.drivers.texas_instruments", "rdp.winconnect.printer%.drivers.toshiba",
			"rdp.winconnect.printer%.drivers.unisys", "rdp.winconnect.printer%.drivers.varityper",
			"rdp.winconnect.printer%.drivers.wang", "rdp.winconnect.printer%.drivers.xante",
			"rdp.winconnect.printer%.drivers.xerox", "rdp.winconnect.printer%.enabled",
			"rdp.winconnect.printer%.manufacturer", "rdp.winconnect.printer%.printcommand",
			"rdp.winconnect.printer%.printer", "rdp.winconnect.printer%.printerdriver",
			"rdp.winconnect.printer%.userdefined", "rdp.winconnect.clientprinter")),

	/** WinconnectGlobalComportsPanel, AddRDPComportDlg. */
	sessionsRrdpGlobalWinconnectComports(names(InstanceType.RDP_WINCONNECT_COMPORTS_GLOBAL,
			"rdp.winconnect.comport%", "rdp.winconnect.comport_offset", "rdp.winconnect.clientcomm",
			"rdp.rdpglobal.comports.comportdevices.detectdevices")),

	/** WinconnectGlobalLogonPanel (domain list). */
	sessionsRrdpGlobalWinconnectLogon(names(InstanceType.RDP_WINCONNECT_LOGON_GLOBAL,
			"rdp.login.list.domain%", "rdp.login.use_rdplogin", "rdp.login.saveuserdomain",
			"rdp.login.saveusertype", "rdp.login.usedomain", "rdp.login.persistent", "rdp.login.setclientname",
			"rdp.login.enable-network-authentication", "rdp.winconnect.address", "rdp.winconnect.default-user",
			"rdp.winconnect.default-domain", "rdp.winconnect.restart")),

	/** WinconnectGlobalDriveMappingPanel (mapped drives, columns of the list and fields of the dialog). */
	sessionsRrdpGlobalWinconnectDriveMappingInstance(names(
			"rdp.winconnect.drive%.enabled", "rdp.winconnect.drive%.serverdrive", "rdp.winconnect.drive%.path",
			"rdp.winconnect.drive%.read", "rdp.winconnect.drive%.write")),

	/** WinconnectGlobalDriveMappingPanel: the settings around the drive list (kept out of the instance set). */
	sessionsRrdpGlobalWinconnectDriveMapping(names(
			"rdp.winconnect.enable-sound", "rdp.winconnect.audiocapturemode", "rdp.winconnect.grab-keyboard",
			"rdp.winconnect.clientprinter", "rdp.winconnect.clientcomm", "rdp.winconnect.redirectsmartcard",
			"rdp.winconnect.enable-clipboard", "rdp.winconnect.clientdrive",
			"rdp.winconnect.drives.all_drives", "rdp.winconnect.drives.drive%",
			"rdp.winconnect.drives.drives_connect_later")),

	/**
	 * WinconnectWindowsUsbRedirectionPanel, AddWindowsRdpUsbDeviceDlg, WinconnectGlobalUsbRedirectionPanel
	 * (prefix "rdp.usbredirection").
	 */
	sessionsRrdpGlobalWinconnectUsbSupport(names(
			"rdp.winconnect.enableremotefxusb", "rdp.remotefx.usbredirection.devicepolicy%.device_id",
			"rdp.remotefx.usbredirection.devicepolicy%.rule", "rdp.usbredirection.enable",
			"rdp.usbredirection.devicepolicy.default_rule", "rdp.usbredirection.devicepolicy.class_rule%.rule",
			"rdp.usbredirection.devicepolicy.class_rule%.class",
			"rdp.usbredirection.devicepolicy.class_rule%.name",
			"rdp.usbredirection.devicepolicy.class_rule%.01_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.02_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.03_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.05_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.06_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.07_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.08_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.09_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.0a_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.0b_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.0d_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.0e_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.0f_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.e0_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.ef_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.fe_subclass",
			"rdp.usbredirection.devicepolicy.class_rule%.ff_subclass",
			"rdp.usbredirection.devicepolicy.product_rule%.rule",
			"rdp.usbredirection.devicepolicy.product_rule%.vendor",
			"rdp.usbredirection.devicepolicy.product_rule%.product",
			"rdp.usbredirection.devicepolicy.product_rule%.name")),

	/** RdWebAccessServerSettingsPanel, ExtRdWebAccessMasterBrowserDlg. */
	rdWebAccessSettings(names(
			"rdp.rd_web_access.domain%", "rdp.rd_web_access.browseraddress%.server",
			"rdp.rd_web_access.browseraddress%.url_prefix",
			"rdp.rd_web_access.browseraddress%.config_xml_path",
			"rdp.rd_web_access.browseraddress%.enable-gateway",
			"rdp.rd_web_access.browseraddress%.gateway-url", "rdp.rd_web_access.options.server_configuration")),

	/** Applidis session title page. */
	sessionsApplidisTitle(new ApplidisParamList.Title()),

	/** Applidis session server page. */
	sessionsApplidisServer(new ApplidisParamList.Server()),

	/** Applidis session options page. */
	sessionsApplidisOptions(new ApplidisParamList.Options()),

	/** RSUserauth session title page. */
	sessionsRsuserauthTitle(new RSUserauthParamList.Title()),

	/** RSUserauth session restart page. */
	sessionsRsuserauthRestart(new RSUserauthParamList.Restart()),

	/** RSUserauth session server page. */
	sessionsRsuserauthServer(new RSUserauthParamList.Server()),

	/** RSUserauth session options page. */
	sessionsRsuserauthOptions(new RSUserauthParamList.Options()),

	/** Spice session title page. */
	sessionsSpiceTitle(new SpiceSessionParamList.Title()),

	/** Spice session server page. */
	sessionsSpiceServer(new SpiceSessionParamList.Server()),

	/** Spice session window page. */
	sessionsSpiceWindow(new SpiceSessionParamList.Window()),

	/** Spice session channels page. */
	sessionsSpiceChannels(new SpiceSessionParamList.Channels()),

	/** 2X session title page. */
	sessionsTwoxTitle(new TwoxSessionParamList.Title()),

	/** 2X session connection page. */
	sessionsTwoxConnection(new TwoxSessionParamList.Connection()),

	/** 2X session local resources page. */
	sessionsTwoxLocalResources(new TwoxSessionParamList.Local_Resources()),

	/** 2X session network page. */
	sessionsTwoxNetwork(new TwoxSessionParamList.Network()),

	/** 2X session experience page. */
	sessionsTwoxExperience(new TwoxSessionParamList.Experience()),

	/** 2X session advanced page. */
	sessionsTwoxAdvanced(new TwoxSessionParamList.Advanced()),

	/** 2X session keyboard page. */
	sessionsTwoxKeyboard(new TwoxSessionParamList.Keyboard()),

	/** 2X global page. */
	twoxGlobalParams(new TwoxGlobalParamList.Params()),

	/** 2X global keyboard page. */
	twoxGlobalKeyboard(new TwoxGlobalParamList.Keyboard()),

	/** VB client session title page. */
	sessionsVbclientTitle(new VBClientParamList.Title()),

	/** VB client session connection page. */
	sessionsVbclientConnection(new VBClientParamList.Connection()),

	/** VB client session options page. */
	sessionsVbclientOptions(new VBClientParamList.Options()),

	/** VB client session logon page. */
	sessionsVbclientLogon(new VBClientParamList.Logon()),

	/** VMware View client session title page. */
	sessionsVdmcTitle(new VDMCParamList.Title()),

	/** VMware View client session multimedia page. */
	sessionsVdmcMultimedia(new VDMCParamList.Multimedia()),

	/** VMware View client session settings page. */
	sessionsVdmcSettings(new VDMCParamList.Settings()),

	/** VMware View client session window page. */
	sessionsVdmcWindow(new VDMCParamList.Window()),

	/** VMware View client session keyboard page. */
	sessionsVdmcKeyboard(new VDMCParamList.Keyboard()),

	/** VMware View client session mapping page. */
	sessionsVdmcMapping(new VDMCParamList.Mapping()),

	/** VMware View client session performance page. */
	sessionsVdmcPerformance(new VDMCParamList.Performance()),

	/** VMware View client session options page. */
	sessionsVdmcOptions(new VDMCParamList.Options()),

	/** VMware View client session proxy page. */
	sessionsVdmcProxy(new VDMCParamList.Proxy()),

	/** VDMGlobalLogonPanel (domain list). */
	sessionsVdmcGlobalLogon(names(InstanceType.VDMC_LOGON_GLOBAL,
			"vmware.login.list.domain%", "vmware.login.use_vvdmlogin", "vmware.login.saveuserdomain",
			"vmware.login.saveusertype", "vmware.login.usedomain", "vmware.login.persistent",
			"vmware.view.once")),

	/** VDMGlobalUSBMapping and its class and device dialogs. */
	vdmGlobalUsbMapping(names(
			"vmware.view.usb.devicepolicy.class_rule%.rule", "vmware.view.usb.devicepolicy.class_rule%.class",
			"vmware.view.usb.devicepolicy.class_rule%.name", "vmware.view.usb.devicepolicy.product_rule%.rule",
			"vmware.view.usb.devicepolicy.product_rule%.vendor",
			"vmware.view.usb.devicepolicy.product_rule%.product",
			"vmware.view.usb.devicepolicy.product_rule%.name", "vmware.view.usb.enable-view-usb",
			"vmware.view.usb.devicepolicy.default_rule")),

	/** NX client session title page. */
	sessionsNxclientTitle(new NXSessionParamList.Title()),

	/** NX client session server page. */
	sessionsNxclientServer(new NXSessionParamList.Server()),

	/** NX client session unixdesktop page. */
	sessionsNxclientUnixDesktop(new NXSessionParamList.UnixDesktop()),

	/** NX client session winowsdesktop page. */
	sessionsNxclientWindowsDesktop(new NXSessionParamList.WinowsDesktop()),

	/** NX client session vncdesktop page. */
	sessionsNxclientVncDesktop(new NXSessionParamList.VncDesktop()),

	/** NX client session commondisplay page. */
	sessionsNxclientCommonDisplay(new NXSessionParamList.CommonDisplay()),

	/** NX client session unixdisplay page. */
	sessionsNxclientUnixDisplay(new NXSessionParamList.UnixDisplay()),

	/** NX client session windowsdisplay page. */
	sessionsNxclientWindowsDisplay(new NXSessionParamList.WindowsDisplay()),

	/** NX client session vncdisplay page. */
	sessionsNxclientVncDisplay(new NXSessionParamList.VncDisplay()),

	/** NX client session shadowdisplay page. */
	sessionsNxclientShadowDisplay(new NXSessionParamList.ShadowDisplay()),

	/** NX client session login page. */
	sessionsNxclientLogin(new NXSessionParamList.Login()),

	/** NX client session advanced page. */
	sessionsNxclientAdvanced(new NXSessionParamList.Advanced()),

	/** NX client session services page. */
	sessionsNxclientServices(new NXSessionParamList.Services()),

	/** Firefox 1 session title page. */
	sessionsBrowserFF1Title(new BrowserFF1SessionParamList.Title()),

	/** Firefox 1 session startup page. */
	sessionsBrowserFF1Startup(new BrowserFF1SessionParamList.Startup()),

	/** Firefox 1 session print page. */
	sessionsBrowserFF1Print(new BrowserFF1SessionParamList.Print()),

	/** Firefox 1 session restart page. */
	sessionsBrowserFF1Restart(new BrowserFF1SessionParamList.Restart()),

	/** Firefox 1 session proxy page. */
	sessionsBrowserFF1Proxy(new BrowserFF1SessionParamList.Proxy()),

	/** Firefox 1 session commands page. */
	sessionsBrowserFF1Commands(new BrowserFF1SessionParamList.Commands()),

	/** Firefox 1 session plugins page. */
	sessionsBrowserFF1Plugins(new BrowserFF1SessionParamList.Plugins()),

	/** Firefox 1 session window page. */
	sessionsBrowserFF1Window(new BrowserFF1SessionParamList.Window()),

	/** Firefox 1 session hotkeys page. */
	sessionsBrowserFF1Hotkeys(new BrowserFF1SessionParamList.Hotkeys()),

	/** Firefox 1 session context page. */
	sessionsBrowserFF1Context(new BrowserFF1SessionParamList.Context()),

	/** Firefox 1 session toolbars page. */
	sessionsBrowserFF1Toolbars(new BrowserFF1SessionParamList.Toolbars()),

	/** Firefox 1 session toolbaritems page. */
	sessionsBrowserFF1ToolbarItems(new BrowserFF1SessionParamList.ToolbarItems()),

	/** Firefox 1 session toolbarconfig page. */
	sessionsBrowserFF1ToolbarConfig(new BrowserFF1SessionParamList.ToolbarConfig()),

	/** Firefox session title page. */
	sessionsBrowserFF2Title(new BrowserFF2SessionParamList.Title()),

	/** Firefox session main page. */
	sessionsBrowserFF2Main(new BrowserFF2SessionParamList.Main()),

	/** Firefox session tabs page. */
	sessionsBrowserFF2Tabs(new BrowserFF2SessionParamList.Tabs()),

	/** Firefox session restart page. */
	sessionsBrowserFF2Restart(new BrowserFF2SessionParamList.Restart()),

	/** Firefox session bookmarks page. */
	sessionsBrowserFF2Bookmarks(new BrowserFF2SessionParamList.Bookmarks()),

	/** Firefox session content page. */
	sessionsBrowserFF2Content(new BrowserFF2SessionParamList.Content()),

	/** Firefox session print page. */
	sessionsBrowserFF2Print(new BrowserFF2SessionParamList.Print()),

	/** Firefox session proxy page. */
	sessionsBrowserFF2Proxy(new BrowserFF2SessionParamList.Proxy()),

	/** Firefox session privacy page. */
	sessionsBrowserFF2Privacy(new BrowserFF2SessionParamList.Privacy()),

	/** Firefox session security page. */
	sessionsBrowserFF2Security(new BrowserFF2SessionParamList.Security()),

	/** Firefox session advanced page. */
	sessionsBrowserFF2Advanced(new BrowserFF2SessionParamList.Advanced()),

	/** Firefox session encryption page. */
	sessionsBrowserFF2Encryption(new BrowserFF2SessionParamList.Encryption()),

	/** Firefox session window page. */
	sessionsBrowserFF2Window(new BrowserFF2SessionParamList.Window()),

	/** Firefox session toolbars page. */
	sessionsBrowserFF2Toolbars(new BrowserFF2SessionParamList.Toolbars()),

	/** Firefox session toolbaritems page. */
	sessionsBrowserFF2ToolbarItems(new BrowserFF2SessionParamList.ToolbarItems()),

	/** Firefox session toolbarconfig page. */
	sessionsBrowserFF2ToolbarConfig(new BrowserFF2SessionParamList.ToolbarConfig()),

	/** Firefox session context page. */
	sessionsBrowserFF2Context(new BrowserFF2SessionParamList.Context()),

	/** Firefox session hotkeys page. */
	sessionsBrowserFF2Hotkeys(new BrowserFF2SessionParamList.Hotkeys()),

	/** Mozilla session title page. */
	sessionsBrowserMozillaTitle(new BrowserMozillaParamList.Title()),

	/** Mozilla session startup page. */
	sessionsBrowserMozillaStartup(new BrowserMozillaParamList.Startup()),

	/** Mozilla session print page. */
	sessionsBrowserMozillaPrint(new BrowserMozillaParamList.Print()),

	/** Mozilla session restart page. */
	sessionsBrowserMozillaRestart(new BrowserMozillaParamList.Restart()),

	/** Mozilla session proxy page. */
	sessionsBrowserMozillaProxy(new BrowserMozillaParamList.Proxy()),

	/** Mozilla session commands page. */
	sessionsBrowserMozillaCommands(new BrowserMozillaParamList.Commands()),

	/** Mozilla session plugins page. */
	sessionsBrowserMozillaPlugins(new BrowserMozillaParamList.Plugins()),

	/** Mozilla session window page. */
	sessionsBrowserMozillaWindow(new BrowserMozillaParamList.Window()),

	/** Mozilla session hotkeys page. */
	sessionsBrowserMozillaHotkeys(new BrowserMozillaParamList.Hotkeys()),

	/** Mozilla session context page. */
	sessionsBrowserMozillaContext(new BrowserMozillaParamList.Context()),

	/** Mozilla session navigation page. */
	sessionsBrowserMozillaNavigation(new BrowserMozillaParamList.Navigation()),

	/** Mozilla session personal page. */
	sessionsBrowserMozillaPersonal(new BrowserMozillaParamList.Personal()),

	/** Mozilla session status page. */
	sessionsBrowserMozillaStatus(new BrowserMozillaParamList.Status()),

	/** Mozilla session extras page. */
	sessionsBrowserMozillaExtras(new BrowserMozillaParamList.Extras()),

	/** Mozilla session menu page. */
	sessionsBrowserMozillaMenu(new BrowserMozillaParamList.Menu()),

	/** BrowserGlobalPanel, FF2CommonParams (browser commands). */
	sessionsBrowserGlobalFF1Commands(names(InstanceType.BROWSER_COMMANDSPARAMS,
			"sessions.browser_commands%.name", "sessions.browser_commands%.cmdline",
			"sessions.browser_commands%.type", "sessions.browser_commands%.hideinlauncher",
			"sessions.browser_commands%.startmenu", "sessions.browser_commands%.startmenu_system",
			"sessions.browser_commands%.applaunch", "sessions.browser_commands%.applaunch_system",
			"sessions.browser_commands%.desktop", "sessions.browser_commands%.pulldown",
			"sessions.browser_commands%.quick_start", "sessions.browser_commands%.startmenu_path",
			"sessions.browser_commands%.menu_path", "sessions.browser_commands%.desktop_path",
			"sessions.browser_commands%.pwprotected", "sessions.browser_commands%.usehotkey",
			"sessions.browser_commands%.hotkeymodifier", "sessions.browser_commands%.hotkey",
			"sessions.browser_commands%.autostart", "sessions.browser_commands%.restart")),

	/** FF2CommonParams (custom configuration of the global browser settings), AddCustomConfigDlg. */
	sessionsBrowserGlobalFF2Advanced(names(
			"browserglobal.app.custom_config%.activate", "browserglobal.app.custom_config%.type",
			"browserglobal.app.custom_config%.param", "browserglobal.app.custom_config%.value_type",
			"browserglobal.app.custom_config%.val")),

	/** IESecuritySitesPanel. */
	sessionsBrowserSessionIESecuritySites(names(
			"sessions.web.websettings.internetzone.enableprotectedmode",
			"sessions.web.websettings.localintranetzone.enableprotectedmode",
			"sessions.web.websettings.localintranetzone.localintranetsites%.website",
			"sessions.web.websettings.localintranetzone.requirehttps",
			"sessions.web.websettings.trustedzone.enableprotectedmode",
			"sessions.web.websettings.trustedzone.trustedsites%.website",
			"sessions.web.websettings.trustedzone.requirehttps",
			"sessions.web.websettings.restrictedzone.enableprotectedmode",
			"sessions.web.websettings.restrictedzone.restrictedsites%.website")),

	/** FF2CommonParams with the prefix "browserglobal." (global browser settings), ImageExceptionsDlg. */
	sessionsBrowserGlobalFF2(names(InstanceType.BROWSER_FF2_GLOBAL,
			"browserglobal.app.browser_startup_page", "browserglobal.app.conv_homepage",
			"browserglobal.app.screen_resolution", "browserglobal.app.font_minimum_size",
			"browserglobal.app.showsplash", "browserglobal.app.browser_link_open_newwindow",
			"browserglobal.app.browser_tabs_warnonclose", "browserglobal.app.browser_tabs_warnonopen",
			"browserglobal.app.browser_tabs_autohide", "browserglobal.app.browser_tabs_loadinbackground",
			"browserglobal.app.dom_disable_open_during_load", "browserglobal.app.permissions_default_image",
			"browserglobal.app.security_enable_java", "browserglobal.app.browser_download_folderlist",
			"browserglobal.app.browser_download_dir", "browserglobal.app.javascript_enabled",
			"browserglobal.app.dom_disable_window_flip", "browserglobal.app.dom_disable_window_move_resize",
			"browserglobal.app.dom_disable_window_open_feature_status",
			"browserglobal.app.dom_disable_window_status_change",
			"browserglobal.app.dom_event_contextmenu_enabled", "browserglobal.app.accept_languages",
			"browserglobal.app.conv_use_printdialog", "browserglobal.app.printer_selection",
			"browserglobal.app.paper_size_use_sys_default", "browserglobal.app.conv_print_papersize",
			"browserglobal.app.conv_proxy_ftp", "browserglobal.app.conv_proxy_gopher",
			"browserglobal.app.conv_proxy_http", "browserglobal.app.conv_proxy_ssl",
			"browserglobal.app.conv_proxy_socks", "browserglobal.app.conv_proxy_socks_version",
			"browserglobal.app.conv_proxy_ftp_port", "browserglobal.app.conv_proxy_gopher_port",
			"browserglobal.app.conv_proxy_http_port", "browserglobal.app.conv_proxy_ssl_port",
			"browserglobal.app.conv_proxy_socks_port", "browserglobal.app.conv_no_proxies_on",
			"browserglobal.app.conv_proxy_preset_cred.realm",
			"browserglobal.app.conv_proxy_preset_cred.passthrough",
			"browserglobal.app.conv_proxy_preset_cred.username",
			"browserglobal.app.conv_proxy_preset_cred.crypt_password",
			"browserglobal.app.conv_proxy_autologin", "browserglobal.app.conv_proxy_autoconfig_url",
			"browserglobal.app.conv_save_browsehistory", "browserglobal.app.conv_save_forms",
			"browserglobal.app.conv_save_passwords", "browserglobal.app.clear_data.conv_enabled",
			"browserglobal.app.clear_data.conv_askuser",
			"browserglobal.app.clear_data.conv_clear_browsehistory",
			"browserglobal.app.clear_data.conv_clear_cookies",
			"browserglobal.app.clear_data.conv_clear_formdata",
			"browserglobal.app.clear_data.conv_clear_cache",
			"browserglobal.app.clear_data.conv_clear_passwords",
			"browserglobal.app.clear_data.conv_clear_authsessions",
			"browserglobal.app.clear_data.conv_clear_downloadhistory", "browserglobal.app.privatebrowsing",
			"browserglobal.app.autostart_privatebrowsing", "browserglobal.app.privacy_donottrack",
			"browserglobal.app.privacy_trackingprotection", "browserglobal.app.browser_urlbar_suggest_history",
			"browserglobal.app.browser_urlbar_suggest_history_onlytyped",
			"browserglobal.app.browser_urlbar_suggest_bookmark",
			"browserglobal.app.browser_urlbar_suggest_openpage",
			"browserglobal.app.browser_safebrowsing_enabled",
			"browserglobal.app.browser_safebrowsing_malware_enabled", "browserglobal.app.oldsearchbar",
			"browserglobal.app.accessibility_browsewithcaret", "browserglobal.app.accessibility_typeaheadfind",
			"browserglobal.app.accessibility_blockautorefresh", "browserglobal.app.layout_spellcheck",
			"browserglobal.app.general_autoscroll", "browserglobal.app.general_smoothscroll",
			"browserglobal.app.disablegstreamer", "browserglobal.app.disableopengl",
			"browserglobal.app.cleanup", "browserglobal.app.restart_timeout_enabled",
			"browserglobal.app.restart_timeout", "browserglobal.app.extensions.bookmarksync.enablesync",
			"browserglobal.app.extensions.bookmarksync.enablebackup",
			"browserglobal.app.extensions.bookmarksync.protocol",
			"browserglobal.app.extensions.bookmarksync.password",
			"browserglobal.app.extensions.bookmarksync.host",
			"browserglobal.app.extensions.bookmarksync.username",
			"browserglobal.app.extensions.bookmarksync.path",
			"browserglobal.app.extensions.bookmarksync.backupprotocol",
			"browserglobal.app.extensions.bookmarksync.backuppassword",
			"browserglobal.app.extensions.bookmarksync.backuphost",
			"browserglobal.app.extensions.bookmarksync.backupusername",
			"browserglobal.app.extensions.bookmarksync.backuppath",
			"browserglobal.app.extensions.bookmarksync.autoupload",
			"browserglobal.app.extensions.bookmarksync.autodownload",
			"browserglobal.app.extensions.bookmarksync.merge",
			"browserglobal.app.extensions.bookmarksync.autosort", "browserglobal.app.conv_proxy_type",
			"browserglobal.aboutplugins", "browserglobal.app.image%.exception",
			"browserglobal.app.image%.type", "browserglobal.app.popup%.exception",
			"browserglobal.app.security_ocsp_enabled", "browserglobal.app.security_ocsp_require",
			"browserglobal.app.security_ocsp_signingca", "browserglobal.app.security_ocsp_url",
			"browserglobal.encryption.revocationslists", "browserglobal.encryption.security_devices",
			"browserglobal.encryption.verification", "browserglobal.encryption.viewcertificates",
			"browserglobal.security_device.aladdin", "browserglobal.security_device.cryptovision",
			"browserglobal.security_device.gemalto", "browserglobal.security_device.idprotect",
			"browserglobal.security_device.safesign", "browserglobal.security_device.secmaker",
			"browserglobal.security_device.tcos3elster", "browserglobal.security_device.tcos3netkey",
			"browserglobal.security_device.tcos3sd", "browserglobal.security_device.tcos3sigg")),

	/** XTermSessionPanel, XTermSessionDlg: session title parameters. */
	sessionsXtermTitle(new TitleDefaultParamList(InstanceType.XTERM, "sessions.xterm%.")),

	/** SSHSessionPanel, SshDlg: session title parameters. */
	sessionsSshTitle(new TitleDefaultParamList(InstanceType.SSH, "sessions.ssh%.")),

	/** SSHSessionPanel, SshDlg. */
	sessionsSsh(names(InstanceType.SSH,
			"sessions.ssh%.options.compression", "sessions.ssh%.options.forceprotocol1",
			"sessions.ssh%.options.forceprotocol2", "sessions.ssh%.options.x11forwarding")),

	/** RSHSessionPanel: session title parameters. */
	sessionsRshTitle(new TitleDefaultParamList(InstanceType.RSH, "sessions.rsh%.")),

	/** XNestSessionsPanel and its pages: session title parameters. */
	sessionsXnestTitle(new TitleDefaultParamList(InstanceType.XNEST, "sessions.xnest%.")),

	/** XNestSessionsPanel and its pages. */
	sessionsXnest(names(InstanceType.XNEST,
			"sessions.xnest%.server.accesscontrol", "sessions.xnest%.server.colordepth",
			"sessions.xnest%.server.connectiontype", "sessions.xnest%.server.once",
			"sessions.xnest%.server.quit_hotkey", "sessions.xnest%.server.quit_modifier",
			"sessions.xnest%.server.render", "sessions.xnest%.server.runcommand",
			"sessions.xnest%.server.servername", "sessions.xnest%.server.use_quit_hotkey",
			"sessions.xnest%.server.usefullscreen", "sessions.xnest%.server.usefullworkarea",
			"sessions.xnest%.server.winsize", "sessions.xnest%.server.xineramamonitor")),

	/** AppFolderSessionPanel: session title parameters. */
	sessionsAppfolderTitle(new TitleDefaultParamList(InstanceType.AppFolder, "sessions.appfolder%.")),

	/** CardReaderSessionPanel and its pages: session title parameters. */
	sessionsCherrycardTitle(new TitleDefaultParamList(InstanceType.CARDREADER, "sessions.cherrycard%.")),

	/** CardReaderSessionPanel and its pages. */
	sessionsCherrycard(names(InstanceType.CARDREADER,
			"sessions.cherrycard%.ctapiport", "sessions.cherrycard%.datadir",
			"sessions.cherrycard%.datafilename", "sessions.cherrycard%.formatversion",
			"sessions.cherrycard%.interface", "sessions.cherrycard%.namecreation",
			"sessions.cherrycard%.outputmethod")),

	/** MPlayerSessionPanel and its pages: session title parameters. */
	sessionsMplayerTitle(new TitleDefaultParamList(InstanceType.MPLAYER, "sessions.mplayer%.")),

	/** MPlayerSessionPanel and its pages. */
	sessionsMplayer(names(InstanceType.MPLAYER,
			"sessions.mplayer%.settings.alang", "sessions.mplayer%.settings.aspect",
			"sessions.mplayer%.settings.aspect_default", "sessions.mplayer%.settings.filename",
			"sessions.mplayer%.settings.fs", "sessions.mplayer%.settings.lang_default",
			"sessions.mplayer%.settings.loop", "sessions.mplayer%.settings.loop_default",
			"sessions.mplayer%.settings.noaspect", "sessions.mplayer%.settings.playlist",
			"sessions.mplayer%.settings.shuffle", "sessions.mplayer%.settings.slang",
			"sessions.mplayer%.settings.ss", "sessions.mplayer%.settings.start_gui",
			"sessions.mplayer%.settings.vcdtrack", "sessions.mplayer%.settings.videofilter.eq",
			"sessions.mplayer%.settings.videofilter.eq2", "sessions.mplayer%.settings.videofilter.hue",
			"sessions.mplayer%.settings.videofilter.pp.al",
			"sessions.mplayer%.settings.videofilter.pp.deinterlace",
			"sessions.mplayer%.settings.videofilter.pp.deinterlace_type",
			"sessions.mplayer%.settings.videofilter.pp.dr", "sessions.mplayer%.settings.videofilter.pp.fq",
			"sessions.mplayer%.settings.videofilter.pp.h_deblock",
			"sessions.mplayer%.settings.videofilter.pp.h_deblock_type",
			"sessions.mplayer%.settings.videofilter.pp.tn",
			"sessions.mplayer%.settings.videofilter.pp.tn_thres1",
			"sessions.mplayer%.settings.videofilter.pp.tn_thres2",
			"sessions.mplayer%.settings.videofilter.pp.tn_thres3",
			"sessions.mplayer%.settings.videofilter.pp.v_deblock",
			"sessions.mplayer%.settings.videofilter.pp.v_deblock_type",
			"sessions.mplayer%.settings.videofilter.use_default")),

	/** JWSSessionPanel: session title parameters. */
	sessionsJwsTitle(new TitleDefaultParamList(InstanceType.JWS, "sessions.jws_session%.")),

	/** JWSSessionPanel. */
	sessionsJws(names(InstanceType.JWS,
			"sessions.jws_session%.option.jnlp")),

	/** PowertermSessionPanel and its pages: session title parameters. */
	sessionsPowertermTitle(new TitleDefaultParamList(InstanceType.POWERTERM, "sessions.powerterm%.")),

	/** PowertermSessionPanel and its pages. */
	sessionsPowerterm(names(InstanceType.POWERTERM,
			"sessions.powerterm%.emu.autosavesizeposition", "sessions.powerterm%.emu.baudrate",
			"sessions.powerterm%.emu.colors.20greenbg", "sessions.powerterm%.emu.colors.20greenfg",
			"sessions.powerterm%.emu.colors.21greenreversebg",
			"sessions.powerterm%.emu.colors.21greenreversefg", "sessions.powerterm%.emu.colors.22whitebg",
			"sessions.powerterm%.emu.colors.22whitefg", "sessions.powerterm%.emu.colors.23whitereversebg",
			"sessions.powerterm%.emu.colors.23whitereversefg",
			"sessions.powerterm%.emu.colors.24greenunderscorebg",
			"sessions.powerterm%.emu.colors.24greenunderscorefg",
			"sessions.powerterm%.emu.colors.25greenunderscorereversebg",
			"sessions.powerterm%.emu.colors.25greenunderscorereversefg",
			"sessions.powerterm%.emu.colors.26whiteunderscorebg",
			"sessions.powerterm%.emu.colors.26whiteunderscorefg", "sessions.powerterm%.emu.colors.28redbg",
			"sessions.powerterm%.emu.colors.28redfg", "sessions.powerterm%.emu.colors.29redreversebg",
			"sessions.powerterm%.emu.colors.29redreversefg", "sessions.powerterm%.emu.colors.2aredblinkbg",
			"sessions.powerterm%.emu.colors.2aredblinkfg",
			"sessions.powerterm%.emu.colors.2bredblinkreversebg",
			"sessions.powerterm%.emu.colors.2bredblinkreversefg",
			"sessions.powerterm%.emu.colors.2credunderscorebg",
			"sessions.powerterm%.emu.colors.2credunderscorefg",
			"sessions.powerterm%.emu.colors.2dredunderscorereversebg",
			"sessions.powerterm%.emu.colors.2dredunderscorereversefg",
			"sessions.powerterm%.emu.colors.2eredunderscoreboldbg",
			"sessions.powerterm%.emu.colors.2eredunderscoreboldfg",
			"sessions.powerterm%.emu.colors.30turquoisecolsepbg",
			"sessions.powerterm%.emu.colors.30turquoisecolsepfg",
			"sessions.powerterm%.emu.colors.31turquoisecolsepreversebg",
			"sessions.powerterm%.emu.colors.31turquoisecolsepreversefg",
			"sessions.powerterm%.emu.colors.32yellowcolsepbg",
			"sessions.powerterm%.emu.colors.32yellowcolsepfg",
			"sessions.powerterm%.emu.colors.33yellowcolsepreversebg",
			"sessions.powerterm%.emu.colors.33yellowcolsepreversefg",
			"sessions.powerterm%.emu.colors.34turquoisecolsepunderscorebg",
			"sessions.powerterm%.emu.colors.34turquoisecolsepunderscorefg",
			"sessions.powerterm%.emu.colors.35turquoisecolsepunderscorereversebg",
			"sessions.powerterm%.emu.colors.35turquoisecolsepunderscorereversefg",
			"sessions.powerterm%.emu.colors.36yellowcolsepunderscorebg",
			"sessions.powerterm%.emu.colors.36yellowcolsepunderscorefg",
			"sessions.powerterm%.emu.colors.38pinkbg", "sessions.powerterm%.emu.colors.38pinkfg",
			"sessions.powerterm%.emu.colors.39pinkreversebg", "sessions.powerterm%.emu.colors.39pinkreversefg",
			"sessions.powerterm%.emu.colors.3abluebg", "sessions.powerterm%.emu.colors.3abluefg",
			"sessions.powerterm%.emu.colors.3bbluereversebg", "sessions.powerterm%.emu.colors.3bbluereversefg",
			"sessions.powerterm%.emu.colors.3cpinkunderscorebg",
			"sessions.powerterm%.emu.colors.3cpinkunderscorefg",
			"sessions.powerterm%.emu.colors.3dpinkunderscorereversebg",
			"sessions.powerterm%.emu.colors.3dpinkunderscorereversefg",
			"sessions.powerterm%.emu.colors.3eblueunderscorebg",
			"sessions.powerterm%.emu.colors.3eblueunderscorefg", "sessions.powerterm%.emu.colors.backgroundbg",
			"sessions.powerterm%.emu.colors.backgroundfg", "sessions.powerterm%.emu.colors.blinkbg",
			"sessions.powerterm%.emu.colors.blinkfg", "sessions.powerterm%.emu.colors.bluebg",
			"sessions.powerterm%.emu.colors.bluefg", "sessions.powerterm%.emu.colors.boldbg",
			"sessions.powerterm%.emu.colors.boldblinkbg", "sessions.powerterm%.emu.colors.boldblinkfg",
			"sessions.powerterm%.emu.colors.boldfg", "sessions.powerterm%.emu.colors.boldreversebg",
			"sessions.powerterm%.emu.colors.boldreverseblinkbg",
			"sessions.powerterm%.emu.colors.boldreverseblinkfg",
			"sessions.powerterm%.emu.colors.boldreversefg", "sessions.powerterm%.emu.colors.boldunderlinebg",
			"sessions.powerterm%.emu.colors.boldunderlineblinkbg",
			"sessions.powerterm%.emu.colors.boldunderlineblinkfg",
			"sessions.powerterm%.emu.colors.boldunderlinefg",
			"sessions.powerterm%.emu.colors.boldunderlinereversebg",
			"sessions.powerterm%.emu.colors.boldunderlinereverseblinkbg",
			"sessions.powerterm%.emu.colors.boldunderlinereverseblinkfg",
			"sessions.powerterm%.emu.colors.boldunderlinereversefg",
			"sessions.powerterm%.emu.colors.defaultansibg", "sessions.powerterm%.emu.colors.defaultansifg",
			"sessions.powerterm%.emu.colors.defaultbg", "sessions.powerterm%.emu.colors.defaultfg",
			"sessions.powerterm%.emu.colors.f0neutralbgbg", "sessions.powerterm%.emu.colors.f0neutralbgfg",
			"sessions.powerterm%.emu.colors.f1bluebg", "sessions.powerterm%.emu.colors.f1bluefg",
			"sessions.powerterm%.emu.colors.f2redbg", "sessions.powerterm%.emu.colors.f2redfg",
			"sessions.powerterm%.emu.colors.f3pinkbg", "sessions.powerterm%.emu.colors.f3pinkfg",
			"sessions.powerterm%.emu.colors.f4greenbg", "sessions.powerterm%.emu.colors.f4greenfg",
			"sessions.powerterm%.emu.colors.f5turquoisebg", "sessions.powerterm%.emu.colors.f5turquoisefg",
			"sessions.powerterm%.emu.colors.f6yellowbg", "sessions.powerterm%.emu.colors.f6yellowfg",
			"sessions.powerterm%.emu.colors.f7neutralfgbg", "sessions.powerterm%.emu.colors.f7neutralfgfg",
			"sessions.powerterm%.emu.colors.f8blackbg", "sessions.powerterm%.emu.colors.f8blackfg",
			"sessions.powerterm%.emu.colors.f9deepbluebg", "sessions.powerterm%.emu.colors.f9deepbluefg",
			"sessions.powerterm%.emu.colors.faorangebg", "sessions.powerterm%.emu.colors.faorangefg",
			"sessions.powerterm%.emu.colors.fbpurplebg", "sessions.powerterm%.emu.colors.fbpurplefg",
			"sessions.powerterm%.emu.colors.fcpalegreenbg", "sessions.powerterm%.emu.colors.fcpalegreenfg",
			"sessions.powerterm%.emu.colors.fdpaleturquoisebg",
			"sessions.powerterm%.emu.colors.fdpaleturquoisefg", "sessions.powerterm%.emu.colors.fegraybg",
			"sessions.powerterm%.emu.colors.fegrayfg", "sessions.powerterm%.emu.colors.ffwhitebg",
			"sessions.powerterm%.emu.colors.ffwhitefg", "sessions.powerterm%.emu.colors.framebg",
			"sessions.powerterm%.emu.colors.framefg", "sessions.powerterm%.emu.colors.greenbg",
			"sessions.powerterm%.emu.colors.greenfg", "sessions.powerterm%.emu.colors.normalbg",
			"sessions.powerterm%.emu.colors.normalfg", "sessions.powerterm%.emu.colors.pinkbg",
			"sessions.powerterm%.emu.colors.pinkfg", "sessions.powerterm%.emu.colors.powerguibuttonbg",
			"sessions.powerterm%.emu.colors.powerguibuttonfg", "sessions.powerterm%.emu.colors.powerguieditbg",
			"sessions.powerterm%.emu.colors.powerguieditfg",
			"sessions.powerterm%.emu.colors.protectedintensedbg",
			"sessions.powerterm%.emu.colors.protectedintensedfg",
			"sessions.powerterm%.emu.colors.protectednormalbg",
			"sessions.powerterm%.emu.colors.protectednormalfg", "sessions.powerterm%.emu.colors.redbg",
			"sessions.powerterm%.emu.colors.redfg", "sessions.powerterm%.emu.colors.reversebg",
			"sessions.powerterm%.emu.colors.reverseblinkbg", "sessions.powerterm%.emu.colors.reverseblinkfg",
			"sessions.powerterm%.emu.colors.reversefg", "sessions.powerterm%.emu.colors.statusbg",
			"sessions.powerterm%.emu.colors.statusfg", "sessions.powerterm%.emu.colors.turquoisebg",
			"sessions.powerterm%.emu.colors.turquoisefg", "sessions.powerterm%.emu.colors.underlinebg",
			"sessions.powerterm%.emu.colors.underlineblinkbg",
			"sessions.powerterm%.emu.colors.underlineblinkfg", "sessions.powerterm%.emu.colors.underlinefg",
			"sessions.powerterm%.emu.colors.underlinereversebg",
			"sessions.powerterm%.emu.colors.underlinereverseblinkbg",
			"sessions.powerterm%.emu.colors.underlinereverseblinkfg",
			"sessions.powerterm%.emu.colors.underlinereversefg",
			"sessions.powerterm%.emu.colors.unprotectedintensedbg",
			"sessions.powerterm%.emu.colors.unprotectedintensedfg",
			"sessions.powerterm%.emu.colors.unprotectednormalbg",
			"sessions.powerterm%.emu.colors.unprotectednormalfg", "sessions.powerterm%.emu.colors.whitebg",
			"sessions.powerterm%.emu.colors.whitefg", "sessions.powerterm%.emu.colors.yellowbg",
			"sessions.powerterm%.emu.colors.yellowfg", "sessions.powerterm%.emu.commtype",
			"sessions.powerterm%.emu.comport", "sessions.powerterm%.emu.devicename",
			"sessions.powerterm%.emu.enablessh", "sessions.powerterm%.emu.flowcontrol",
			"sessions.powerterm%.emu.forcebinarymode", "sessions.powerterm%.emu.fullscreen_mode",
			"sessions.powerterm%.emu.funcini", "sessions.powerterm%.emu.hostname",
			"sessions.powerterm%.emu.invisible-graphic-cursor", "sessions.powerterm%.emu.keepalive",
			"sessions.powerterm%.emu.kerbforwardticket", "sessions.powerterm%.emu.kerbname",
			"sessions.powerterm%.emu.kerbrealm", "sessions.powerterm%.emu.kerbuserid",
			"sessions.powerterm%.emu.keymap", "sessions.powerterm%.emu.loginscript",
			"sessions.powerterm%.emu.luassociated", "sessions.powerterm%.emu.luname",
			"sessions.powerterm%.emu.messagelibrary", "sessions.powerterm%.emu.messagequeue",
			"sessions.powerterm%.emu.no_windowmanager", "sessions.powerterm%.emu.nsvt_service",
			"sessions.powerterm%.emu.parity", "sessions.powerterm%.emu.portnumber",
			"sessions.powerterm%.emu.script", "sessions.powerterm%.emu.securitytype",
			"sessions.powerterm%.emu.setwindowsize", "sessions.powerterm%.emu.sshtype",
			"sessions.powerterm%.emu.ssltype", "sessions.powerterm%.emu.stopbits",
			"sessions.powerterm%.emu.tandem_service", "sessions.powerterm%.emu.terminalid",
			"sessions.powerterm%.emu.terminalsettings.3270charset",
			"sessions.powerterm%.emu.terminalsettings.3270destructivebackspace",
			"sessions.powerterm%.emu.terminalsettings.3270terminalid",
			"sessions.powerterm%.emu.terminalsettings.3270typeahead",
			"sessions.powerterm%.emu.terminalsettings.5250charset",
			"sessions.powerterm%.emu.terminalsettings.5250codepage",
			"sessions.powerterm%.emu.terminalsettings.5250destructivebackspace",
			"sessions.powerterm%.emu.terminalsettings.5250kbdtype",
			"sessions.powerterm%.emu.terminalsettings.5250printercurtomobj",
			"sessions.powerterm%.emu.terminalsettings.5250printercurtomobjlib",
			"sessions.powerterm%.emu.terminalsettings.5250printerhostprinttransform",
			"sessions.powerterm%.emu.terminalsettings.5250terminalid",
			"sessions.powerterm%.emu.terminalsettings.5250typeahead",
			"sessions.powerterm%.emu.terminalsettings.8coloransi",
			"sessions.powerterm%.emu.terminalsettings.allowcommunicationsetup",
			"sessions.powerterm%.emu.terminalsettings.allowkeyboardmapping",
			"sessions.powerterm%.emu.terminalsettings.allowsavesetup",
			"sessions.powerterm%.emu.terminalsettings.allowterminalsetup",
			"sessions.powerterm%.emu.terminalsettings.altcols",
			"sessions.powerterm%.emu.terminalsettings.altrows",
			"sessions.powerterm%.emu.terminalsettings.applicationcursorkeys",
			"sessions.powerterm%.emu.terminalsettings.applicationkeypad",
			"sessions.powerterm%.emu.terminalsettings.autoreconnect",
			"sessions.powerterm%.emu.terminalsettings.autorepeat",
			"sessions.powerterm%.emu.terminalsettings.autowrap",
			"sessions.powerterm%.emu.terminalsettings.backspacesendsdelete",
			"sessions.powerterm%.emu.terminalsettings.blinkcursor",
			"sessions.powerterm%.emu.terminalsettings.changeinsertcursor",
			"sessions.powerterm%.emu.terminalsettings.colors",
			"sessions.powerterm%.emu.terminalsettings.columns",
			"sessions.powerterm%.emu.terminalsettings.crtocrlf",
			"sessions.powerterm%.emu.terminalsettings.cursorruler",
			"sessions.powerterm%.emu.terminalsettings.dgterminalid",
			"sessions.powerterm%.emu.terminalsettings.disablehostcolors",
			"sessions.powerterm%.emu.terminalsettings.displaypowergui",
			"sessions.powerterm%.emu.terminalsettings.emulationtype",
			"sessions.powerterm%.emu.terminalsettings.enablealtsize",
			"sessions.powerterm%.emu.terminalsettings.enableblink",
			"sessions.powerterm%.emu.terminalsettings.enableunderline",
			"sessions.powerterm%.emu.terminalsettings.exitemulationtimeout",
			"sessions.powerterm%.emu.terminalsettings.exitonsessiontermination",
			"sessions.powerterm%.emu.terminalsettings.fileopenconnectiontype",
			"sessions.powerterm%.emu.terminalsettings.fontname",
			"sessions.powerterm%.emu.terminalsettings.fontsize",
			"sessions.powerterm%.emu.terminalsettings.historysize",
			"sessions.powerterm%.emu.terminalsettings.hllapilongname",
			"sessions.powerterm%.emu.terminalsettings.hllapishortname",
			"sessions.powerterm%.emu.terminalsettings.hpterminalid",
			"sessions.powerterm%.emu.terminalsettings.keypadusenumlock",
			"sessions.powerterm%.emu.terminalsettings.labelsline",
			"sessions.powerterm%.emu.terminalsettings.language",
			"sessions.powerterm%.emu.terminalsettings.nrcset",
			"sessions.powerterm%.emu.terminalsettings.onexitconfirmdisconnect",
			"sessions.powerterm%.emu.terminalsettings.pagecoupling",
			"sessions.powerterm%.emu.terminalsettings.pageorientation",
			"sessions.powerterm%.emu.terminalsettings.papersize",
			"sessions.powerterm%.emu.terminalsettings.pccodepage",
			"sessions.powerterm%.emu.terminalsettings.pccp8bitcontrols",
			"sessions.powerterm%.emu.terminalsettings.printdevice",
			"sessions.powerterm%.emu.terminalsettings.printerclosedelay",
			"sessions.powerterm%.emu.terminalsettings.printercols",
			"sessions.powerterm%.emu.terminalsettings.printercp899support",
			"sessions.powerterm%.emu.terminalsettings.printercpi",
			"sessions.powerterm%.emu.terminalsettings.printerdrawer",
			"sessions.powerterm%.emu.terminalsettings.printerdrawertwo",
			"sessions.powerterm%.emu.terminalsettings.printerenvelopehopper",
			"sessions.powerterm%.emu.terminalsettings.printerfont",
			"sessions.powerterm%.emu.terminalsettings.printerformfeed",
			"sessions.powerterm%.emu.terminalsettings.printerlpi",
			"sessions.powerterm%.emu.terminalsettings.printerrows",
			"sessions.powerterm%.emu.terminalsettings.printertype",
			"sessions.powerterm%.emu.terminalsettings.printerusehostcols",
			"sessions.powerterm%.emu.terminalsettings.printerusehostcpi",
			"sessions.powerterm%.emu.terminalsettings.printerusehostfont",
			"sessions.powerterm%.emu.terminalsettings.printerusehostlpi",
			"sessions.powerterm%.emu.terminalsettings.printerusehostrows",
			"sessions.powerterm%.emu.terminalsettings.printfileappend",
			"sessions.powerterm%.emu.terminalsettings.printfilename",
			"sessions.powerterm%.emu.terminalsettings.printgraphicsastext",
			"sessions.powerterm%.emu.terminalsettings.printscreendataconversion",
			"sessions.powerterm%.emu.terminalsettings.rows",
			"sessions.powerterm%.emu.terminalsettings.showbuttons",
			"sessions.powerterm%.emu.terminalsettings.showmenubar",
			"sessions.powerterm%.emu.terminalsettings.showresponsetime",
			"sessions.powerterm%.emu.terminalsettings.showscrollbars",
			"sessions.powerterm%.emu.terminalsettings.showstatusbar",
			"sessions.powerterm%.emu.terminalsettings.showtoolautoprint",
			"sessions.powerterm%.emu.terminalsettings.showtoolbar",
			"sessions.powerterm%.emu.terminalsettings.showtoolholdscreen",
			"sessions.powerterm%.emu.terminalsettings.showtoolkeymap",
			"sessions.powerterm%.emu.terminalsettings.showtoolprintscreen",
			"sessions.powerterm%.emu.terminalsettings.showtoolrecordscript",
			"sessions.powerterm%.emu.terminalsettings.slaveprinterdataconversion",
			"sessions.powerterm%.emu.terminalsettings.slaveprinterjobdelimiter",
			"sessions.powerterm%.emu.terminalsettings.sslcertificatesettings",
			"sessions.powerterm%.emu.terminalsettings.statusline",
			"sessions.powerterm%.emu.terminalsettings.tandemterminalid",
			"sessions.powerterm%.emu.terminalsettings.terminalid",
			"sessions.powerterm%.emu.terminalsettings.terminalnewline",
			"sessions.powerterm%.emu.terminalsettings.terminalonline",
			"sessions.powerterm%.emu.terminalsettings.terminaludflocked",
			"sessions.powerterm%.emu.terminalsettings.underlinecursor",
			"sessions.powerterm%.emu.terminalsettings.unscaledscreen",
			"sessions.powerterm%.emu.terminalsettings.upsset",
			"sessions.powerterm%.emu.terminalsettings.url-hotspots",
			"sessions.powerterm%.emu.terminalsettings.use8bitdatacharacters",
			"sessions.powerterm%.emu.terminalsettings.useformfeed",
			"sessions.powerterm%.emu.terminalsettings.useframecolor",
			"sessions.powerterm%.emu.terminalsettings.verticalcoupling",
			"sessions.powerterm%.emu.terminalsettings.visiblecursor",
			"sessions.powerterm%.emu.terminalsettings.windowtitle", "sessions.powerterm%.emu.useavailablelu",
			"sessions.powerterm%.emu.usetn3270e", "sessions.powerterm%.logindialog.enable",
			"sessions.powerterm%.logindialog.saveuser")),

	/** IseriesSessionPanel and its pages: session title parameters. */
	sessionsIseriesTitle(new TitleDefaultParamList(InstanceType.ISERIES, "sessions.iseriesaccess%.")),

	/** IseriesSessionPanel and its pages. */
	sessionsIseries(names(InstanceType.ISERIES,
			"sessions.iseriesaccess%.options.bypass_signon", "sessions.iseriesaccess%.options.crypt_password",
			"sessions.iseriesaccess%.options.displayname", "sessions.iseriesaccess%.options.emulationlanguage",
			"sessions.iseriesaccess%.options.fullscreen", "sessions.iseriesaccess%.options.ibmcurlib",
			"sessions.iseriesaccess%.options.ibmimenu", "sessions.iseriesaccess%.options.ibmprogram",
			"sessions.iseriesaccess%.options.kerberos", "sessions.iseriesaccess%.options.keymapfile",
			"sessions.iseriesaccess%.options.keypadfile", "sessions.iseriesaccess%.options.offset_corner",
			"sessions.iseriesaccess%.options.offset_x", "sessions.iseriesaccess%.options.offset_y",
			"sessions.iseriesaccess%.options.otherparams", "sessions.iseriesaccess%.options.port",
			"sessions.iseriesaccess%.options.server", "sessions.iseriesaccess%.options.size_x",
			"sessions.iseriesaccess%.options.size_y", "sessions.iseriesaccess%.options.user")),

	/** ThinlincSessionsPanel and its pages: session title parameters. */
	sessionsThinlincTitle(new TitleDefaultParamList(InstanceType.THINLINC, "sessions.thinlinc%.")),

	/** ThinlincSessionsPanel and its pages. */
	sessionsThinlinc(names(InstanceType.THINLINC,
			"sessions.thinlinc%.config.custom_compression",
			"sessions.thinlinc%.config.custom_compression_level",
			"sessions.thinlinc%.config.full_screen_all_monitors", "sessions.thinlinc%.config.full_screen_mode",
			"sessions.thinlinc%.config.jpeg_compression", "sessions.thinlinc%.config.jpeg_compression_level",
			"sessions.thinlinc%.config.nfs_server_enabled", "sessions.thinlinc%.config.options_popup_key",
			"sessions.thinlinc%.config.printer_enabled", "sessions.thinlinc%.config.screen_size_selection",
			"sessions.thinlinc%.config.screen_x_size", "sessions.thinlinc%.config.screen_y_size",
			"sessions.thinlinc%.config.serial_port_enabled", "sessions.thinlinc%.config.shadowing_enabled",
			"sessions.thinlinc%.config.smartcard_export_enabled", "sessions.thinlinc%.config.sound_enabled",
			"sessions.thinlinc%.config.ssh_arbitrary", "sessions.thinlinc%.config.ssh_compression",
			"sessions.thinlinc%.config.ssh_encryption", "sessions.thinlinc%.config.ssh_port_selection",
			"sessions.thinlinc%.config.use_default_custom_compression",
			"sessions.thinlinc%.config.use_default_jpeg_compression",
			"sessions.thinlinc%.config.use_default_resource_settings",
			"sessions.thinlinc%.config.use_default_screen_settings",
			"sessions.thinlinc%.config.use_default_shadowing_enabled",
			"sessions.thinlinc%.config.use_default_ssh_connection_settings",
			"sessions.thinlinc%.config.use_default_ssh_port_selection",
			"sessions.thinlinc%.config.use_default_vnc_autoselect", "sessions.thinlinc%.config.vnc_autoselect",
			"sessions.thinlinc%.config.vnc_color_level", "sessions.thinlinc%.config.vnc_encoding_selection",
			"sessions.thinlinc%.options.advanced", "sessions.thinlinc%.options.crypt_password",
			"sessions.thinlinc%.options.debug", "sessions.thinlinc%.options.hideoptions",
			"sessions.thinlinc%.options.locklocaldevices", "sessions.thinlinc%.options.lockoptimization",
			"sessions.thinlinc%.options.lockoptions", "sessions.thinlinc%.options.lockscreen",
			"sessions.thinlinc%.options.locksecurity", "sessions.thinlinc%.options.lockserver",
			"sessions.thinlinc%.options.lockssh", "sessions.thinlinc%.options.lockthinlinc",
			"sessions.thinlinc%.options.server", "sessions.thinlinc%.options.user")),

	/** LeostreamSessionPanel and its pages: session title parameters. */
	sessionsLeostreamTitle(new TitleDefaultParamList(InstanceType.LEOSTREAM, "sessions.leostream%.")),

	/** LeostreamSessionPanel and its pages. */
	sessionsLeostream(names(InstanceType.LEOSTREAM,
			"sessions.leostream%.options.domain", "sessions.leostream%.options.hide_advanced_login",
			"sessions.leostream%.options.machine", "sessions.leostream%.options.remove_domain",
			"sessions.leostream%.options.server", "sessions.leostream%.options.usb_mode_multiple_desktops",
			"sessions.leostream%.options.usb_mode_single_desktop", "sessions.leostream%.options.user")),

	/** QRDesktopSessionPanel and its pages: session title parameters. */
	sessionsQrdesktopTitle(new TitleDefaultParamList(InstanceType.QRDP, "sessions.qrdesktop%.")),

	/** QRDesktopSessionPanel and its pages. */
	sessionsQrdesktop(names(InstanceType.QRDP,
			"sessions.qrdesktop%.option.broker-url", "sessions.qrdesktop%.option.broker_port",
			"sessions.qrdesktop%.option.broker_protocol", "sessions.qrdesktop%.option.broker_proxy_port",
			"sessions.qrdesktop%.option.broker_proxy_server", "sessions.qrdesktop%.option.broker_server",
			"sessions.qrdesktop%.option.client-name", "sessions.qrdesktop%.option.client-name-fallback",
			"sessions.qrdesktop%.option.color-depth", "sessions.qrdesktop%.option.conbar_fullscreen",
			"sessions.qrdesktop%.option.crypt_password", "sessions.qrdesktop%.option.default-client-name",
			"sessions.qrdesktop%.option.default-command", "sessions.qrdesktop%.option.default-dir",
			"sessions.qrdesktop%.option.default-domain", "sessions.qrdesktop%.option.default-update-interval",
			"sessions.qrdesktop%.option.default-user", "sessions.qrdesktop%.option.default-username",
			"sessions.qrdesktop%.option.disable-backing-store",
			"sessions.qrdesktop%.option.disable-bitmap-cache",
			"sessions.qrdesktop%.option.disable-button-motion-events",
			"sessions.qrdesktop%.option.disable-cursor-set",
			"sessions.qrdesktop%.option.disable-cursor-shadow",
			"sessions.qrdesktop%.option.disable-enhanced-graphics",
			"sessions.qrdesktop%.option.disable-menu-animation",
			"sessions.qrdesktop%.option.disable-motion-events", "sessions.qrdesktop%.option.disable-themes",
			"sessions.qrdesktop%.option.disable-wallpaper", "sessions.qrdesktop%.option.disable-window-drag",
			"sessions.qrdesktop%.option.disable_desktopcomposition",
			"sessions.qrdesktop%.option.disable_fontsmoothing", "sessions.qrdesktop%.option.enable-clientcomm",
			"sessions.qrdesktop%.option.enable-clientdrive", "sessions.qrdesktop%.option.enable-clientprinter",
			"sessions.qrdesktop%.option.enable-clipboard", "sessions.qrdesktop%.option.enable-compression",
			"sessions.qrdesktop%.option.enable-font-smoothing", "sessions.qrdesktop%.option.enable-microphone",
			"sessions.qrdesktop%.option.enable-plugins", "sessions.qrdesktop%.option.enable-smartcards",
			"sessions.qrdesktop%.option.enable-sound", "sessions.qrdesktop%.option.enable-universalprinter",
			"sessions.qrdesktop%.option.enable_anonymouslogin", "sessions.qrdesktop%.option.enable_eop_xtream",
			"sessions.qrdesktop%.option.enable_kerberos", "sessions.qrdesktop%.option.enable_pnpdevices",
			"sessions.qrdesktop%.option.enable_smart_sizing", "sessions.qrdesktop%.option.grab-keyboard",
			"sessions.qrdesktop%.option.keyboard", "sessions.qrdesktop%.option.ltext_echo",
			"sessions.qrdesktop%.option.multimedia.enable-graphic-acceleration",
			"sessions.qrdesktop%.option.multimedia.enable-mmr",
			"sessions.qrdesktop%.option.multimedia.enable_flashredirection",
			"sessions.qrdesktop%.option.pc-keyboard", "sessions.qrdesktop%.option.pin_conbar_fullscreen",
			"sessions.qrdesktop%.option.protocol-level", "sessions.qrdesktop%.option.proxybypass",
			"sessions.qrdesktop%.option.published-application", "sessions.qrdesktop%.option.qrdp_application",
			"sessions.qrdesktop%.option.qrdp_server", "sessions.qrdesktop%.option.reconnect",
			"sessions.qrdesktop%.option.remapps_seamlessly", "sessions.qrdesktop%.option.resolution",
			"sessions.qrdesktop%.option.secureit_server", "sessions.qrdesktop%.option.span_monitors",
			"sessions.qrdesktop%.option.update-interval", "sessions.qrdesktop%.option.usb.enable-usb",
			"sessions.qrdesktop%.option.xineramamonitor", "sessions.qrdesktop%.option.xtream_proxy")),

	/** AppPortalFarmsSessionsPanel and its pages: session title parameters. */
	sessionsQappportalFarmTitle(new TitleDefaultParamList(InstanceType.QAPPPORTAL_FARM, "sessions.qappportal_farm%.")),

	/** AppPortalFarmsSessionsPanel and its pages. */
	sessionsQappportalFarm(names(InstanceType.QAPPPORTAL_FARM,
			"sessions.qappportal_farm%.conffile", "sessions.qappportal_farm%.loc2_option.use_location",
			"sessions.qappportal_farm%.loc3_option.use_location",
			"sessions.qappportal_farm%.option.color-depth",
			"sessions.qappportal_farm%.option.conbar_fullscreen",
			"sessions.qappportal_farm%.option.crypt_password",
			"sessions.qappportal_farm%.option.default_location",
			"sessions.qappportal_farm%.option.disable-bitmap-cache",
			"sessions.qappportal_farm%.option.disable-menu-animation",
			"sessions.qappportal_farm%.option.disable-themes",
			"sessions.qappportal_farm%.option.disable-wallpaper",
			"sessions.qappportal_farm%.option.disable-window-drag",
			"sessions.qappportal_farm%.option.disable_desktopcomposition",
			"sessions.qappportal_farm%.option.disable_fontsmoothing",
			"sessions.qappportal_farm%.option.domain", "sessions.qappportal_farm%.option.enable-clientcomm",
			"sessions.qappportal_farm%.option.enable-clientdrive",
			"sessions.qappportal_farm%.option.enable-clientprinter",
			"sessions.qappportal_farm%.option.enable-clipboard",
			"sessions.qappportal_farm%.option.enable-microphone",
			"sessions.qappportal_farm%.option.enable-smartcards",
			"sessions.qappportal_farm%.option.enable-sound",
			"sessions.qappportal_farm%.option.enable-universalprinter",
			"sessions.qappportal_farm%.option.enable_anonymouslogin",
			"sessions.qappportal_farm%.option.enable_eop_xtream",
			"sessions.qappportal_farm%.option.enable_kerberos",
			"sessions.qappportal_farm%.option.enable_passwordmanager",
			"sessions.qappportal_farm%.option.enable_pnpdevices",
			"sessions.qappportal_farm%.option.enable_smart_sizing",
			"sessions.qappportal_farm%.option.grab-keyboard", "sessions.qappportal_farm%.option.hide_settings",
			"sessions.qappportal_farm%.option.kerberos_mode", "sessions.qappportal_farm%.option.ltext_echo",
			"sessions.qappportal_farm%.option.multimedia.enable-graphic-acceleration",
			"sessions.qappportal_farm%.option.multimedia.enable-mmr",
			"sessions.qappportal_farm%.option.multimedia.enable_flashredirection",
			"sessions.qappportal_farm%.option.override_farmname",
			"sessions.qappportal_farm%.option.pin_conbar_fullscreen",
			"sessions.qappportal_farm%.option.prompt_for_location",
			"sessions.qappportal_farm%.option.pwdmanagement_port",
			"sessions.qappportal_farm%.option.pwdmanagement_srv", "sessions.qappportal_farm%.option.reconnect",
			"sessions.qappportal_farm%.option.remapps_seamlessly",
			"sessions.qappportal_farm%.option.resolution", "sessions.qappportal_farm%.option.span_monitors",
			"sessions.qappportal_farm%.option.usb.enable-usb", "sessions.qappportal_farm%.option.username",
			"sessions.qappportal_farm%.use_configfile", "sessions.qappportal_farm%.use_igel_config")),

	/** VNCViewerSessionsPanel and its pages: session title parameters. */
	sessionsVncviewerTitle(new TitleDefaultParamList(InstanceType.VNCViewer, "sessions.vncviewer%.")),

	/** VNCViewerSessionsPanel and its pages. */
	sessionsVncviewer(names(InstanceType.VNCViewer,
			"sessions.vncviewer%.option.color_depth", "sessions.vncviewer%.option.compresslevel",
			"sessions.vncviewer%.option.crypt_password", "sessions.vncviewer%.option.fullscreen",
			"sessions.vncviewer%.option.fullscreensystemkeys", "sessions.vncviewer%.option.jpegquality",
			"sessions.vncviewer%.option.menukey", "sessions.vncviewer%.option.server",
			"sessions.vncviewer%.option.shared", "sessions.vncviewer%.option.viewonly")),

	/** ScardPasswordSessionPanel: session title parameters. */
	sessionsScardpasswdTitle(new TitleDefaultParamList(InstanceType.ScardPassword, "sessions.scardpasswd%.")),

	/** PasswordSessionPanel: session title parameters. */
	sessionsPasswdTitle(new TitleDefaultParamList(InstanceType.Password, "sessions.passwd%.")),

	/** CustomPartitionCustomApplicationPanel, CustomBootsplashPanel: session title parameters. */
	sessionsCustomApplicationTitle(new TitleDefaultParamList(InstanceType.CUSTOM_APPLICATION, "sessions.custom_application%.")),

	/** CustomPartitionCustomApplicationPanel, CustomBootsplashPanel. */
	sessionsCustomApplication(names(InstanceType.CUSTOM_APPLICATION,
			"sessions.custom_application%.cmdline", "sessions.custom_application%.cmdline_param",
			"sessions.custom_application%.icon")),

	/** HotKeyPanel, HotKeyDialog (index 1 titles the dialog). */
	sessionsMplayerGlobalHotkeys(names(InstanceType.MPLAYER_GLOBAL,
			"mplayer.input.hotkey%.key", "mplayer.input.hotkey%.action", "mplayer.input.hotkey%.enabled",
			"mplayer.input.disable_hotkeys")),

	/** ThinlincGlobalOptions, AddPathPermissionsDlg. */
	sessionsThinlincGlobalOptions(names(
			"thinlinc.nfsexport%.path", "thinlinc.nfsexport%.permission", "thinlinc.sound_enabled",
			"thinlinc.serial_port_enabled", "thinlinc.printer_enabled", "thinlinc.smartcard_export_enabled",
			"thinlinc.nfs_server_enabled")),

	/**
	 * PasswordSessionPanel: loads the password sessions with the ScardPassword sets (not listed as
	 * ScardPassword instances).
	 */
	sessionsPasswdForScard(namesNotListed(InstanceType.ScardPassword,
			"sessions.passwd%.name", "sessions.passwd%.applaunch", "sessions.passwd%.applaunch_system",
			"sessions.passwd%.startmenu_system", "sessions.passwd%.quick_start",
			"sessions.passwd%.pwprotected", "sessions.passwd%.desktop_path", "sessions.passwd%.menu_path",
			"sessions.passwd%.startmenu_path", "sessions.passwd%.autostart", "sessions.passwd%.desktop",
			"sessions.passwd%.hotkey", "sessions.passwd%.hotkeymodifier", "sessions.passwd%.pulldown",
			"sessions.passwd%.restart", "sessions.passwd%.scardautostart", "sessions.passwd%.startmenu",
			"sessions.passwd%.startupsequence", "sessions.passwd%.waittime2autostart",
			"sessions.passwd%.usehotkey")),

	// BEGIN pages: devices
	/** ComPortPanel (pages devices.ports.com1, devices.ports.com2: instances 0 and 1). */
	devicesPortsCom(names(
			"devices.devicemapd.com%.enabled", "devices.devicemapd.com%.socket",
			"devices.devicemapd.com%.criterium", "devices.devicemapd.com%.pollfreq",
			"devices.devicemapd.com%.dsrhandshake", "devices.ports.com%.speed", "devices.ports.com%.parity",
			"devices.ports.com%.stopbits", "devices.ports.com%.character_size", "devices.ports.com%.crtscts",
			"devices.ports.com%.xonxoff")),

	/** LP1Panel (page devices.ports.lpt1: instance 0). */
	devicesPortsLpt(names(
			"devices.devicemapd.lpt%.enabled", "devices.devicemapd.lpt%.socket",
			"devices.devicemapd.lpt%.criterium", "devices.devicemapd.lpt%.pollfreq")),

	/** USBLP1Panel (page devices.ports.usblp1: instance 0). */
	devicesPortsUsbLpt(names(
			"devices.devicemapd.usblp%.enabled", "devices.devicemapd.usblp%.socket",
			"devices.devicemapd.usblp%.criterium", "devices.devicemapd.usblp%.pollfreq")),

	/** USBStorageHotplugPanel with its USBDriveControlPanel (page devices.storage.hotplug). */
	devicesStorageHotplug(names(
			"devices.autofs.default_permission", "devices.autofs.dcdm_enable",
			"devices.hotplug.usb-storage.numdevices", "devices.hotplug.usb-storage.privatedeviceletters",
			"devices.hotplug.usb-storage.serverdriveoffset", "devices.hotplug.usb-storage.ica.icareadaccess",
			"devices.hotplug.usb-storage.ica.icawriteaccess", "devices.hotplug.usb-storage.messageconfig.beep",
			"devices.hotplug.usb-storage.messageconfig.showmessages",
			"devices.hotplug.usb-storage.messageconfig.messagetimeout",
			"devices.hotplug.usb-storage.messageconfig.description",
			"devices.hotplug.usb-storage.messageconfig.error",
			"devices.hotplug.usb-storage.messageconfig.localdirectory",
			"devices.hotplug.usb-storage.messageconfig.serverdrive",
			"system.usbstorage.accessrights.usb_fd_access", "system.usbstorage.accessrights.usb_cd_access",
			"system.usbstorage.accessrights.usb_hd_access", "devices.hotplug.usb-storage.access",
			"devices.hotplug.usb-storage.writeprotect", "devices.hotplug.wlan.access",
			"devices.hotplug.bluetooth.access")),

	/** AudioPanel of the devices (page devices.audio). */
	devicesAudio(names(
			"network.sound.esd.enabled")),

	/** BluetoothPanel (page devices.bluetooth). */
	devicesBluetooth(names(
			"devices.bluetooth.enable", "devices.bluetooth.tray")),

	/** GlobalPrinterPanel (page printer.cups). */
	printerCupsGlobal(names(
			"print.cups.paper_size")),

	/** CupsIPPPanel (page printer.cups.ipp). */
	printerCupsIpp(names(
			"print.cups.cupsd.locationrootallow", "print.cups.cupsd.browsing", "print.cups.cupsd.browseallow",
			"print.cups.cupsd.browseaddress")),

	/** CELPDSettingsPanel (page printer.ce.lpd). */
	printerCeLpd(names(
			"print.lpd.activate")),

	/** PhonePanel product 0, IdentityPanel (page phone.kphone). */
	phoneKphoneIdentity(names(
			"kphone.registration.fullname", "kphone.registration.userpart", "kphone.registration.hostpart",
			"kphone.registration.outboundproxy", "kphone.registration.authusername",
			"kphone.registration.password", "kphone.registration.autoregister")),

	/** PhonePanel product 1, AudioPanel (page phone.kphone.audio). */
	phoneKphoneAudio(names(
			"kphone.general.ringingtone", "kphone.audio.oss-ringfilename", "kphone.audio.ringtonesample",
			"kphone.audio.codec", "kphone.dsp.sizeofpayload")),

	/** PhonePanel product 2 (page phone.kphone.security). */
	phoneKphoneSecurity(names(
			"kphone.srtp.enable", "kphone.srtp.keyvalue")),

	/** PhonePanel product 3, NetworkPanel (page phone.kphone.network). */
	phoneKphoneNetwork(names(
			"kphone.general.socketmode", "kphone.media.minport", "kphone.media.maxport", "kphone.stun.usestun",
			"kphone.stun.stunserver")),

	/** EkigaAudioPanel (page phone.ekiga.audio). */
	phoneEkigaAudio(names(
			"voip.ekiga.general.sound_events.output_device", "voip.ekiga.devices.audio.output_device",
			"voip.ekiga.devices.audio.input_device", "voip.ekiga.codecs.audio.enable_silence_detection",
			"voip.ekiga.codecs.audio.enable_echo_cancelation", "voip.ekiga.codecs.audio.maximum_jitter_buffer")),

	/** EkigaCalloptionsPanel (page phone.ekiga.calloptions). */
	phoneEkigaCallOptions(names(
			"voip.ekiga.protocols.call_forwarding.always_forward",
			"voip.ekiga.protocols.call_forwarding.forward_on_no_answer",
			"voip.ekiga.protocols.call_forwarding.forward_on_busy",
			"voip.ekiga.general.call_options.no_answer_timeout")),

	/** EkigaH323Panel (page phone.ekiga.h323). */
	phoneEkigaH323(names(
			"voip.ekiga.protocols.h323.forward_host", "voip.ekiga.protocols.h323.enable_h245_tunneling",
			"voip.ekiga.protocols.h323.enable_early_h245", "voip.ekiga.protocols.h323.enable_fast_start",
			"voip.ekiga.protocols.h323.dtmf_mode")),

	/** EkigaSipPanel (page phone.ekiga.sip). */
	phoneEkigaSip(names(
			"voip.ekiga.protocols.sip.outbound_proxy_host", "voip.ekiga.protocols.sip.forward_host",
			"voip.ekiga.protocols.sip.dtmf_mode")),

	/** EkigaPreferencesPanel (page phone.ekiga.preferences). */
	phoneEkigaPreferences(names(
			"voip.ekiga.save_settings")),

	/**
	 * SecurityPanel product 0 (page security.password): the users 0 (administrator), 1 (user) and 2
	 * (remote or rescue user), the setup user and the auto logon.
	 */
	securityPasswordSettings(names(
			"userinterface.user%.password", "userinterface.user%.icapassword",
			"userinterface.user%.lxlegacy_password", "userinterface.user%.password_enabled",
			"userinterface.user%.enablepasswordpoweron", "userinterface.user%.enablepasswordscreensaver",
			"userinterface.user%.enabled", "userinterface.setup.useraccess.enabled",
			"userinterface.setup.useraccess.password", "userinterface.setup.useraccess.lxlegacy_password",
			"system.auto_logon.use_igel_setup", "system.auto_logon.username", "system.auto_logon.crypt_password",
			"system.auto_logon.domain", "system.auto_logon.enableautologon", "system.auto_logon.autouserlogon")),

	/** SecurityPanel product 1 (page security.userpermissions). */
	securityUserPermissions(names(
			"userinterface.setup.useraccess.input", "userinterface.setup.useraccess.sessions",
			"userinterface.setup.useraccess.display", "userinterface.setup.useraccess.icagl",
			"userinterface.setup.useraccess.displayadv", "userinterface.setup.useraccess.winconnectgl",
			"userinterface.setup.useraccess.network", "userinterface.setup.useraccess.device",
			"userinterface.setup.useraccess.networkadv", "userinterface.setup.useraccess.printer",
			"userinterface.setup.useraccess.update", "userinterface.setup.useraccess.browser",
			"userinterface.setup.useraccess.system")),

	/** SecurityPanel product 5 (page security.easylogin). */
	securityEasyLogin(names(
			"sessions.easylogin.activate", "sessions.easylogin.netid")),

	/** SecurityADPanel (page security.activedirectory; SecurityPanel builds it too). */
	securityActiveDirectory(names(
			"system.domainparticipation.use_igel_setup", "system.activedirectory.localcaching",
			"system.domainparticipation.usedomainparticipation", "system.domainparticipation.domainname",
			"system.domainparticipation.domainuser", "system.domainparticipation.crypt_password",
			"system.domainparticipation.organisationalunit", "system.domainparticipation.timeout")),

	/** SecurityNetworkPanel (page security.network). */
	securityNetwork(names(
			"system.network.use_igel_setup_security_network", "system.network.adminshares",
			"system.network.hideinnetwork")),

	/** SecurityPwMgrAgentPanel (page security.pmagent). */
	securityPwMgrAgent(names(
			"pmagent.hotdesktop.use", "pmagent.hotdesktop.user", "pmagent.hotdesktop.crypt_password",
			"pmagent.hotdesktop.domain", "pmagent.store", "pmagent.path", "pmagent.usedataintegritycheck",
			"pmagent.accountselfservice.address")),

	/** KerberosGeneralPage (page security.kerberos.general). */
	kerberosGeneral(names(
			"auth.krb5.libdefaults.default_realm", "auth.krb5.libdefaults.dns_lookup_kdc",
			"auth.krb5.libdefaults.dns_lookup_realm", "auth.krb5.libdefaults.noaddresses")),

	/** KerberosPage with the embedded KerberosGeneralPage (page security.kerberos). */
	kerberos(names(
			"auth.krb5.enabled", "auth.krb5.libdefaults.default_realm", "auth.krb5.libdefaults.dns_lookup_kdc",
			"auth.krb5.libdefaults.dns_lookup_realm", "auth.krb5.libdefaults.noaddresses")),

	/** KerberosRealmPanel 1 (page security.kerberos.realm1); the panel reads kerberosRealm + number. */
	kerberosRealm1(names(
			"auth.krb5.realms.realm1.realm", "auth.krb5.realms.realm1.kdc%")),

	/** KerberosRealmPanel 2 (page security.kerberos.realm2). */
	kerberosRealm2(names(
			"auth.krb5.realms.realm2.realm", "auth.krb5.realms.realm2.kdc%")),

	/** KerberosRealmPanel 3 (page security.kerberos.realm3). */
	kerberosRealm3(names(
			"auth.krb5.realms.realm3.realm", "auth.krb5.realms.realm3.kdc%")),
	// END pages: devices
	// BEGIN pages: sessions1
	/** IcaClientSelectionPanel (page sessions.ica.clientselection). */
	icaClientSelection(names(
			"ica.useversion13", "ica.activeversion", "ica.defaultactiveversion", "ica.pnlogin.serverversion",
			"ica.pnlogin.useserversettings")),

	/** IcaGlobalServerLocationPanel (page sessions.ica.global.serverlocation): the SSL switch. */
	icaGlobalServerLocationSsl(names(
			"ica.wfclient.sslenable")),

	/** IcaServerPanel (page sessions.ica.sessions.session.server): the default browser protocol. */
	icaSessionServerDefaults(names(
			"ica.wfclient.browserprotocol")),

	/** PNAppearancePanel (page sessions.ica.pnlogin.appearance): the desktop and quick start lists. */
	icaPnAppearanceLists(names(
			"ica.pnlogin.desktop_list", "ica.pnlogin.quickstart_list")),

	/** SelfServiceServerSettingsPanel (page sessions.ica.selfservice): the titles of its server lists. */
	icaSelfServiceServerLabels(names(
			"userinterface.setup.displaynames.selfservice.serverloc",
			"userinterface.setup.displaynames.selfservice.serverloc_store",
			"userinterface.setup.displaynames.selfservice.serverloc_store_legacy")),

	/** SelfServiceLogonPanel (page sessions.ica.selfservice.logon). */
	icaSelfServiceLogon(names(
			"ica.selfservice.allowusersavepwd", "ica.selfservice.allowuseraddstore",
			"ica.selfservice.allowhttpstores", "ica.selfservice.logonmethod")),

	/** SelfServiceOptionsPanel (page sessions.ica.selfservice.options). */
	icaSelfServiceOptions(names(
			"ica.selfservice.fullscreenmode", "ica.selfservice.sharedusermode", "ica.selfservice.selfselection",
			"ica.selfservice.reconnectonlogon", "ica.selfservice.reconnectonlaunchorrefresh")),

	/** SelfServiceAppearancePanel (page sessions.ica.selfservice.appearance). */
	icaSelfServiceAppearance(names(
			"ica.selfservice.enablecategoryasstartmenupath", "ica.selfservice.startmenudisplayrootfolder",
			"ica.selfservice.desktopdisplayrootfolder", "ica.selfservice.enable_selfservice_mode",
			"ica.selfservice.show_add_store_nss_mode")),

	/** CagVPNSessionPanel (page sessions.ica.cagvpn): the session started at boot. */
	sessionsCagvpnAutostart(names(
			"network.interfaces.cagvpn.autostart_enabled", "network.interfaces.cagvpn.autostart_session_id")),

	/** RDPWinconnectMultimediaPanel (page sessions.rdp.winconnect.session.multimedia). */
	sessionsWinconnectMultimedia(names(InstanceType.RDP_WINCONNECT,
			"sessions.winconnect%.option.video_redirection.enable")),

	/** RDPStdGlobalPanel (page sessions.rdp.global.rdesktop). */
	rdpStdGlobal(names(
			"rdp.localresources.audiomode", "rdp.localresources.redirectdrives",
			"rdp.localresources.redirectprinters", "rdp.localresources.redirectcomports",
			"rdp.performance.disablewallpaper", "rdp.performance.disablefullwindowdrag",
			"rdp.performance.disablemenuanims", "rdp.performance.disablethemes",
			"rdp.performance.bitmapcachepersistenable")),

	/** WinconnectGlobalPanel (page sessions.rdp.global.settings). */
	rdpWinconnectGlobalSettings(names(
			"rdp.winconnect.enable-compression", "rdp.winconnect.disable-button-motion-events",
			"rdp.winconnect.disable-motion-events", "rdp.winconnect.reset_license",
			"rdp.winconnect.usemonitorfullscreen", "rdp.winconnect.update-interval",
			"rdp.winconnect.client-name-fallback", "rdp.winconnect.client-name")),

	/** WinconnectGlobalServerPanel (page sessions.rdp.global.server). */
	rdpWinconnectGlobalServer(names(
			"rdp.winconnect.protocol-level")),

	/** WinconnectGlobalWindowPanel (page sessions.rdp.global.window). */
	rdpWinconnectGlobalWindow(names(
			"rdp.winconnect.color-depth", "rdp.winconnect.span", "rdp.winconnect.use_multimon",
			"rdp.winconnect.resolution", "rdp.winconnect.enable-display-control", "rdp.winconnect.enable-toolbar",
			"rdp.winconnect.disable-backing-store", "rdp.winconnect.displayconnectionbar",
			"rdp.winconnect.usemonitorfullscreen")),

	/** WinconnectGlobalSoundKeyboardPanel (page sessions.rdp.global.keyboard). */
	rdpWinconnectGlobalKeyboard(names(
			"rdp.winconnect.input-language", "rdp.winconnect.pc-keyboard", "rdp.winconnect.grab-keyboard",
			"rdp.winconnect.redirect_ctrl_alt_del", "rdp.winconnect.enable-clipboard")),

	/** WinconnectGlobalSoundPanel (page sessions.rdp.global.sound). */
	rdpWinconnectGlobalSound(names(
			"rdp.winconnect.enable-sound", "rdp.winconnect.sound-quality", "rdp.winconnect.sound-compress",
			"rdp.winconnect.rdpeai.enable")),

	/** WinconnectGlobalDeviceSupportPanel (page sessions.rdp.global.devicesupport). */
	rdpWinconnectGlobalDeviceSupport(names(
			"rdp.winconnect.plugins.enable-plugins", "rdp.winconnect.plugins.vddlock.use",
			"rdp.winconnect.plugins.cherry0.use", "rdp.winconnect.plugins.cherry1.use",
			"rdp.winconnect.plugins.grummc.use", "rdp.winconnect.plugins.gruuacb.use",
			"rdp.winconnect.plugins.olyvc.use", "rdp.winconnect.plugins.spmike.use",
			"rdp.winconnect.plugins.pspxsbe.use", "rdp.winconnect.plugins.pspxmix.use",
			"rdp.winconnect.plugins.pspxdpm.use", "rdp.winconnect.plugins.pspxdpm.dpm_drive",
			"rdp.winconnect.plugins.philipsspeech.use", "devices.philipsspeech.dpm_drive",
			"rdp.winconnect.enable-smartcard")),

	/** WinconnectGlobalPerformancePanel (page sessions.rdp.global.performance). */
	rdpWinconnectGlobalPerformance(names(
			"rdp.winconnect.networkautodetect", "rdp.winconnect.enable-remotefx", "rdp.winconnect.remotefx-mode",
			"rdp.winconnect.disable-wallpaper", "rdp.winconnect.disable-window-drag",
			"rdp.winconnect.disable-menu-animation", "rdp.winconnect.disable-themes",
			"rdp.winconnect.disable-enhanced-graphics", "rdp.winconnect.disable-cursor-shadow",
			"rdp.winconnect.disable-cursor-set", "rdp.winconnect.disable-font-smoothing",
			"rdp.winconnect.disable-desktop-composition", "rdp.winconnect.enable-font-smoothing",
			"rdp.winconnect.videoplaybackmode", "rdp.winconnect.redirectdirectx",
			"rdp.winconnect.bitmapcachepersistenable", "rdp.winconnect.enable-compression")),

	/** WinconnectGlobalOptionsPanel (page sessions.rdp.global.options). */
	rdpWinconnectGlobalOptions(names(
			"rdp.winconnect.disable-motion-events", "rdp.winconnect.xor-cursor",
			"rdp.winconnect.disable-button-motion-events", "rdp.winconnect.reset_license",
			"rdp.winconnect.reset-confirmed-certificates", "rdp.client-legacy-mode",
			"rdp.winconnect.update-interval", "rdp.winconnect.client-name-fallback",
			"rdp.winconnect.client-name", "rdp.winconnect.force-tls", "rdp.winconnect.cert-check")),

	/** WinconnectGlobalGatewayPanel (page sessions.rdp.global.gateway). */
	rdpWinconnectGlobalGateway(names(
			"rdp.winconnect.enable-gateway", "rdp.winconnect.gateway-url",
			"rdp.winconnect.other-gateway-credentials", "rdp.winconnect.gateway-user",
			"rdp.winconnect.gateway-crypt_password", "rdp.winconnect.gateway-domain")),

	/** RDPWinconnectMultimediaPanel (page sessions.rdp.global.multimedia). */
	rdpWinconnectGlobalMultimedia(names(
			"rdp.winconnect.video_redirection.enable")),

	/** RdWebAccessLogonPanel (page sessions.rdp.rdwebaccess.logon). */
	rdWebAccessLogon(names(
			"rdp.rd_web_access.options.auth_mode", "sessions.rd_web_access_login%.settings.username",
			"sessions.rd_web_access_login%.settings.crypt_password",
			"sessions.rd_web_access_login%.settings.domain", "rdp.rd_web_access.app_config.autostart_list")),

	/** RdWebAccessAppearancePanel (page sessions.rdp.rdwebaccess.appearance). */
	rdWebAccessAppearance(names(
			"rdp.rd_web_access.app_config.startmenu", "rdp.rd_web_access.app_config.enable_startmenu_filter",
			"rdp.rd_web_access.app_config.startmenudisplayrootfolder",
			"rdp.rd_web_access.app_config.reconnectfrombuttondisconnected",
			"rdp.rd_web_access.app_config.reconnectfrombuttonactive",
			"rdp.rd_web_access.app_config.reconnectfromlogondisconnected",
			"rdp.rd_web_access.app_config.reconnectfromlogonactive",
			"rdp.rd_web_access.app_config.server_shortcut_placement", "rdp.rd_web_access.app_config.applaunch",
			"rdp.rd_web_access.app_config.enable_applaunch_filter", "rdp.rd_web_access.app_config.quick_start",
			"rdp.rd_web_access.app_config.pwprotected", "rdp.rd_web_access.app_config.menu_path",
			"rdp.rd_web_access.app_config.startmenu_path", "rdp.rd_web_access.app_config.appfolder",
			"rdp.rd_web_access.app_config.converticons",
			"rdp.rd_web_access.app_config.systemtraydisplayenabled",
			"rdp.rd_web_access.app_config.desktop_path", "rdp.rd_web_access.app_config.desktop_folder_structure",
			"rdp.rd_web_access.app_config.desktop", "rdp.rd_web_access.app_config.enable_desktop_filter",
			"rdp.rd_web_access.app_config.desktop_list", "rdp.rd_web_access.app_config.quickstart_list")),

	/** RdWebAccessLogoffPanel (page sessions.rdp.rdwebaccess.logoff). */
	rdWebAccessLogoff(names(
			"sessions.rd_web_access_logout%.name", "sessions.rd_web_access_logout%.settings.in_startmenu",
			"sessions.rd_web_access_logout%.settings.in_startmenu_system",
			"sessions.rd_web_access_logout%.settings.in_applaunch",
			"sessions.rd_web_access_logout%.settings.in_applaunch_system",
			"sessions.rd_web_access_logout%.settings.on_desktop",
			"sessions.rd_web_access_logout%.settings.in_pulldown",
			"sessions.rd_web_access_logout%.settings.in_appfolder",
			"sessions.rd_web_access_logout%.settings.in_appfolderdir",
			"sessions.rd_web_access_logout%.settings.in_quick_start",
			"sessions.rd_web_access_logout%.settings.in_startmenu_path",
			"sessions.rd_web_access_logout%.menu_path", "sessions.rd_web_access_logout%.desktop_path",
			"sessions.rd_web_access_logout%.pwprotected", "sessions.rd_web_access_logout%.usehotkey",
			"sessions.rd_web_access_logout%.hotkeymodifier", "sessions.rd_web_access_logout%.hotkey")),

	/** VDMGlobalServerPanel (page sessions.vdm_client.global.server). */
	vdmGlobalServer(names(
			"vmware.view.protocol", "vmware.view.kiosk-mode", "vmware.view.ssl-verify-mode")),

	/** VDMGlobalKeyboardPanel (page sessions.vdm_client.global.keyboard). */
	vdmGlobalKeyboard(names(
			"vmware.view.redirect_ctrl_alt_del")),

	/** VDMGlobalPerformancePanel (page sessions.vdm_client.global.performance). */
	vdmGlobalPerformance(names(
			"vmware.view.pcoip.image-cache-size-mb")),

	/** VDMGlobalSmartcardPanel (page sessions.vdm_client.global.smartcard). */
	vdmGlobalSmartcard(names(
			"vmware.view.pkcs11.use_etoken", "vmware.view.pkcs11.use_cryptovision",
			"vmware.view.pkcs11.use_gemalto", "vmware.view.pkcs11.use_idprotect", "vmware.view.pkcs11.use_safesign",
			"vmware.view.pkcs11.use_netid", "vmware.view.pkcs11.use_tcos3netkey", "vmware.view.pkcs11.use_tcos3sigg",
			"vmware.view.pkcs11.use_tcos3elster", "vmware.view.pkcs11.use_tcos3sd",
			"userinterface.setup.displaynames.secmaker.netid_eula")),

	/** VDMCGlobalMultimedia (page sessions.vdm_client.global.multimedia). */
	vdmGlobalMultimedia(names(
			"vmware.view.rrdp.mmr", "vmware.view.rtav")),

	/** VDMApplianceConnection (page sessions.vdm_client.appliance). */
	vdmApplianceConnection(names(
			"vdmapp.enabled", "vdmapp.autoconnect", "vdmapp.usessl", "vdmapp.port", "vdmapp.protocol",
			"vdmapp.usebypass")),

	/** VDMApplianceServer (page sessions.vdm_client.appliance.server). */
	vdmApplianceServer(names(
			"vdmapp.server1", "vdmapp.server2", "vdmapp.server3", "vdmapp.server4", "vdmapp.server5",
			"vdmapp.server6", "vdmapp.server7", "vdmapp.server8", "vdmapp.server9", "vdmapp.server10")),

	/** VDMApplianceWindow (page sessions.vdm_client.appliance.window). */
	vdmApplianceWindow(names(
			"vdmapp.color-depth")),

	/** VDMApplianceMapping (page sessions.vdm_client.appliance.mapping). */
	vdmApplianceMapping(names(
			"vdmapp.enable-sound", "vdmapp.clientprinter", "vdmapp.clientcomm", "vdmapp.clientdrive")),

	/** VDMApplianceMouseKeyboard (page sessions.vdm_client.appliance.mousekeyboard). */
	vdmApplianceMouseKeyboard(names(
			"vdmapp.keyboard", "vdmapp.disable-motion-events")),

	/** VDMApplianceOptions (page sessions.vdm_client.appliance.options). */
	vdmApplianceOptions(names(
			"vdmapp.protocol-level", "vdmapp.enable-compression", "vdmapp.default-dir", "vdmapp.enable-clipboard")),

	/** QRDesktopGlobalMultimediaPanel (page sessions.qrdesktop.global.multimedia). */
	qrdesktopGlobalMultimedia(names(
			"quest.qrdesktop.multimedia.enable-mmr", "quest.qrdesktop.multimedia.enable_flashredirection",
			"quest.qrdesktop.multimedia.enable-graphic-acceleration")),

	/** QRDesktopGlobalUsbRedirectionPanel (page sessions.qrdesktop.global.usbredirection). */
	qrdesktopGlobalUsbRedirection(names(
			"quest.qrdesktop.usb.enable-usb")),

	/** AppPortalOptionsPanel (page sessions.qrdesktop.appportal). */
	qappportalOptions(names(
			"quest.qappportal.applaunch", "quest.qappportal.enable_applaunch_filter", "quest.qappportal.startmenu",
			"quest.qappportal.enable_startmenu_filter", "quest.qappportal.desktop",
			"quest.qappportal.enable_desktop_filter", "quest.qappportal.desktop_list",
			"quest.qappportal.quickstart_list")),

	/** AppPortalDesktopIntegrationPanel (page sessions.qrdesktop.appportal.desktopintegration). */
	qappportalDesktopIntegration(names(
			"quest.qappportal.name", "quest.qappportal.startmenu", "quest.qappportal.applaunch",
			"quest.qappportal.applaunch_system", "quest.qappportal.startmenu_system", "quest.qappportal.quick_start",
			"quest.qappportal.pwprotected", "quest.qappportal.desktop_path", "quest.qappportal.menu_path",
			"quest.qappportal.startmenu_path", "quest.qappportal.desktop", "quest.qappportal.autostart")),

	/** AppPortalFarmsLocation1Panel (page sessions.qrdesktop.appportal.farms.farm.location1). */
	sessionsQappportalFarmLocation1(names(InstanceType.QAPPPORTAL_FARM,
			"sessions.qappportal_farm%.loc1_option.name", "sessions.qappportal_farm%.loc1_option.broker_protocol",
			"sessions.qappportal_farm%.loc1_option.broker_server",
			"sessions.qappportal_farm%.loc1_option.broker_port",
			"sessions.qappportal_farm%.loc1_option.broker_proxy_server",
			"sessions.qappportal_farm%.loc1_option.broker_proxy_port",
			"sessions.qappportal_farm%.loc1_option.secureit_server",
			"sessions.qappportal_farm%.loc1_option.proxybypass")),

	/** AppPortalFarmsLocation2Panel (page sessions.qrdesktop.appportal.farms.farm.location2). */
	sessionsQappportalFarmLocation2(names(InstanceType.QAPPPORTAL_FARM,
			"sessions.qappportal_farm%.loc2_option.use_location", "sessions.qappportal_farm%.loc2_option.name",
			"sessions.qappportal_farm%.loc2_option.broker_protocol",
			"sessions.qappportal_farm%.loc2_option.broker_server",
			"sessions.qappportal_farm%.loc2_option.broker_port",
			"sessions.qappportal_farm%.loc2_option.broker_proxy_server",
			"sessions.qappportal_farm%.loc2_option.broker_proxy_port",
			"sessions.qappportal_farm%.loc2_option.secureit_server",
			"sessions.qappportal_farm%.loc2_option.proxybypass")),

	/** AppPortalFarmsLocation3Panel (page sessions.qrdesktop.appportal.farms.farm.location3). */
	sessionsQappportalFarmLocation3(names(InstanceType.QAPPPORTAL_FARM,
			"sessions.qappportal_farm%.loc3_option.use_location", "sessions.qappportal_farm%.loc3_option.name",
			"sessions.qappportal_farm%.loc3_option.broker_protocol",
			"sessions.qappportal_farm%.loc3_option.broker_server",
			"sessions.qappportal_farm%.loc3_option.broker_port",
			"sessions.qappportal_farm%.loc3_option.broker_proxy_server",
			"sessions.qappportal_farm%.loc3_option.broker_proxy_port",
			"sessions.qappportal_farm%.loc3_option.secureit_server",
			"sessions.qappportal_farm%.loc3_option.proxybypass")),

	/** Page sessions.ica.sessions: the names of the ICA sessions. */
	icaSessionNames(names(
			"sessions.ica%.name")),

	/** Page sessions.rdp.msrdp: the names of the Windows RDP sessions. */
	sessionsMsrdpNames(names(
			"sessions.msrdp%.name")),

	/** Page sessions.vdm_client.sessions: the names of the Horizon Client sessions. */
	sessionsVdmcNames(names(
			"sessions.vdm_client%.name")),

	/**
	 * IcaGlobalKeyboardPanel on Linux devices (page sessions.ica.global.keyboard): without the CE hotkeys
	 * ica.wfclient.hotkey0..7, whose names are those of the instances of ica.wfclient.hotkey%.
	 */
	icaGlobalKeyboardLinux(names(
			"ica.generickeyboard", "ica.wfclient.keyboardlayout", "ica.wfclient.input_language",
			"ica.wfclient.keyboardmappingfile", "ica.wfclient.hotkey%.char", "ica.wfclient.hotkey%.modifier",
			"ica.wfclient.redirect_ctrl_alt_del", "sessions.wmcommands%.usehotkey", "sessions.wmcommands%.name")),

	/** SessionMainPanel (page sessions.ica). */
	icaMain(names(
			"ica.use_igel_setup", "ica.installdir")),

	/** SessionMainPanel (page sessions.rdp). */
	rdpMain(names(
			"rdp.use_igel_setup", "rdp.installdir")),

	/** SessionMainPanel (page sessions.vdm_client). */
	vdmClientMain(names(
			"vmware.view.use_igel_setup", "vmware.view.installdir")),
	// END pages: sessions1
	// BEGIN pages: system
	/** TimeNDatePanel (page system.dateNtime); one location list per continent value. */
	systemTimeNDate(names(
			"system.time.use_igel_setup", "system.time.timezone.windows", "system.time.timezone.autodadjustdst",
			"system.time.pollinterval", "system.time.timezone.continent", "system.time.timezone.etc",
			"system.time.timezone.europe", "system.time.timezone.america", "system.time.timezone.asia",
			"system.time.ntp_enabled", "system.time.ntp_timeserver", "system.time.ntp_periodic",
			"system.time.ntp_interval")),

	/** PowermanagerPanel (page system.powermanager). */
	systemPowermanager(names(
			"system.power_management.use_igel_setup", "system.power_management.video_standby.ac",
			"system.power_management.system_standby.ac", "system.power_management.cpu_gov",
			"system.power_management.ask_password_on_resume", "system.power_management.power_button.action",
			"system.powermanagement.wakeonkeyboard", "system.power_management.cpu_gov_ac",
			"system.power_management.cpu_gov_bat", "system.power_management.cpu_scaler")),

	/** BatteryPanel (page system.powermanager.battery, window manager instance 0). */
	systemBattery(names(
			"windowmanager.wm%.variables.battery_indicator.critical_percentage",
			"windowmanager.wm%.variables.battery_indicator.action_on_critical",
			"windowmanager.wm%.variables.battery_indicator.command_on_critical",
			"windowmanager.wm%.variables.battery_indicator.low_percentage",
			"windowmanager.wm%.variables.battery_indicator.action_on_low",
			"windowmanager.wm%.variables.battery_indicator.command_on_low",
			"windowmanager.wm%.variables.battery_indicator.display_percentage",
			"windowmanager.wm%.variables.battery_indicator.display_time")),

	/** ShutdownPanel (page system.shutdown). */
	systemShutdown(names(
			"userinterface.shutdown_dialog.default_action", "userinterface.shutdown_dialog.allow_shutdown",
			"userinterface.shutdown_dialog.allow_suspend", "userinterface.shutdown_dialog.allow_cancel",
			"userinterface.shutdown_dialog.dialog_timeout", "userinterface.shutdown_dialog.disable_dialog")),

	/** LoggingPanel (page system.logging). */
	systemLogging(names(
			"system.remotemanager.log_authentication")),

	/** ShadowPanel (page system.remoteaccess.shadow). */
	systemShadow(names(
			"network.vncserver.enabled", "network.vncserver.secure_mode", "network.vncserver.auth",
			"network.vncserver.crypt_password", "network.vncserver.promptuser",
			"network.vncserver.showconnectedicon", "network.vncserver.showdisconnectbtn",
			"network.vncserver.remoteinput", "network.vncserver.vnc_overlay",
			"network.vncserver.vnc_overlay_picpath", "network.vncserver.vnc_overlay_drawmode",
			"network.vncserver.use_scale", "network.vncserver.scale")),

	/** FileTransferPanel (page system.filetransfer). */
	systemFiletransfer(names(
			"network.setup_filetransfer.enabled", "network.setup_filetransfer.enable_dhcptag_transfer",
			"network.setup_filetransfer.timeout", "network.setup_filetransfer.disable_on_update")),

	/** BaseCommandsPanel (page system.commands.base). */
	systemCommandsBase(names(
			"userinterface.rccustom.custom_cmd_0", "userinterface.rccustom.custom_cmd_1",
			"userinterface.rccustom.custom_cmd_3", "userinterface.rccustom.custom_cmd_5",
			"userinterface.rccustom.custom_cmd_7", "userinterface.rccustom.custom_cmd_9",
			"userinterface.rccustom.custom_cmd_final")),

	/** NetworkCommandsPanel (page system.commands.network). */
	systemCommandsNetwork(names(
			"userinterface.rccustom.custom_cmd_net_init", "userinterface.rccustom.custom_cmd_net_dns",
			"userinterface.rccustom.custom_cmd_net_early", "userinterface.rccustom.custom_cmd_net_final")),

	/** DesktopCommandsPanel (page system.commands.desktop). */
	systemCommandsDesktop(names(
			"userinterface.rccustom.custom_cmd_x11_init", "userinterface.rccustom.custom_cmd_x11_early",
			"userinterface.rccustom.custom_cmd_x11_final")),

	/** ReconfigurationCommandsPanel (page system.commands.reconfiguration). */
	systemCommandsReconfiguration(names(
			"userinterface.rccustom.custom_cmd_nodeaction")),

	/** EnvironmentVariablesPanel (page system.environmentvariables). */
	systemEnvironmentVariables(names(
			"system.environment_variables.enable_application_variables")),

	/** FixEnvironmentVariablesPanel (page system.environmentvariables.fix, instances 0 to 9). */
	systemEnvironmentVariablesFix(names(
			"system.environment_variables.fixvariable%.name", "system.environment_variables.fixvariable%.value")),

	/** CustomPartitionPanel (page system.customization.custompartition). */
	customPartition(names(
			"custom_partition.enabled", "custom_partition.size", "custom_partition.mountpoint")),

	/** CustomBootsplashPanel (page system.customization.bootsplash). */
	customBootsplash(names(
			"system.customization.custom_bootsplash.enabled",
			"system.customization.custom_bootsplash.usefirmwareupdateloc",
			"system.customization.custom_bootsplash.protocol", "system.customization.custom_bootsplash.filename",
			"system.customization.custom_bootsplash.xpos", "system.customization.custom_bootsplash.ypos",
			"system.customization.custom_bootsplash.pxpos", "system.customization.custom_bootsplash.pypos",
			"system.customization.custom_bootsplash.file.path", "system.customization.custom_bootsplash.ftp.server",
			"system.customization.custom_bootsplash.ftp.path", "system.customization.custom_bootsplash.ftp.port",
			"system.customization.custom_bootsplash.ftp.user",
			"system.customization.custom_bootsplash.ftp.crypt_password",
			"system.customization.custom_bootsplash.ftps.server", "system.customization.custom_bootsplash.ftps.path",
			"system.customization.custom_bootsplash.ftps.port", "system.customization.custom_bootsplash.ftps.user",
			"system.customization.custom_bootsplash.ftps.crypt_password",
			"system.customization.custom_bootsplash.http.server", "system.customization.custom_bootsplash.http.path",
			"system.customization.custom_bootsplash.http.port", "system.customization.custom_bootsplash.http.user",
			"system.customization.custom_bootsplash.http.crypt_password",
			"system.customization.custom_bootsplash.https.server",
			"system.customization.custom_bootsplash.https.path", "system.customization.custom_bootsplash.https.port",
			"system.customization.custom_bootsplash.https.user",
			"system.customization.custom_bootsplash.https.crypt_password",
			"system.customization.custom_bootsplash.sftp.server", "system.customization.custom_bootsplash.sftp.path",
			"system.customization.custom_bootsplash.sftp.port", "system.customization.custom_bootsplash.sftp.user",
			"system.customization.custom_bootsplash.sftp.crypt_password", "custom_partition.enabled")),

	/**
	 * CorporateIdentityCorporateLogosPanel (page system.customization.corporateidentity.logos, screensaver
	 * and window manager instance 0).
	 */
	corporateIdentityLogos(names(
			"sessions.xlock%.options.time_image_saver.image_enable", "sessions.xlock%.options.custom_logo",
			"sessions.xlock%.options.time_image_saver.image_per_monitor",
			"sessions.xlock%.options.time_image_saver.image_duration",
			"sessions.xlock%.options.time_image_saver.image_display_mode",
			"windowmanager.wm%.variables.startbuttonicon", "windowmanager.defaulttheme.startmenulogoimage")),

	/**
	 * CorporateIdentityTaskbarPanel (page system.customization.corporateidentity.taskbar, window manager
	 * instance 0).
	 */
	corporateIdentityTaskbar(names(
			"windowmanager.wm%.variables.taskbarbackground.style",
			"windowmanager.wm%.variables.taskbargradient.color_light",
			"windowmanager.wm%.variables.taskbargradient.color_dark",
			"windowmanager.wm%.variables.taskbargradient.inverted",
			"windowmanager.wm%.variables.taskbarbackground.image_path")),

	/** UpdatePanel (page update.fwupdate). */
	updateFirmware(names(
			"update.protocol", "update.ftp.server", "update.ftp.port", "update.ftp.path", "update.ftp.user",
			"update.ftp.crypt_password", "update.ftp.enable_ftp_version_check", "update.ftp.auto_buddy_detection",
			"update.http.server", "update.http.port", "update.http.path", "update.http.user",
			"update.http.crypt_password", "update.http.enable_http_version_check", "update.https.server",
			"update.https.port", "update.https.path", "update.https.user", "update.https.crypt_password",
			"update.https.enable_https_version_check", "update.sftp.server", "update.sftp.port",
			"update.sftp.path", "update.sftp.user", "update.sftp.crypt_password",
			"update.sftp.enable_sftp_version_check", "update.ftps.server", "update.ftps.port", "update.ftps.path",
			"update.ftps.user", "update.ftps.crypt_password", "update.ftps.enable_ftps_version_check",
			"update.file.path")),

	/** BuddyUpdatePanel (page update.buddyupdate). */
	updateBuddy(names(
			"update.ftpd.enable", "update.ftpd.username", "update.ftpd.crypt_password", "update.ftpd.maxlogins")),
	// END pages: system
	// BEGIN pages: ui
	/** DesktopPanel (page ui.desktop). */
	uiDesktop(names(
			"userinterface.desktop.use_igel_setup", "userinterface.desktop.show_recycle_bin",
			"userinterface.desktop.expand_notification_area", "userinterface.desktop.disable_lock_workstation",
			"userinterface.desktop.aero_glass", "userinterface.switch_to_desktop_logon")),

	/** DesktopLegacyPanel (page ui.desktop.legacy). */
	uiDesktopLegacy(names(
			"userinterface.desktop.show_recycle_bin", "userinterface.desktop.lock_taskbar",
			"userinterface.desktop.expand_notification_area", "userinterface.desktop.disable_lock_workstation",
			"userinterface.desktop.aero_glass", "userinterface.switch_to_desktop_logon")),

	/** UserDesktopPanel (page ui.desktop.user, instance 0). */
	uiDesktopUser(names(
			"userinterface.desktop.user%.configure_domain_users", "userinterface.desktop.user%.autocheckselect",
			"userinterface.desktop.user%.disablepreviewdesktop", "userinterface.desktop.user%.dontprettypath",
			"userinterface.desktop.user%.filter", "userinterface.desktop.user%.foldercontentsinfotip",
			"userinterface.desktop.user%.hidden", "userinterface.desktop.user%.hidefileext",
			"userinterface.desktop.user%.hideicons", "userinterface.desktop.user%.iconsonly",
			"userinterface.desktop.user%.listviewalphaselect", "userinterface.desktop.user%.listviewshadow",
			"userinterface.desktop.user%.mapnetdrvbtn", "userinterface.desktop.user%.navpaneexpandtocurrentfolder",
			"userinterface.desktop.user%.navpaneshowallfolders", "userinterface.desktop.user%.separateprocess",
			"userinterface.desktop.user%.serveradminui", "userinterface.desktop.user%.showcompcolor",
			"userinterface.desktop.user%.showinfotip", "userinterface.desktop.user%.showsuperhidden",
			"userinterface.desktop.user%.showtypeoverlay", "userinterface.desktop.user%.superhidden",
			"userinterface.desktop.user%.taskbaranimations", "userinterface.desktop.user%.taskbarglomlevel",
			"userinterface.desktop.user%.taskbarsizemove", "userinterface.desktop.user%.taskbarsmallicons",
			"userinterface.desktop.user%.webview", "userinterface.desktop.user%.unknowndriveautorun",
			"userinterface.desktop.user%.swappabledriveautorun", "userinterface.desktop.user%.hddriveautorun",
			"userinterface.desktop.user%.networkdriveautorun", "userinterface.desktop.user%.cddriveautorun",
			"userinterface.desktop.user%.ramdriveautorun", "userinterface.desktop.user%.nowindowsupdate",
			"userinterface.desktop.user%.notoolbarcustomize", "userinterface.desktop.user%.specifydefaultbuttons",
			"userinterface.desktop.user%.nosimplestartmenu",
			"userinterface.desktop.user%.forceclassiccontrolpanel",
			"userinterface.desktop.user%.smalliconscontrolpanel", "userinterface.desktop.user%.nobandcustomize",
			"userinterface.desktop.user%.nochangestartmenu", "userinterface.desktop.user%.noclose",
			"userinterface.desktop.user%.nocommongroups", "userinterface.desktop.user%.nocontrolpanel",
			"userinterface.desktop.user%.nodesktop", "userinterface.desktop.user%.nodriveautorun",
			"userinterface.desktop.user%.nodrivea", "userinterface.desktop.user%.nodriveb",
			"userinterface.desktop.user%.nodrivec", "userinterface.desktop.user%.nodrivee",
			"userinterface.desktop.user%.nodrivez", "userinterface.desktop.user%.nofavoritesmenu",
			"userinterface.desktop.user%.nofilemenu", "userinterface.desktop.user%.nofind",
			"userinterface.desktop.user%.nofolderoptions", "userinterface.desktop.user%.nologoff",
			"userinterface.desktop.user%.nonetconnectdisconnect", "userinterface.desktop.user%.norun",
			"userinterface.desktop.user%.nosavesettings", "userinterface.desktop.user%.nosetfolders",
			"userinterface.desktop.user%.nosettaskbar", "userinterface.desktop.user%.nostartmenumoreprograms",
			"userinterface.desktop.user%.nostartmenusubfolders", "userinterface.desktop.user%.notraycontextmenu",
			"userinterface.desktop.user%.noviewcontextmenu", "userinterface.desktop.user%.nowinkeys",
			"userinterface.desktop.user%.noentirenetwork", "userinterface.desktop.user%.disablechangepassword",
			"userinterface.desktop.user%.disabletaskmgr", "userinterface.desktop.user%.disableregistrytools",
			"userinterface.desktop.user%.nodispcpl", "userinterface.desktop.user%.disable_lock_workstation")),

	/** StartmenuPanel (page ui.startmenu). */
	uiStartmenu(names(
			"userinterface.startmenu.use_igel_setup")),

	/** StartMenuLegacyPanel (page ui.startmenu.legacy). */
	uiStartmenuLegacy(names(
			"userinterface.startmenu.arrange_alphabetically")),

	/** CPLPanel (page ui.controlpanel). */
	uiControlPanel(names(
			"userinterface.shell.use_igel_setup")),

	/** UserCPLPanel (page ui.controlpanel.user, instance 0). */
	uiControlPanelUser(names(
			"userinterface.shell.cpl%.configure_domain_users", "userinterface.shell.cpl%.show_access",
			"userinterface.shell.cpl%.show_administrative", "userinterface.shell.cpl%.show_appwiz",
			"userinterface.shell.cpl%.show_bitlocker", "userinterface.shell.cpl%.show_desk",
			"userinterface.shell.cpl%.show_firewall", "userinterface.shell.cpl%.show_fonts",
			"userinterface.shell.cpl%.show_hdwwiz", "userinterface.shell.cpl%.show_homegroup",
			"userinterface.shell.cpl%.show_inetcpl", "userinterface.shell.cpl%.show_intl",
			"userinterface.shell.cpl%.show_joy", "userinterface.shell.cpl%.show_main",
			"userinterface.shell.cpl%.show_main_keyboard", "userinterface.shell.cpl%.show_mmsys",
			"userinterface.shell.cpl%.show_modem", "userinterface.shell.cpl%.show_nwsc",
			"userinterface.shell.cpl%.show_nusrmgr", "userinterface.shell.cpl%.show_powercfg",
			"userinterface.shell.cpl%.show_printers", "userinterface.shell.cpl%.show_sysdm",
			"userinterface.shell.cpl%.show_timedate", "userinterface.shell.cpl%.show_taskbar",
			"userinterface.shell.cpl%.show_winupd")),

	/** ScreensaverPanel (page ui.screensaver, instance 0 of sessions.xlock%). */
	uiScreensaver(names(
			"sessions.xlock%.options.time_image_saver.screen_background_color",
			"sessions.xlock%.options.time_image_saver.image_enable", "sessions.xlock%.options.custom_logo",
			"sessions.xlock%.options.time_image_saver.image_per_monitor",
			"sessions.xlock%.options.time_image_saver.image_duration",
			"sessions.xlock%.options.time_image_saver.image_display_mode",
			"sessions.xlock%.options.time_image_saver.time_monitor",
			"sessions.xlock%.options.time_image_saver.time_seconds",
			"sessions.xlock%.options.time_image_saver.time_size",
			"sessions.xlock%.options.time_image_saver.time_pos_h",
			"sessions.xlock%.options.time_image_saver.time_pos_v",
			"sessions.xlock%.options.time_image_saver.time_background_color",
			"sessions.xlock%.options.time_image_saver.time_background_alpha",
			"sessions.xlock%.options.time_image_saver.time_foreground_color")),

	/** XLockTaskbarPanel (page ui.screensaver.taskbar). */
	uiScreenlockTaskbar(names(
			"userinterface.screenlock_taskbar_logged_out.enabled",
			"userinterface.screenlock_taskbar_logged_out.clock",
			"userinterface.screenlock_taskbar_logged_out.kb_layout_switcher",
			"userinterface.screenlock_taskbar_logged_out.softkb_button",
			"userinterface.screenlock_taskbar_logged_out.softkb_autostart",
			"userinterface.screenlock_taskbar_logged_out.reboot_button",
			"userinterface.screenlock_taskbar_logged_out.shutdown_button",
			"userinterface.screenlock_taskbar_logged_in.enabled",
			"userinterface.screenlock_taskbar_logged_in.clock",
			"userinterface.screenlock_taskbar_logged_in.kb_layout_switcher",
			"userinterface.screenlock_taskbar_logged_in.softkb_button",
			"userinterface.screenlock_taskbar_logged_in.softkb_autostart",
			"userinterface.screenlock_taskbar_logged_in.reboot_button",
			"userinterface.screenlock_taskbar_logged_in.shutdown_button")),

	/** HotkeysPanel (page ui.hotkeys). */
	uiHotkeys(names(
			"userinterface.keyboard.hotkeys.controlpanelmod", "userinterface.keyboard.hotkeys.controlpanelhotkey",
			"userinterface.keyboard.hotkeys.applaunchermod", "userinterface.keyboard.hotkeys.applauncherhotkey",
			"userinterface.keyboard.hotkeys.defaultsessionmod",
			"userinterface.keyboard.hotkeys.defaultsessionhotkey",
			"userinterface.keyboard.hotkeys.previoussessionmod",
			"userinterface.keyboard.hotkeys.previoussessionhotkey",
			"userinterface.keyboard.hotkeys.nextsessionmod", "userinterface.keyboard.hotkeys.nextsessionhotkey")),

	/** KernelHotkeysPanel (page ui.hotkeys.kernel). */
	uiKernelHotkeys(names(
			"kernel.hotkeyd.mode", "kernel.hotkeyd.setup_hotkey", "kernel.hotkeyd.setup_hotkey_action",
			"kernel.hotkeyd.custom_hotkey", "kernel.hotkeyd.custom_hotkey_action")),

	/** SoundPanel (page ui.sound). */
	uiSound(names(
			"terminalproperties.variables.soundvolume", "terminalproperties.variables.soundmute",
			"terminalproperties.variables.soundkey")),

	/** AutoLogOffPanel (page ui.logon.autologoff). */
	uiAutoLogoff(names(
			"auth.login.autologoff", "auth.login.autologoff_cmd")),

	/** KerberosLogonPanel (page ui.logon.kerberos) and its logoff command (instance 1). */
	uiKerberosLogon(names(
			"auth.login.krb5", "auth.login.krb5_prompt", "auth.login.remember_last_user",
			"auth.login.krb5_smartcard", "auth.login.sc_removal_action", "sessions.wmcommands%.startmenu",
			"sessions.wmcommands%.startmenu_system", "sessions.wmcommands%.applaunch",
			"sessions.wmcommands%.applaunch_system", "sessions.wmcommands%.desktop",
			"sessions.wmcommands%.pulldown", "sessions.wmcommands%.quick_start",
			"sessions.wmcommands%.pwprotected", "sessions.wmcommands%.startmenu_path",
			"sessions.wmcommands%.menu_path", "sessions.wmcommands%.desktop_path", "sessions.wmcommands%.cmdline",
			"sessions.wmcommands%.usehotkey", "sessions.wmcommands%.hotkeymodifier", "sessions.wmcommands%.hotkey")),

	/** KerberosSmartcardPanel (page ui.logon.kerberos.smartcard). */
	uiKerberosSmartcard(names(
			"auth.login.sc_removal_action", "scard.pkcs11.use_etoken", "scard.pkcs11.use_cryptovision",
			"scard.pkcs11.use_gemalto", "scard.pkcs11.use_idprotect", "scard.pkcs11.use_safesign",
			"scard.pkcs11.use_netid", "scard.pkcs11.use_tcos3netkey", "scard.pkcs11.use_tcos3sigg",
			"scard.pkcs11.use_tcos3elster", "scard.pkcs11.use_tcos3sd", "scard.pkcs11.use_custom",
			"scard.pkcs11.custom_path")),

	/** SmartcardLogonPanel (page ui.logon.smartcard). */
	uiSmartcardLogon(names(
			"scard.scardd.mode", "scard.scardd.handle_xlock", "auth.login.igelsmartcard",
			"scard.scardd.enable_nolock", "scard.scardd.session_termination", "scard.scardd.crypt_password")),

	/** UMSLogonPanel (page ui.logon.ums) and its logoff command (instance 1). */
	uiUmsLogon(names(
			"auth.login.igelums", "auth.ums.skipifunavailable", "auth.login.remember_last_user",
			"sessions.wmcommands%.startmenu", "sessions.wmcommands%.startmenu_system",
			"sessions.wmcommands%.applaunch", "sessions.wmcommands%.applaunch_system",
			"sessions.wmcommands%.desktop", "sessions.wmcommands%.pulldown", "sessions.wmcommands%.quick_start",
			"sessions.wmcommands%.pwprotected", "sessions.wmcommands%.startmenu_path",
			"sessions.wmcommands%.menu_path", "sessions.wmcommands%.desktop_path", "sessions.wmcommands%.cmdline",
			"sessions.wmcommands%.usehotkey", "sessions.wmcommands%.hotkeymodifier", "sessions.wmcommands%.hotkey")),

	/** XCFontPanel (page ui.fonts). */
	uiXcFont(names(
			"x.xc_fontservice.enabled", "x.xc_fontservice.fontserver", "x.xc_fontservice.port",
			"x.xc_fontservice.prefer_localfonts")),

	/** NewDisplayPanel (page display.screens, X server 0). */
	displayScreens(names(
			"x.xserver%.usedisplayconfig", "x.xserver%.number_of_screens", "x.xserver%.noddc", "x.dmx.enable",
			"x.server.fallback_resolution", "x.drivers.currentconnectors", "x.dmx.number_of_screens_master",
			"x.dmx.number_of_screens_slave0", "x.xserver%.resolution", "x.xserver%.rotation",
			"x.xserver%.frequency", "x.xserver%.connector", "x.xserver%.pos_x", "x.xserver%.pos_y",
			"x.xserver%.position", "x.xserver%.screen1.resolution", "x.xserver%.screen1.rotation",
			"x.xserver%.screen1.frequency", "x.xserver%.screen1.connector", "x.xserver%.screen1.pos_x",
			"x.xserver%.screen1.pos_y", "x.xserver%.screen1.position")),

	/** DisplayXdmxPanel (page display.screens.xdmx; its satellites are in displayMultiDisplay). */
	displayXdmx(names(
			"x.dmx.enable")),

	/** GammaCorrectionPanel (page display.screens.gamma, X server 0). */
	displayGamma(names(
			"x.xserver%.rgamma", "x.xserver%.ggamma", "x.xserver%.bgamma", "x.xserver%.number_of_screens",
			"x.xserver%.screen1.rgamma", "x.xserver%.screen1.ggamma", "x.xserver%.screen1.bgamma")),

	/** DisplayOptionsPanel (page display.options, X server 0). */
	displayOptions(names(
			"x.xserver%.noddc", "x.xserver%.dpi", "x.xserver%.composite_mgr", "x.xserver%.colordepth",
			"x.xserver%.useblankscreen", "x.xserver%.password_protect_screen", "x.xserver%.blanktime")),

	/** DpmsPanel (page display.powermanagement, X server 0). */
	displayPowerManagement(names(
			"x.xserver%.usedpms", "x.xserver%.standbytime", "x.xserver%.standbytime_bat", "x.xserver%.suspendtime",
			"x.xserver%.suspendtime_bat", "x.xserver%.offtime", "x.xserver%.offtime_bat",
			"x.xserver%.brightness_level_bat", "x.xserver%.brightness_level_ac",
			"x.xserver%.brightness_on_battery", "x.xserver%.brightness_on_ac")),

	/** DisplayDesktopPanel (page display.desktop, X server 0). */
	displayDesktop(names(
			"windowmanager.wm%.enabled", "windowmanager.wm%.variables.tooltipdelaytime",
			"windowmanager.wm%.variables.tooltipdisplaytime", "windowmanager.wm%.variables.tooltipmotionspeed",
			"windowmanager.wm%.variables.imageanimation", "userinterface.ui_theme.gtk_theme",
			"windowmanager.defaulttheme.desktop_icon_size", "windowmanager.wm%.variables.singleclickmode",
			"windowmanager.defaulttheme.defaultfont", "windowmanager.defaulttheme.defaultfont_size",
			"windowmanager.defaulttheme.desktop_iconfont", "windowmanager.defaulttheme.desktop_iconfont_size",
			"windowmanager.defaulttheme.titlefont", "windowmanager.defaulttheme.titlefont_size")),

	/** DisplayTaskBarPanel (page display.desktop.taskbar, X server 0). */
	displayTaskbar(names(
			"windowmanager.wm%.variables.usetaskbar", "windowmanager.wm%.variables.taskbarautohide",
			"windowmanager.wm%.variables.taskbarautohide_mode", "windowmanager.wm%.variables.taskbarshowdelay",
			"windowmanager.wm%.variables.taskbarhidedelay", "windowmanager.wm%.variables.gradtaskbarmotion",
			"windowmanager.wm%.variables.gradtaskbarmotionspeed", "windowmanager.wm%.variables.taskbarposition",
			"windowmanager.wm%.variables.taskbarmode", "windowmanager.defaulttheme.taskbarbuttonheight",
			"windowmanager.wm%.variables.taskbarrows", "windowmanager.wm%.variables.xineramaexpandtaskbar",
			"windowmanager.wm%.variables.taskbarxineramamonitor",
			"windowmanager.wm%.variables.noresizeovertaskbar", "windowmanager.wm%.variables.ontoptaskbar")),

	/** DisplayTaskBarPluginPanel (page display.desktop.taskbar.items, X server 0). */
	displayTaskbarItems(names(
			"windowmanager.wm%.variables.useclock", "windowmanager.wm%.variables.tasklist_sort_order",
			"windowmanager.wm%.variables.tasklist_max_rows", "windowmanager.wm%.variables.taskbarbuttonshowlabel",
			"windowmanager.wm%.variables.usesystray", "windowmanager.wm%.variables.systray_icon_size")),

	/** DisplayMenuPanel (page display.desktop.menu, X server 0). */
	displayMenu(names(
			"windowmanager.wm%.variables.gradmenumap", "windowmanager.wm%.variables.gradmenumapspeed",
			"windowmanager.wm%.variables.menudelaytime", "windowmanager.wm%.variables.menudelaytime2",
			"windowmanager.wm%.variables.startmenutype", "windowmanager.wm%.variables.cascadestartmenu",
			"windowmanager.wm%.variables.startmenu.enable_display_lock",
			"windowmanager.wm%.variables.startmenu.enable_logout",
			"windowmanager.wm%.variables.startmenu.enable_restart",
			"windowmanager.wm%.variables.startmenu.enable_shutdown",
			"windowmanager.wm%.variables.startmenu.enable_system_tab",
			"windowmanager.wm%.variables.startmenu.enable_about_button")),

	/** DisplayWindowPanel (page display.desktop.window, X server 0). */
	displayWindow(names(
			"windowmanager.wm%.variables.snappingmove", "windowmanager.wm%.variables.snappingedges",
			"windowmanager.wm%.variables.edgeresistance", "windowmanager.wm%.variables.titlebarmotion",
			"windowmanager.wm%.variables.titlebarmotionspeed", "windowmanager.wm%.variables.gradwindowmapstyle",
			"windowmanager.wm%.variables.gradwindowmapspeed")),

	/** DisplayPagerPanel, AddWorkspacesNamesDlg (page display.desktop.pager, X server 0). */
	displayPager(names(
			"windowmanager.wm%.variables.usepager", "windowmanager.wm%.variables.ontoppager",
			"windowmanager.wm%.variables.pagingsizex", "windowmanager.wm%.variables.pagingsizey",
			"windowmanager.wm%.variables.workspacenames", "windowmanager.wm%.variables.pagingspeed",
			"windowmanager.wm%.variables.pagingbeltsize", "windowmanager.wm%.variables.pagingresistance",
			"windowmanager.wm%.variables.pagergeometry", "windowmanager.wm%.variables.wrapresistance",
			"windowmanager.wm%.variables.wrapwindows", "windowmanager.wm%.variables.wrapworkspaces")),

	/** DisplayIgelToolbarPanel (page display.desktop.toolbar). */
	displayToolbar(names(
			"userinterface.igel_toolbar.enable", "userinterface.igel_toolbar.xineramamonitor",
			"rdp.winconnect.enable-toolbar", "ica.enable-toolbar", "thinlinc.enable-toolbar",
			"userinterface.igel_toolbar.nx-enable", "userinterface.igel_toolbar.2x-enable")),

	/** WallpaperAllMonitorsPanel (page display.desktop.background, all monitors). */
	displayBackground(names(
			"windowmanager.defaulttheme.wallpaper", "windowmanager.defaulttheme.wallpaper_style",
			"windowmanager.defaulttheme.desktopcolorstyle", "windowmanager.defaulttheme.desktopcolor",
			"windowmanager.defaulttheme.desktopcolor_alt",
			"windowmanager.customization.custom_wallpaper.wallpaper.enabled",
			"windowmanager.customization.custom_wallpaper.wallpaper.filename")),

	/** WallpaperAllMonitorsPanel (page display.desktop.background.screen2). */
	displayBackgroundScreen2(names(
			"windowmanager.defaulttheme.screen1.wallpaper", "windowmanager.defaulttheme.screen1.wallpaper_style",
			"windowmanager.defaulttheme.screen1.desktopcolorstyle",
			"windowmanager.defaulttheme.screen1.desktopcolor",
			"windowmanager.defaulttheme.screen1.desktopcolor_alt",
			"windowmanager.customization.custom_wallpaper.wallpaper1.enabled",
			"windowmanager.customization.custom_wallpaper.wallpaper1.filename")),

	/** WallpaperSettingsPanel (page display.desktop.background.location). */
	displayWallpaperLocation(names(
			"windowmanager.customization.custom_wallpaper.usefirmwareupdateloc",
			"windowmanager.customization.custom_wallpaper.protocol",
			"windowmanager.customization.custom_wallpaper.file.path",
			"windowmanager.customization.custom_wallpaper.ftp.server",
			"windowmanager.customization.custom_wallpaper.ftp.port",
			"windowmanager.customization.custom_wallpaper.ftp.path",
			"windowmanager.customization.custom_wallpaper.ftp.user",
			"windowmanager.customization.custom_wallpaper.ftp.crypt_password",
			"windowmanager.customization.custom_wallpaper.ftps.server",
			"windowmanager.customization.custom_wallpaper.ftps.port",
			"windowmanager.customization.custom_wallpaper.ftps.path",
			"windowmanager.customization.custom_wallpaper.ftps.user",
			"windowmanager.customization.custom_wallpaper.ftps.crypt_password",
			"windowmanager.customization.custom_wallpaper.http.server",
			"windowmanager.customization.custom_wallpaper.http.port",
			"windowmanager.customization.custom_wallpaper.http.path",
			"windowmanager.customization.custom_wallpaper.http.user",
			"windowmanager.customization.custom_wallpaper.http.crypt_password",
			"windowmanager.customization.custom_wallpaper.https.server",
			"windowmanager.customization.custom_wallpaper.https.port",
			"windowmanager.customization.custom_wallpaper.https.path",
			"windowmanager.customization.custom_wallpaper.https.user",
			"windowmanager.customization.custom_wallpaper.https.crypt_password",
			"windowmanager.customization.custom_wallpaper.sftp.server",
			"windowmanager.customization.custom_wallpaper.sftp.port",
			"windowmanager.customization.custom_wallpaper.sftp.path",
			"windowmanager.customization.custom_wallpaper.sftp.user",
			"windowmanager.customization.custom_wallpaper.sftp.crypt_password", "custom_partition.enabled")),

	/** XDMCPPanel (page display.xdmcp, X server 0). */
	displayXdmcp(names(
			"x.xdmcp%.enabled", "x.xdmcp%.server.connectiontype", "x.xdmcp%.server.servername")),

	/** KeyboardPanel (page input.keyboard). */
	inputKeyboard(names(
			"userinterface.keyboard.use_igel_setup", "userinterface.keyboard.repeatdelay",
			"userinterface.keyboard.repeatrate", "x.global.numlock",
			"userinterface.onscreen_keyboard.start_at_logon", "userinterface.keyboard.layout",
			"userinterface.keyboard.type", "userinterface.keyboard.use_taskbar_indicator",
			"userinterface.keyboard.usedeadkeys")),

	/** AdditionalKeyboardLayoutsPanel (page input.keyboard.layouts, layouts 0 to 2). */
	inputKeyboardLayouts(names(
			"userinterface.keyboard.add_layout%.enablelayout", "userinterface.keyboard.add_layout%.layout",
			"userinterface.keyboard.add_layout%.usedeadkeys", "userinterface.keyboard.add_layout%.usehotkey",
			"userinterface.keyboard.add_layout%.hotkey", "userinterface.keyboard.add_layout%.hotkeymodifier",
			"userinterface.keyboard.kbd_hotkeys.use_hotkey_default",
			"userinterface.keyboard.kbd_hotkeys.hotkey_default",
			"userinterface.keyboard.kbd_hotkeys.hotkeymodifier_default",
			"userinterface.keyboard.kbd_hotkeys.use_hotkey_next", "userinterface.keyboard.kbd_hotkeys.hotkey_next",
			"userinterface.keyboard.kbd_hotkeys.hotkeymodifier_next")),

	/** MousePanel (page input.mouse; instance 0 of the window manager and of the pointer hiding). */
	inputMouse(names(
			"userinterface.mouse.use_igel_setup", "userinterface.mouse.protocol", "userinterface.mouse.port",
			"userinterface.mouse.swapbuttons", "userinterface.mouse.emulate3buttons",
			"userinterface.mouse.emulate3timeout", "x.hide_cursor%.enabled", "x.hide_cursor%.hide_timeout",
			"userinterface.mouse.speed", "windowmanager.wm%.variables.doubleclicktime",
			"windowmanager.wm%.variables.doubleclickdist", "windowmanager.wm%.variables.doubleclickrange")),

	/** TouchpadGeneralPanel (page input.touchpad). */
	inputTouchpad(names(
			"userinterface.touchpad.general.touchpadconfiguration", "userinterface.touchpad.general.touchpadoff",
			"userinterface.touchpad.general.minspeed", "userinterface.touchpad.general.maxspeed",
			"userinterface.touchpad.general.accelfactor", "userinterface.touchpad.general.ltcornerbutton",
			"userinterface.touchpad.general.rtcornerbutton", "userinterface.touchpad.general.lbcornerbutton",
			"userinterface.touchpad.general.rbcornerbutton")),

	/** TouchpadScrollingPanel (page input.touchpad.scrolling). */
	inputTouchpadScrolling(names(
			"userinterface.touchpad.scrolling.vertedgescroll", "userinterface.touchpad.scrolling.vertscrolldelta",
			"userinterface.touchpad.scrolling.verttwofingerscroll",
			"userinterface.touchpad.scrolling.horizedgescroll",
			"userinterface.touchpad.scrolling.horizscrolldelta",
			"userinterface.touchpad.scrolling.horiztwofingerscroll")),

	/** TouchpadAdvancedPanel (page input.touchpad.advanced). */
	inputTouchpadAdvanced(names(
			"userinterface.touchpad.scrolling.cornercoasting",
			"userinterface.touchpad.scrolling.circularscrolling",
			"userinterface.touchpad.scrolling.circscrolltrigger",
			"userinterface.touchpad.general.tapanddraggesture", "userinterface.touchpad.general.lockeddrags",
			"userinterface.touchpad.general.palmdetect", "userinterface.touchpad.advanced.clickpad")),

	/** TouchscreenPanel (page input.touchscreen). */
	inputTouchscreen(names(
			"userinterface.touchscreen.enabled", "userinterface.touchscreen.driver",
			"userinterface.touchscreen.calibrated", "userinterface.touchscreen.swapxy",
			"userinterface.touchscreen.minx", "userinterface.touchscreen.maxx", "userinterface.touchscreen.miny",
			"userinterface.touchscreen.maxy", "userinterface.touchscreen.untouchdelay",
			"userinterface.touchscreen.reportdelay", "userinterface.touchscreen.device",
			"userinterface.touchscreen.baudrate", "userinterface.touchscreen.emulatethirdbutton",
			"userinterface.touchscreen.emulatethirdbuttontimeout",
			"userinterface.touchscreen.touchscreen_connector", "x.drivers.currentconnectors")),

	/** SignPadPanel (page input.signpad). */
	inputSignpad(names(
			"devices.vssp.enable", "devices.sotcp.enable", "devices.sotcp.port", "devices.signotec.enable")),

	/** InputMethodsGlobalPanel (page input.inputmethods). */
	inputMethods(names(
			"userinterface.input_method.scim.frontend.defaultkeyboardlayout",
			"userinterface.input_method.scim.frontend.onthespot",
			"userinterface.input_method.scim.frontend.sharedinputmethod",
			"userinterface.input_method.scim.frontend.hotkeys_frontend_trigger",
			"userinterface.input_method.scim.frontend.hotkeys_frontend_on",
			"userinterface.input_method.scim.frontend.hotkeys_frontend_off",
			"userinterface.input_method.scim.frontend.hotkeys_frontend_nextfactory",
			"userinterface.input_method.scim.frontend.hotkeys_frontend_previousfactory",
			"userinterface.input_method.scim.frontend.hotkeys_frontend_showfactorymenu",
			"userinterface.input_method.scim.panel.lookuptablevertical",
			"userinterface.input_method.scim.panel.embedded_lookup_table")),

	/** InputMethodsChewingPanel (page input.inputmethods.chewing). */
	inputMethodsChewing(names(
			"userinterface.input_method.scim.imengine.chewing.enabled",
			"userinterface.input_method.scim.imengine.chewing.keyboard.chiengkey",
			"userinterface.input_method.scim.imengine.chewing.keyboard.keyboardtype",
			"userinterface.input_method.scim.imengine.chewing.keyboard.selectionkeys",
			"userinterface.input_method.scim.imengine.chewing.keyboard.selectionkeysnum",
			"userinterface.input_method.scim.imengine.chewing.keyboard.triggerkey",
			"userinterface.input_method.scim.imengine.chewing.keyboard.chiengmode",
			"userinterface.input_method.scim.imengine.chewing.options.addphraseforward",
			"userinterface.input_method.scim.imengine.chewing.options.esccleanallbuffer",
			"userinterface.input_method.scim.imengine.chewing.options.spaceasselection",
			"userinterface.input_method.scim.imengine.chewing.options.phrasechoicerearward",
			"userinterface.input_method.scim.imengine.chewing.options.autoshiftcursor")),

	/** InputMethodsSmartPinyinPanel (page input.inputmethods.smartpinyin). */
	inputMethodsSmartPinyin(names(
			"userinterface.input_method.scim.imengine.smart_pinyin.enabled",
			"userinterface.input_method.scim.imengine.smart_pinyin.keyboard.chineseswitchkey",
			"userinterface.input_method.scim.imengine.smart_pinyin.keyboard.disablephrasekey",
			"userinterface.input_method.scim.imengine.smart_pinyin.keyboard.fullwidthletterkey",
			"userinterface.input_method.scim.imengine.smart_pinyin.keyboard.fullwidthpunctkey",
			"userinterface.input_method.scim.imengine.smart_pinyin.keyboard.modeswitchkey",
			"userinterface.input_method.scim.imengine.smart_pinyin.keyboard.pagedownkey",
			"userinterface.input_method.scim.imengine.smart_pinyin.keyboard.pageupkey",
			"userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_anang",
			"userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_eneng",
			"userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_fohe",
			"userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_ining",
			"userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_leri",
			"userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_nele",
			"userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_shisi",
			"userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_zhizi",
			"userinterface.input_method.scim.imengine.smart_pinyin.pinyin.incomplete",
			"userinterface.input_method.scim.imengine.smart_pinyin.pinyin.use_tone",
			"userinterface.input_method.scim.imengine.smart_pinyin.input.auto_combine_phrase",
			"userinterface.input_method.scim.imengine.smart_pinyin.input.auto_fill_preedit",
			"userinterface.input_method.scim.imengine.smart_pinyin.input.match_longer_phrase",
			"userinterface.input_method.scim.imengine.smart_pinyin.input.always_show_lookup_table",
			"userinterface.input_method.scim.imengine.smart_pinyin.input.show_all_keys",
			"userinterface.input_method.scim.imengine.smart_pinyin.input.dynamic_adjust",
			"userinterface.input_method.scim.imengine.smart_pinyin.input.user_data_binary")),

	/** InputMethodsGenericPanel (page input.inputmethods.generic). */
	inputMethodsGeneric(names(
			"userinterface.input_method.scim.imengine.generic_table.generic.show_prompt",
			"userinterface.input_method.scim.imengine.generic_table.generic.show_key_hint",
			"userinterface.input_method.scim.imengine.generic_table.generic.user_table_binary",
			"userinterface.input_method.scim.imengine.generic_table.generic.user_phrase_first",
			"userinterface.input_method.scim.imengine.generic_table.generic.longer_phrase_first")),

	/** InputMethodsKeyboardPanel (page input.inputmethods.generic.keyboard). */
	inputMethodsKeyboard(names(
			"userinterface.input_method.scim.imengine.generic_table.keyboard.fullwidthpunctkey",
			"userinterface.input_method.scim.imengine.generic_table.keyboard.fullwidthletterkey",
			"userinterface.input_method.scim.imengine.generic_table.keyboard.modeswitchkey",
			"userinterface.input_method.scim.imengine.generic_table.keyboard.addphrasekey",
			"userinterface.input_method.scim.imengine.generic_table.keyboard.deletephrasekey")),

	/** ApplLauncherConfigPanel (page accessories.applauncher). */
	accessoriesApplLauncher(names(
			"sessions.applauncher0.autostart", "userinterface.launcher.hide_configpage",
			"userinterface.launcher.hide_rebootbutton", "userinterface.launcher.hide_shutdownbutton",
			"userinterface.launcher.hide_networkinfo")),

	/** DisplaySwitchOptionsPanel (page accessories.displayswitch, instance 0). */
	accessoriesDisplaySwitch(names(
			"sessions.user_display%.options.dialog_type", "sessions.user_display%.options.preserve_settings",
			"sessions.user_display%.options.notify", "sessions.user_display%.options.show_mirror",
			"sessions.user_display%.options.show_extend_left", "sessions.user_display%.options.show_extend_right",
			"sessions.user_display%.options.show_pivot", "sessions.user_display%.options.show_mouse_options",
			"sessions.user_display%.options.show_advanced", "sessions.user_display%.options.show_reset")),

	/** SoftKeyboardPanel: session title parameters. */
	accessoriesSoftKeyboardTitle(new TitleDefaultParamList("sessions.gtkeyboard%.")),

	/** SoftKeyboardPanel (page accessories.softkeyboard, instance 0). */
	accessoriesSoftKeyboard(names(
			"userinterface.screenlock_taskbar_logged_out.softkb_button",
			"userinterface.screenlock_taskbar_logged_out.softkb_autostart",
			"userinterface.screenlock_taskbar_logged_in.softkb_button",
			"userinterface.screenlock_taskbar_logged_in.softkb_autostart", "userinterface.softkeyboard.kbd_fkeys",
			"userinterface.softkeyboard.kbd_navigation", "userinterface.softkeyboard.kbd_numpad")),

	/** DynamicClientDriveMappingPanel: session title parameters. */
	accessoriesDriveMappingTitle(new TitleDefaultParamList("sessions.storage_dcdm%.")),

	/** DynamicClientDriveMappingPanel (page accessories.drivemapping, instance 0). */
	accessoriesDriveMapping(names(
			"sessions.storage_dcdm%.options.menu_enable_disk_utility")),

	/** SoundmixerConfigPanel (page accessories.soundmixer; instance 0 of sessions.mixer%). */
	accessoriesSoundMixer(names(
			"sessions.mixer%.enablemixerplugin", "sessions.mixer%.preferred.connect",
			"sessions.mixer%.preferred.soundcard", "sessions.mixer%.preferred.track",
			"userinterface.sound.use_igel_setup", "userinterface.sound.remote_values", "userinterface.sound.mute",
			"userinterface.sound.volume", "userinterface.sound.enabledpaudio", "userinterface.sound.input_mute",
			"userinterface.sound.input_volume")),

	/** SystemViewerOptionsPanel (page accessories.systemviewer, instance 0). */
	accessoriesSystemViewer(names(
			"sessions.systemviewer%.logfile_list")),

	/** SetupOptionsPanel (page accessories.setup). */
	accessoriesSetupOptions(names(
			"userinterface.enabletooltips", "userinterface.tooltipdelay", "userinterface.tooltipdisplaytime")),

	/** WindowsServicesPanel (page accessories.windowsservices). */
	accessoriesWindowsServices(names(
			"system.winservices.use_igel_setup", "system.winservices.start_usb_for_remote_desktop",
			"system.winservices.start_leostream_usb_redirection",
			"system.winservices.start_quest_vworkspace_usb_redirection",
			"system.winservices.start_redhat_spice_usb_redirection",
			"system.winservices.start_view_usb_redirection", "system.winservices.start_dot_net_optimization",
			"system.winservices.start_discovery_upnp_devices", "system.winservices.start_remote_desktop_support",
			"system.winservices.denytsconnections", "system.winservices.start_wired_autoconfig",
			"system.winservices.start_sccm_prerequisites", "system.winservices.start_bits_service",
			"system.winservices.start_unix_printing_service", "scard.pcscd.enable_smart_card_service",
			"system.winservices.start_keyboard_filter")),
	// END pages: ui
	// BEGIN pages: network
	/** NetworkPage (page network.basic). */
	networkBasic(names(
			"network.interfaces.ethernet.device%.active", "network.interfaces.ethernet.device%.usedhcp",
			"network.interfaces.ethernet.device%.usebootp", "network.interfaces.ethernet.device%.manual",
			"network.interfaces.ethernet.device%.ipaddr", "network.interfaces.ethernet.device%.netmask",
			"network.interfaces.ethernet.device%.routing.default.gateway",
			"network.interfaces.ethernet.device%.routing.default.enabled",
			"network.interfaces.ethernet.device%.dns.enabled", "network.dns.hostname", "network.dns.domain",
			"network.dns.enabled", "network.dns.nameserver%", "system.winservices.enable_dnscaching",
			"network.global.overwrite_dhcp_manual", "network.dns.dynamic", "network.dns.dynamic_method",
			"network.dns.key", "network.wins.enabled", "network.wins.nameserver%", "network.ipv6.disable")),

	/** NetworkPanel (page network.interfaces). */
	networkUseIgelSetup(names(
			"network.use_igel_setup")),

	/** InterfacePage, LanGeneralPage (pages network.interfaces.lan, network.interfaces.lan.interface2). */
	networkLanInterface(names(
			"network.interfaces.ethernet.device%.active", "network.interfaces.ethernet.device%.usedhcp",
			"network.interfaces.ethernet.device%.usebootp", "network.interfaces.ethernet.device%.manual",
			"network.interfaces.ethernet.device%.ipaddr", "network.interfaces.ethernet.device%.netmask",
			"network.interfaces.ethernet.device%.ipv6_configuration",
			"network.interfaces.ethernet.device%.linktype", "network.interfaces.ethernet.device%.autoneg",
			"network.interfaces.ethernet.device%.dns.enabled", "network.interfaces.ethernet.device%.dns.nameserver0",
			"network.interfaces.ethernet.device%.dns.nameserver1", "network.interfaces.ethernet.bond0.active",
			"network.applet.lan1.enable_trayicon", "network.applet.lan1.enable_context_menu",
			"network.applet.lan1.enable_network_info_dialog", "network.applet.lan2.enable_trayicon",
			"network.applet.lan2.enable_context_menu", "network.applet.lan2.enable_network_info_dialog")),

	/** LanAuthenticationPage, BaseAuthenticationPage (page network.interfaces.lan.authentication). */
	networkLanAuthentication(names(
			"network.interfaces.ethernet.device%.ieee8021x.enabled",
			"network.interfaces.ethernet.device%.ieee8021x.eap_type",
			"network.interfaces.ethernet.device%.ieee8021x.peap_auth_method",
			"network.interfaces.ethernet.device%.ieee8021x.validate_server",
			"network.interfaces.ethernet.device%.ieee8021x.certs.ca_cert",
			"network.interfaces.ethernet.device%.ieee8021x.identity",
			"network.interfaces.ethernet.device%.ieee8021x.crypt_password",
			"network.interfaces.ethernet.device%.ieee8021x.certs.use_scep",
			"network.interfaces.ethernet.device%.ieee8021x.certs.client_cert",
			"network.interfaces.ethernet.device%.ieee8021x.certs.private_key",
			"network.interfaces.ethernet.device%.ieee8021x.certs.identity",
			"network.interfaces.ethernet.device%.ieee8021x.certs.crypt_password")),

	/** WakeOnLanPanel (page network.interfaces.lan.wol). */
	networkWakeOnLan(names(
			"network.interfaces.ethernet.device%.wol.wake_magic", "network.interfaces.ethernet.device%.wol.wake_arp",
			"network.interfaces.ethernet.device%.wol.wake_bcast", "network.interfaces.ethernet.device%.wol.wake_mcast",
			"network.interfaces.ethernet.device%.wol.wake_phy", "network.interfaces.ethernet.device%.wol.wake_ucast",
			"network.interfaces.ethernet.device%.wol.wake_magicsecure",
			"network.interfaces.ethernet.device%.wol.so_pass")),

	/** LanGeneralPage for token ring (page network.interfaces.tokenring). */
	networkTokenRing(names(
			"network.interfaces.tokenring.device%.usedhcp", "network.interfaces.tokenring.device%.usebootp",
			"network.interfaces.tokenring.device%.manual", "network.interfaces.tokenring.device%.ipaddr",
			"network.interfaces.tokenring.device%.netmask", "network.interfaces.tokenring.device%.ringspeed",
			"network.interfaces.tokenring.device%.dns.enabled", "network.interfaces.tokenring.device%.dns.nameserver0",
			"network.interfaces.tokenring.device%.dns.nameserver1",
			"network.interfaces.ethernet.device%.ipv6_configuration", "network.applet.lan1.enable_trayicon",
			"network.applet.lan1.enable_context_menu", "network.applet.lan1.enable_network_info_dialog")),

	/** WlanPage (page network.interfaces.wlan). */
	networkWLanActivation(names(
			"network.interfaces.wirelesslan.device0.active", "network.interfaces.wirelesslan.device0.use_igel_setup")),

	/** WlanGeneralPage (page network.interfaces.wlan.general). */
	networkWLanGeneral(names(
			"network.interfaces.wirelesslan.device0.usedhcp", "network.interfaces.wirelesslan.device0.usebootp",
			"network.interfaces.wirelesslan.device0.manual", "network.interfaces.wirelesslan.device0.ipaddr",
			"network.interfaces.wirelesslan.device0.netmask", "network.interfaces.wirelesslan.device0.gateway",
			"network.interfaces.wirelesslan.device0.ipv6_configuration", "network.applet.wireless.enable_trayicon",
			"network.applet.wireless.enable_context_menu", "network.applet.wireless.enable_network_info_dialog",
			"network.applet.wireless.enable_connection_editor")),

	/** WLanSecurityPage and its WEP and WPA pages (page network.interfaces.wlan.security). */
	networkWLanSecurity(names(
			"network.interfaces.wirelesslan.device0.network_name",
			"network.interfaces.wirelesslan.device0.enable_encryption",
			"network.interfaces.wirelesslan.device0.wpa.enabled", "network.interfaces.wirelesslan.device0.transmit_key_id",
			"network.interfaces.wirelesslan.device0.key_format", "network.interfaces.wirelesslan.device0.key%",
			"network.interfaces.wirelesslan.device0.wpa.type", "network.interfaces.wirelesslan.device0.wpa.passphrase",
			"network.interfaces.wirelesslan.device0.wpa.pairwise_cipher",
			"network.interfaces.wirelesslan.device0.wpa.scan_ssid")),

	/** WLanAuthenticationPage (pages network.interfaces.wlan.security, network.interfaces.wlan.authentication). */
	networkWLanAuthentication(names(
			"network.interfaces.wirelesslan.device0.wpa.eap_type",
			"network.interfaces.wirelesslan.device0.wpa.peap_auth_method",
			"network.interfaces.wirelesslan.device0.wpa.validate_server",
			"network.interfaces.wirelesslan.device0.wpa.certs.ca_cert",
			"network.interfaces.wirelesslan.device0.wpa.identity",
			"network.interfaces.wirelesslan.device0.wpa.crypt_password",
			"network.interfaces.wirelesslan.device0.wpa.certs.use_scep",
			"network.interfaces.wirelesslan.device0.wpa.certs.client_cert",
			"network.interfaces.wirelesslan.device0.wpa.certs.private_key",
			"network.interfaces.wirelesslan.device0.wpa.certs.identity",
			"network.interfaces.wirelesslan.device0.wpa.certs.crypt_password",
			"network.interfaces.wirelesslan.device0.wpa_enterprise.auth_mode",
			"network.interfaces.wirelesslan.device0.wpa_enterprise.auto_switch",
			"network.interfaces.wirelesslan.device0.wpa_enterprise.use_winlogon_credentials",
			"network.interfaces.wirelesslan.device0.wpa_enterprise.disableuserpromptforservervalidation",
			"network.interfaces.wirelesslan.device0.wpa_enterprise.fastreconnect",
			"network.interfaces.wirelesslan.device0.wpa_enterprise.enablequarantinechecks",
			"network.interfaces.wirelesslan.device0.wpa_enterprise.requirecryptobinding",
			"network.interfaces.wirelesslan.device0.wpa_enterprise.differentusername")),

	/**
	 * WLanAccessPointsAuthenticationPage, AddWLanDlg (pages network.interfaces.wlan.accesspoints and its
	 * instances).
	 */
	networkWLanAlternativesAuthentication(names(
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.eap_type",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.peap_auth_method",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.validate_server",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.certs.ca_cert",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.identity",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.crypt_password",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.certs.use_scep",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.certs.client_cert",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.certs.private_key",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.certs.identity",
			"network.interfaces.wirelesslan.device0.alt_ssid%.wpa.certs.crypt_password")),

	/** WLanAssociationPBPage, WLanRegulatoryPanel (page network.interfaces.wlan.regulatory). */
	networkWLanAssociation(names(
			"network.interfaces.wirelesslan.channel_range", "network.interfaces.wirelesslan.regdb.continent",
			"network.interfaces.wirelesslan.regdb.default", "network.interfaces.wirelesslan.regdb.europe",
			"network.interfaces.wirelesslan.regdb.america", "network.interfaces.wirelesslan.regdb.asia",
			"network.interfaces.wirelesslan.device0.active")),

	/** GenucardVPNSessionOptionsPanel (page network.vpn.genucard and its instances): the connections. */
	networkGenucardVpnConnection(names(
			"sessions.genucard_vpn_connection%.options.automatic_boot",
			"sessions.genucard_vpn_connection%.options.preferred_internet_connection",
			"sessions.genucard_vpn_connection%.options.preferred_vpn_connection",
			"sessions.genucard_vpn_connection%.options.username",
			"sessions.genucard_vpn_connection%.options.crypt_password",
			"sessions.genucard_vpn_connection%.options.internet_connection_timeout",
			"sessions.genucard_vpn_connection%.options.vpn_connection_timeout",
			"sessions.genucard_vpn_connection%.options.machine_auth_keyfile")),

	/** GenucardVPNSessionOptionsPanel: autostart of the VPN connector. */
	networkGenucardVpnAutostart(names(
			"network.interfaces.genucard_vpn_connector.autostart_enabled",
			"network.interfaces.genucard_vpn_connector.usb_autostart_enabled")),

	/** RoutingPanel (page network.routing). */
	networkRouting(names(
			"network.routing.use_igel_setup", "network.routing.default.enabled", "network.routing.default.gateway",
			"network.routing.default.interface")),

	/** RoutingPage, NetworkRoutePanel (route instances of page network.routing). */
	networkRoutes(names(
			"network.routing.route%.enabled", "network.routing.route%.ishostroute", "network.routing.route%.network",
			"network.routing.route%.netmask", "network.routing.route%.gateway", "network.routing.route%.interface")),

	/** ProxyPanel (page network.proxy). */
	networkProxy(names(
			"network.proxy.settings.sys_proxy_type", "network.proxy.settings.sys_proxy_ftp",
			"network.proxy.settings.sys_proxy_gopher", "network.proxy.settings.sys_proxy_http",
			"network.proxy.settings.sys_proxy_ssl", "network.proxy.settings.sys_proxy_socks",
			"network.proxy.settings.sys_proxy_ftp_port", "network.proxy.settings.sys_proxy_gopher_port",
			"network.proxy.settings.sys_proxy_http_port", "network.proxy.settings.sys_proxy_ssl_port",
			"network.proxy.settings.sys_proxy_socks_port", "network.proxy.settings.sys_proxy_socks_version",
			"network.proxy.settings.sys_no_proxies_on", "network.proxy.settings.sys_proxy_preset_cred.realm",
			"network.proxy.settings.sys_proxy_preset_cred.passthrough",
			"network.proxy.settings.sys_proxy_preset_cred.username",
			"network.proxy.settings.sys_proxy_preset_cred.crypt_password")),

	/** DHCPPanel (page network.dhcpserver). */
	networkDhcpServer(names(
			"network.dhcpserver.enable", "network.dhcpserver.domain_name", "network.dhcpserver.dns_server_primary",
			"network.dhcpserver.dns_server_secondary", "network.dhcpserver.subnet", "network.dhcpserver.subnet_mask",
			"network.dhcpserver.broadcast_addr", "network.dhcpserver.addr_range_first",
			"network.dhcpserver.addr_range_last", "network.dhcpserver.routers")),

	/** DsaServerPanel (page network.dsa). */
	networkDsa(names(
			"dsa.license_agent.proxy_mode", "dsa.license_agent.license_server_name",
			"dsa.license_agent.license_server_port", "dsa.license_agent.license_proxy_name",
			"dsa.license_agent.license_proxy_port")),

	/** DsaFirmwareServerSettingsPanel (page network.dsa.firmware). */
	networkDsaFirmware(names(
			"dsa.license_agent.firmware_mount_properties.server_protocol",
			"dsa.license_agent.firmware_mount_properties.ftp.server",
			"dsa.license_agent.firmware_mount_properties.ftp.port",
			"dsa.license_agent.firmware_mount_properties.ftp.user",
			"dsa.license_agent.firmware_mount_properties.ftp.crypt_password",
			"dsa.license_agent.firmware_mount_properties.ftp.path",
			"dsa.license_agent.firmware_mount_properties.ftp.nfs_path",
			"dsa.license_agent.firmware_mount_properties.ftps.server",
			"dsa.license_agent.firmware_mount_properties.ftps.port",
			"dsa.license_agent.firmware_mount_properties.ftps.user",
			"dsa.license_agent.firmware_mount_properties.ftps.crypt_password",
			"dsa.license_agent.firmware_mount_properties.ftps.path",
			"dsa.license_agent.firmware_mount_properties.ftps.nfs_path",
			"dsa.license_agent.firmware_mount_properties.sftp.server",
			"dsa.license_agent.firmware_mount_properties.sftp.port",
			"dsa.license_agent.firmware_mount_properties.sftp.user",
			"dsa.license_agent.firmware_mount_properties.sftp.crypt_password",
			"dsa.license_agent.firmware_mount_properties.sftp.path",
			"dsa.license_agent.firmware_mount_properties.sftp.nfs_path",
			"dsa.license_agent.firmware_mount_properties.http.server",
			"dsa.license_agent.firmware_mount_properties.http.port",
			"dsa.license_agent.firmware_mount_properties.http.user",
			"dsa.license_agent.firmware_mount_properties.http.crypt_password",
			"dsa.license_agent.firmware_mount_properties.http.path",
			"dsa.license_agent.firmware_mount_properties.http.nfs_path",
			"dsa.license_agent.firmware_mount_properties.https.server",
			"dsa.license_agent.firmware_mount_properties.https.port",
			"dsa.license_agent.firmware_mount_properties.https.user",
			"dsa.license_agent.firmware_mount_properties.https.crypt_password",
			"dsa.license_agent.firmware_mount_properties.https.path",
			"dsa.license_agent.firmware_mount_properties.https.nfs_path")),

	/** DsaPxeServerPanel (page network.dsa.pxeserver). */
	networkDsaPxe(names(
			"pxeserver.enable")),

	// END pages: network
	// BEGIN pages: sessions2
	/** DefaultSessionPanel, TitlePanel (pages sessions.sap, sessions.sap.session): session title parameters. */
	sessionsSapTitle(new TitleDefaultParamList(InstanceType.SAP, "sessions.sap%.")),

	/** DefaultSessionPanel, TitlePanel (pages sessions.xlock, sessions.xlock.session): session title parameters. */
	sessionsXlockTitle(new TitleDefaultParamList(InstanceType.XLOCK, "sessions.xlock%.")),

	/** DefaultSessionPanel, TitlePanel (pages sessions.ptwebconnect, sessions.ptwebconnect.session): session title parameters. */
	sessionsPtwebconnectTitle(new TitleDefaultParamList(InstanceType.PTWEBCONNECT, "sessions.ptwebconnect%.")),

	/** FlashplayerWarningPanel (page sessions.browser.global.plugins.flashwarning). */
	sessionsBrowserGlobalPluginsFlashwarning(names("browser_plugin.flashplayer.warning_accepted")),

	/** DownloadFlashplayerPanel (page sessions.browser.global.plugins.flashdownload). */
	sessionsBrowserGlobalPluginsFlashdownload(names("browser_plugin.flashplayer.use_update_settings",
			"browser_plugin.flashplayer.use_user_auth", "browser_plugin.flashplayer.download_user",
			"browser_plugin.flashplayer.password", "browser_plugin.flashplayer.download_url",
			"browser_plugin.flashplayer.download_file")),

	/** PDFViewerPanel (page sessions.browser.global.plugins.pdfviewer). */
	sessionsBrowserGlobalPluginsPdfviewer(names("browser_plugin.mozplugger.evince.force_embedding")),

	/** SecMakerNetIdPanel (page sessions.browser.global.plugins.secmaker). */
	sessionsBrowserGlobalPluginsSecmaker(names("browser_plugin.secmaker_netid.enabled",
			"browser_plugin.secmaker_netid.language")),

	/** SpiceBrowserPluginPanel (page sessions.browser.global.plugins.spice). */
	sessionsBrowserGlobalPluginsSpice(names("browser_plugin.redhat_spice.enabled",
			"browser_plugin.redhat_spice.usb_sharing_enabled")),

	/** FF2EncryptionPanel (page sessions.browser.global.encryption). */
	sessionsBrowserGlobalEncryption(names("browserglobal.app.security_tls_version_min",
			"browserglobal.app.security_tls_version_max", "browserglobal.app.security_default_personal_cert",
			"browserglobal.app.cert_override_saved")),

	/** Firefox2SingleSessionPanel (page sessions.browser.session.main). */
	sessionsBrowserSessionMain(names(InstanceType.BROWSER_FF2, "sessions.browser%.app.showsplash")),

	/** Firefox2SingleSessionPanel (page sessions.browser.session.print). */
	sessionsBrowserSessionPrint(names(InstanceType.BROWSER_FF2,
			"sessions.browser%.app.paper_size_use_sys_default")),

	/** FF2EncryptionPanel (page sessions.browser.session.encryption). */
	sessionsBrowserSessionEncryption(names(InstanceType.BROWSER_FF2, "sessions.browser%.app.cert_override_saved")),

	/** MSIEPanel (page sessions.web). */
	sessionsWeb(names("sessions.web.proxy.enable", "sessions.web.proxy.bypass", "sessions.web.proxy.address",
			"sessions.web.proxy.port", "sessions.web.name", "sessions.web.websettings.startpage",
			"sessions.web.websettings.kioskmode", "sessions.web.websettings.searchpage",
			"sessions.web.websettings.cachelimit", "sessions.web.websettings.useragent", "sessions.web.active")),

	/** MSIEPanel (page sessions.web.start). */
	sessionsWebStart(names("sessions.web.autostart", "sessions.web.startmenu", "sessions.web.desktop",
			"sessions.web.restart", "sessions.web.startupsequence", "sessions.web.waittime2autostart",
			"sessions.web.websettings.showwes8app")),

	/** IEGlobalPanel (page sessions.web.global). */
	sessionsWebGlobal(names("sessions.web.websettings.session_history", "sessions.web.websettings.fullurl",
			"sessions.web.websettings.disable_go_button", "sessions.web.websettings.disable_contextmenu",
			"sessions.web.websettings.disable_theater_mode", "sessions.web.websettings.disable_filenew",
			"sessions.web.websettings.disable_select_dl_dir")),

	/** IEBrowsingPanel (page sessions.web.browsing). */
	sessionsWebBrowsing(names("sessions.web.websettings.urlencoding", "sessions.web.websettings.errordlgdisplay",
			"sessions.web.websettings.usestylesheets", "sessions.web.websettings.pagetransitions",
			"sessions.web.websettings.usethemes", "sessions.web.websettings.disable_auto_sip",
			"sessions.web.websettings.anchorunderline")),

	/** IEAdvancedPanel (page sessions.web.advanced). */
	sessionsWebAdvanced(names("sessions.web.websettings.zone4.activexscriptsaxmarkedassaveforscripting",
			"sessions.web.websettings.expandalttext", "sessions.web.websettings.anchorsnavigateonaccesskey")),

	/** IEMenuPanel (page sessions.web.menu). */
	sessionsWebMenu(names("sessions.web.websettings.disable_keynewwin",
			"sessions.web.websettings.disable_keyopen", "sessions.web.websettings.disable_keyquitclose",
			"sessions.web.websettings.disable_keyprintdialog", "sessions.web.websettings.disable_keysavepage",
			"sessions.web.websettings.disable_keybookmarks", "sessions.web.websettings.disable_viewsourceurl",
			"sessions.web.websettings.preferences_hidden", "sessions.web.websettings.disable_help_menu",
			"sessions.web.websettings.disable_help_tutorial", "sessions.web.websettings.disable_help_feedback")),

	/** IEMultimediaPanel (page sessions.web.multimedia). */
	sessionsWebMultimedia(names("sessions.web.websettings.inlineimages", "sessions.web.websettings.inlinevideos",
			"sessions.web.websettings.backgroundsounds", "sessions.web.websettings.playanimations",
			"sessions.web.websettings.imageplaceholders")),

	/** IEPopupsPanel (page sessions.web.popups). */
	sessionsWebPopups(names("sessions.web.websettings.blockpopups",
			"sessions.web.websettings.notifyonblockedpopup", "sessions.web.websettings.popupexceptionsites")),

	/** IEPrivacyPanel (page sessions.web.privacy). */
	sessionsWebPrivacy(names("sessions.web.websettings.zone3.allowpersistentcookies",
			"sessions.web.websettings.zone3.allowsessioncookies",
			"sessions.web.websettings.zone3.3rdpartypersistentcookies",
			"sessions.web.websettings.zone3.3rdpartysessioncookies")),

	/** IEToolbarsPanel (page sessions.web.toolbars). */
	sessionsWebToolbars(names("sessions.web.websettings.status_bar_hidden",
			"sessions.web.websettings.links_bar_hidden", "sessions.web.websettings.command_bar_hidden",
			"sessions.web.websettings.showcompatibilityviewbutton", "sessions.web.websettings.showleftaddresstoolbar",
			"sessions.web.websettings.smallicons", "sessions.web.websettings.disable_devtools",
			"sessions.web.websettings.pin_devtools", "sessions.web.websettings.tab_bar_hidden",
			"sessions.web.websettings.popup_new_window", "sessions.web.websettings.tabs_warnonclose",
			"sessions.web.websettings.tabs_switchforeground", "sessions.web.websettings.tabs_quicktabsthreshold",
			"sessions.web.websettings.tabs_groups", "sessions.web.websettings.tabs_newtabpageshow",
			"sessions.web.websettings.tabs_shortcutbehavior")),

	/** IEToolbaritemsPanel (page sessions.web.toolbaritems). */
	sessionsWebToolbaritems(names("sessions.web.websettings.print_button_hidden",
			"sessions.web.websettings.home_button_hidden", "sessions.web.websettings.history_button_hidden",
			"sessions.web.websettings.search_button_hidden", "sessions.web.websettings.page_button_hidden",
			"sessions.web.websettings.tools_button_hidden", "sessions.web.websettings.feeds_button_hidden",
			"sessions.web.websettings.savety_button_hidden", "sessions.web.websettings.fullscreen_button_hidden",
			"sessions.web.websettings.zoom_button_hidden", "sessions.web.websettings.inprivate_browsing_button_hidden",
			"sessions.web.websettings.popup_blocker_button_hidden", "sessions.web.websettings.nav_buttons",
			"sessions.web.websettings.menu_bar_hidden", "sessions.web.websettings.toolbar_lock",
			"sessions.web.websettings.command_bar_customize")),

	/** IEWindowPanel (page sessions.web.window). */
	sessionsWebWindow(names("sessions.web.websettings.fullscreen_mode", "sessions.web.websettings.startpage",
			"sessions.web.websettings.searchpage", "sessions.web.websettings.window_title",
			"sessions.web.websettings.searchprovider", "sessions.web.websettings.searchprovider_custom",
			"sessions.web.websettings.searchprovider_custom_displayname", "sessions.web.websettings.activexcache",
			"sessions.web.websettings.disable_filedownload", "sessions.web.websettings.disable_runonce")),

	/** IESecurityPanel (page sessions.web.security). */
	sessionsWebSecurity(names("sessions.web.websettings.allowtls", "sessions.web.websettings.allowssl2",
			"sessions.web.websettings.allowssl3", "sessions.web.websettings.warnonzonecrossing",
			"sessions.web.websettings.trustedsites", "sessions.web.websettings.restrictedsites",
			"sessions.web.websettings.intranetsites")),

	/** IESecurityZonePanel (page sessions.web.security.zone1). */
	sessionsWebSecurityZone1(names("sessions.web.websettings.zone1.activexscriptsaxmarkedassaveforscripting",
			"sessions.web.websettings.zone1.activexinitandscriptcontrols",
			"sessions.web.websettings.zone1.activexruncontrols",
			"sessions.web.websettings.zone1.allowprogrammaticclipboardaccess",
			"sessions.web.websettings.zone1.activescripting", "sessions.web.websettings.zone1.displaymixedcontent",
			"sessions.web.websettings.zone1.allowmetarefresh",
			"sessions.web.websettings.zone1.navigatesubframesacrossdifferentdomains",
			"sessions.web.websettings.zone1.allowunsecureconnection",
			"sessions.web.websettings.zone1.accessdatasourceacrossdomains")),

	/** IESecurityZonePanel (page sessions.web.security.zone2). */
	sessionsWebSecurityZone2(names("sessions.web.websettings.zone2.activexscriptsaxmarkedassaveforscripting",
			"sessions.web.websettings.zone2.activexinitandscriptcontrols",
			"sessions.web.websettings.zone2.activexruncontrols",
			"sessions.web.websettings.zone2.allowprogrammaticclipboardaccess",
			"sessions.web.websettings.zone2.activescripting", "sessions.web.websettings.zone2.displaymixedcontent",
			"sessions.web.websettings.zone2.allowmetarefresh",
			"sessions.web.websettings.zone2.navigatesubframesacrossdifferentdomains",
			"sessions.web.websettings.zone2.allowunsecureconnection",
			"sessions.web.websettings.zone2.accessdatasourceacrossdomains")),

	/** IESecurityZonePanel (page sessions.web.security.zone3). */
	sessionsWebSecurityZone3(names("sessions.web.websettings.zone3.activexscriptsaxmarkedassaveforscripting",
			"sessions.web.websettings.zone3.activexinitandscriptcontrols",
			"sessions.web.websettings.zone3.activexruncontrols",
			"sessions.web.websettings.zone3.allowprogrammaticclipboardaccess",
			"sessions.web.websettings.zone3.activescripting", "sessions.web.websettings.zone3.displaymixedcontent",
			"sessions.web.websettings.zone3.allowmetarefresh",
			"sessions.web.websettings.zone3.navigatesubframesacrossdifferentdomains",
			"sessions.web.websettings.zone3.allowunsecureconnection",
			"sessions.web.websettings.zone3.accessdatasourceacrossdomains")),

	/** IESecurityZonePanel (page sessions.web.security.zone4). */
	sessionsWebSecurityZone4(names("sessions.web.websettings.zone4.activexscriptsaxmarkedassaveforscripting",
			"sessions.web.websettings.zone4.activexinitandscriptcontrols",
			"sessions.web.websettings.zone4.activexruncontrols",
			"sessions.web.websettings.zone4.allowprogrammaticclipboardaccess",
			"sessions.web.websettings.zone4.activescripting", "sessions.web.websettings.zone4.displaymixedcontent",
			"sessions.web.websettings.zone4.allowmetarefresh",
			"sessions.web.websettings.zone4.navigatesubframesacrossdifferentdomains",
			"sessions.web.websettings.zone4.allowunsecureconnection",
			"sessions.web.websettings.zone4.accessdatasourceacrossdomains")),

	/** IESecurityActiveXPanel (page sessions.web.security.activex). */
	sessionsWebSecurityActivex(names("sessions.web.websettings.iesecurity_scriptsaveactivex",
			"sessions.web.websettings.iesecurity_scriptactivex",
			"sessions.web.websettings.iesecurity_runactivexcontrols",
			"sessions.web.websettings.iesecurity_unusedactivex", "sessions.web.websettings.iesecurity_promptingactivex",
			"sessions.web.websettings.iesecurity_activexapproveddomains",
			"sessions.web.websettings.iesecurity_signedactivex",
			"sessions.web.websettings.iesecurity_activexscriptlets",
			"sessions.web.websettings.iesecurity_unsignedactivex",
			"sessions.web.websettings.iesecurity_activexanimation")),

	/** IESecurityDownloadPanel (page sessions.web.security.download). */
	sessionsWebSecurityDownload(names("sessions.web.websettings.iesecurity_prompt_filedownload",
			"sessions.web.websettings.disable_filedownload", "sessions.web.websettings.iesecurity_font_download")),

	/** IESecurityMiscPanel (page sessions.web.security.misc). */
	sessionsWebSecurityMisc(names("sessions.web.websettings.iesecurity_launchprogsiframe",
			"sessions.web.websettings.iesecurity_launchapps", "sessions.web.websettings.iesecurity_installdesktopitems",
			"sessions.web.websettings.iesecurity_dragndrop", "sessions.web.websettings.iesecurity_displaymixedcontent",
			"sessions.web.websettings.iesecurity_websitewithoutaddressbar",
			"sessions.web.websettings.iesecurity_windowwithoutsize",
			"sessions.web.websettings.iesecurity_restrictedprotocols",
			"sessions.web.websettings.iesecurity_scriptbrowsercontrol",
			"sessions.web.websettings.iesecurity_metarefresh",
			"sessions.web.websettings.iesecurity_sourcesacrossdomains",
			"sessions.web.websettings.iesecurity_navigateacrossdomains",
			"sessions.web.websettings.iesecurity_openfilescontentbased",
			"sessions.web.websettings.iesecurity_nonencryptedformdata")),

	/** IESecurityNetFrameworkPanel (page sessions.web.security.netframework). */
	sessionsWebSecurityNetframework(names("sessions.web.websettings.iesecurity_loosexaml",
			"sessions.web.websettings.iesecurity_xamlapps", "sessions.web.websettings.iesecurity_xps_docs",
			"sessions.web.websettings.iesecurity_compmanifest",
			"sessions.web.websettings.iesecurity_signedauthenticode",
			"sessions.web.websettings.iesecurity_notsignedauthenticode")),

	/** IESecurityProxyPanel (page sessions.web.security.proxy). */
	sessionsWebSecurityProxy(names("sessions.web.proxy.enable", "sessions.web.proxy.proxy_http",
			"sessions.web.proxy.proxy_http_port", "sessions.web.proxy.proxy_ftp", "sessions.web.proxy.proxy_ftp_port",
			"sessions.web.proxy.proxy_gopher", "sessions.web.proxy.proxy_gopher_port", "sessions.web.proxy.proxy_socks",
			"sessions.web.proxy.proxy_socks_port", "sessions.web.proxy.proxy_ssl", "sessions.web.proxy.proxy_ssl_port",
			"sessions.web.proxy.bypass", "sessions.web.proxy.proxy_autoconfig_url")),

	/** IESecurityScriptingPanel (page sessions.web.security.scripting). */
	sessionsWebSecurityScripting(names("sessions.web.websettings.iesecurity_activescripting",
			"sessions.web.websettings.iesecurity_websitesprompt", "sessions.web.websettings.iesecurity_clipboardaccess",
			"sessions.web.websettings.iesecurity_javaapplets")),

	/** MPlayerPanel (page sessions.mplayer.global). */
	sessionsMplayerGlobal(names("mplayer.codecs.warning_accepted")),

	/** MPlayerPanel (page sessions.mplayer.global.window). */
	sessionsMplayerGlobalWindow(names("mplayer.fs", "mplayer.ontop", "mplayer.geometry")),

	/** MPlayerPanel (page sessions.mplayer.global.video). */
	sessionsMplayerGlobalVideo(names("mplayer.vo", "mplayer.framedrop", "mplayer.double", "mplayer.brightness",
			"mplayer.contrast", "mplayer.hue", "mplayer.saturation")),

	/** MPlayerPanel (page sessions.mplayer.global.videofilter). */
	sessionsMplayerGlobalVideofilter(names("mplayer.videofilter.hue", "mplayer.videofilter.eq2",
			"mplayer.videofilter.eq")),

	/** MPlayerPanel (page sessions.mplayer.global.postprocessing). */
	sessionsMplayerGlobalPostprocessing(names("mplayer.videofilter.pp.v_deblock",
			"mplayer.videofilter.pp.v_deblock_type", "mplayer.videofilter.pp.h_deblock",
			"mplayer.videofilter.pp.h_deblock_type", "mplayer.videofilter.pp.deinterlace",
			"mplayer.videofilter.pp.deinterlace_type", "mplayer.videofilter.pp.dr", "mplayer.videofilter.pp.al",
			"mplayer.videofilter.pp.tn", "mplayer.videofilter.pp.tn_thres1", "mplayer.videofilter.pp.tn_thres2",
			"mplayer.videofilter.pp.tn_thres3", "mplayer.videofilter.pp.fq", "mplayer.videofilter.pp.enabled")),

	/** MPlayerPanel (page sessions.mplayer.global.audio). */
	sessionsMplayerGlobalAudio(names("mplayer.ao", "mplayer.alang")),

	/** OptionsPanel (page sessions.mplayer.global.options). */
	sessionsMplayerGlobalOptions(names("mplayer.cache", "mplayer.cache_size", "mplayer.loop", "mplayer.osdlevel",
			"mplayer.slang", "mplayer.cdrom-device")),

	/** MPlayerPanel (page sessions.mplayer.global.browserplugin). */
	sessionsMplayerGlobalBrowserplugin(names("mplayer.browserplugin.enabled", "mplayer.browserplugin.enable_qt",
			"mplayer.browserplugin.enable_wmp", "mplayer.browserplugin.enable_rm")),

	/** MediaPlayerGolbalOptionsPanel (page sessions.mediaplayer). */
	sessionsMediaplayer(names("multimedia.mediaplayer.lock_screensaver_on_audio",
			"multimedia.mediaplayer.connection_speed", "multimedia.mediaplayer.buffer_size",
			"multimedia.mediaplayer.autoload_subtitles", "multimedia.mediaplayer.slang",
			"multimedia.mediaplayer.subtitle_encoding", "multimedia.mediaplayer.subtitle_font.font_name",
			"multimedia.mediaplayer.subtitle_font.font_size")),

	/** MediaPlayerGolbalPlaybackPanel (page sessions.mediaplayer.playback). */
	sessionsMediaplayerPlayback(names("multimedia.mediaplayer.repeat", "multimedia.mediaplayer.shuffle",
			"multimedia.mediaplayer.remember_position", "multimedia.mediaplayer.show_visual",
			"multimedia.mediaplayer.visual", "multimedia.mediaplayer.visual_quality")),

	/** MediaPlayerGolbalVideoPanel (page sessions.mediaplayer.video). */
	sessionsMediaplayerVideo(names("multimedia.mediaplayer.video_sink", "multimedia.mediaplayer.brightness",
			"multimedia.mediaplayer.saturation", "multimedia.mediaplayer.contrast", "multimedia.mediaplayer.hue")),

	/** MediaPlayerGolbalAudioPanel (page sessions.mediaplayer.audio). */
	sessionsMediaplayerAudio(names("multimedia.mediaplayer.audio_sink",
			"multimedia.mediaplayer.audio_output_type", "multimedia.mediaplayer.alang")),

	/** MediaPlayerGolbalWindowPanel (page sessions.mediaplayer.window). */
	sessionsMediaplayerWindow(names("multimedia.mediaplayer.aspect_ratio", "multimedia.mediaplayer.fullscreen",
			"multimedia.mediaplayer.auto_resize", "multimedia.mediaplayer.window_on_top",
			"multimedia.mediaplayer.show_controls")),

	/** MediaPlayerGolbalBrowserPluginPanel (page sessions.mediaplayer.browserplugin). */
	sessionsMediaplayerBrowserplugin(names("multimedia.mediaplayer.browser_plugin.video_sink",
			"multimedia.mediaplayer.browser_plugin.aspect_ratio")),

	/** WindowsMediaPlayerTitlePanel (page sessions.wmplayer). */
	sessionsWmplayer(names("sessions.wmplayer.use_igel_setup", "sessions.wmplayer.name",
			"sessions.wmplayer.startmenu", "sessions.wmplayer.desktop", "sessions.wmplayer.autostart")),

	/** WindowsMediaPlayerControlPanel (page sessions.wmplayer.control). */
	sessionsWmplayerControl(names("sessions.wmplayer.player.videozoom", "sessions.wmplayer.player.volume",
			"sessions.wmplayer.player.autoaddmusictolibrary", "sessions.wmplayer.player.enablescreensaver",
			"sessions.wmplayer.player.maximizedstart", "sessions.wmplayer.player.modeloop",
			"sessions.wmplayer.player.modeshuffle", "sessions.wmplayer.player.mute",
			"sessions.wmplayer.player.showminimizedialog", "sessions.wmplayer.player.snaptovideov11")),

	/** WindowsMediaPlayerPerformancePanel (page sessions.wmplayer.performance). */
	sessionsWmplayerPerformance(names("sessions.wmplayer.performance.vmrmode",
			"sessions.wmplayer.performance.dontuseframeinterpolation", "sessions.wmplayer.performance.enabledxva_wmv",
			"sessions.wmplayer.performance.ignoreavsync", "sessions.wmplayer.performance.usevmr",
			"sessions.wmplayer.performance.usevmrfullscreencntr")),

	/** WindowsMediaPlayerSecurityPanel (page sessions.wmplayer.security). */
	sessionsWmplayerSecurity(names("sessions.wmplayer.security.upgradecheckfrequency",
			"sessions.wmplayer.security.disableautoupdate", "sessions.wmplayer.security.disablemru",
			"sessions.wmplayer.security.librarytreevisible", "sessions.wmplayer.security.metadataretrival",
			"sessions.wmplayer.security.senduserguid", "sessions.wmplayer.security.silentacquisition",
			"sessions.wmplayer.security.silentdrmconfiguration", "sessions.wmplayer.security.upgradecodecprompt",
			"sessions.wmplayer.security.usagetracking")),

	/** SshDlg (page sessions.ssh.session.command). */
	sessionsSshSessionCommand(names(InstanceType.SSH, "sessions.ssh%.options.remoteuser",
			"sessions.ssh%.options.host", "sessions.ssh%.options.command", "sessions.ssh%.options.display",
			"sessions.ssh%.options.display_id", "sessions.ssh%.options.display_interface")),

	/** RshDlg (page sessions.rsh.session.command). */
	sessionsRshSessionCommand(names(InstanceType.RSH, "sessions.rsh%.options.remoteuser",
			"sessions.rsh%.options.host", "sessions.rsh%.options.command", "sessions.rsh%.options.display",
			"sessions.rsh%.options.display_id", "sessions.rsh%.options.display_interface")),

	/** PowertermSelectionPanel (page sessions.powerterm.version). */
	sessionsPowertermVersion(names("powerterm.versions.use_version")),

	/** WebconnectServerPanel (page sessions.ptwebconnect.session.server). */
	sessionsPtwebconnectSessionServer(names(InstanceType.PTWEBCONNECT, "sessions.ptwebconnect%.ptwc.server")),

	/** WebconnectLogonPanel (page sessions.ptwebconnect.session.logon). */
	sessionsPtwebconnectSessionLogon(names(InstanceType.PTWEBCONNECT, "sessions.ptwebconnect%.ptwc.autologon",
			"sessions.ptwebconnect%.ptwc.username", "sessions.ptwebconnect%.ptwc.crypt_password")),

	/** IseriesLicensePanel (page sessions.iseriesaccess.global). */
	sessionsIseriesaccessGlobal(names("iseriesaccessglobal.license_warning_accepted")),

	/** IseriesGlobalOptionsPanel (page sessions.iseriesaccess.global.options). */
	sessionsIseriesaccessGlobalOptions(names("iseriesaccessglobal.user", "iseriesaccessglobal.crypt_password",
			"iseriesaccessglobal.keypad", "iseriesaccessglobal.keyremap", "iseriesaccessglobal.colormap",
			"iseriesaccessglobal.playback", "iseriesaccessglobal.132columns", "iseriesaccessglobal.columnseparator",
			"iseriesaccessglobal.alloclamalef", "iseriesaccessglobal.browserhotspot")),

	/** IseriesGlobalWindowPanel (page sessions.iseriesaccess.global.window). */
	sessionsIseriesaccessGlobalWindow(names("iseriesaccessglobal.newsessionwindow",
			"iseriesaccessglobal.editmenu", "iseriesaccessglobal.optionmenu", "iseriesaccessglobal.helpmenu",
			"iseriesaccessglobal.controlmenu", "iseriesaccessglobal.miscprefmenu", "iseriesaccessglobal.commandmenu",
			"iseriesaccessglobal.localprintmenu", "iseriesaccessglobal.fontmenu")),

	/** IseriesSessionWindowPanel (page sessions.iseriesaccess.session.window). */
	sessionsIseriesaccessSessionWindow(names(InstanceType.ISERIES, "sessions.iseriesaccess%.options.title")),

	/** ThinlincGlobalServer (page sessions.thinlinc.global). */
	sessionsThinlincGlobal(names("thinlinc.ssh_port_selection", "thinlinc.ssh_arbitrary",
			"thinlinc.shadowing_enabled")),

	/** ThinlincGlobalWindow (page sessions.thinlinc.global.window). */
	sessionsThinlincGlobalWindow(names("thinlinc.screen_size_selection", "thinlinc.screen_x_size",
			"thinlinc.screen_y_size", "thinlinc.full_screen_mode", "thinlinc.full_screen_all_monitors",
			"thinlinc.enable-toolbar")),

	/** ThinlincGlobalOptimization (page sessions.thinlinc.global.optimization). */
	sessionsThinlincGlobalOptimization(names("thinlinc.custom_compression", "thinlinc.custom_compression_level",
			"thinlinc.jpeg_compression", "thinlinc.jpeg_compression_level", "thinlinc.ssh_compression",
			"thinlinc.ssh_encryption")),

	/** ThinlincGlobalVCNOptimization (page sessions.thinlinc.global.vncoptimization). */
	sessionsThinlincGlobalVncoptimization(names("thinlinc.vnc_autoselect", "thinlinc.vnc_encoding_selection",
			"thinlinc.vnc_color_level")),

	/** TitlePanel (page sessions.twox.session). */
	sessionsTwoxSession(names(InstanceType.TWOX, "sessions.twox%.startupsequence")),

	/** NxclientSessionDlg (page sessions.nxclient.session.unixdesktop). */
	sessionsNxclientSessionUnixdesktop(names(InstanceType.Nxclient, "sessions.nxclient%.general.unixdesktop",
			"sessions.nxclient%.general.unixcustomapplication", "sessions.nxclient%.general.commandline",
			"sessions.nxclient%.general.virtualdesktop", "sessions.nxclient%.general.use_xagent_encoding",
			"sessions.nxclient%.general.use_taint", "sessions.nxclient%.general.disable_taint",
			"sessions.nxclient%.general.disable_xagent_encoding", "sessions.nxclient%.general.xdm_mode",
			"sessions.nxclient%.general.xdm_query_host", "sessions.nxclient%.general.xdm_query_port",
			"sessions.nxclient%.general.xdm_broadcast_port", "sessions.nxclient%.general.xdm_list_host",
			"sessions.nxclient%.general.xdm_list_port")),

	/** SAPPanel (page sessions.sap.session.settings). */
	sessionsSapSessionSettings(names(InstanceType.SAP, "sessions.sap%.settings.overwrite",
			"sessions.sap%.settings.include_config_file", "sessions.sap%.settings.messageserver_list",
			"sessions.sap%.settings.router_list")),

	/** XlockPanel (page sessions.xlock.session.options). */
	sessionsXlockSessionOptions(names(InstanceType.XLOCK, "sessions.xlock%.options.password",
			"sessions.xlock%.options.lxlegacy_password", "sessions.xlock%.options.autolock",
			"sessions.xlock%.options.timeout", "sessions.xlock%.options.usepassword",
			"sessions.xlock%.options.allowroot")),

	/** Firefox2GlobalPanel (page sessions.browser.global). */
	sessionsBrowserGlobalOther(names("browserglobal.autostart", "browserglobal.restart")),

	/** Firefox2SessionDlg (page sessions.browser.session). */
	sessionsBrowserSessionOther(names(InstanceType.BROWSER_FF2, "sessions.browser%.app.showsplash",
			"sessions.browser%.app.paper_size_use_sys_default")),
	// END pages: sessions2
	/** RegionNLanguagePanel (page ui.language). */
	userinterfaceRegionNLanguage(names(
			"userinterface.language", "userinterface.keyboard.layout",
			"userinterface.keyboard.use_taskbar_indicator", "userinterface.keyboard.use_igel_setup",
			"userinterface.regional_language.use_igel_setup", "userinterface.regional_language.input_language",
			"userinterface.regional_language.standards_formats", "userinterface.regional_language.location"));

	/**
	 * The list behind this constant, set once by the constructor; every instance accessor below
	 * forwards to it, so a constant behaves exactly as its list does.
	 */
	private final ParamList paramList;

	/**
	 * Runs once per constant, in declaration order, during the enum's static initialisation; the
	 * list in the constant's argument has already been constructed by then, so any work its
	 * constructor does also happens while the enum is still initialising.
	 */
	private ParamSetDefinition(ParamList paramList) {
		// No null check is made here; a null list would only surface as a NullPointerException at
		// the first accessor call.
		this.paramList = paramList;
	}

	/**
	 * Returns the list's parameter objects as ConfDlgParameter; nothing is copied at this level,
	 * so whether callers share the list's own collection depends on ParamList.
	 */
	public Collection<ConfDlgParameter> getParams() {
		return paramList.getParams();
	}

	/**
	 * Returns the list's getAllParams array, not anything derived from class names;
	 * getInstanceParameters matches these strings against the shared per-type list, and relies on
	 * this call to initialise the list first.
	 */
	public String[] getParamClassnames() {
		return paramList.getAllParams();
	}

	/**
	 * Looks up one parameter by its name in this constant's list; what comes back for a name the
	 * list does not hold is decided by ParamList.
	 */
	public ConfDlgParameter getParameter(String name) {
		return paramList.getParameter(name);
	}

	/**
	 * Membership test on this constant's list. Constants that share names, such as kerberos and
	 * kerberosGeneral, each answer true for the shared ones.
	 */
	public boolean containsParamName(String param) {
		return paramList.containsParamName(param);
	}

	/**
	 * Forwards to the list's label parameters unchanged.
	 */
	public String[] getLabelParams() {
		return paramList.getLabelParams();
	}

	/**
	 * Forwards to the list's resource strings unchanged.
	 */
	public String[] getResourceStrings() {
		return paramList.getResourceStrings();
	}

	/**
	 * @return the sets of the instance type, in declaration order
	 */
	public static Collection<IParamSetDefinition> getInstanceSetDefinitions(IInstanceType instanceType) {
		// A new list on every call, so callers may change the result without affecting the enum;
		// it stays empty when no constant has the type.
		List<IParamSetDefinition> definitions = new ArrayList<IParamSetDefinition>();
		// values() yields the constants in declaration order, which gives the result the order its
		// Javadoc promises.
		for (ParamSetDefinition definition : values()) {
			// equals is called on the argument, so a null instanceType throws
			// NullPointerException. Lists built by names(...) report a null type, and equals(null)
			// is false under the equals contract, so such sets never match any type. For example,
			// CAGVPN matches sessionsCagvpnTitle and then sessionsCagvpn.
			if (instanceType.equals(definition.paramList.getInstanceType())) {
				// One type can collect constants from far apart in the enum. For example,
				// RDP_WINCONNECT gathers sessionsWinconnectTitle, sessionsWinconnect and, much
				// later, sessionsWinconnectMultimedia.
				definitions.add(definition);
			}
		}
		// The caller receives the list typed as a Collection; its order is the declaration order
		// of the matching constants.
		return definitions;
	}

	/**
	 * The list shared by the ParamLists of the instance type; each adds its names with "%" when it
	 * is initialised. Called while the constants are created, so it must not use the constants.
	 */
	public static List<String> getInstanceParameterList(IInstanceType instanceType) {
		// Locks the shared map so two threads asking for the same new type cannot each create and
		// store a separate list. The lock covers only the lookup and creation; later appends to
		// the returned ArrayList happen outside it.
		synchronized (InstanceParameterLists.LISTS) {
			// Keys are compared through the HashMap, so instance types that are equal with
			// matching hashCode share one list.
			List<String> list = InstanceParameterLists.LISTS.get(instanceType);
			// Only the first request for a type creates the list. Every later call, whether from a
			// ParamList during constant creation or from getInstanceParameters, then gets that
			// same object.
			if (list == null) {
				list = new ArrayList<String>();
				// Stored before returning, so the next caller for this type reuses the list
				// instead of starting an empty one.
				InstanceParameterLists.LISTS.put(instanceType, list);
			}
			// Returns the live list, not a copy, so names that ParamLists append are visible to
			// every holder of it, including getInstanceParameters.
			return list;
		}
	}

	/**
	 * @return the instance parameters of the instance type, the first set's first; empty if no set
	 *         has that type
	 */
	public static String[] getInstanceParameters(IInstanceType instanceType) {
		// Fetched before the loop, so this is the very object the lists of this type fill while
		// getParamClassnames initialises them. Because it is live, names added inside the loop are
		// seen by later contains checks. Fetching it first also creates an empty list for a type
		// that no constant uses.
		List<String> instanceParams = getInstanceParameterList(instanceType);
		// A LinkedHashSet drops names repeated across the type's sets while keeping first-seen
		// order. For example, sessionsBrowserSessionMain and sessionsBrowserSessionOther both list
		// "sessions.browser%.app.showsplash" under BROWSER_FF2; it appears once, at the position
		// it has in the earlier-declared sessionsBrowserSessionMain.
		Set<String> result = new LinkedHashSet<String>();
		// Walks the type's sets in declaration order, which fixes the order of the result; a null
		// type fails inside getInstanceSetDefinitions.
		for (IParamSetDefinition definition : getInstanceSetDefinitions(instanceType)) {
			// getParamClassnames initialises the list, which fills instanceParams
			for (String name : definition.getParamClassnames()) {
				// Keeps only names present in the shared list, which is how names of a set such as
				// sessionsPasswdForScard (built with NO_INSTANCE_PARAM) stay out of the
				// ScardPassword result, provided they never reach that list. Each check is a
				// linear scan of the ArrayList.
				if (instanceParams.contains(name)) {
					// Adding a name already in the set changes nothing, so repeats across sets
					// neither duplicate nor move an entry.
					result.add(name);
				}
			}
		}
		// The array is sized exactly to the set; when no name matched, the result is an empty
		// array, never null.
		return result.toArray(new String[result.size()]);
	}

	/**
	 * Builds a list with no instance type, so the constant is never returned by
	 * getInstanceSetDefinitions and adds nothing to any type's instance parameters, even if its
	 * names contain "%", as in networkHosts.
	 */
	private static ParamList names(String... names) {
		// Passes an empty qualifier array rather than null, so every add call receives an array;
		// each call allocates its own.
		return new ParamNames(null, new ParamQualifier[0], names);
	}

	/**
	 * Overload for sets that belong to an instance type. A call whose first argument is an
	 * instance type, such as names(InstanceType.SSH, ...), resolves here; a call with only strings
	 * resolves to the overload above.
	 */
	private static ParamList names(IInstanceType instanceType, String... names) {
		// Hands the type to the ParamList constructor; getInstanceSetDefinitions later compares
		// the value that the list's getInstanceType reports.
		return new ParamNames(instanceType, new ParamQualifier[0], names);
	}

	/**
	 * Names that are loaded with the sets of the instance type but are not its instance parameters.
	 */
	private static ParamList namesNotListed(IInstanceType instanceType, String... names) {
		// The one NO_INSTANCE_PARAM qualifier is applied to every name in the list. This factory
		// is used only by sessionsPasswdForScard, whose sessions.passwd% names are thereby
		// returned among the ScardPassword sets.
		return new ParamNames(instanceType, new ParamQualifier[] { ParamQualifier.NO_INSTANCE_PARAM }, names);
	}

	/**
	 * A parameter list given by its names.
	 */
	private static class ParamNames extends ParamList {

		/**
		 * One array shared by all names of this list; setParams passes the same reference to each
		 * add call.
		 */
		private ParamQualifier[] qualifiers;
		/**
		 * The varargs array as supplied by the factory, kept without copying; its order is the
		 * order in which setParams adds the names.
		 */
		private String[] names;

		/**
		 * Reachable only through the enum's three factory methods, since the class is private.
		 */
		ParamNames(IInstanceType instanceType, ParamQualifier[] qualifiers, String... names) {
			// The call must come first under Java's constructor rules; it passes the instance
			// type, null for plain name sets, up to ParamList.
			super(instanceType);
			// Assigned only after the superclass constructor has returned.
			this.qualifiers = qualifiers;
			// Same reference as the factory's varargs array.
			this.names = names;
		}

		/**
		 * Fills the list from the stored names when ParamList initialises it; per the note in
		 * getInstanceParameters, that initialisation is triggered by getParamClassnames.
		 */
		@Override
		protected void setParams() {
			// Adds the names in the given order; every constant in this enum passes at least one
			// name.
			for (String name : names) {
				// Each name gets the same qualifiers; how a name given twice is handled is up to
				// add.
				add(name, qualifiers);
			}
		}
	}

	/**
	 * Holds the instance parameter lists apart from the enum, whose static fields are not yet set
	 * while the constants are created.
	 */
	private static class InstanceParameterLists {
		/**
		 * Enum constants are created in the enum's static initialiser, before any static field
		 * declared after them, so a map declared directly in the enum would still be null when a
		 * ParamList called getInstanceParameterList. Java initialises this nested class
		 * separately, on its first use, so the map already exists then. Because a HashMap is not
		 * thread-safe, the map is only touched inside the synchronized block, and entries are
		 * never removed.
		 */
		private static final Map<IInstanceType, List<String>> LISTS = new HashMap<IInstanceType, List<String>>();
	}
}
