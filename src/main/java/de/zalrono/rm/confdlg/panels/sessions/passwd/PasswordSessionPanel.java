/*
 * Builds the configuration page that lists password sessions. A SessionTabPanel is set up with a
 * dialog factory that opens a PasswordSessionDlg per session, and it is placed in the centre of
 * the page's destination panel. The component factory creates the page but returns only that
 * session panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.passwd;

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

public class PasswordSessionPanel extends AbstractConfDlgBasePage {
	private static final Logger log = Logger.getLogger(PasswordSessionPanel.class.getName());
	private SessionTabPanel sessions = new SessionTabPanel();

	/**
	 * Erzeugt die Seite mit den Passwort-Sessions
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] args) {
	        PasswordSessionPanel page = new PasswordSessionPanel(params, getParentWindow(), getPageDescriptor());
			// If init failed, the session panel is still returned, possibly without completed
			// initialisation.
			return page.getSessionPanel();
		}

	}

	/**
	 * Constructor
	 * @param params Parameter-Set
	 * @param parent Dialog-Box in die das Panel eingehängt wird
	 */
	public PasswordSessionPanel(ParameterSet params, Window parent, ConfDlgPageDescriptor descriptor) {
		super(params, parent);
		init(descriptor);
	}


	private void init(ConfDlgPageDescriptor descriptor) {
		try {
			// Registers the ScardPassword instance parameters in the shared parameter set and
			// keeps their descriptions for the session panel.
			ParamDescSet pds = getParams().addParams(InstanceType.ScardPassword);
			// The title parameter uses the same "sessions.passwd%." prefix as the dialog's
			// TitlePanel.
			DialogFactory dlgFac = new PasswordSessionDlg.DialogFactory(getParams(), getParent(), "sessions.passwd%.name");
			sessions.init(getParams(), dlgFac,
					ParamSetDefinition.getInstanceParameters(InstanceType.Password),
					pds,
					getMessage("sessions.password.session.password.label"),
                    descriptor, descriptor, false);
			// Reached only if every step above succeeded; otherwise the page stays without the
			// session panel.
			getDestPanel().add(sessions, BorderLayout.CENTER);
		} catch (Exception e) {
			// Errors are shown to the user over the parent window and also logged at SEVERE with
			// the stack trace.
			ConfDlgErrorHandler.showError(e, getParent());
			log.log(Level.SEVERE, e.getMessage(), e);
		}
	}

	private JComponent getSessionPanel() {
		return sessions;
	}
}
