/*
 * Builds the provider page for one ISDN session instance in three groups separated by addPanel
 * calls. The first group holds the dial-in data: phone, login, password, authentication type and
 * header compression. The second holds the automatic-nameserver checkbox and two nameservers, and
 * the third holds the automatic-IP checkbox with the local and server addresses. Each automatic
 * checkbox is wired with the flag false to the manual fields it governs. The nested factory builds
 * a page for the factory's descriptor and instance.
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

public class ISDNProviderPanel extends AbstractConfDlgPanel {
	
	public ISDNProviderPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		this.init(ps, pageDescriptor, instanceID);
	}
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		// fall back to the plain password parameter if the encrypted one is not available
		Parameter paramPassword = ps.getParameter("sessions.isdn%.provider.crypt_password", instanceID);
		// NAParameter marks a parameter the set does not provide; only then is the plain password
		// key looked up.
		if(paramPassword instanceof NAParameter)
			paramPassword = ps.getParameter("sessions.isdn%.provider.password", instanceID);
		// Field order follows the argument order, with whichever password parameter was chosen
		// placed third.
		ppb.addParams(ps.getParameter("sessions.isdn%.provider.phone", instanceID), 
					  ps.getParameter("sessions.isdn%.provider.login", instanceID),
					  paramPassword,
					  ps.getParameter("sessions.isdn%.provider.auth_type", instanceID),
					  ps.getParameter("sessions.isdn%.interface.header_compression", instanceID)
				);
		ppb.addPanel();
		
		LabeledParamGuiComp automaticNameserverLPGC = ppb.addParam(ps.getParameter("sessions.isdn%.provider.automatic_nameserver", instanceID));
		LabeledParamGuiComp nameserver0LPGC = ppb.addParam(ps.getParameter("sessions.isdn%.provider.nameserver0", instanceID));
		LabeledParamGuiComp nameserver1LPGC = ppb.addParam(ps.getParameter("sessions.isdn%.provider.nameserver1", instanceID));
		ppb.addPanel();
		
		LabeledParamGuiComp automaticIpLPGC = ppb.addParam(ps.getParameter("sessions.isdn%.provider.automatic_ip", instanceID));
		LabeledParamGuiComp localIpLPGC = ppb.addParam(ps.getParameter("sessions.isdn%.provider.local_ip", instanceID));
		LabeledParamGuiComp serverIpLPGC = ppb.addParam(ps.getParameter("sessions.isdn%.provider.server_ip", instanceID));

		// The nameserver fields follow the automatic-nameserver checkbox, and the IP fields follow
		// the automatic-IP checkbox on the next line.
		new ConfDlgEnableOnSelectIL(false, nameserver0LPGC, nameserver1LPGC).attachToTogBut(automaticNameserverLPGC.getInputCompAsTogBut());
		new ConfDlgEnableOnSelectIL(false, localIpLPGC, serverIpLPGC).attachToTogBut(automaticIpLPGC.getInputCompAsTogBut());
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new ISDNProviderPanel(params, this.getPageDescriptor(), this.getInstanceID());
		}
	}
}
