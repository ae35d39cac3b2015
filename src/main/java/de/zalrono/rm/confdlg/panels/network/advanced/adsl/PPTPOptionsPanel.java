/*
 * Builds the PPP options page of one PPTP session instance: an automatic-nameserver toggle with
 * two nameserver rows, then an automatic-IP toggle with local and server IP rows. Each key from
 * the "sessions.pptp%.pppparams" family is resolved for the given instance id and laid out by a
 * ParamPanelBuilder, with addPanel separating the two groups. After layout, two
 * ConfDlgEnableOnSelectIL listeners tie the manual rows to their automatic toggles. The nested
 * factory builds the page from its descriptor and instance id.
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

public class PPTPOptionsPanel extends AbstractConfDlgPanel {
	public PPTPOptionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		init(ps, pageDescriptor, instanceID);
	}
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		LabeledParamGuiComp automaticNameserverLPGC = 
			ppb.addParam(ps.getParameter("sessions.pptp%.pppparams.automatic_nameserver", instanceID));
		LabeledParamGuiComp nameserver0LPGC = ppb.addParam(ps.getParameter("sessions.pptp%.pppparams.nameserver0", instanceID));		
		LabeledParamGuiComp nameserver1LPGC = ppb.addParam(ps.getParameter("sessions.pptp%.pppparams.nameserver1", instanceID));
		ppb.addPanel();
		LabeledParamGuiComp automaticIpLPGC = 
			ppb.addParam(ps.getParameter("sessions.pptp%.pppparams.automatic_ip", instanceID));
		LabeledParamGuiComp localIpLPGC = ppb.addParam(ps.getParameter("sessions.pptp%.pppparams.local_ip", instanceID));
		LabeledParamGuiComp serverIpLPGC = ppb.addParam(ps.getParameter("sessions.pptp%.pppparams.server_ip", instanceID));
		

		// Created after all rows exist; the automatic_nameserver row's input must be a toggle
		// button for getInputCompAsTogBut to return it.
		new ConfDlgEnableOnSelectIL(false, nameserver0LPGC, nameserver1LPGC)
				.attachToTogBut(automaticNameserverLPGC.getInputCompAsTogBut());

		// Same coupling for the local and server IP rows, driven by the automatic_ip toggle.
		new ConfDlgEnableOnSelectIL(false, localIpLPGC, serverIpLPGC)
				.attachToTogBut(automaticIpLPGC.getInputCompAsTogBut());
	}
    /**
     * Supplies the page descriptor and instance id the factory holds when the dialog framework
     * asks for this page.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new PPTPOptionsPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
