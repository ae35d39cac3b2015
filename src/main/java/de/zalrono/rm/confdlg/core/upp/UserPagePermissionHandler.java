package de.zalrono.rm.confdlg.core.upp;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.List;

/**
 * Schnittstelle zum UserPagePermissionHandler. Dieser hält die
 * Berechtigungen für die einzelnen Pages des ConfDlgs vor und
 * aktualisiert diese, wenn neue Parameter auftauchen bzw.
 * nicht mehr verfügbar sind.
 */
public interface UserPagePermissionHandler {
	
	/**
	 * Expected before the other methods; reads the permission parameters from params.
	 */
	void init(ParameterSet params);
	
	void updatePermissionParameter();
	
	/**
	 * Always returns a permission; compareIds may be null.
	 */
	UserPagePermission createPermission(String groupId, List<String> compareIds);
	
	UserPagePermission createPermission(ConfDlgPageDescriptor pd, List<String> compareIds);
	
	/**
	 * True only if init or an update found at least one available permission parameter.
	 */
	boolean isPermissionParameterAvailable();
	
	void initTreePermissions(ParameterSet params);
	
}
