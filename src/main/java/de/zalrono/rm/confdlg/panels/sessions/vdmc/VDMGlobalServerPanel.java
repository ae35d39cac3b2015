/*
 * Builds a settings page showing the protocol, kiosk-mode and SSL-verification parameters from a
 * ParameterSet, laid out by a ParamPanelBuilder on the panel itself. The nested factory creates
 * the page with the factory's page descriptor, and the constructor runs init immediately, so the
 * page is complete once constructed.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMGlobalServerPanel extends AbstractConfDlgPanel {
	
	public VDMGlobalServerPanel(ParameterSet ps,
				    ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps,pageDescriptor);
	}
	
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		final ParamPanelBuilder ppb = new ParamPanelBuilder(this,  true);
		
		ppb.addParam(ps.getParameter("vmware.view.protocol"));
		ppb.addParam(ps.getParameter("vmware.view.kiosk-mode"));
		ppb.addParam(ps.getParameter("vmware.view.ssl-verify-mode"));
	}


	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		public ConfDlgComponentFactory() {
		}

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// Each call builds a fresh panel that is already filled by its constructor, so nothing
			// more needs to be called before it is returned.
			JComponent res = new VDMGlobalServerPanel(params, getPageDescriptor());
			return res;
		}
	}
}
