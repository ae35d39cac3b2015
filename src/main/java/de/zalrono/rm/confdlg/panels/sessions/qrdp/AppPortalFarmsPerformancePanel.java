/*
 * Builds the per-instance performance page of an application portal farm by adding seven display
 * and effect options through one ParamPanelBuilder, with no links between them.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class AppPortalFarmsPerformancePanel extends AbstractConfDlgPanel {

	
	
	public AppPortalFarmsPerformancePanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		init(ps, pageDescriptor, instanceID);
	}
	
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		// All seven keys are looked up with the same instanceID, so the page edits a single farm
		// instance.
		ppb.addParams(
				ps.getParameter("sessions.qappportal_farm%.option.disable-wallpaper", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.disable-window-drag", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.disable-menu-animation", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.disable-themes", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.disable_fontsmoothing", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.disable-bitmap-cache", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.disable_desktopcomposition", instanceID));
		
		
	}
	
	
	/**
	 * Creates the page for the factory's current page descriptor and instance ID; the args array
	 * is not used.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new AppPortalFarmsPerformancePanel(params, getPageDescriptor(), getInstanceID());
		}
	}
}
