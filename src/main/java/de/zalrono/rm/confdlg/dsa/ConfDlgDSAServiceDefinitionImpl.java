/*
 * Mutable holder for one service instance: firmware and instance IDs, the service, a licence flag
 * and an enabled status. Status starts UNKNOWN and licensed false, so a new definition reports
 * neither licensed nor enabled until a setter or the status checker changes them. Equality and
 * hash code use only the service, so two definitions of the same service with different firmware
 * or instance IDs are equal and meet as the same key in sets and maps.
 */
package de.zalrono.rm.confdlg.dsa;

public class ConfDlgDSAServiceDefinitionImpl implements
		ConfDlgDSAServiceDefinition {
	
	private int firmwareID;
	private ConfDlgDSAService service;
	private int instanceID;
	private boolean licensed = false;
	private ServiceEnabledStatus serviceEnabledStatus = ServiceEnabledStatus.UNKNOWN;

	public ConfDlgDSAServiceDefinitionImpl(ConfDlgDSAService service, int firmwareID,
			int instanceID) {
		super();
		this.firmwareID = firmwareID;
		this.service = service;
		this.instanceID = instanceID;
	}

	public int getFirmwareID() {
		return firmwareID;
	}

	public ConfDlgDSAService getService() {
		return service;
	}
	/**
	 * Reads the ID from the service, so it needs a non-null service.
	 */
	public String getServiceID() {
		return getService().getServiceID();
	}

	public int getInstanceID() {
		return instanceID;
	}

	public boolean isLicensed() {
		return licensed;
	}
	/**
	 * True only for ENABLED; UNKNOWN and DISABLED both give false.
	 */
	public boolean isEnabled() {
		return ServiceEnabledStatus.ENABLED.equals(getServiceEnabledStatus());
	}

	public void setLicensed(boolean licensed) {
		this.licensed = licensed;
	}

	@Override
	public String toString() {
		return "ConfDlgDSAServiceDefinitionImpl{" +
				"firmwareID=" + firmwareID +
				", service=" + service +
				", instanceID=" + instanceID +
				", licensed=" + licensed +
				", enabled=" + serviceEnabledStatus +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ConfDlgDSAServiceDefinitionImpl that = (ConfDlgDSAServiceDefinitionImpl) o;

		return service != null ? service.equals(that.service) : that.service == null;
	}

	@Override
	public int hashCode() {
		return service != null ? service.hashCode() : 0;
	}

	public ServiceEnabledStatus getServiceEnabledStatus() {
		return serviceEnabledStatus;
	}

	public void setServiceEnabledStatus(ServiceEnabledStatus status) {
		serviceEnabledStatus = status;
	}
}
