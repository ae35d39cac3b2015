package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.ui.base.DialogFactory;

/**
 * The Class MultiMonitorSatelliteInstanceList. An instance list panel for multi monitor satellites
 * without the new and remove actions.
 */
public class MultiMonitorSatelliteInstanceList extends InstanceListPanel {

	/**
	 * Instantiates a new multi monitor satellite instance list.
	 * 
	 * @param dlgFac
	 *            the dialog factory
	 * @param title
	 *            the (sequence of panel) title
	 * @param instances
	 *            the instances will be used to get the parameter model of the list.
	 */
	public MultiMonitorSatelliteInstanceList(DialogFactory dlgFac, String title,
			MultiMonitorSatelliteInstances instances) {
		// Without the flag, the panel is taken to be used within a session dialog.
		this(dlgFac, title, instances, true);
	}

	/**
	 * Instantiates a new multi monitor satellite instance list.
	 * 
	 * @param dlgFac
	 *            the dialog factory
	 * @param title
	 *            the (sequence of panel) title
	 * @param instances
	 *            the instances will be used to get the parameter model of the list.
	 * @param isSession
	 *            True if it has been called in conjunction with a session dialog.
	 */
	public MultiMonitorSatelliteInstanceList(DialogFactory dlgFac, String title,
			MultiMonitorSatelliteInstances instances, boolean isSession) {
		// The new and remove actions are hidden because satellite rows are only reordered and
		// cleared, never added or removed.
		super(dlgFac, title, instances, isSession);
		showNewAction(false);
		showRemoveAction(false);
	}
}
