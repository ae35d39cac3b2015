package de.zalrono.rm.confdlg.panels.sessions.jws;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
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

/**
 * Session panel for Webstart sessions
 */
public class JWSSessionPanel extends AbstractConfDlgBasePage{
	/**
	 * Page listing all Java Web Start sessions. The editing is done in JWSSessionDlg.
	 */
	private static final Logger log = Logger.getLogger(JWSSessionPanel.class.getName());

	/**
	 * The session list panel
	 */
	private SessionTabPanel sessions = new SessionTabPanel();

	/**
	 * Constructor
	 *
	 * @param params The <i>ParameterSet</i> with the parameter of the dialog
	 * @param parent The parent dialog of this dialog
	 * @param descriptor The header values for the dialog
	 */
	public JWSSessionPanel(ParameterSet params,
			Window parent,
			ConfDlgPageDescriptor descriptor){
		super(params, parent);
		init(descriptor);
	}

	/**
	 * Initialization method
	 *
	 * @param descriptor The header values for this dialog
	 */
	private void init(ConfDlgPageDescriptor descriptor){
		try{
			ConfDlgData cdd = getParams().getCdd();
			// Parameters for the JWS instance type are registered before the session tab panel is
			// initialized.
			ParamDescSet pds = getParams().addParams(InstanceType.JWS);
			DialogFactory dlgFac = new JWSSessionDlg.DialogFactory(getParams(), getParent(), "sessions.jws_session%.name");

			sessions.init(getParams(),
					dlgFac,
					ParamSetDefinition.getInstanceParameters(InstanceType.JWS),
					pds,
					cdd.getLabel("jwssession.sessionslabel",
							getMessage("sessions.jws.session.JWS_session")),
							descriptor,
							descriptor);

			getDestPanel().add(sessions, BorderLayout.CENTER);
		}
		catch(Exception e){
			ConfDlgErrorHandler.showError(e, getParent());
			log.log(Level.SEVERE, e.getMessage(), e);
		}
	}

	/**
	 * Provides the list panel with the sessions
	 *
	 * @return The sessions panel
	 */
	private JComponent getSessionPanel(){
		return sessions;
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] args){
			JWSSessionPanel page = new JWSSessionPanel(params, getParentWindow(), getPageDescriptor());

			return page.getSessionPanel();
		}
	}
}
