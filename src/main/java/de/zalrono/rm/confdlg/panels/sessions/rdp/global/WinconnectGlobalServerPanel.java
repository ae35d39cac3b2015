package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

/**
 * The Class WinconnectGlobalServerPanel.
 */
public class WinconnectGlobalServerPanel extends AbstractConfDlgPanel {

	/**
	 * Instantiates a new winconnect global server panel.
	 * 
	 * @param ps
	 *            the ps
	 * @param pageDescriptor
	 *            the page descriptor
	 * @throws Exception
	 *             the exception
	 */
	public WinconnectGlobalServerPanel(final ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}

	/**
	 * Inits the winconnect.
	 * 
	 * @param ps
	 *            the ps
	 * @throws Exception
	 *             the exception
	 */
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		// This page shows only the protocol level parameter.
		ppb.addParam(ps.getParameter("rdp.winconnect.protocol-level"));
	}

	/**
	 * Factory to create the page.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected JComponent doCreatePage(final ParameterSet params, Object[] args) throws Exception {
			return new WinconnectGlobalServerPanel(params, getPageDescriptor());
		}
	}
}
