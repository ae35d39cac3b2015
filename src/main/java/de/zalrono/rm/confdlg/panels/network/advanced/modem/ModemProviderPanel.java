/*
 * Builds the provider page for one PPP session instance, with the same structure as the ISDN
 * provider page but using ppp keys and without header compression. Phone, login, password and
 * authentication type come first. The nameserver group and the IP group follow, separated by
 * addPanel calls. Each group's automatic checkbox is wired with the flag false to its two manual
 * fields. The nested factory creates the panel from the factory's page descriptor and instance ID.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.modem;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.NAParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

public class ModemProviderPanel extends AbstractConfDlgPanel {
	
	public ModemProviderPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		this.init(ps, pageDescriptor, instanceID);
	}
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		// fall back to the plain password parameter if the encrypted one is not available
		Parameter paramPassword = ps.getParameter("sessions.ppp%.provider.crypt_password", instanceID);
		// Uses the encrypted-password parameter unless the set returns an NAParameter for it; in
		// that case the plain password key is used instead.
		if(paramPassword instanceof NAParameter)
			paramPassword = ps.getParameter("sessions.ppp%.provider.password", instanceID);
		// Four dial-in fields, in argument order, with the chosen password parameter third.
		ppb.addParams(ps.getParameter("sessions.ppp%.provider.phone", instanceID), 
					  ps.getParameter("sessions.ppp%.provider.login", instanceID),
					  paramPassword,
					  ps.getParameter("sessions.ppp%.provider.auth_type", instanceID)
				);
		ppb.addPanel();
		
		LabeledParamGuiComp automaticNameserverLPGC = ppb.addParam(ps.getParameter("sessions.ppp%.provider.automatic_nameserver", instanceID));
		LabeledParamGuiComp nameserver0LPGC = ppb.addParam(ps.getParameter("sessions.ppp%.provider.nameserver0", instanceID));
		LabeledParamGuiComp nameserver1LPGC = ppb.addParam(ps.getParameter("sessions.ppp%.provider.nameserver1", instanceID));
		ppb.addPanel();
		
		LabeledParamGuiComp automaticIpLPGC = ppb.addParam(ps.getParameter("sessions.ppp%.provider.automatic_ip", instanceID));
		LabeledParamGuiComp localIpLPGC = ppb.addParam(ps.getParameter("sessions.ppp%.provider.local_ip", instanceID));
		LabeledParamGuiComp serverIpLPGC = ppb.addParam(ps.getParameter("sessions.ppp%.provider.server_ip", instanceID));

		// Both wirings happen after all fields exist, since each listener needs the components it
		// controls.
		new ConfDlgEnableOnSelectIL(false, nameserver0LPGC, nameserver1LPGC).attachToTogBut(automaticNameserverLPGC.getInputCompAsTogBut());
		new ConfDlgEnableOnSelectIL(false, localIpLPGC, serverIpLPGC).attachToTogBut(automaticIpLPGC.getInputCompAsTogBut());
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new ModemProviderPanel(params, this.getPageDescriptor(), this.getInstanceID());
		}
	}
}
