/*
 * Supplies FTP connection settings: default server, path and credentials, and a passive-mode flag
 * for update checks. It also supplies a changeable target server with port, path and login, a
 * mount point, and proxy settings.
 */
package de.zalrono.util;

public interface FTPParamsHandler {

	public String getFTPDefaultServer();
	
	public String getFTPDefaultPath();
	
	public String getFTPDefaultUser();
	
	public String getFTPDefaultPassword();
	
	public boolean getUpdateCheckModePassiveEnabled();
	
	public String getFTPTargetServername();
	
	public String getFTPTargetServerPath();
	
	/**
	 * The target port is a String here, while getProxyPort returns an int.
	 */
	public String getFTPTargetPort();
	
	public String getFTPTargetUsername();
	
	public String getFTPTargetPassword();
	
	public String getFTPMountPoint();
	
	/**
	 * Only the target settings and the mount point have setters. Defaults and proxy values are
	 * read-only through this interface.
	 */
	public void setFTPTargetServername(String servername);
	
	public void setFTPTargetUsername(String username);
	
	public void setFTPTargetPassword(String password);
	
	public void setFTPTargetPort(String port);
	
	public void setFTPTargetServerPath(String serverPath);

	public void setFTPMountPoint(String mountPoint);
	
	public boolean isProxyEnabled();
	
	public String getProxyHost();
	
	public int getProxyPort();
	
	public String getProxyUser();
	
	public String getProxyPass();
	
	public String getProxyType();
}
