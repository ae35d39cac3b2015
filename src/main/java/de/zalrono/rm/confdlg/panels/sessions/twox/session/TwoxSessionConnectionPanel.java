/*
 * Builds the connection page for one TwoX session. An application server group holds two server
 * fields, the connection mode and the port. A logon group holds a system credentials switch plus
 * user, password and domain fields. The factory calls init with the instance number; init runs the
 * base initialisation and then builds both groups in that order. In the logon group a listener
 * ties the enabled state of the three credential fields to the switch.
 */
package de.zalrono.rm.confdlg.panels.sessions.twox.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.twox.AbstractTwoxPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class TwoxSessionConnectionPanel extends AbstractTwoxPanel {

	public TwoxSessionConnectionPanel() throws Exception {
		super();
	}

	public TwoxSessionConnectionPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	/**
	 * This method is reachable only through the nested factory; the instance number selects which
	 * session's parameter keys are read.
	 */
	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}

	private void initComponents(ParameterSet params, int inst) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		addConnectionOptions(builder, params, inst);
		addConnectionDetails(builder, params, inst);
	}


	private void addConnectionOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
		String lbAppServer = getMessage("sessions.twox.sessions.app_server");
		
		JPanel panel = builder.addPanel(false);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, false);
		ppb.addLabel(lbAppServer);
		
		// Both servers, the connection mode and the port are shown in this order under the app
		// server label.
		Parameter[] connectionParams = new Parameter[] {
				params.getParameter("sessions.twox%.connection.server1", inst),
				params.getParameter("sessions.twox%.connection.server2", inst),
				params.getParameter("sessions.twox%.connection.connection_mode", inst),
				params.getParameter("sessions.twox%.connection.port", inst)
		};
		
		ppb.addParams(connectionParams);
	}

	private void addConnectionDetails(ParamPanelBuilder builder, ParameterSet params, int inst) {
		String lbLogon = getMessage("sessions.twox.sessions.logon");
		
		// Unlike the app server group, this sub-panel is made with the no-argument addPanel.
		JPanel panel = builder.addPanel();
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

		ppb.addLabel(lbLogon);
		// The returned component is kept because its toggle button drives the listener below, so
		// this parameter has to be shown as a toggle.
		LabeledParamGuiComp useSystemCredentials = ppb.addParam(params.getParameter("sessions.twox%.connection.use_system_credentials", inst));

	
		List<LabeledParamGuiComp> connectionDetailParams;
		// The returned component list is what the listener enables and disables, so any field
		// added to this call comes under the switch's control.
		connectionDetailParams = ppb.addParams(
				params.getParameter("sessions.twox%.connection.user", inst),
				params.getParameter("sessions.twox%.connection.crypt_password", inst),
				params.getParameter("sessions.twox%.connection.domain", inst)
		);
		
		// user, password and domain are enabled only while system credentials are not used
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(false, connectionDetailParams);
		// Attaching happens last because the listener is built from the field list that already
		// exists; a field created after this point is not controlled by the switch.
		il.attachToTogBut(useSystemCredentials.getInputCompAsTogBut());
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/* 
		 * (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			TwoxSessionConnectionPanel p = new TwoxSessionConnectionPanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}
}
