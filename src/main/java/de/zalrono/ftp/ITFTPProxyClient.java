/*
 * An FTPClient whose sockets are made by an ITProxySocketFactory, so its connections are routed
 * through the given proxy. The constructor uses the authenticating factory only when both user and
 * password are present. It logs which kind of factory it chose and installs it on the client.
 */
package de.zalrono.ftp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTPClient;

public class ITFTPProxyClient extends FTPClient {
	private static final Log log = LogFactory.getLog(ITFTPProxyClient.class);

	public ITFTPProxyClient(String proxyHost, int proxyPort, String proxyUser,
			String proxyPass, FTPProxyType proxyType) {

		ITProxySocketFactory socketFactory = null;
		String msg;
		// If only one of user or password is given, the proxy is used without credentials.
		if ((proxyUser != null) && (proxyPass != null)) {
			socketFactory = new ITProxySocketFactory(proxyHost, proxyPort,
					proxyUser, proxyPass, proxyType.getJavaProxyType());
			// The log line names the user, host and port but not the password.
			msg = String.format("using proxy socket factory %s@%s:%d",
					proxyUser, proxyHost, proxyPort);
		} else {
			socketFactory = new ITProxySocketFactory(proxyHost, proxyPort,
					proxyType.getJavaProxyType());
			msg = String.format("using proxy socket factory %s:%d", proxyHost,
					proxyPort);
		}
		log.info(msg);
		this.setSocketFactory(socketFactory);
	}

	public ITFTPProxyClient(String proxyHost, int proxyPort,
			FTPProxyType proxyType) {
		// Delegates with null credentials, which takes the unauthenticated branch.
		this(proxyHost, proxyPort, null, null, proxyType);
	}
}
