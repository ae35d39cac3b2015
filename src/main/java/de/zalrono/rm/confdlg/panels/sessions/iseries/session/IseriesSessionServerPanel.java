/*
 * Builds the server page for one iSeries session instance. A top-level ParamPanelBuilder on this
 * panel adds two sub-panels, and each sub-panel gets its own builder configured with TOP_ALIGNMENT
 * and HIDE_EMPTY_PANEL. The first holds the connection parameters (server, port, user, encrypted
 * password), and the second holds the sign-on, Kerberos and startup library, menu and program
 * options. The nested factory builds the page for its descriptor and instance ID.
 */
package de.zalrono.rm.confdlg.panels.sessions.iseries.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class IseriesSessionServerPanel extends AbstractConfDlgPanel{

	public IseriesSessionServerPanel(ParameterSet ps, ConfDlgPageDescriptor pageDesc, int instance)throws Exception{
		init(ps, pageDesc, instance);
	}

	protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDesc, int instance)throws Exception{
		super.init(ps, pageDesc);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);


		// The first sub-panel uses addPanel(false) and the second uses the no-argument form.
		// Parameters go into the sub-panels through their own builders, not through ppb.
		JPanel jPServer = ppb.addPanel(false);
		ParamPanelBuilder ppbServer = 
			new ParamPanelBuilder(jPServer,
					ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
					ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

		// Each key is resolved with the same instance number, so all four fields belong to one
		// session.
		ppbServer.addParams(	
				ps.getParameter("sessions.iseriesaccess%.options.server", instance),
				ps.getParameter("sessions.iseriesaccess%.options.port", instance),
				ps.getParameter("sessions.iseriesaccess%.options.user", instance),
				ps.getParameter("sessions.iseriesaccess%.options.crypt_password", instance));

		JPanel jPMisc = ppb.addPanel();
		ParamPanelBuilder ppbMisc = 
			new ParamPanelBuilder(jPMisc,
					ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
					ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

		// Five per-instance parameters go into the second sub-panel, in this order.
		ppbMisc.addParams(
				ps.getParameter("sessions.iseriesaccess%.options.bypass_signon", instance),
				ps.getParameter("sessions.iseriesaccess%.options.kerberos", instance),
				ps.getParameter("sessions.iseriesaccess%.options.ibmcurlib", instance),
				ps.getParameter("sessions.iseriesaccess%.options.ibmimenu", instance),
				ps.getParameter("sessions.iseriesaccess%.options.ibmprogram", instance));
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)throws Exception{
			return new IseriesSessionServerPanel(
					params,
					getPageDescriptor(),
					getInstanceID());
		}
	}
}
