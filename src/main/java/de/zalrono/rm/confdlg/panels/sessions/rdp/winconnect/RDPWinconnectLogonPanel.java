/*
 * Builds the logon page for one session instance. A passthrough toggle sits on top, with a
 * sub-panel below it holding the default user, password and domain. The sub-panel has its own
 * builder, so its rows are laid out inside it rather than on the main page. A single listener then
 * ties the whole sub-panel to the passthrough toggle.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class RDPWinconnectLogonPanel extends AbstractConfDlgPanel {


	
	public RDPWinconnectLogonPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		this.init(ps, pageDescriptor, instanceID);
	}



	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
		super.init(ps, descriptor);

		ParamPanelBuilder
		pBuilderMain = new ParamPanelBuilder(this, true);

		LabeledParamGuiComp
		lpgcPass = pBuilderMain.addParam(ps.getParameter("sessions.winconnect%.option.passthrough", inst));

		// The sub-panel returned by addPanel is filled by its own builder, so the three credential
		// rows can be switched as one unit.
		JPanel
		jpUser = pBuilderMain.addPanel(true);
		ParamPanelBuilder
		pBuilderUser = new ParamPanelBuilder(jpUser, true);

		pBuilderUser.addParams(ps.getParameter("sessions.winconnect%.option.default-user", inst),
		ps.getParameter("sessions.winconnect%.option.crypt_password", inst),
		ps.getParameter("sessions.winconnect%.option.default-domain", inst));

		// Attaching to the sub-panel rather than to each field switches all three rows together.
		// The false flag sets the direction of the link to the passthrough toggle, the opposite of
		// the true flag used on the application page.
		new ConfDlgEnableOnSelectIL(false, jpUser).attachToTogBut(lpgcPass.getInputCompAsTogBut());
	}



	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new RDPWinconnectLogonPanel(params, this.getPageDescriptor(), this.getInstanceID());
		}
	}

}
