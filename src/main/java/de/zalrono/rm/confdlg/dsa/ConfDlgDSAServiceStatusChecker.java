/*
 * Decides whether a service definition is active. It requires a licence, then on the first call
 * reads the services.<id>.enabled parameter from the parameter set and stores the result on the
 * definition as ENABLED or DISABLED. Later calls use that stored status without reading the
 * parameter again.
 */
package de.zalrono.rm.confdlg.dsa;

import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceDefinition.ServiceEnabledStatus;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;

public class ConfDlgDSAServiceStatusChecker {

	private ParameterSet params;

	public ConfDlgDSAServiceStatusChecker(ParameterSet params) {
		this.params = params;
	}

	public boolean isDSAServiceActive(ConfDlgDSAServiceDefinition serviceDefinition) {
		// Unlicensed services are inactive, and their status is neither read nor changed.
		if (!serviceDefinition.isLicensed()){
			return false;
		}

		// Starts true, so a missing or unavailable parameter counts as enabled.
		boolean retVal=true;
		ServiceEnabledStatus serviceEnabledStatus = serviceDefinition.getServiceEnabledStatus();
		if (ServiceEnabledStatus.UNKNOWN.equals(serviceEnabledStatus)) {
			// Example: service ID "Foo" gives the key services.foo.enabled.
			String name = "services."+ serviceDefinition.getServiceID().toLowerCase() + ".enabled";
			Parameter param = params.getParameter(name);
			if (param != null && param.isParamAvailable()) {
				// Boolean.valueOf is true only for "true" in any letter case; any other value,
				// null included, gives false.
				retVal = Boolean.valueOf(param.getValue());
			}
			// Storing the result makes later calls take the else branch, so a change to the
			// parameter is not seen again for this definition.
			if (retVal) {
				serviceDefinition.setServiceEnabledStatus(ServiceEnabledStatus.ENABLED);
			} else {
				serviceDefinition.setServiceEnabledStatus(ServiceEnabledStatus.DISABLED);
			}
		} else {
			retVal=ServiceEnabledStatus.ENABLED.equals(serviceEnabledStatus);
		}
		return retVal;
	}

}
