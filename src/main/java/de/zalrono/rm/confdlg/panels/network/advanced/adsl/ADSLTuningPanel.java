/*
 * Builds the PPP tuning page of one ADSL session instance: compression flags, then the
 * connection-holding options, then MTU, MRU and the LCP echo settings. Each key is resolved for
 * the given instance id and laid out by a ParamPanelBuilder, with addPanel calls marking the group
 * boundaries. One ConfDlgEnableOnSelectIL ties the demand and idle rows to the persist toggle. The
 * nested factory builds the page from its descriptor and instance id.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

public class ADSLTuningPanel extends AbstractConfDlgPanel {
	public ADSLTuningPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		init(ps, pageDescriptor, instanceID);
	}
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		ppb.addParams(
			ps.getParameter("sessions.pppadsl%.ppp_options.header_compression", instanceID),
			ps.getParameter("sessions.pppadsl%.ppp_options.packet_compression", instanceID)
		);

		ppb.addPanel();		
		// The three rows are kept as references so the listener at the end of init can link them;
		// the other rows are added with addParams and are not referenced again.
		LabeledParamGuiComp persistLPGC = ppb.addParam(ps.getParameter("sessions.pppadsl%.ppp_options.persist", instanceID));		
		LabeledParamGuiComp demandLPGC = ppb.addParam(ps.getParameter("sessions.pppadsl%.ppp_options.demand", instanceID));		
		LabeledParamGuiComp idleLPGC = ppb.addParam(ps.getParameter("sessions.pppadsl%.ppp_options.idle", instanceID));
		ppb.addPanel();
		ppb.addParams(
			ps.getParameter("sessions.pppadsl%.ppp_options.mtu", instanceID),	
			ps.getParameter("sessions.pppadsl%.ppp_options.mru", instanceID),	
			ps.getParameter("sessions.pppadsl%.ppp_options.lcp_echo_failure", instanceID),
			ps.getParameter("sessions.pppadsl%.ppp_options.lcp_echo_interval", instanceID)
		);
		
		// The listener is created with the flag set to false and with demand and idle as its rows;
		// it reacts to the persist row, whose input must be a toggle button.
		new ConfDlgEnableOnSelectIL(false, demandLPGC, idleLPGC)
			.attachToTogBut(persistLPGC.getInputCompAsTogBut());
	}
	
	
    /**
     * Creates the page with the descriptor and instance id that the factory holds.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new ADSLTuningPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
