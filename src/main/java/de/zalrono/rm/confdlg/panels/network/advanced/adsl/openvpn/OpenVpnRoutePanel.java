/*
 * Builds the settings page for one numbered IPv4 route of a session instance. Parameter keys are
 * formed from the route number, and one "ishostroute" parameter drives a pair of radio buttons for
 * network route versus host route. The network, netmask, gateway and metric fields and both radios
 * are enabled only while the route's enable toggle is selected. The nested factory stores the
 * route number and passes it to each panel it creates.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl.openvpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.listener.ConfDlgSynchronizeIL;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

public class OpenVpnRoutePanel extends AbstractConfDlgPanel {

	public OpenVpnRoutePanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID, int routeNumber) throws Exception {
		init(ps, pageDescriptor, instanceID, routeNumber);
	}

	/**
	 * The six keys all come from routeNumber; the builder calls below then lay out the components
	 * in the order they are added.
	 */
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID, int routeNumber) throws Exception {
		super.init(ps, descriptor);

		// For example, routeNumber 3 gives "sessions.openvpn%.vpnopts.ipv4.route3.enabled". The
		// "%" stays in the key, and instanceID is passed alongside it to getParameter.
		String paramEnable      = "sessions.openvpn%.vpnopts.ipv4.route" + routeNumber + ".enabled";
		String paramIsHostRoute = "sessions.openvpn%.vpnopts.ipv4.route" + routeNumber + ".ishostroute";
		String paramNetwork     = "sessions.openvpn%.vpnopts.ipv4.route" + routeNumber + ".network";
		String paramNetmask     = "sessions.openvpn%.vpnopts.ipv4.route" + routeNumber + ".netmask";
		String paramGateway     = "sessions.openvpn%.vpnopts.ipv4.route" + routeNumber + ".gateway";
		String paramMetric      = "sessions.openvpn%.vpnopts.ipv4.route" + routeNumber + ".metric";

		// Only this one parameter backs both radios; the network radio has no parameter of its
		// own.
		Parameter isHostParam = ps.getParameter(paramIsHostRoute, instanceID);

		JRadioButton networkRadio = new JRadioButton(getMessage("Network_Route"));
		RedGreenCheckBox networkRG = isHostParam.getCtrlCB();
		// Changes to the parameter's control checkbox are passed on to the network radio's button
		// model through ConfDlgSynchronizeIL.
		networkRG.addItemListener(new ConfDlgSynchronizeIL(networkRadio.getModel()));
		// The plain radio is wrapped as a ParamGuiComp so the builder and the enable listener can
		// treat it like the parameter-backed host radio.
		ParamGuiComp networkComp = new ParamGuiComp(networkRadio, 0, networkRG);

		ParamGuiComp hostComp = isHostParam.getGuiRepresentationRB(null);

		// The group makes the two radios exclusive, so selecting the network radio deselects the
		// host radio.
		ButtonGroup radioGroup = new ButtonGroup();
		radioGroup.add(networkRadio);
		radioGroup.add(hostComp.getInputCompAsTogBut());

		// Sets the starting state: the network radio is selected exactly when the host radio is
		// not.
		networkRadio.setSelected(!hostComp.getInputCompAsTogBut().isSelected());

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		LabeledParamGuiComp enableLPGC = ppb.addParam(ps.getParameter(paramEnable, instanceID));
		ppb.addComponent(networkComp);
		ppb.addComponent(hostComp);
		LabeledParamGuiComp networkLPGC = ppb.addParam(ps.getParameter(paramNetwork, instanceID));
		LabeledParamGuiComp netmaskLPGC = ppb.addParam(ps.getParameter(paramNetmask, instanceID));
		LabeledParamGuiComp gatewayLPGC = ppb.addParam(ps.getParameter(paramGateway, instanceID));
		LabeledParamGuiComp metricLPGC  = ppb.addParam(ps.getParameter(paramMetric,  instanceID));

		// The four detail fields and both radios follow the state of the enable toggle once the
		// listener is attached to it.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, networkLPGC, netmaskLPGC, gatewayLPGC, metricLPGC);
		il.addComponent(networkComp).addComponent(hostComp);
		il.attachToTogBut(enableLPGC.getInputCompAsTogBut());
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
	{
		private int routeNumber;

		/**
		 * The route number is kept here because doCreatePage receives only the parameter set and
		 * args.
		 */
		public ConfDlgComponentFactory(int routeNumber)
		{
			this.routeNumber = routeNumber;
		}

		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new OpenVpnRoutePanel(params, getPageDescriptor(), getInstanceID(), routeNumber);
		}
	}
}
