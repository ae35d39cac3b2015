/*
 * A socket factory that routes outgoing client sockets through a proxy of a chosen java.net.Proxy
 * type, or creates plain direct sockets when no proxy host is set. Each createSocket overload
 * builds a Socket on a Proxy aimed at the configured host and port, then connects it to the
 * target, binding a local address first where one is given. Credentials are not kept in the
 * factory: the constructor installs them as the process-wide default Authenticator, which the JDK
 * consults when the proxy asks for a login. Server sockets are always created directly, without
 * the proxy.
 */
package de.zalrono.ftp;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Proxy.Type;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.SocketFactory;

public class ITProxySocketFactory extends SocketFactory {
	/**
	 * Used by the constructors that take no type, so those always go through SOCKS.
	 */
	private final static Type DEFAULT_PROXY_TYPE = Type.SOCKS;
	private Type proxyType = Type.SOCKS;

	/**
	 * While this is null there is no proxy, and every createSocket returns a directly connected
	 * Socket.
	 */
	private String socksProxyHost = null;
	/**
	 * Every constructor that takes a host overwrites this; with the no-argument constructor the
	 * null host bypasses the proxy anyway.
	 */
	private int socksProxyPort = 1080;

	/**
	 * Leaves the host null, so all sockets are direct.
	 */
	public ITProxySocketFactory() {
	}

	public ITProxySocketFactory(String socksProxyHost, int socksProxyPort) {
		this(socksProxyHost, socksProxyPort, null, null, DEFAULT_PROXY_TYPE);
	}

	public ITProxySocketFactory(String socksProxyHost, int socksProxyPort,
			String socksUserName, String socksPassword) {
		this(socksProxyHost, socksProxyPort, socksUserName, socksPassword,
				DEFAULT_PROXY_TYPE);
	}

	public ITProxySocketFactory(String socksProxyHost, int socksProxyPort,
			Type proxyType) {
		this(socksProxyHost, socksProxyPort, null, null, proxyType);
	}

	public ITProxySocketFactory(String socksProxyHost, int socksProxyPort,
			String socksUserName, String socksPassword, Type proxyType) {
		this.socksProxyHost = socksProxyHost;
		this.socksProxyPort = socksProxyPort;
		this.proxyType = proxyType;
		// Authenticator.setDefault replaces the default for the whole JVM. The most recently
		// constructed factory with credentials therefore decides what every later authentication
		// request receives, including requests that have nothing to do with FTP. If either value
		// is null, the existing default is left as it was.
		if ((socksUserName != null) && (socksPassword != null)) {
			ITProxyAuthenticator authObject = new ITProxyAuthenticator(
					socksUserName, socksPassword);
			Authenticator.setDefault(authObject);
		}
	}

	/**
	 * 
	 * @see javax.net.SocketFactory#createSocket(java.lang.String, int)
	 */
	@Override
	public Socket createSocket(String host, int port) throws IOException {
		if (socksProxyHost == null) {
			return new Socket(host, port);
		}
		// The socket is created unconnected and tied to the proxy. connect then opens the proxy
		// connection and asks it to reach the target; any failure surfaces as an IOException from
		// connect.
		Socket socket = new Socket(new Proxy(getProxyType(),
				new InetSocketAddress(socksProxyHost, socksProxyPort)));
		socket.connect(new InetSocketAddress(host, port));
		return socket;
	}

	/**
	 * 
	 * @see javax.net.SocketFactory#createSocket(java.net.InetAddress, int)
	 */
	@Override
	public Socket createSocket(InetAddress address, int port) throws IOException {
		if (socksProxyHost == null) {
			return new Socket(address, port);
		}
		Socket socket = new Socket(new Proxy(getProxyType(),
				new InetSocketAddress(socksProxyHost, socksProxyPort)));
		socket.connect(new InetSocketAddress(address, port));
		return socket;
	}

	/**
	 * 
	 * @see javax.net.SocketFactory#createSocket(java.lang.String, int,
	 *      java.net.InetAddress, int)
	 */
	@Override
	public Socket createSocket(String host, int port, InetAddress localAddr,
			int localPort) throws IOException {
		if (socksProxyHost == null) {
			return new Socket(host, port, localAddr, localPort);
		}
		// Binding the local end has to come before connect, because connect binds an unbound
		// socket itself, and a bind after that throws SocketException.
		Socket socket = new Socket(new Proxy(getProxyType(),
				new InetSocketAddress(socksProxyHost, socksProxyPort)));
		// Bind local adress before connecting
		socket.bind(new InetSocketAddress(localAddr, localPort));
		// connect to target Server
		socket.connect(new InetSocketAddress(host, port));
		return socket;
	}

	/**
	 * 
	 * @see javax.net.SocketFactory#createSocket(java.net.InetAddress, int,
	 *      java.net.InetAddress, int)
	 */
	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddr,
			int localPort) throws IOException {
		if (socksProxyHost == null) {
			return new Socket(address, port, localAddr, localPort);
		}
		// Uses the same bind-then-connect order as the String-host overload, but the target is
		// given as an address, so no name lookup takes place.
		Socket socket = new Socket(new Proxy(getProxyType(),
				new InetSocketAddress(socksProxyHost, socksProxyPort)));
		// Bind local adress before connecting
		socket.bind(new InetSocketAddress(localAddr, localPort));
		// connect to target Server
		socket.connect(new InetSocketAddress(address, port));
		return socket;
	}

	@Override
	public Socket createSocket() throws IOException {
		if (socksProxyHost == null) {
			return new Socket();
		}
		// Returns an unconnected socket already tied to the proxy; the caller must connect it, and
		// that connect goes through the proxy.
		return new Socket(new Proxy(getProxyType(), new InetSocketAddress(
				socksProxyHost, socksProxyPort)));
	}

	/**
	 * These overloads are not part of javax.net.SocketFactory and ignore the proxy settings, so
	 * listening sockets are always local and direct.
	 */
	public ServerSocket createServerSocket(int port) throws IOException {
		return new ServerSocket(port);
	}

	public ServerSocket createServerSocket(int port, int backlog)
			throws IOException {
		return new ServerSocket(port, backlog);

	}

	public ServerSocket createServerSocket(int port, int backlog,
			InetAddress bindAddr) throws IOException {
		return new ServerSocket(port, backlog, bindAddr);
	}

	private Type getProxyType() {
		return proxyType;
	}
}
