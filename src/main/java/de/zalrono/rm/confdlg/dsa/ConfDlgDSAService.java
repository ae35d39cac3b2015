/*
 * Service that exposes nothing but its string ID.
 */
package de.zalrono.rm.confdlg.dsa;

public interface ConfDlgDSAService {

	String getServiceID();
	
}
