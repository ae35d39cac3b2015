/*
 * Builds a page that hosts a SessionTabPanel for the session instances of the VBCLIENT instance
 * type. The constructor registers that type's parameters in the shared parameter set and hands
 * them, with a non-visible dialog factory, to the tab panel. It then places the tab panel in the
 * page's destination panel. The nested factory returns the tab panel rather than the page.
 */
package de.zalrono.rm.confdlg.panels.sessions.vbclient;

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

public class VBClientSessionPanel extends AbstractConfDlgBasePage {

	private static final Log log = LogFactory.getLog(VBClientSessionPanel.class);

	/**
	 * Created in the constructor before init, so it is non-null even when init fails.
	 */
	private SessionTabPanel vbClientSessions;

	public VBClientSessionPanel(ParameterSet params, Window parent, ConfDlgPageDescriptor descriptor) {
		super(params, parent);
		this.vbClientSessions = new SessionTabPanel();
		init(descriptor);
	}

	/**
	 * Any exception during setup is shown to the user and logged, and the constructor still
	 * completes. In that case the tab panel may be left uninitialised and not added to the page.
	 */
	private void init(ConfDlgPageDescriptor descriptor) {
		try {
			// Adds the VBCLIENT parameter descriptions to the page's parameter set; the returned
			// set is what the tab panel receives.
			ParamDescSet pdsSessions = getParams().addParams(InstanceType.VBCLIENT);
			DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(getParams());

			this.vbClientSessions.init(
				getParams(),
				dlgFac,
				ParamSetDefinition.getInstanceParameters(InstanceType.VBCLIENT),
				pdsSessions,
				getMessage("sessions.vbclient.session.label"), //$NON-NLS-1$
				descriptor,
				descriptor
			);

			// Placed in the centre of the destination panel so it fills the page.
			getDestPanel().add(this.vbClientSessions, BorderLayout.CENTER);
			
		} catch (Exception e) {
			ConfDlgErrorHandler.showError(e, getParent());
			log.error(e.getMessage(), e);
		}
	}

	public SessionTabPanel getSessionPanel() {
		return this.vbClientSessions;
	}

	// @formatter:off
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] args) {
			VBClientSessionPanel page = new VBClientSessionPanel(params, getParentWindow(), getPageDescriptor());
			// Returns the tab panel, not the page. A Swing component has one parent, so adding it
			// to another container moves it out of the page's destination panel.
			return page.getSessionPanel();
		}
	}
	// @formatter:on
}
