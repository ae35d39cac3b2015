/*
 * Instance list panel for WLAN instances that adds nothing to InstanceListPanel; the shorter
 * constructor passes true for isSession.
 */
package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;

/**
 * An instance list panel for WLAN instances.
 */

public class WLanListPanel extends InstanceListPanel {

	public WLanListPanel(DialogFactory dlgFac, String title, Instances instances) {
		this(dlgFac, title, instances, true);
	}

	public WLanListPanel(DialogFactory dlgFac, String title, Instances instances, boolean isSession) {
		
		super(dlgFac, title, instances, isSession);

	}

}
