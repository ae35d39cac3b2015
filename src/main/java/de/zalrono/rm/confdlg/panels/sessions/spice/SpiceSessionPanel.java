/*
 * Builds the page that manages SPICE session instances. init registers the SPICE parameter
 * descriptions and obtains a NonVisibleDialogFactory for the parameter set. It hands both, with
 * the instance parameter definitions and a label, to a SessionTabPanel placed in the page's
 * destination panel. The component factory builds the page but returns only that session panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.spice;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.ui.instances.NonVisibleDialogFactory;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SpiceSessionPanel extends AbstractConfDlgBasePage {

	private static final Log log = LogFactory.getLog(SpiceSessionPanel.class);

	private SessionTabPanel spiceSessions = new SessionTabPanel();
	
	public SpiceSessionPanel(ParameterSet params,
			Window parent, ConfDlgPageDescriptor descriptor) {

		super(params, parent);

		init(descriptor);
	}

	private void init(ConfDlgPageDescriptor descriptor) {

		try {
			ParamDescSet pdsSessions = getParams().addParams(InstanceType.SPICE);
			// Unlike the smart-card page, no session-specific dialog class is registered here; the
			// factory is obtained from NonVisibleDialogFactory for this parameter set.
			DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(getParams());
			// The page descriptor is passed twice. The label comes from the configuration under
			// "spicesession.spice_session", with the message text passed alongside.
			spiceSessions.init(getParams(),
							   dlgFac,
							   ParamSetDefinition.getInstanceParameters(InstanceType.SPICE),
							   pdsSessions,
							   getParams().getCdd().getLabel("spicesession.spice_session", this.getMessage("sessions.spice.session.spice_session")),
							   descriptor,
							   descriptor);

			getDestPanel().add(spiceSessions, BorderLayout.CENTER);
		} catch (Exception e) {
			ConfDlgErrorHandler.showError(e, getParent());
			
			log.error(e.getMessage(), e);
		}
	}

	private JComponent getSessionPanel() {
		return spiceSessions;
	}

	/**
	 * this class creates the session panel of this page as JComponent
	 *
	 */
	static public class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] args) {
			SpiceSessionPanel page = new SpiceSessionPanel(params, getParentWindow(), getPageDescriptor());

			// Only the SessionTabPanel is returned. Placing it elsewhere removes it from the
			// page's destination panel.
			return page.getSessionPanel();
		}
	}
	
}
