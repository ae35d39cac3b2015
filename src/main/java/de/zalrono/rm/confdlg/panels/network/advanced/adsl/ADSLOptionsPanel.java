/*
 * Builds the options page of one PPP-over-ADSL session instance: every "sessions.pppadsl%" key is
 * looked up together with the instance id and handed to a ParamPanelBuilder, which lays out one
 * row per parameter. The rows come in three groups, with addPanel calls between them: default
 * route, then the nameserver settings, then the IP settings. Once all rows exist, two
 * ConfDlgEnableOnSelectIL listeners tie the manual nameserver rows and the manual IP rows to the
 * automatic_nameserver and automatic_ip toggles. The nested factory builds this page from its own
 * descriptor and instance id.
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

public class ADSLOptionsPanel extends AbstractConfDlgPanel {	
	public ADSLOptionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		init(ps, pageDescriptor, instanceID);
	}
	
	/**
	 * Every key is resolved with the same instanceID, so all rows on the page belong to the same
	 * session instance.
	 */
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		ppb.addParam(ps.getParameter("sessions.pppadsl%.ppp_options.defaultroute", instanceID));
		ppb.addPanel();
		LabeledParamGuiComp automaticNameserverLPGC = 
			ppb.addParam(ps.getParameter("sessions.pppadsl%.provider.automatic_nameserver", instanceID));		
		LabeledParamGuiComp nameserver0LPGC = ppb.addParam(ps.getParameter("sessions.pppadsl%.provider.nameserver0", instanceID));
		LabeledParamGuiComp nameserver1LPGC = ppb.addParam(ps.getParameter("sessions.pppadsl%.provider.nameserver1", instanceID));
		ppb.addPanel();
		LabeledParamGuiComp automaticIpLPGC = 
			ppb.addParam(ps.getParameter("sessions.pppadsl%.provider.automatic_ip", instanceID));	
		LabeledParamGuiComp localIpLPGC = ppb.addParam(ps.getParameter("sessions.pppadsl%.provider.local_ip", instanceID));
		LabeledParamGuiComp serverIpLPGC = ppb.addParam(ps.getParameter("sessions.pppadsl%.provider.server_ip", instanceID));
		
		// The listener needs the LabeledParamGuiComp of each row, so it is created only after the
		// builder has added them; getInputCompAsTogBut requires the automatic_nameserver row to
		// have a toggle-button input.
		new ConfDlgEnableOnSelectIL(false, nameserver0LPGC, nameserver1LPGC)
				.attachToTogBut(automaticNameserverLPGC.getInputCompAsTogBut());

		// Same coupling for local and server IP, driven by the automatic_ip toggle instead.
		new ConfDlgEnableOnSelectIL(false, localIpLPGC, serverIpLPGC)
				.attachToTogBut(automaticIpLPGC.getInputCompAsTogBut());
	}
	
	
    /**
     * The dialog framework creates the page through this factory, which supplies the page
     * descriptor and instance id it holds.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new ADSLOptionsPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
