/*
 * An Authenticator that answers every password request with one fixed proxy user and password,
 * whatever host, port or scheme asks. ITProxySocketFactory installs it as the JVM-wide default.
 */
package de.zalrono.ftp;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class ITProxyAuthenticator extends Authenticator {
	private String proxyUser;
	private String proxyPass;

	public ITProxyAuthenticator(String proxyUser, String proxyPass) {
		this.proxyUser = proxyUser;
		this.proxyPass = proxyPass;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		// proxyPass must not be null here, or toCharArray throws; the factory only builds this
		// object when both values are set.
		return new PasswordAuthentication(proxyUser, proxyPass.toCharArray());
	}
}
