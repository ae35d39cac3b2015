/*
 * Lays out the SPICE server connection settings of one session instance in a single
 * ParamPanelBuilder: host, port, secure port and crypt password, in that order. The two ports are
 * shown as integer text fields. The others use whatever default editor addParam picks for them.
 */
package de.zalrono.rm.confdlg.panels.sessions.spice;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class SpiceServerPanel extends AbstractConfDlgPanel
{
	public SpiceServerPanel(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception
	{
		super.init(params, pageDescriptor);

		ParamPanelBuilder pPBuilder = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

		pPBuilder.addParam(       params.getParameter("sessions.spice%.options.host",           instanceID));
		// Port and secureport use integer text fields, unlike host and crypt_password.
		pPBuilder.addParamAsIntegerTextField(params.getParameter("sessions.spice%.options.port",           instanceID));
		pPBuilder.addParamAsIntegerTextField(params.getParameter("sessions.spice%.options.secureport",           instanceID));
		pPBuilder.addParam(       params.getParameter("sessions.spice%.options.crypt_password", instanceID));
		
	}

	
	
	/**
	 * this class automatically will report instances as JComponents
	 *
	 */
	static public class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		/* (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
		
			// The instance ID comes from the factory, so each page edits the parameters of one
			// session.
			return new SpiceServerPanel(params, getPageDescriptor(), getInstanceID());
		}
	}
}
