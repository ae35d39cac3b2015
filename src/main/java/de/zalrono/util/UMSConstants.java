/*
 * Holds the relative install directories of the components, built with the platform separator,
 * together with keystore and certificate file names, key aliases and a password for them. Most
 * paths end in a separator, so a file name can be appended directly.
 */
package de.zalrono.util;

import java.io.File;

public class UMSConstants {

	/**
	 * The separator on Windows is a backslash, elsewhere a slash, so every path below follows the
	 * host platform.
	 */
	public static final String FSP = File.separator;

	// paths
	public static final String RELATIVE_PATH_RMCLIENT = "rmclient" + FSP;
	public static final String RELATIVE_PATH_RMGUISERVER = "rmguiserver" + FSP;
	public static final String RELATIVE_PATH_RMGUISERVER_CONF = "rmguiserver" + FSP + "conf" + FSP;
	public static final String RELATIVE_PATH_RMTSERVER = "rmtcserver" + FSP;
	public static final String RELATIVE_PATH_BROKER = "umsbroker" + FSP;
	public static final String RELATIVE_PATH_WATCHDOG = "umswatchdog" + FSP;

	// keys, file names etc
	public static final String IAMQ_KS_FILENAME = "igel_ms_broker.ks";
	public static final String IAMQ_KS_PATH = RELATIVE_PATH_RMGUISERVER + FSP + IAMQ_KS_FILENAME;
	public static final String IAMQ_CERT_FILENAME = "igel_ms_client.ts";
	public static final String IAMQ_CERT_PATH = RELATIVE_PATH_RMGUISERVER + FSP + IAMQ_CERT_FILENAME;
	public static final String IAMQ_KEY_ALIAS = "igel_ms_broker";

	public static final String TC_KS_FILENAME = "tc.keystore";
	/**
	 * On a Unix-like system this gives "rmtcserver/tc.keystore".
	 */
	public static final String TC_KS_PATH = RELATIVE_PATH_RMTSERVER + TC_KS_FILENAME;
	public static final String TC_CERT_FILENAME = "server.crt";
	public static final String TC_CERT_PATH = RELATIVE_PATH_RMTSERVER + TC_CERT_FILENAME;
	public static final String TC_KEY_ALIAS = "tckey";

	public static final String IRM_KS_FILENAME = "irm_keystore";
	public static final String IRM_KS_PATH = RELATIVE_PATH_RMGUISERVER + IRM_KS_FILENAME;
	public static final String IRM_CERT_FILENAME = "cacerts";
	/**
	 * The keystore lives under the GUI server directory, while this certificate file lives under
	 * the client directory.
	 */
	public static final String IRM_CERT_PATH = RELATIVE_PATH_RMCLIENT + IRM_CERT_FILENAME;
	public static final String IRM_KEY_ALIAS = "igelkey";

	public static final String PASSWORD = "<keystore-password>";

	// Broker specific stuff
	public static final String RELATIVE_PATH_BROKER_WORK = RELATIVE_PATH_BROKER + "etc" + FSP + "work" + FSP + "serverkeystore" + FSP;
	public static final String RELATIVE_PATH_BROKER_BIN = RELATIVE_PATH_BROKER + "etc" + FSP + "bin" + FSP;
	public static final String RELATIVE_PATH_BROKER_CONF = RELATIVE_PATH_BROKER + "etc" + FSP + "conf" + FSP;

	// Watchdog specific stuff
	public static final String RELATIVE_PATH_WATCHDOG_BIN = RELATIVE_PATH_WATCHDOG + "etc" + FSP + "bin" + FSP;
	public static final String RELATIVE_PATH_WATCHDOG_CONF = RELATIVE_PATH_WATCHDOG + "etc" + FSP + "conf" + FSP;

	// UMS Installer
	public static final String RELATIVE_PATH_UMSINSTALLER = "umsinstaller" + FSP;

}
