/*
 * Builds the per-instance password management page of an application portal farm, with the server
 * field, the enable control and the port field all resolved with instanceID. The port field is
 * linked to the enable control so that its state follows that control's selection.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;

import javax.swing.JComponent;

public class AppPortalFarmsPasswordmanagementPanel extends AbstractConfDlgPanel {

	
	public AppPortalFarmsPasswordmanagementPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		init(ps, pageDescriptor, instanceID);
	}
	
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		ppb.addParam(ps.getParameter("sessions.qappportal_farm%.option.pwdmanagement_srv", instanceID));
		
		// The Parameter object is kept, not just its row, because the link below needs it as an
		// IConfDlgRangeIndex.
		Parameter paramEnablePWManage = ps.getParameter("sessions.qappportal_farm%.option.enable_passwordmanager", instanceID);
		LabeledParamGuiComp enablePWManage = ppb.addParam(paramEnablePWManage);
		Parameter paramPWManagePort = ps.getParameter("sessions.qappportal_farm%.option.pwdmanagement_port", instanceID);
		LabeledParamGuiComp pwManagePort = ppb.addParam(paramPWManagePort);
		
		// The cast requires the enable parameter to implement IConfDlgRangeIndex, or init fails
		// with a ClassCastException; the port row must already exist because its component is
		// passed in.
		new ConfDlgDisableOnItemSel(pwManagePort.getComp(), "1", (IConfDlgRangeIndex) paramEnablePWManage, true).attachToComboBox(enablePWManage);;
		
		
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new AppPortalFarmsPasswordmanagementPanel(params, getPageDescriptor(), getInstanceID());
		}
	}
}
