/*
 * String keys grouped by the settings area their dotted prefix names. Most values are dotted
 * lowercase paths, but several use underscores or camel case, and some values do not match their
 * constant name, so search by the string value when tracing where one is used. Interface fields
 * are implicitly public, static and final, and as compile-time constants they are copied into the
 * classes that use them, so changing a value means recompiling those classes.
 */
package de.zalrono.rm.confdlg.plugins;

public interface PluginConstants {

	// Snapshot Upload / Download
	public static final String UPDATE_SNAPSHOT_WEBDAV_DOWNLOAD_PLUGIN = "update.snapshot.webdav.download.plugin";
	public static final String UPDATE_SNAPSHOT_WEBDAV_UPLOAD_PLUGIN = "update.snapshot.webdav.upload.plugin";

	public static final String BROWSER_FIREFOX2_TOOLBAR_CONFIG = "browser.firefox2.toolbarconfig.plugin";

	/**
	 * The name ends in UPDATEPATH, but the value ends in firmwareupdatepath.
	 */
	public static final String SYSTEM_UPDATE_FILE_SELECT_UPDATEPATH = "system.update.file.select.firmwareupdatepath";

	public static final String MACHINE_AUTH_KEYFILE = "system.machine.auth.keyfile";

	/**
	 * Client key, client certificate and CA bundle keys for one client connection, plus a logo
	 * key; the last part of each value uses underscores.
	 */
	public static final String CARADIGM_TAPCLIENT_CLIENT_KEY = "caradigm.tapclient.client_key";
	public static final String CARADIGM_TAPCLIENT_CLIENT_CERT = "caradigm.tapclient.client_cert";
	public static final String CARADIGM_TAPCLIENT_CA_CERTS = "caradigm.tapclient.ca_certs";
	public static final String CARADIGM_CUSTOM_LOGO = "caradigm.custom_logo";

	// OpenVPN
	public static final String OPEN_VPN_SESSION_PW_CA = "sessions.openvpn.session.password.ca";

	/**
	 * CA, client certificate and client key for the certificate-and-password session type; the
	 * certificate-only group below repeats the same three suffixes under .cert.
	 */
	public static final String OPEN_VPN_SESSION_PWANDCERT_CA = "sessions.openvpn.session.certandpw.ca";
	public static final String OPEN_VPN_SESSION_PWANDCERT_CLIENT_CERT = "sessions.openvpn.session.certandpw.clientcert";
	public static final String OPEN_VPN_SESSION_PWANDCERT_CLIENT_KEY = "sessions.openvpn.session.certandpw.clientkey";

	public static final String OPEN_VPN_SESSION_CERT_CA = "sessions.openvpn.session.cert.ca";
	public static final String OPEN_VPN_SESSION_CERT_CLIENT_CERT = "sessions.openvpn.session.cert.clientcert";
	public static final String OPEN_VPN_SESSION_CERT_CLIENT_KEY = "sessions.openvpn.session.cert.clientkey";

	/**
	 * The static-key group has only a client key entry, and the TLS option key file sits outside
	 * the session subtree.
	 */
	public static final String OPEN_VPN_SESSION_STATICKEY_CLIENT_KEY = "sessions.openvpn.session.statickey.clientkey";
	public static final String OPEN_VPN_TLSOPTION_KEYFILE = "sessions.openvpn.tlsoption.keyfile";

	// Aus sessions.rsuserauth.
	public static final String RSUSERAUTH_SESSION_CONNECTION_CACERT = "sessions.rsuserauth.session.connection.cacert_path";
	public static final String RSUSERAUTH_SESSION_OPTIONS_START_EXEC = "sessions.rsuserauth.session.connection.cacert_path";
	public static final String RSUSERAUTH_SESSION_OPTIONS_STOP_EXEC = "sessions.rsuserauth.session.connection.cacert_path";
	public static final String RSUSERAUTH_SESSION_OPTIONS_INI_PATH = "sessions.rsuserauth.session.connection.cacert_path";

	// Aus network.dns
	public static final String NETWORK_DNS_KEY = "network.dns.key";

	public static final String SYSTEM_SNAPSHOT_FILE_SELECT_DOWNLOADPATH = "system.snapshot.file.select.downloadpath";

	public static final String NETWORK_CISCOVPN_IMPORTPROFILE = "network.ciscovpn.importprofile";

	/**
	 * These four values have only two or three dotted parts, shorter than the settings-path keys
	 * around them.
	 */
	public static final String ICA_JNI_TEST = "ica.jni.test";
	public static final String ICA_SESSION_BROWSE = "ica.session.browse";
	public static final String STORAGE_DEVICE_INFO = "storage.device.info";
	public static final String HARDWARE_INFO = "hardware.info";

	// Addon-Plugins
	public static final String MOUSE_SPEED = "mouse.speed";
	/**
	 * The name starts with TOUCHPAD, but the value begins with userinterface.touchpad.general.
	 */
	public static final String TOUCHPAD_MIN_SPEED = "userinterface.touchpad.general.minspeed";
	public static final String KEYBOARD_CHARACTER_REPEAT = "keyboard.character.repeat";
	public static final String PCSC_LISTREADERS = "pcsc.listreaders";

	/**
	 * A camel-case value without dots, followed by a single lowercase word; neither follows the
	 * dotted path form.
	 */
	public static final String TIME_AND_DATE = "TimeAndDate";
	public static final String FIRMWARE_UPDATE = "firmwareupdate";

	public static final String SESSIONS_MPLAYER_MPLAYERGLOBAL_DOWNLOAD = "sessions.mplayer.mplayerglobal.download";

	// browser.plugins
	public static final String SESSIONS_BROWSER_PLUGINS_DOWNLOADFLASHPLAYER = "sessions.browser.plugins.downloadFlashplayer";

	public static final String SYSTEM_REMOTEMANAGEMENT_RMREGISTER = "system.remotemanagement.rmregister";
	public static final String NETWORK_CISCOVPN_CERTIFICATEMANAGER = "network.ciscovpn.certificatemanager";
	public static final String BROWSERGLOBAL_ENCRYPTION_VIEWCERTIFICATES = "browserglobal.encryption.viewcertificates";
	public static final String BROWSERGLOBAL_ENCRYPTION_REVOCATIONLISTS = "browserglobal.encryption.revocationslists";
	public static final String BROWSERGLOBAL_ENCRYPTION_VERIFICATION = "browserglobal.encryption.verification";
	public static final String BROWSERGLOBAL_ENCRYPTION_SECURITY_DEVICES = "browserglobal.encryption.security_devices";
	public static final String BROWSERGLOBAL_ABOUTPLUGINS = "browserglobal.aboutplugins";
	public static final String USERINTERFACE_LOGON_SMARTCARD_SCARDGUI = "userinterface.logon.smartcard.scardgui";
	/**
	 * The three printer detection keys differ only in the final parallel, serial or usb part.
	 */
	public static final String DEVICES_PRINTER_CUPS_PRINTERS_COMPORTDEVICES_DETECTPARALLELDEVICES = "devices.printer.cups.printers.comportdevices.detectparalleldevices";
	public static final String DEVICES_PRINTER_CUPS_PRINTERS_COMPORTDEVICES_DETECTSERIALDEVICES = "devices.printer.cups.printers.comportdevices.detectserialdevices";
	public static final String DEVICES_PRINTER_CUPS_PRINTERS_COMPORTDEVICES_DETECTUSBDEVICES = "devices.printer.cups.printers.comportdevices.detectusbdevices";
	/**
	 * The same detectdevices suffix under two session types' global comport settings.
	 */
	public static final String ICA_ICAGLOBAL_COMPORTS_COMPORTDEVICES_DETECTDEVICES = "ica.icaglobal.comports.comportdevices.detectdevices";
	public static final String RDP_RDPGLOBAL_COMPORTS_COMPORTDEVICES_DETECTDEVICES = "rdp.rdpglobal.comports.comportdevices.detectdevices";
	public static final String DEVICES_PRINTER_THINPRINT_DETECTDEVICES = "devices.printer.thinprint.detectdevices";
	public static final String DEVICES_PRINTER_SERIALPORTS_DETECTDEVICES = "devices.printer.serialports.detectdevices";
	public static final String UI_WALLPAPER_UPDATE = "ui.wallpaper.update";
	public static final String SYSTEM_BOOTSPLASH_UPDATE = "system.bootsplash.update";
	public static final String SYSTEM_UPGRADEFEATURE = "system.upgradefeature";
	public static final String DISPLAY_IDENTIFY = "display.identify";
	/**
	 * These five values use underscores instead of dots; the snapshot pair here is separate from
	 * the WebDAV keys at the top.
	 */
	public static final String SNAPSHOT_USB_DEVICE = "snapshot_usb_device";
	public static final String PARTIAL_UPDATE_INFO = "partial_update_info";
	public static final String PARTIAL_UPDATE_CHECK = "partial_update_check";
	public static final String SNAPSHOT_DOWNLOAD = "snapshot_download";
	public static final String SNAPSHOT_UPLOAD = "snapshot_upload";

	public static final String BROWSER_FF2_OCSPCALIST = "browser.ff2.ocspcalist";
	
	/**
	 * The name says RGB_GAMMA_SETTINGS, but the value is display.rgb_gamma.
	 */
	public static final String RGB_GAMMA_SETTINGS = "display.rgb_gamma";
}
