/*
 * Builds a configuration page that shows four sound-related parameters, added in order through a
 * builder working directly on this panel. The nested factory creates the page from the parameter
 * set and the page descriptor. The constructor calls init, which lets the base class initialise
 * before any field is added.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class WinconnectGlobalSoundPanel extends AbstractConfDlgPanel {

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		/**
		 * Creates the page component.
		 */
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new WinconnectGlobalSoundPanel(params, getPageDescriptor());
		}
	}

	public WinconnectGlobalSoundPanel(final ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}

	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		
		// The builder targets this panel itself, so the parameters appear in the order of the
		// addParam calls below.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		ppb.addParam(ps.getParameter("rdp.winconnect.enable-sound"));
		ppb.addParam(ps.getParameter("rdp.winconnect.sound-quality"));
		ppb.addParam(ps.getParameter("rdp.winconnect.sound-compress"));
        ppb.addParam(ps.getParameter("rdp.winconnect.rdpeai.enable"));

	}

}
