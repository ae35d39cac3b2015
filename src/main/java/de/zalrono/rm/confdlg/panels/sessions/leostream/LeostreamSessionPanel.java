/*
 * Builds the page that lists Leostream session instances. The constructor hands the parameters and
 * parent window to the base page and then runs init. Init registers the Leostream instance
 * parameters, builds a SessionTabPanel with a non-visible dialog factory and the localized session
 * label, and puts it in the centre of the page. Setup errors are shown and logged rather than
 * thrown, so construction still completes. The nested factory returns only the tab panel, not the
 * page itself.
 */
package de.zalrono.rm.confdlg.panels.sessions.leostream;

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
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class LeostreamSessionPanel extends AbstractConfDlgBasePage {

	private static final Logger log = Logger.getLogger(LeostreamSessionPanel.class.getName());
	/**
	 * Created with the field, so it already exists when the constructor calls init; init fills it
	 * and the factory hands it out.
	 */
	private SessionTabPanel leostreamSessions = new SessionTabPanel();


	public LeostreamSessionPanel(ParameterSet params, 
						      Window parent,
						      ConfDlgPageDescriptor descriptor
						      )
	{
		super(params, parent);
		init(descriptor);
	}


	private void init(ConfDlgPageDescriptor descriptor) 
	{
		try {
			// Registers the Leostream instance parameter descriptions in the shared parameter set;
			// the returned descriptions are passed to the tab panel below.
			ParamDescSet pdsSessions = getParams().addParams(InstanceType.LEOSTREAM);

			DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(getParams());
			leostreamSessions.init(getParams(), dlgFac, ParamSetDefinition.getInstanceParameters(InstanceType.LEOSTREAM), 
					pdsSessions, getMessage("sessions.leostream.session.Leostream_session"), 
					descriptor, descriptor);

			getDestPanel().add(leostreamSessions, BorderLayout.CENTER);

		} catch (Exception e) {
			// Any exception is shown in an error dialog and logged at SEVERE. If it occurs before
			// the add above, the page ends up with nothing in its centre.
			ConfDlgErrorHandler.showError(e, getParent());
			log.log(Level.SEVERE, e.getMessage(), e);
		}
	}


	private JComponent getSessionPanel() {
		return leostreamSessions;
	}


	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {		

		public JComponent doCreatePage(ParameterSet params, Object[] args) {
			LeostreamSessionPanel page = new LeostreamSessionPanel(params, getParentWindow(), getPageDescriptor());

			// The page object only serves to build the tab panel; callers receive
			// leostreamSessions itself, and args is not used.
			return page.getSessionPanel();
		}
	}

}
