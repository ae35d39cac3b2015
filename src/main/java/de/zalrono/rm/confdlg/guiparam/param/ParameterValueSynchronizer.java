package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.base.SynchronizeSessionnameServer;
import de.zalrono.rm.confdlg.param.core.ConfigValues;

/**
 * Keeps the (still default) session name of an instance in step with its server address, see
 * {@link SynchronizeSessionnameServer}; {@link #dispose()} stops listening to the address.
 */
public class ParameterValueSynchronizer extends SynchronizeSessionnameServer {

	private Parameter source;

	/**
	 * @param values the configuration values of the page (the check for a default name is done on
	 *            the name parameter itself)
	 * @param instanceListPage page listing the instances, its tree entry is renamed; may be null
	 * @param instance id of the instance
	 * @param source the server address parameter
	 * @param target the session name parameter
	 */
	public ParameterValueSynchronizer(ConfigValues values, ConfDlgPageDescriptor instanceListPage, int instance,
			Parameter source, Parameter target) {
		// The superclass takes the session name parameter first, then the address. The values
		// argument is not passed on.
		super(target, source, instanceListPage, instance);
		// Kept so that dispose can unregister this synchronizer from the address parameter.
		this.source = source;
	}

	public void dispose() {
		// After this call, changes to the address no longer reach the session name.
		source.removeParameterChangeListener(this);
	}
}
