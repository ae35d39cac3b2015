/*
 * Builds the page that manages smart-card-password session instances. init registers the
 * ScardPassword parameter descriptions and creates a DialogFactory that opens a
 * ScardPasswordSessionDlg per instance. It hands both to a SessionTabPanel, which is placed in the
 * page's destination panel. The component factory builds the whole page but returns only that
 * session panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.scardpasswd;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class ScardPasswordSessionPanel extends AbstractConfDlgBasePage {

	private static final Logger log = Logger.getLogger(ScardPasswordSessionPanel.class.getName());

	private SessionTabPanel sessions = new SessionTabPanel();

	public ScardPasswordSessionPanel(ParameterSet params,
			Window parent, ConfDlgPageDescriptor descriptor) {

		super(params, parent);

		init(descriptor);
	}

	private void init(ConfDlgPageDescriptor descriptor) {

		try {
			// The returned description set is passed on to sessions.init together with the
			// instance parameter definitions.
			ParamDescSet pds = getParams().addParams(InstanceType.ScardPassword);
			// "sessions.scardpasswd%.name" is the parameter the factory uses to build each
			// dialog's title.
			DialogFactory dlgFac = new ScardPasswordSessionDlg.DialogFactory (getParams(), getParent(), "sessions.scardpasswd%.name");
			sessions.init(getParams(), dlgFac,
						  ParamSetDefinition.getInstanceParameters(InstanceType.ScardPassword),
						  pds, getMessage("sessions.scardpassword.session.scardpassword.label"),
						  descriptor, descriptor, false);
			
			getDestPanel().add(sessions, BorderLayout.CENTER);
		} catch (Exception e) {
			ConfDlgErrorHandler.showError(e, getParent());
			log.log(Level.SEVERE, e.getMessage(), e);
		}
	}

	private JComponent getSessionPanel() {
		return sessions;
	}

	/**
	 * this class creates the session panel of this page as JComponent
	 *
	 */
	static public class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] args) {
			ScardPasswordSessionPanel page = new ScardPasswordSessionPanel(params, getParentWindow(), getPageDescriptor());

			// Returns the SessionTabPanel rather than the page. Adding it to another container
			// detaches it from the page's destination panel, since a Swing component has only one
			// parent.
			return page.getSessionPanel();
		}
	}

}
