/*
 * Builds the page that lists and edits PowerTerm session instances. init registers the POWERTERM
 * instance parameters in the shared set and creates a PTSessionDlg.DialogFactory whose dialogs are
 * titled from each instance's name parameter. It then initializes the SessionTabPanel with both of
 * them and places that panel in the center of the destination panel. Any failure is shown to the
 * user and logged.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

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

public class PowertermSessionPanel extends AbstractConfDlgBasePage {
	private static final Logger log = Logger.getLogger(PowertermSessionPanel.class.getName());

	private SessionTabPanel powertermSessions;

	public PowertermSessionPanel(ParameterSet params, Window parent, ConfDlgPageDescriptor descriptor) {
		super(params, parent);
		this.powertermSessions = new SessionTabPanel();
		init(descriptor);
	}

	private void init(ConfDlgPageDescriptor descriptor) {
		try {
			// The returned descriptor set is passed on to the tab panel together with the instance
			// parameter definitions for the same type.
			ParamDescSet pdsSessions = getParams().addParams(InstanceType.POWERTERM);
			DialogFactory dlgFac = new PTSessionDlg.DialogFactory(getParams(), getParent(),
					"sessions.powerterm%.name");

			this.powertermSessions.init(this.getParams(), dlgFac,
					ParamSetDefinition.getInstanceParameters(InstanceType.POWERTERM), pdsSessions,
					getMessage("sessions.pterm.session.Powerterm_session"), descriptor, descriptor);

			this.getDestPanel().add(powertermSessions, BorderLayout.CENTER);
		} catch (Exception e) {
			ConfDlgErrorHandler.showError(e, getParent());
			log.log(Level.SEVERE, e.getMessage(), e);
		}
	}

	private JComponent getPTermSessionPanel() {
		return powertermSessions;
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] args) {
			PowertermSessionPanel page = new PowertermSessionPanel(params, getParentWindow(), getPageDescriptor());
			// The factory returns only the inner session tab panel, not the page object that built
			// it.
			return page.getPTermSessionPanel();
		}

	}

}
