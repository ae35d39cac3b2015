/*
 * Builds the page for one numbered static route of a PPTP session: an enable checkbox, a choice
 * between network route and host route, and the network, netmask and gateway rows. All keys are
 * built from routeNumber and resolved for the instance id. The ishostroute parameter is shown as a
 * pair of radio buttons: its own radio for host route, plus a separate network radio kept in sync
 * with the parameter's control checkbox. A ButtonGroup makes the two radios exclusive. Finally,
 * one listener ties the enabled state of all rows except the enable row to the enable checkbox.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl;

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

public class NEWPPTPRoutePanel extends AbstractConfDlgPanel {
	public NEWPPTPRoutePanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID, int routeNumber) throws Exception {
		init(ps, pageDescriptor, instanceID, routeNumber);
	}
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID, int routeNumber) throws Exception {
		super.init(ps, descriptor);
		// For example, with routeNumber 3 these keys become "sessions.pptp%.route3.enabled",
		// "sessions.pptp%.route3.ishostroute" and so on; every later row lookup uses them together
		// with instanceID.
		String paramEnable = "sessions.pptp%.route"+routeNumber+".enabled";
		String paramIsHostRoute = "sessions.pptp%.route"+routeNumber+".ishostroute";
		String paramNetwork = "sessions.pptp%.route"+routeNumber+".network";
		String paramNetmask = "sessions.pptp%.route"+routeNumber+".netmask";
		String paramGateway = "sessions.pptp%.route"+routeNumber+".gateway";
		
		
		// parameter behind the network/host route choice
		Parameter isHostParam = ps.getParameter(paramIsHostRoute, instanceID);
		
		// create gui ParamGuiComp for network route
		JRadioButton networkRadio = new JRadioButton(getMessage("Network_Route"));
		RedGreenCheckBox networkRG = isHostParam.getCtrlCB();
		// ConfDlgSynchronizeIL links the parameter's control checkbox to the network radio's
		// button model, so changes to the checkbox reach the network radio.
		networkRG.addItemListener(new ConfDlgSynchronizeIL(networkRadio.getModel()));
		ParamGuiComp networkComp = new ParamGuiComp(
				networkRadio, 0, networkRG);
		
		// The host-route radio comes from the parameter itself, so selecting it writes to
		// ishostroute.
		ParamGuiComp hostComp = isHostParam.getGuiRepresentationRB(null);
		
		// build ButtonGroup
		final ButtonGroup radioGroup = new ButtonGroup();
		radioGroup.add(networkRadio);
		radioGroup.add(hostComp.getInputCompAsTogBut());
		// The initial selection is set after both radios are in the group, so exactly one of them
		// starts selected: the network radio is selected whenever the host radio is not.
		networkRadio.setSelected(!hostComp.getInputCompAsTogBut().isSelected());
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		LabeledParamGuiComp enableLPGC = ppb.addParam(ps.getParameter(paramEnable, instanceID));
	    // insert netroute/hostroute radiobuttons
	    ppb.addComponent(networkComp);
	    ppb.addComponent(hostComp);
	    
	    LabeledParamGuiComp networkLPGC = ppb.addParam(ps.getParameter(paramNetwork, instanceID));		
		LabeledParamGuiComp netmaskLPGC = ppb.addParam(ps.getParameter(paramNetmask, instanceID));
		LabeledParamGuiComp gatewayLPGC = ppb.addParam(ps.getParameter(paramGateway, instanceID));
        
        // enable the inputs only while the route is enabled
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, networkLPGC, netmaskLPGC, gatewayLPGC);
        // Both radio components are added to the listener as well, so the route-type choice is
        // enabled and disabled along with the address rows.
        il.addComponent(networkComp).addComponent(hostComp);
        il.attachToTogBut(enableLPGC.getInputCompAsTogBut());
	}
	
	
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    	/**
    	 * Each factory instance is bound to a single route number, so every route page needs its
    	 * own factory.
    	 */
    	private int routeNumber;
    	public ConfDlgComponentFactory(int routeNumber) {
    		this.routeNumber = routeNumber;
    	}
    	
        public JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new NEWPPTPRoutePanel(params, getPageDescriptor(), getInstanceID(), routeNumber);
        }
    }
}
