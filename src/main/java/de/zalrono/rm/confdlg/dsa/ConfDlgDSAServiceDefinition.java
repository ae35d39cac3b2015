/*
 * Describes one service instance on a firmware: its service, IDs, a licence flag and a three-state
 * enabled status, which the status checker resolves from UNKNOWN to ENABLED or DISABLED.
 */
package de.zalrono.rm.confdlg.dsa;

public interface ConfDlgDSAServiceDefinition {

	public int getFirmwareID();
	public ConfDlgDSAService getService();
	public String getServiceID();
	public int getInstanceID();
	public boolean isLicensed();
	public boolean isEnabled();
	public void setLicensed(boolean licensed);

	public enum ServiceEnabledStatus {
		UNKNOWN,ENABLED,DISABLED
	}

	public ServiceEnabledStatus getServiceEnabledStatus();
	public void setServiceEnabledStatus(ServiceEnabledStatus status);


	
	
}
