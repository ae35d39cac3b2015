/*
 * Builds the per-instance window settings page of an application portal farm as three stacked
 * sub-panels. Each sub-panel is filled by its own top-aligned ParamPanelBuilder: color depth, then
 * resolution, then five full-screen, monitor and sizing options. All parameters are looked up with
 * the same instanceID.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class AppPortalFarmsWindowsPanel extends AbstractConfDlgPanel {

	
	public AppPortalFarmsWindowsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID)
			throws Exception {
		init(ps, pageDescriptor, instanceID);
	}

	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		// The first sub-panel is added with addPanel(false) while the others use the no-argument
		// form, so it is created with different builder options.
		JPanel jPColorDepth = ppb.addPanel(false);
		// A separate builder for each sub-panel places these rows inside that panel rather than
		// directly on the page.
		ParamPanelBuilder ppbColorDepth = new ParamPanelBuilder(jPColorDepth, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		ppbColorDepth.addParam(ps.getParameter("sessions.qappportal_farm%.option.color-depth", instanceID));
		
		JPanel jPresolution = ppb.addPanel();
		ParamPanelBuilder ppbResolution = new ParamPanelBuilder(jPresolution, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		ppbResolution.addParam(ps.getParameter("sessions.qappportal_farm%.option.resolution", instanceID));
		
		JPanel jPWindowsSettings = ppb.addPanel();
		ParamPanelBuilder ppbWindowsSettings = new ParamPanelBuilder(jPWindowsSettings, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		// These five options share one sub-panel, so they are laid out as a single group.
		ppbWindowsSettings.addParams(
				ps.getParameter("sessions.qappportal_farm%.option.conbar_fullscreen", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.pin_conbar_fullscreen", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.span_monitors", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.enable_smart_sizing", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.remapps_seamlessly", instanceID));
		
	}
	
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new AppPortalFarmsWindowsPanel(params, getPageDescriptor(), getInstanceID());
		}
	}
}
