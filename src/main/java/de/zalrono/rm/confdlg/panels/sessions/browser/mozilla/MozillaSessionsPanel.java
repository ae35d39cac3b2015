/*
 * Builds a configuration page that lists the browser sessions of the Mozilla instance type. The
 * constructor passes the parameter set and parent window to the base page and then runs init. init
 * registers the instance type's parameters, wires a MozillaSessionDlg.DialogFactory into a
 * SessionTabPanel and places that tab panel in the page's destination panel. The nested factory
 * builds the page but returns only the tab panel. Setup errors are shown and logged, not thrown.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.mozilla;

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

import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class MozillaSessionsPanel extends AbstractConfDlgBasePage {
	private static final Logger log = Logger.getLogger(MozillaSessionsPanel.class.getName());
	
	/**
	 * Created together with the page; init fills it, and it is the component the factory hands
	 * out.
	 */
	private SessionTabPanel sessions = new SessionTabPanel();

	public MozillaSessionsPanel(ParameterSet params, Window parent,
	    ConfDlgPageDescriptor descriptor) {
		super(params, parent);
		init(descriptor);
	}

	private void init(ConfDlgPageDescriptor descriptor) {
		try {
			// The returned descriptor set goes to the tab panel together with the instance
			// parameter definitions.
			ParamDescSet pds = getParams().addParams(InstanceType.BROWSER_MOZILLA);
			// Dialog titles are read through the name parameter pattern, in the same % form used
			// for the other instance parameters.
			DialogFactory dlgFac = new MozillaSessionDlg.DialogFactory(getParams(), getParent(), "sessions.browser%.name");
			sessions.init(
          getParams(), 
          dlgFac,
          ParamSetDefinition.getInstanceParameters(InstanceType.BROWSER_MOZILLA), 
          pds,
          getMessage("sessions.browser.session.label"),
          descriptor,
          descriptor
      );
      getDestPanel().add(sessions, "Center");
		} catch (Exception e) {
      // The error dialog is shown first and the failure is logged afterwards; the tab panel keeps
      // whatever state setup reached.
      ConfDlgErrorHandler.showError(e, getParent());
			log.log(Level.SEVERE, e.getMessage(), e);
		}
	}
	
	/**
	 * Only the nested factory calls this.
	 */
	private JComponent getSessionPanel() {
		return sessions;
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		public JComponent doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet params, Object[] args) {
			// The page is built only so that its setup runs, and it is then dropped in favour of
			// its tab panel.
			MozillaSessionsPanel page = new MozillaSessionsPanel(params, getParentWindow(), getPageDescriptor());
			return page.getSessionPanel();
		}

	}
}
