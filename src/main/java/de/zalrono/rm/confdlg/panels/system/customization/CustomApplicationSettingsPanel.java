/*
 * Builds a settings page for one custom application instance, with rows for its icon, command line
 * and command line parameter. The nested factory constructs it with the factory's page descriptor
 * and instance ID, and the constructor runs init immediately.
 */
package de.zalrono.rm.confdlg.panels.system.customization;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class CustomApplicationSettingsPanel extends AbstractConfDlgPanel {

	public CustomApplicationSettingsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		init(ps, pageDescriptor, instanceID);
	}

	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		// The base class init receives the parameter set and descriptor before any rows are added
		// to this panel.
		super.init(ps, descriptor);

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		ppb.addParams(
			ps.getInstanceParam("sessions.custom_application%.icon", instanceID),
			ps.getInstanceParam("sessions.custom_application%.cmdline", instanceID),
			ps.getInstanceParam("sessions.custom_application%.cmdline_param", instanceID)
		);
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// Unlike the factories that call init after construction, this one passes the
			// descriptor and instance ID straight to the constructor.
			return new CustomApplicationSettingsPanel(params, getPageDescriptor(), getInstanceID());
		}
	}

}
