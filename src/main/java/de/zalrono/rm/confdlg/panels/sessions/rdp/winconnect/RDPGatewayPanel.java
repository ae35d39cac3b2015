/*
 * Builds the remote desktop gateway page for one session instance. The nested factory creates the
 * panel with the no-arg constructor and then calls init. The page shows an enable switch, the
 * gateway URL, an other-credentials switch, and user, password and domain fields, with each
 * dependent level indented under its switch. Two ConfDlgDisableOnItemSel listeners tie the enabled
 * state of the dependent rows to whether each switch's combo box shows "true".
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import javax.swing.JComponent;

public class RDPGatewayPanel extends AbstractConfDlgPanel {

	
	
	/**
	 * Builds the gateway page for one session instance.
	 */
	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		// Runs the base setup with the parameter set and descriptor before any row is added to
		// this panel.
		super.init(params, pageDescriptor);
		final ParamPanelBuilder

		ppb = new ParamPanelBuilder(this, true);

		// Each key carries a % placeholder and is looked up together with instanceID, so every
		// session instance reads its own values.
		Parameter
		enableGatewayParam = params.getParameter("sessions.winconnect%.option.enable-gateway", instanceID);

		LabeledParamGuiComp
		enableGateway = ppb.addParam(enableGatewayParam);
		// Rows added after this indent are shown as subordinate to the enable-gateway switch.
		ppb.indent();

		LabeledParamGuiComp
		url = ppb.addParam(params.getParameter("sessions.winconnect%.option.gateway-url", instanceID));

		Parameter
		otherCredentialsParam = params.getParameter("sessions.winconnect%.option.other-gateway-credentials", instanceID);

		LabeledParamGuiComp
		otherCredentials = ppb.addParam(otherCredentialsParam);
		// A second indent nests the user, password and domain rows one level deeper, under the
		// other-credentials switch.
		ppb.indent();

		final LabeledParamGuiComp
		user = ppb.addParam(params.getParameter("sessions.winconnect%.option.gateway-user", instanceID)),
		password = ppb.addParam(params.getParameter("sessions.winconnect%.option.gateway-crypt_password", instanceID)),
		domain = ppb.addParam(params.getParameter("sessions.winconnect%.option.gateway-domain", instanceID));

		ConfDlgDisableOnItemSel
		uDOnItemSel;

		// The cast requires enable-gateway to be a StringrangeParameter; any other type throws
		// ClassCastException while the page is built. This listener covers all five dependent
		// rows, including the credential fields.
		uDOnItemSel = new ConfDlgDisableOnItemSel("true", (StringrangeParameter)enableGatewayParam, false,
				new IConfDlgGUIComponentContainer[] {url, otherCredentials, user, password, domain});
		uDOnItemSel.attachToComboBox(enableGateway);

		// The credential fields are listed again here, so they respond to both combo boxes, while
		// url and the other-credentials box follow only the gateway switch.
		uDOnItemSel = new ConfDlgDisableOnItemSel("true", (StringrangeParameter)otherCredentialsParam, false,
				new IConfDlgGUIComponentContainer[] {user, password, domain});
		uDOnItemSel.attachToComboBox(otherCredentials);
	}



	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			RDPGatewayPanel
			rdpGatewayPanel = new RDPGatewayPanel();
			// init is private but reachable here because the factory is nested inside
			// RDPGatewayPanel.
			rdpGatewayPanel.init(params, this.getPageDescriptor(), this.getInstanceID());
			return rdpGatewayPanel;
		}
	}

}
