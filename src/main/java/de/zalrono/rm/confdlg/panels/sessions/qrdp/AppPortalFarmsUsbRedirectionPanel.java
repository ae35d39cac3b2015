/*
 * Builds the per-instance USB redirection page of an application portal farm: one enable toggle
 * resolved with instanceID, followed by an info text taken by key from the dialog data.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class AppPortalFarmsUsbRedirectionPanel extends AbstractConfDlgPanel  {

	

	public AppPortalFarmsUsbRedirectionPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		init(ps, pageDescriptor, instanceID);
	}

	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		ppb.addParam(ps.getParameter("sessions.qappportal_farm%.option.usb.enable-usb", instanceID));
		// The info text key is shared with another session type's labels rather than scoped to
		// this farm.
		ppb.addInfoText(ps.getCdd(), "userinterface.setup.displaynames.qrdesktop.usb_service_info_label");
	}


	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new AppPortalFarmsUsbRedirectionPanel(params, getPageDescriptor(), getInstanceID());
		}
	}
}
