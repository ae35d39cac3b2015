/*
 * Service identified by a string ID with a leading "<" and a trailing ">" removed; equality, hash
 * code and toString all use that stripped ID.
 */
package de.zalrono.rm.confdlg.dsa;

public class ConfDlgDSAServiceImpl implements ConfDlgDSAService {
	private String serviceID;

	public ConfDlgDSAServiceImpl(String serviceID) {
		setServiceID(serviceID);
	}
	
	/**
	 * Each bracket is checked on its own: "<abc>" and "<abc" both become "abc", "abc" stays, and
	 * "<>" becomes empty. Only one character is removed at each end, and a null ID throws
	 * NullPointerException on length().
	 */
	private void setServiceID(String serviceID) {
		int start = 0;
		int end = serviceID.length();
		if (serviceID.startsWith("<")) {
			start = 1;
		}
		if (serviceID.endsWith(">")) {
			end = serviceID.length()-1;
		}
		this.serviceID = serviceID.substring(start,end);
	}

	public String getServiceID() {
		return serviceID;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ConfDlgDSAServiceImpl dsaService = (ConfDlgDSAServiceImpl) o;

		if (serviceID != null ? !serviceID.equals(dsaService.serviceID) : dsaService.serviceID != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		return serviceID != null ? serviceID.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "ConfDlgDSAServiceImpl{" +
				"serviceID='" + serviceID + '\'' +
				'}';
	}
}
