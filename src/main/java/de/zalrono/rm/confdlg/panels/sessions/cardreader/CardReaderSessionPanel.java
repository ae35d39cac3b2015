/*
 * Builds the page that lists card-reader session instances. It registers the CARDREADER
 * parameters, wires CardReaderDlg.DialogFactory into a SessionTabPanel and places that panel in
 * the page's destination panel. The tab label is taken from the "cardreadersession.title" label,
 * with a localized message passed as the second argument. The nested factory builds the page but
 * returns only the tab panel. Setup errors are shown to the user and logged instead of being
 * thrown.
 */
package de.zalrono.rm.confdlg.panels.sessions.cardreader;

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

public class CardReaderSessionPanel extends AbstractConfDlgBasePage {
	private static final Logger log = Logger.getLogger(CardReaderSessionPanel.class.getName());

	private SessionTabPanel cardreaderSessions = new SessionTabPanel();

	public CardReaderSessionPanel(ParameterSet params, Window parent,ConfDlgPageDescriptor descriptor) {
    super(params, parent);
    init(descriptor, params);
	}

	private void init(ConfDlgPageDescriptor descriptor, final ParameterSet params) {
		try {
			ParamDescSet pds = getParams().addParams(InstanceType.CARDREADER);
			// New session dialogs take their titles from the per-instance name parameter.
			DialogFactory dlgFac = new CardReaderDlg.DialogFactory(getParams(), getParent(), "sessions.cherrycard%.name");
			// Unlike the Mozilla page, this call passes an extra trailing false flag to the tab
			// panel.
			cardreaderSessions.init(
          getParams(), 
          dlgFac,
          ParamSetDefinition.getInstanceParameters(InstanceType.CARDREADER), 
          pds,
          params.getCdd().getLabel("cardreadersession.title", getMessage("sessions.cardreader.session.CardReader_session")),
          descriptor,
          descriptor,
          false
      );
			// The panel is added only if every step above succeeded; an exception skips this step.
			getDestPanel().add(cardreaderSessions, "Center");
		} catch (Exception e) {
      // The error dialog is shown first, and the failure is logged after it.
      ConfDlgErrorHandler.showError(e, getParent());
			log.log(Level.SEVERE, e.getMessage(), e);
		}
	}

	private JComponent getSessionPanel() {
		return cardreaderSessions;
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		public JComponent doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet params, Object[] args) {
			final CardReaderSessionPanel page = new CardReaderSessionPanel(params, getParentWindow(), getPageDescriptor());
			// The page object is dropped, and only the tab panel built in init is returned.
			return page.getSessionPanel();
		}

	}
}
